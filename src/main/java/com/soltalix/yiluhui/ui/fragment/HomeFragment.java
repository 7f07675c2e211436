/*
 * Drives the home tab: a banner carousel, the mission list with an unfinished-mission summary, the
 * current address, and a daily sign-in button. refreshAll fetches banners, missions and location
 * together and runs on resume, when the tab becomes visible, and on refresh or retry events. Parts
 * talk through LiveEventBus keys: pull-to-refresh posts EVENT_REFRESH, a successful sign-in posts
 * EVENT_MISSION_UPDATE to reload missions, and the sticky user-detail event sets the sign-in
 * button and gold count. Each network call subscribes on the io scheduler and handles results on
 * the main thread through ApiObserver callbacks.
 */
package com.soltalix.yiluhui.ui.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltalix.yiluhui.R;
import com.soltalix.yiluhui.base.App;
import com.soltalix.yiluhui.bean.ADBean;
import com.soltalix.yiluhui.bean.MissionBean;
import com.soltalix.yiluhui.bean.MissionUnfinished;
import com.soltalix.yiluhui.bean.SignInBean;
import com.soltalix.yiluhui.bean.UserBean;
import com.soltalix.yiluhui.ui.activity.MissionDetailActivity;
import com.soltalix.yiluhui.views.dialog.ViewConvertListener;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.SignInAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.DialogViewHolder;
import unnamed.ScreenUtils;
import unnamed.AppUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import unnamed.HomeBannerAdapter;
import unnamed.RequestBodyUtil;
import io.reactivex.schedulers.Schedulers;
import unnamed.FragmentHomeBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.MissionAdapter;
import unnamed.BaseFragment;
import unnamed.LocationHelper;
import unnamed.BaseDialog;
import unnamed.ApiObserver;
import unnamed.CommonDialog;
import unnamed.JsonUtils;
import unnamed.OnItemActionListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.UserManager;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> {

    /**
     * Built by initMissionList from initView; loadMissions passes each successful response into
     * it.
     */
    public MissionAdapter missionAdapter;

    @Override
    public String getTitle() {
        return "首页";
    }

    @Override
    public FragmentHomeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Uses the one-argument inflate, so the supplied container is not passed as a parent.
        return FragmentHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        initMissionList();
    }

    @Override
    public void initListeners() {
        // Tapping the address reruns the location lookup by posting the event whose observer below
        // calls loadLocation.
        binding.titleBar.tvLocation.setOnClickListener(v -> {
            //更新数据
            LiveEventBus.get("EVENT_LOCATION_REFRESH").post("");
        });

        binding.tvSignIn.setOnClickListener(v -> {
            signIn();
        });

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh goes through the event bus to the EVENT_REFRESH observer; the
                // spinner is stopped later by loadMissions through finishRefresh.
                LiveEventBus.get("EVENT_REFRESH").post("");
            }
        });


        // Reloads everything and then posts a location refresh, so loadLocation runs both from
        // refreshAll and from the EVENT_LOCATION_REFRESH observer.
        LiveEventBus.get("EVENT_REFRESH").observe(this, (Object o) -> {
            refreshAll();
            LiveEventBus.get("EVENT_LOCATION_REFRESH").post("");
        });

        LiveEventBus.get("EVENT_MISSION_UPDATE").observe(this, (Object o) -> {
            loadMissions();
        });

        // A retry reloads banners, missions and location without posting the extra location event.
        LiveEventBus.get("EVENT_REQUEST_RETRY").observe(this, (Object o) -> {
            refreshAll();
        });

        // Sticky observation delivers the last posted user detail even if it was posted before
        // this fragment subscribed; an empty string marks the load as failed and leaves the
        // sign-in views unchanged.
        LiveEventBus.get("EVENT_USER_DETAIL_LOAD",String.class).observeSticky(this, (String s) -> {
            updateLoadState(!TextUtils.isEmpty(s));
            bindSignStatus(s);
        });

        LiveEventBus.get("EVENT_LOCATION_REFRESH").observe(this, (Object o) -> {
            loadLocation();
        });
    }



    @Override
    public void initTitleBar() {
        // The home title bar hides the back button and shows the location label, which
        // loadLocation fills in.
        binding.titleBar.tvTitle.setText("星禾优选");
        binding.titleBar.ivBack.setVisibility(View.GONE);
        binding.titleBar.tvLocation.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes.
        refreshAll();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists; the isViewCreated check keeps refreshAll
        // from running until then.
        if (isVisibleToUser && isViewCreated){
            refreshAll();
        }
    }

    /**
     * 刷新页面所有内容
     */
    public final void refreshAll() {
        //刷新banner
        loadBanners();
        //刷新任务
        loadMissions();

        loadLocation();
    }



    /**
     * 加载任务
     */
    public final void loadMissions() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserManager.getInstance().getUserId());
        App.getApiService().getMissionList(UserManager.getInstance().getToken(), RequestBodyUtil.fromMap(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver.Builder()
                        .build(activity, new ApiObserver.Builder.Callback() {
                            @Override
                            public void onSuccess(String json) {
                                List<MissionBean> missionBeanList = JsonUtils.fromJsonList(json, MissionBean.class);
                                // A null list posts no summary, but it is still passed to setData.
                                if (missionBeanList != null) {
                                    // Only missions with taskStatus 0 count as unfinished; for
                                    // example, statuses 0, 1, 0 with gold 10, 20, 5 give a count
                                    // of 2 and an amount of 15, posted as MissionUnfinished.
                                    int count = 0;
                                    int amount = 0;
                                    for (MissionBean bean : missionBeanList) {
                                        if (bean.getTaskStatus() == 0){
                                            amount += bean.getTaskGold();
                                            count++;
                                        }
                                    }
                                    LiveEventBus.get("EVENT_MISSION_UNFINISHED",MissionUnfinished.class)
                                            .post(new MissionUnfinished(count,amount));
                                }
                                missionAdapter.setData(missionBeanList);
                                // Ends the pull-to-refresh animation; the failure path also ends
                                // it, with the flag set to false.
                                binding.refreshLayout.finishRefresh(true);
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                super.onFailure(code, msg);
                                binding.refreshLayout.finishRefresh(false);
                            }

                            @Override
                            public void onFinish(boolean success) {
                                super.onFinish(success);
                                // Runs after either outcome and sets the page's load state from
                                // it.
                                updateLoadState(success);
                            }
                        }));
    }


    public final void loadLocation() {
        LocationHelper.getInstance().startLocation(activity, new LocationHelper.OnLocationListener() {
            @Override
            public void onLocation(String addressDetail, double[] latLng) {
                // The callback both shows the address and uploads the coordinates, so each
                // location result leads to one upload.
                binding.titleBar.tvLocation.setText(addressDetail);
                postLocation(latLng);
            }
        });
    }

    public final double roundCoordinate(double coord) {
        // Locale.US fixes the decimal separator to a dot so parseDouble can read the result;
        // "#.00" keeps two decimals, so 121.47368 formats as "121.47" and parses to 121.47.
        DecimalFormat decimalFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.parseDouble(decimalFormat.format(coord));
    }

    public final void bindSignStatus(String userJson) {
        if (TextUtils.isEmpty(userJson)) return;
        UserBean userBean = JsonUtils.fromJson(userJson, UserBean.class);
        // A todaySignFlag of 0 means not yet signed today and gives the enabled style with 签到; any
        // other value gives the disabled style with 已签到.
        binding.tvSignIn.setBackgroundResource(userBean.getTodaySignFlag() == 0 ? R.drawable.sp_btn : R.drawable.sp_btn_unable);
        binding.tvSignIn.setText(userBean.getTodaySignFlag() == 0 ? "签到" : "已签到");
        binding.tvGold.setText(String.valueOf(userBean.getCurrentGold()));
    }


    /**
     * 上传位置
     */
    public final void postLocation(double[] latLng) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserManager.getInstance().getUserId());
        // Index 0 is sent as latitude and index 1 as longitude, each rounded to two decimals.
        params.put("latitude", roundCoordinate(latLng[0]));
        params.put("longitude", roundCoordinate(latLng[1]));
        App.getApiService().uploadLocation(UserManager.getInstance().getToken(), RequestBodyUtil.fromMap(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver.Builder()
                        .build(activity, new ApiObserver.Builder.Callback() {
                            @Override
                            public void onSuccess(String json) {
                                //位置请求成功
                            }
                        }));
    }


    /**
     * 加载banner
     */
    public final void loadBanners() {
        App.getApiService().getBannerList(UserManager.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver.Builder()
                        .build(activity, new ApiObserver.Builder.Callback() {
                            @Override
                            public void onSuccess(String json) {
                                List<ADBean> results = JsonUtils.fromJsonList(json, ADBean.class);
                                // A new adapter is built on every successful load, replacing the
                                // previous banner data; tapping a banner follows its jump target.
                                BannerAdapter<ADBean, BannerImageHolder> adapter = new HomeBannerAdapter(results);
                                binding.banner.setAdapter(adapter);
                                adapter.setOnBannerListener(new OnBannerListener<ADBean>() {
                                    @Override
                                    public void OnBannerClick(ADBean data, int position) {
                                        AppUtil.handleJump(activity, data.getAdvertiseJump());
                                    }
                                });
                            }
                        }));
    }

    public final void initMissionList() {
        binding.rvMission.setHasFixedSize(true);
        binding.rvMission.setNestedScrollingEnabled(false);
        binding.rvMission.setLayoutManager(new LinearLayoutManager(activity));
        // Item taps and button taps both open the mission detail with the same arguments.
        missionAdapter = new MissionAdapter(true, new OnItemActionListener<MissionBean>() {
            @Override
            public void onItemClick(MissionBean data, int position) {
                MissionDetailActivity.start(activity,data.getTaskId(), false);
            }

            @Override
            public void onButtonClick(MissionBean data, int position) {
                MissionDetailActivity.start(activity,data.getTaskId(), false);
            }
        });
        binding.rvMission.setAdapter(missionAdapter);
    }


    public final void showSignInDialog(String json) {
        CommonDialog.create()
                .setLayoutId(R.layout.dialog_sign_in)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convert(DialogViewHolder holder, BaseDialog dialogFragment) {
                        // The response json is parsed inside convert, that is, when the dialog
                        // builds its view.
                        SignInBean signInBean = JsonUtils.fromJson(json, SignInBean.class);
                        TextView signCount = (TextView) holder.getView(R.id.tv_sign_count);
                        signCount.setText(String.format("已连续签到%s天", toChineseDay(signInBean.getSignCount())));
                        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv);
                        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
                        recyclerView.setLayoutManager(layoutManager);
                        SignInAdapter adapter = new SignInAdapter(signInBean.getSignCount(), signInBean.getSignConfigs());
                        recyclerView.setAdapter(adapter);
                        // With four columns and position 6 spanning two, days one to four fill the
                        // first row, and days five, six and the double-width seventh fill the
                        // second (1 + 1 + 2 = 4).
                        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                // 第七天占两列
                                if (position == 6){
                                    return 2;
                                }
                                return 1;
                            }
                        });
                    }

                    // Maps a streak of 1 to 7 to its Chinese numeral; a streak of 3 gives 三, shown
                    // as 已连续签到三天, and a streak of 2 uses 两.
                    public final String toChineseDay(Integer signCount) {
                        String[] days = new String[]{"一", "两", "三", "四", "五", "六", "七"};
                        return days[signCount - 1];
                    }
                })
                .setMargin(ScreenUtils.dp2px(activity, 10f))
                .show(getChildFragmentManager());

    }

    public final void signIn() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserManager.getInstance().getUserId());
        App.getApiService().signIn(UserManager.getInstance().getToken(), RequestBodyUtil.fromMap(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver.Builder().build(activity, new ApiObserver.Builder.Callback() {
                    @Override
                    public void onSuccess(String json) {
                        // Success reloads the mission list through EVENT_MISSION_UPDATE and shows
                        // the streak dialog built from the sign-in response.
                        LiveEventBus.get("EVENT_MISSION_UPDATE").post("");
                        showSignInDialog(json);
                    }
                }));
    }
}
