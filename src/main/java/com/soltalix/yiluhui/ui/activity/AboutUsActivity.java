/*
 * Shows a text fetched from the copywriter endpoint with type 4 under a fixed title, and fetches
 * it again whenever an EVENT_REQUEST_RETRY event arrives. The request runs on an IO thread and its
 * result is applied on the main thread. On success the parsed CopyWriteBean fills the content
 * view, and the outcome of every attempt sets the content state.
 */
package com.soltalix.yiluhui.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.soltalix.yiluhui.base.App;
import com.soltalix.yiluhui.base.BaseActivity;
import com.soltalix.yiluhui.bean.CopyWriteBean;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityAboutUsBinding;
import unnamed.ApiObserver;
import com.jeremyliao.liveeventbus.LiveEventBus;
import unnamed.JsonUtils;
import unnamed.RequestBodyUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @description 关于我们
 */
public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    public ActivityAboutUsBinding createViewBinding() {
        return ActivityAboutUsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        requestCopyWriter();
    }

    @Override
    public void initListeners() {
        // Observing with this activity as the lifecycle owner ties the subscription to the screen,
        // so retry events posted after it is destroyed do not reach it.
        LiveEventBus.get("EVENT_REQUEST_RETRY").observe(this, this::onRetry);
    }

    @Override
    public void initView() {
        binding.titleBar.tvTitle.setText("关于我们");
    }

    private void onRetry(Object event) {
        requestCopyWriter();
    }

    /**
     * 请求关于我们
     */
    public final void requestCopyWriter() {
        Map<String, Object> params = new HashMap<>();
        // Type 4 is the only parameter sent. The same endpoint serves the other copy screens with
        // other type values, so changing this number changes which text appears here.
        params.put("copywriterType", 4);
        App.getApiService()
                .getCopywriter(RequestBodyUtil.fromMap(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver.Builder()
                        .build(activity, new ApiObserver.Builder.Callback() {
                            @Override
                            public void onSuccess(String json) {
                                CopyWriteBean bean = JsonUtils.fromJson(json, CopyWriteBean.class);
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
