/*
 * Shows the user's current, total and used coin amounts above a three-page pager of
 * CoinRecordFragment instances, one page per tab title. The balance is drawn first from the user
 * info already held in UserManager. A user-detail request then stores the fresh JSON in
 * UserManager and redraws the balance. EVENT_COIN_RECORD_REFRESH and EVENT_REQUEST_RETRY request
 * the user detail again, and a Boolean on EVENT_COIN_RECORD_LOAD sets the content state. Each
 * finished user-detail request posts its message on EVENT_USER_DETAIL_LOAD.
 */
package com.soltalix.yiluhui.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.soltalix.yiluhui.base.App;
import com.soltalix.yiluhui.base.BaseActivity;
import com.soltalix.yiluhui.bean.UserBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityCoinRecordBinding;
import unnamed.ApiObserver;
import com.jeremyliao.liveeventbus.LiveEventBus;
import unnamed.BaseFragment;
import unnamed.CoinRecordFragment;
import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.RequestBodyUtil;
import unnamed.AppUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.UserManager;
import io.reactivex.schedulers.Schedulers;

/**
 * @description 金币记录
 */
public class CoinRecordActivity extends BaseActivity<ActivityCoinRecordBinding> {

    /**
     * Its length of 3 sets how many fragments are created, the pager's offscreen limit and how
     * many tabs get labels, so titles and pages stay matched by index.
     */
    public String[] tabTitles = new String[]{"全部", "收入", "支出"};
    public List<BaseFragment> fragments = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, CoinRecordActivity.class));
    }

    @Override
    public ActivityCoinRecordBinding createViewBinding() {
        return ActivityCoinRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        initTabs();
        requestUserDetail();
        // This runs right after the asynchronous request is started, so the first values shown
        // come from the stored user info; updateUserDetail redraws them when the response arrives.
        showBalance();
    }

    @Override
    public void initListeners() {
        binding.btnGoMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts 1 on EVENT_SWITCH_MAIN_FRAGMENT before finishing, so a listener can switch
                // the main screen to that page as this one closes.
                LiveEventBus.get("EVENT_SWITCH_MAIN_FRAGMENT", Integer.class)
                        .post(1);
                finish();
            }
        });
        LiveEventBus.get("EVENT_REQUEST_RETRY").observe(this, this::onRetry);
        LiveEventBus.get("EVENT_COIN_RECORD_REFRESH").observe(this, this::onRefreshRecord);
        LiveEventBus.get("EVENT_COIN_RECORD_LOAD", Boolean.class)
                .observe(this, this::showContentState);
    }

    @Override
    public void initView() {
        binding.titleBar.tvTitle.setText("金币记录");
    }

    private void onRetry(Object event) {
        requestUserDetail();
    }

    private void onRefreshRecord(Object event) {
        requestUserDetail();
    }

    /**
     * 请求用户信息
     */
    public final void requestUserDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserManager.getInstance().getUserId());
        App.getApiService()
                .getUserDetail(UserManager.getInstance().getToken(), RequestBodyUtil.fromMap(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver.Builder()
                        .build(activity, new ApiObserver.Builder.Callback() {
                            @Override
                            public void onSuccess(String json) {
                                updateUserDetail(json);
                            }

                            @Override
                            public void onFinishWithMessage(boolean success, String msg) {
                                super.onFinish(success);
                                LiveEventBus.get("EVENT_USER_DETAIL_LOAD", String.class).post(msg);
                            }
                        }));
    }

    /**
     * 初始化导航栏
     */
    public final void initTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            // Each fragment gets its tab index, 0 to 2, in the same order as tabTitles.
            fragments.add(new CoinRecordFragment(i));
        }
        binding.tabLayout.addTab(binding.tabLayout.newTab());
        binding.tabLayout.setupWithViewPager(binding.viewPager, false);
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        binding.viewPager.setAdapter(adapter);
        // A limit of 3 with 3 pages keeps every page alive while swiping, so no page is rebuilt.
        binding.viewPager.setOffscreenPageLimit(tabTitles.length);
        for (int i = 0; i < tabTitles.length; i++) {
            binding.tabLayout.getTabAt(i).setText(tabTitles[i]);
        }
        AppUtil.initTabLayout(binding.tabLayout);
    }

    /**
     * 更新用户信息
     */
    public final void updateUserDetail(String userDetail) {
        // The raw JSON is stored first so that showBalance, which reads from UserManager, picks up
        // the new values.
        UserManager.getInstance().setUserInfo(userDetail);

        showBalance();
    }

    /**
     * 显示余额
     */
    public final void showBalance() {
        UserBean userBean = UserManager.getInstance().getUserInfo();
        binding.tvCurrentGold.setText(String.valueOf(userBean.getCurrentGold()));
        binding.tvTotalGold.setText(String.valueOf(userBean.getTotalGold()));
        // Used coins are total minus current; for example, a total of 500 and a current balance of
        // 320 show 180 used.
        binding.tvUsedGold.setText(String.valueOf(userBean.getTotalGold() - userBean.getCurrentGold()));
    }
}
