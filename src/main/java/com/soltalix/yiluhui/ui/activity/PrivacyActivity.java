/*
 * Shows the privacy policy text fetched from the copywriter endpoint with type 1, together with
 * its change and effect dates. The load runs when the screen starts and again on each retry event.
 * The success flag of every attempt drives showContentState.
 */
package com.soltalix.yiluhui.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.soltalix.yiluhui.base.App;
import com.soltalix.yiluhui.base.BaseActivity;
import com.soltalix.yiluhui.bean.CopyWriteBean;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiObserver;
import unnamed.DateUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import unnamed.JsonUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.PrivacyBinding;
import unnamed.RequestBodyUtil;
import io.reactivex.schedulers.Schedulers;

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
        // The retry event's payload is ignored; any post repeats the full load.
        LiveEventBus.get("EVENT_REQUEST_RETRY").observe(this, this::onRetryEvent);
    }

    @Override
    public void initView() {
        binding.titleBar.tvTitle.setText("隐私政策");
    }

    /**
     * Unlike the user requests in the other screens, this call sends no token, only the copywriter
     * type.
     */
    public final void loadPrivacyPolicy() {
        Map<String, Object> params = new HashMap<>();
        params.put("copywriterType", 1);

        App.getApiService().getCopywriter(RequestBodyUtil.fromMap(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver.Builder()
                        .build(activity, new ApiObserver.Builder.Callback(){
                            @Override
                            public void onSuccess(String response) {
                                CopyWriteBean copywrite = JsonUtils.fromJson(response, CopyWriteBean.class);

                                // Both timestamps go through DateUtil.format and share one text
                                // view on two lines, change date first, then effect date.
                                binding.datesText.setText(String.format("更新日期：%s \n生效日期：%s"
                                        , DateUtil.format(copywrite.getChangeTime())
                                        , DateUtil.format(copywrite.getEffectTime()))
                                );

                                // The rule content is set as plain text, exactly as received.
                                binding.ruleText.setText(copywrite.getRuleContent());
                            }

                            @Override
                            public void onFailure(int code, String message) {
                                // Adds nothing to the base failure handling; the screen state
                                // itself is set in onFinish.
                                super.onFailure(code, message);
                            }

                            @Override
                            public void onFinish(boolean success) {
                                super.onFinish(success);

                                // The base handling runs first; the content state then follows the
                                // same success flag.
                                showContentState(success);
                            }
                        })
                );
    }

    @Override
    public PrivacyBinding createViewBinding() {
        return PrivacyBinding.inflate(getLayoutInflater());
    }
}
