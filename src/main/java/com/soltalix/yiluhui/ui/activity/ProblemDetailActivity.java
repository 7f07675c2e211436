/*
 * Shows one problem entry's title and answer, fetched by the problem id passed in the launch
 * intent. start stores the id under INTENT_PROBLEM_ID, and initData reads it back with -1 as the
 * default. loadProblemDetail runs at start and again on each retry event, and its outcome sets the
 * content state.
 */
package com.soltalix.yiluhui.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.soltalix.yiluhui.base.App;
import com.soltalix.yiluhui.base.BaseActivity;
import com.soltalix.yiluhui.bean.ProblemDetailBean;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiObserver;
import com.jeremyliao.liveeventbus.LiveEventBus;
import unnamed.JsonUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ProblemDetailBinding;
import unnamed.RequestBodyUtil;
import io.reactivex.schedulers.Schedulers;
import unnamed.UserManager;

public class ProblemDetailActivity extends BaseActivity<ProblemDetailBinding>{
    /**
     * -1 marks a missing id; initData sets this before the first load.
     */
    public int problemId;

    private void onRetryEvent(Object event) {
        loadProblemDetail();
    }

    /**
     * ProblemsActivity passes each tapped item's getProblemId() here.
     */
    public static void start(Context context, Integer problemId) {
        Intent intent = new Intent(context, ProblemDetailActivity.class);
        intent.putExtra("INTENT_PROBLEM_ID", problemId);

        context.startActivity(intent);
    }

    @Override
    public void initData() {
        problemId = getIntent().getIntExtra("INTENT_PROBLEM_ID", -1);

        loadProblemDetail();
    }

    @Override
    public void initListeners() {
        LiveEventBus.get("EVENT_REQUEST_RETRY").observe(this, this::onRetryEvent);
    }

    @Override
    public void initView() {
        binding.titleBar.tvTitle.setText("常见问题");
    }

    public final void loadProblemDetail() {
        // With no id in the intent the request is skipped entirely. Neither the first load nor a
        // retry then changes the content state.
        if(problemId == -1) return;

        Map<String, Object> params = new HashMap<>();
        params.put("problemId", problemId);

        App.getApiService().getProblemDetail(UserManager.getInstance().getToken(), RequestBodyUtil.fromMap(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver.Builder()
                        .build(activity, new ApiObserver.Builder.Callback(){
                            @Override
                            public void onSuccess(String response) {
                                // Title and answer are copied straight from the parsed
                                // ProblemDetailBean.
                                ProblemDetailBean problem = JsonUtils.fromJson(response, ProblemDetailBean.class);
                                binding.titleText.setText(problem.getProblemTitle());
                                binding.answerText.setText(problem.getProblemAnswer());
                            }

                            @Override
                            public void onFinish(boolean success) {
                                super.onFinish(success);

                                // Runs after both success and failure, so the content state
                                // follows every attempt.
                                showContentState(success);
                            }
                        })
                );
    }

    @Override
    public ProblemDetailBinding createViewBinding() {
        return ProblemDetailBinding.inflate(getLayoutInflater());
    }
}
