package com.soltalix.yiluhui.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltalix.yiluhui.base.App;
import com.soltalix.yiluhui.base.BaseActivity;
import com.soltalix.yiluhui.bean.ProblemBean;

import unnamed.ApiSubscriber;
import unnamed.EventBus;
import unnamed.JsonUtils;
import unnamed.MainScheduler;
import unnamed.OnItemClickListener;
import unnamed.ProblemsAdapter;
import unnamed.ProblemsBinding;
import unnamed.Schedulers;
import unnamed.UserManager;

/**
 * List of common problems. Tapping an item opens ProblemDetailActivity with that item's id.
 */
public class ProblemsActivity extends BaseActivity<ProblemsBinding>{

    private void onRetryEvent(Object event) {
        loadProblems();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ProblemsActivity.class));
    }

    public ProblemsAdapter adapter;
    @Override
    public void initData() {
        // The adapter must exist before loading, because onSuccess calls adapter.setData.
        initRecyclerView();

        loadProblems();
    }

    @Override
    public void initListeners() {
        // Any EVENT_REQUEST_RETRY post reloads the list.
        EventBus.getDefault().with("EVENT_REQUEST_RETRY").observe(this, this::onRetryEvent);
    }

    @Override
    public void initView() {
        binding.titleBar.titleText.setText("常见问题");
    }

    public final void loadProblems(){
        App.getApiService().getProblems(UserManager.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.main())
                .subscribe(new ApiSubscriber.Builder()
                        .build(activity, new ApiSubscriber.Builder.ResultCallback(){
                            @Override
                            public void onSuccess(String response) {
                                // Replaces the list with the parsed response; it does not append.
                                adapter.setData(JsonUtils.fromJsonList(response, ProblemBean.class));
                            }

                            @Override
                            public void onLoadingChanged(boolean isLoading) {
                                super.onLoadingChanged(isLoading);

                                showContentState(isLoading);
                            }
                        })
                );
    }

    @Override
    public ProblemsBinding createViewBinding() {
        return ProblemsBinding.inflate(getLayoutInflater());
    }

    public final void initRecyclerView(){
        adapter = new ProblemsAdapter(new OnItemClickListener<ProblemBean>(){
            @Override
            public void onItemClick(ProblemBean item, int position) {
                // If getProblemId is null, the detail screen reads -1 and loads nothing.
                ProblemDetailActivity.start(activity, item.getProblemId());
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
    }
}
