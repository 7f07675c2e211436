/*
 * Shows a rules text from the copywriter endpoint with type 3, with its update and effective dates
 * above the content. The request runs on an IO thread and delivers on the main thread. On success
 * a CopyWriteBean fills both text views, and every finished attempt sets the content state from
 * its success flag. An EVENT_REQUEST_RETRY event starts the request again while this screen is
 * observing.
 */
package com.soltalix.yiluhui.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.soltalix.yiluhui.base.App;
import com.soltalix.yiluhui.base.BaseActivity;
import com.soltalix.yiluhui.bean.CopyWriteBean;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityCommissionRulesBinding;
import unnamed.ApiObserver;
import com.jeremyliao.liveeventbus.LiveEventBus;
import unnamed.DateUtil;
import unnamed.JsonUtils;
import unnamed.RequestBodyUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @description 佣金规则
 */
public class CommissionRulesActivity extends BaseActivity<ActivityCommissionRulesBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CommissionRulesActivity.class));
    }

    @Override
    public ActivityCommissionRulesBinding createViewBinding() {
        return ActivityCommissionRulesBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        requestCopyWriter();
    }

    @Override
    public void initListeners() {
        // The subscription is bound to this activity's lifecycle, so each retry event re-requests
        // the text only while the screen exists.
        LiveEventBus.get("EVENT_REQUEST_RETRY").observe(this, this::onRetry);
    }

    @Override
    public void initView() {
        binding.titleBar.tvTitle.setText("佣金规则");
    }

    private void onRetry(Object event) {
        requestCopyWriter();
    }

    /**
     * 请求佣金规则
     */
    public final void requestCopyWriter() {
        Map<String, Object> params = new HashMap<>();
        // Type 3 selects this screen's text; the agreement screen sends 2 and the about screen
        // sends 4 to the same endpoint.
        params.put("copywriterType", 3);
        App.getApiService()
                .getCopywriter(RequestBodyUtil.fromMap(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver.Builder()
                        .build(activity, new ApiObserver.Builder.Callback() {
                            @Override
                            public void onSuccess(String json) {
                                CopyWriteBean bean = JsonUtils.fromJson(json, CopyWriteBean.class);
                                // Both dates are formatted with DateUtil and stacked on two lines,
                                // with the update date first and the effective date second.
                                binding.tvDate.setText(String.format("更新日期：%s \n生效日期：%s", DateUtil.format(bean.getChangeTime()), DateUtil.format(bean.getEffectTime())));
                                binding.tvContent.setText(bean.getRuleContent());
                            }

                            @Override
                            public void onFinish(boolean success) {
                                super.onFinish(success);
                                // The content state follows whether the request succeeded.
                                showContentState(success);
                            }
                        }));
    }
}
