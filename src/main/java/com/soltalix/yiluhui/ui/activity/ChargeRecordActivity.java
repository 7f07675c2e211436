/*
 * Lists the user's exchange records from the exchange-records endpoint in a vertical RecyclerView
 * and shows how many there are. The list is requested again on pull-to-refresh and on
 * EVENT_REQUEST_RETRY. Each finished request sets the content state from its success flag.
 */
package com.soltalix.yiluhui.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltalix.yiluhui.base.App;
import com.soltalix.yiluhui.base.BaseActivity;
import com.soltalix.yiluhui.bean.GoodBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityChargeRecordBinding;
import unnamed.ApiObserver;
import com.jeremyliao.liveeventbus.LiveEventBus;
import unnamed.GoodAdapter;
import unnamed.OnItemClickListener;
import unnamed.JsonUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.RequestBodyUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.UserManager;
import io.reactivex.schedulers.Schedulers;

/**
 * @description 兑换记录
 */
public class ChargeRecordActivity extends BaseActivity<ActivityChargeRecordBinding> {

    public GoodAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChargeRecordActivity.class));
    }

    @Override
    public ActivityChargeRecordBinding createViewBinding() {
        return ActivityChargeRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // The adapter must exist before requestRecords runs, because the success callback calls
        // adapter.setData on it.
        initRecyclerView();
        requestRecords();
    }

    @Override
    public void initListeners() {
        binding.srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestRecords();
                // The refresh indicator is closed right after the request is started, not when the
                // response arrives.
                binding.srl.finishRefresh();
            }
        });
        LiveEventBus.get("EVENT_REQUEST_RETRY").observe(this, this::onRetry);
    }

    @Override
    public void initView() {
        binding.titleBar.tvTitle.setText("兑换记录");
    }

    private void onRetry(Object event) {
        requestRecords();
    }

    /**
     * Sends only the stored user id with the token and no paging parameter, so each call asks for
     * the records in a single response.
     */
    public final void requestRecords() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserManager.getInstance().getUserId());
        App.getApiService()
                .getExchangeRecords(UserManager.getInstance().getToken(), RequestBodyUtil.fromMap(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver.Builder()
                        .build(activity, new ApiObserver.Builder.Callback() {
                            @Override
                            public void onSuccess(String json) {
                                List<GoodBean> beans = JsonUtils.fromJsonList(json, GoodBean.class);
                                // The count is set only for a non-null list; a null parse leaves
                                // the previous count showing while the adapter still receives
                                // null.
                                if (beans != null) {
                                    binding.tvCount.setText(String.valueOf(beans.size()));
                                }
                                adapter.setData(beans);
                            }

                            @Override
                            public void onFinish(boolean success) {
                                super.onFinish(success);
                                // The content state follows whether the request succeeded.
                                showContentState(success);
                            }
                        }));
    }

    public final void initRecyclerView() {
        binding.rv.setLayoutManager(new LinearLayoutManager(activity));
        // Items are built with the flag true and a click listener that does nothing, so tapping a
        // record has no effect on this screen.
        adapter = new GoodAdapter(true, new OnItemClickListener<GoodBean>() {
            @Override
            public void onItemClick(GoodBean goodBean, int position) {

            }
        });
        binding.rv.setAdapter(adapter);
    }
}
