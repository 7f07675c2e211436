/*
 * Shows the nickname and whether an openid is bound, and offers phone change, unbinding and
 * logout. openid is the shared state here. It is read from the stored user info at start, replaced
 * from the openid event, and after each change refreshBindStatus updates the label. A successful
 * unbind posts an empty openid on that same event, which this screen also observes, so the label
 * flips to unbound through the event rather than directly.
 */
package com.soltalix.yiluhui.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.soltalix.yiluhui.base.App;
import com.soltalix.yiluhui.base.BaseActivity;
import com.soltalix.yiluhui.dialog.ConfirmDialogUtil;

import java.util.HashMap;
import java.util.Map;

import unnamed.AccountUtils;
import unnamed.ApiObserver;
import com.jeremyliao.liveeventbus.LiveEventBus;
import androidx.lifecycle.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.RequestBodyUtil;
import io.reactivex.schedulers.Schedulers;
import unnamed.SecurityBinding;
import unnamed.ToastUtils;
import unnamed.UserManager;

public class SecurityActivity extends BaseActivity<SecurityBinding>{

    public static void start(Context context) {
        context.startActivity(new Intent(context, SecurityActivity.class));
    }

    @Override
    public void initData() {
        binding.nicknameText.setText(UserManager.getInstance().getNickname());
        // Assumes getUserInfo() is non-null here. A null or empty openid means unbound.
        openid = UserManager.getInstance().getUserInfo().getOpenid();

        refreshBindStatus();
    }

    /**
     * Empty or null means unbound; both the row click and refreshBindStatus test it with
     * TextUtils.isEmpty.
     */
    public String openid;

    @Override
    public void initListeners() {
        binding.phoneRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChangePhoneActivity.start(activity);
            }
        });

        binding.unbindRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unbind dialog is offered only when an openid exists; otherwise
                // AccountUtils.showBindRequired runs instead.
                if(TextUtils.isEmpty(openid)){
                    AccountUtils.showBindRequired();
                }else{
                    showUnbindDialog();
                }
            }
        });

        binding.logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // UserManager.logout runs before clear, and the login screen opens last, after the
                // stored user has been cleared.
                UserManager.getInstance().logout();
                ToastUtils.show("已登出");

                UserManager.getInstance().clear();

                LoginActivity.launch(activity);
            }
        });

        LiveEventBus.get("EVENT_USER_DETAIL_UPDATE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The nickname is read again from UserManager; the event payload is not used.
                binding.nicknameText.setText(UserManager.getInstance().getNickname());
            }
        });

        LiveEventBus.get("EVENT_UPDATE_WX_AUTH_OPEN_ID", String.class).observe(this, this::onOpenIdUpdated);
    }

    /**
     * Receives the new openid; the empty string posted by requestUnbind makes refreshBindStatus
     * show unbound.
     */
    private void onOpenIdUpdated(String openId){
        this.openid = openId;

        refreshBindStatus();
    }

    @Override
    public void initView() {
        binding.titleBar.tvTitle.setText("账户安全");
    }

    @Override
    public SecurityBinding createViewBinding() {
        return SecurityBinding.inflate(getLayoutInflater());
    }

    public final void showUnbindDialog(){
        ConfirmDialogUtil.getInstance().show(activity, "提示", "确定解绑？", new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                requestUnbind();
            }
        });
    }

    /**
     * Sends updateUser with the user id and an empty openid. On success it broadcasts that empty
     * openid, so every observer of the event, this screen included, sees the account as unbound.
     */
    public final void requestUnbind(){
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserManager.getInstance().getUserId());
        params.put("openid", "");

        App.getApiService().updateUser(UserManager.getInstance().getToken(), RequestBodyUtil.fromMap(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver.Builder()
                        .build(activity, new ApiObserver.Builder.Callback(){
                            @Override
                            public void onSuccess(String response) {
                                ToastUtils.show("解绑成功");
                                LiveEventBus.get("EVENT_UPDATE_WX_AUTH_OPEN_ID", String.class).post("");
                            }
                        })
                );
    }

    public final void refreshBindStatus(){
        binding.bindStatusText.setText(TextUtils.isEmpty(openid) ? "未绑定" : "已绑定");
    }
}
