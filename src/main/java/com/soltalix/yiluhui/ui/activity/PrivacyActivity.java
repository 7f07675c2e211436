package com.soltalix.yiluhui.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.soltalix.yiluhui.base.App;
import com.soltalix.yiluhui.base.BaseActivity;
import com.soltalix.yiluhui.bean.CopyWriteBean;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiSubscriber;
import unnamed.DateUtils;
import unnamed.EventBus;
import unnamed.JsonUtils;
import unnamed.MainScheduler;
import unnamed.PrivacyBinding;
import unnamed.RequestBodies;
import unnamed.Schedulers;

/**
 * Shows the privacy policy text and its two dates, fetched as copywriter type 1. This request
 * carries no user token.
 */
public class PrivacyActivity extends BaseActivity<PrivacyBinding>{

    private void onRetryEvent(Object event) {
        loadPrivacyPolicy();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, PrivacyActivity.class));
    }

    @Override
    public void initData() {
        loadPrivacyPolicy();
    }

    @Override
    public void initListeners() {
        // Any EVENT_REQUEST_RETRY post reloads the policy.
        EventBus.getDefault().with("EVENT_REQUEST_RETRY").observe(this, this::onRetryEvent);
    }

    @Override
    public void initView() {
        binding.titleBar.titleText.setText("隐私政策");
    }

    public final void loadPrivacyPolicy() {
        Map<String, Object> params = new HashMap<>();
        params.put("copywriterType", 1);

        App.getApiService().getCopywriter(RequestBodies.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.main())
                .subscribe(new ApiSubscriber.Builder()
                        .build(activity, new ApiSubscriber.Builder.ResultCallback(){
                            @Override
                            public void onSuccess(String response) {
                                CopyWriteBean copywrite = JsonUtils.fromJson(response, CopyWriteBean.class);

                                // Two lines: the update date, then the effective date, each passed
                                // through DateUtils.format.
                                binding.datesText.setText(String.format("更新日期：%s \n生效日期：%s"
                                        , DateUtils.format(copywrite.getChangeTime())
                                        , DateUtils.format(copywrite.getEffectTime()))
                                );

                                binding.ruleText.setText(copywrite.getRuleContent());
                            }

                            @Override
                            public void onFailure(int code, String message) {
                                // Only delegates, so failure handling stays with the base
                                // callback.
                                super.onFailure(code, message);
                            }

                            @Override
                            public void onLoadingChanged(boolean isLoading) {
                                super.onLoadingChanged(isLoading);

                                // The base handling runs first; the content state then follows the
                                // same loading flag.
                                showContentState(isLoading);
                            }
                        })
                );
    }

    @Override
    public PrivacyBinding createViewBinding() {
        return PrivacyBinding.inflate(getLayoutInflater());
    }
}
