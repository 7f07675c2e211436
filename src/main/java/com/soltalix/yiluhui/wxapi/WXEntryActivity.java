/*
 * Receives WeChat SDK callbacks for messages sent to WeChat and for login authorization. The
 * launch intent, and any later intent, goes to the SDK's handleIntent, which calls back onReq and
 * onResp. A successful auth passes its code to requestAccessToken, which exchanges it for an
 * openid. bindOpenId then sends that openid, with the current user's id and token, to the app's
 * server and, on success, posts it on a LiveEventBus channel. Message and auth results close the
 * activity, after a toast or log when they fail, so the screen only exists to receive results.
 */
package com.soltalix.yiluhui.wxapi;

import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.soltalix.yiluhui.base.App;
import com.soltalix.yiluhui.base.BaseActivity;
import com.soltalix.yiluhui.bean.WXAuthBean;

import java.util.HashMap;
import java.util.Map;

import com.jeremyliao.liveeventbus.LiveEventBus;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import unnamed.LogUtil;
import unnamed.RequestBodyUtil;
import unnamed.ToastUtils;
import unnamed.ApiObserver;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.UserManager;
import unnamed.WxEntryBinding;

public class WXEntryActivity extends BaseActivity<WxEntryBinding> implements IWXAPIEventHandler {

    @Override
    public WxEntryBinding createViewBinding() {
        return WxEntryBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
        // Handing the launch intent to the SDK is what triggers onResp; without this call no
        // result would be delivered.
        App.getWxApi().handleIntent(getIntent(), this);
    }

    /**
     * Builds the OAuth authorization_code request from the app id, secret and resp.code, sending
     * it on the io scheduler and handling the reply on the main thread, where toasts and finish
     * are allowed.
     */
    public final void requestAccessToken(SendAuth.Resp resp) {
        Map<String, String> map = new HashMap<>();
        map.put("appid", "YOUR_WX_APP_ID");
        map.put("secret", "YOUR_WX_APP_SECRET");
        map.put("code", resp.code);
        map.put("grant_type", "authorization_code");
        // The endpoint can be overridden with the system property wx.oauth.url and otherwise falls
        // back to the public WeChat OAuth endpoint.
        App.getApiService().getWxAccessToken(System.getProperty("wx.oauth.url", "https://api.weixin.qq.com/sns/oauth2/access_token"), map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WXAuthBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WXAuthBean wxAuthBean) {
                        // Only the openid from the reply is used; nothing else from the token
                        // response is kept.
                        bindOpenId(wxAuthBean.getOpenid());
                    }

                    // A failed exchange is told to the user and closes this screen.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("微信授权失败");
                        finish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Links the openid to the logged-in user on the app's server, authorizing the call with the
     * stored token; the map becomes the request body through RequestBodyUtil.
     */
    public final void bindOpenId(String openId) {
        Map<String, Object> map = new HashMap<>();
        map.put("openid", openId);
        map.put("userId", UserManager.getInstance().getUserId());
        App.getApiService().bindWxOpenId(UserManager.getInstance().getToken(), RequestBodyUtil.fromMap(map))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver.Builder().build(activity, new ApiObserver.Builder.Callback() {
                    @Override
                    public void onSuccess(String data) {
                        // Subscribers to EVENT_UPDATE_WX_AUTH_OPEN_ID receive the bound openid; it
                        // is posted before finish so the event goes out as this screen closes.
                        LiveEventBus.get("EVENT_UPDATE_WX_AUTH_OPEN_ID", String.class)
                                .post(openId);
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The base failure handling runs first, then the screen closes so it does
                        // not stay open after a failed bind.
                        super.onFailure(code, msg);
                        finish();
                    }
                })
        );
    }

    /**
     * Requests coming from WeChat are ignored and do not close the screen.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity gets the new response only in this intent, since getIntent still
        // returns the original one, so the new intent must also go to the SDK.
        App.getWxApi().handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        //返回处理的结果信息
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // A sent message just closes. An auth result is a SendAuth.Resp, which is why the cast
            // below is valid.
            if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                finish();

            } else if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                requestAccessToken((SendAuth.Resp) resp);

            }

        } else {
            // On failure, a sent message is logged and closed; a failed or cancelled auth is told to
            // the user and closed.
            if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                LogUtil.log("WXEntryActivity", ">>>errCode = " + resp.errCode);
                finish();
            } else if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                ToastUtils.show("微信授权失败");
                finish();
            }
        }
    }
}
