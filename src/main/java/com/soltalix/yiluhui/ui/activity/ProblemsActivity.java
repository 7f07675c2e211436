/*
 * Lists problem entries in a vertical RecyclerView and opens the detail screen for the tapped one.
 * initData sets up the adapter first and then loads the list with the user token. The retry event
 * repeats the load, each success replaces the adapter's data, and onFinish sets the content state
 * either way.
 */
package com.soltalix.yiluhui.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltalix.yiluhui.base.App;
import com.soltalix.yiluhui.base.BaseActivity;
import com.soltalix.yiluhui.bean.ProblemBean;

import unnamed.ApiObserver;
import com.jeremyliao.liveeventbus.LiveEventBus;
import unnamed.JsonUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.OnItemClickListener;
import unnamed.ProblemsAdapter;
import unnamed.ProblemsBinding;
import io.reactivex.schedulers.Schedulers;
import unnamed.UserManager;

public class ProblemsActivity extends BaseActivity<ProblemsBinding>{

    private void onRetryEvent(Object event) {
        loadProblems();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ProblemsActivity.class));
    }

    /**
     * Created in initRecyclerView. onSuccess in loadProblems writes to it, so the recycler setup
     * must run before the first load, which is the order initData keeps.
     */
    public ProblemsAdapter adapter;
    @Override
    public void initData() {
        initRecyclerView();

        loadProblems();
    }

    @Override
    public void initListeners() {
        LiveEventBus.get("EVENT_REQUEST_RETRY").observe(this, this::onRetryEvent);
    }

    @Override
    public void initView() {
        binding.titleBar.tvTitle.setText("常见问题");
    }

    public final void loadProblems(){
        App.getApiService().getProblems(UserManager.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver.Builder()
                        .build(activity, new ApiObserver.Builder.Callback(){
                            @Override
                            public void onSuccess(String response) {
                                // The response is parsed as a JSON list of ProblemBean and handed
                                // to the adapter whole, replacing any earlier list.
                                adapter.setData(JsonUtils.fromJsonList(response, ProblemBean.class));
                            }

                            @Override
                            public void onFinish(boolean success) {
                                super.onFinish(success);

                                showContentState(success);
                            }
                        })
                );
    }

    @Override
    public ProblemsBinding createViewBinding() {
        return ProblemsBinding.inflate(getLayoutInflater());
    }

    public final void initRecyclerView(){
        // A click passes the item's problemId to ProblemDetailActivity; the position argument is
        // not used.
        adapter = new ProblemsAdapter(new OnItemClickListener<ProblemBean>(){
            @Override
            public void onItemClick(ProblemBean item, int position) {
                ProblemDetailActivity.start(activity, item.getProblemId());
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
    }
}
