/*
 * Changes the account's phone number in two steps. First the user types an 11-character number and
 * requests a code; then the code layout replaces the phone layout, and a 60-second countdown
 * blocks resending. Submitting sends the user id, the new number and the 6-character code to the
 * user update endpoint. On success the stored user data is cleared, every activity in the stack is
 * finished and the login screen opens. The countdown runs in a Handler driven by message 100 and
 * the shared countdown field, and onDestroy drops its pending messages.
 */
package com.soltalix.yiluhui.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.soltalix.yiluhui.base.App;
import com.soltalix.yiluhui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityChangePhoneBinding;
import unnamed.ActivityStack;
import unnamed.ApiObserver;
import unnamed.RequestBodyUtil;
import unnamed.ToastUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.UserManager;
import io.reactivex.schedulers.Schedulers;

/**
 * @description 更换手机号
 */
public class ChangePhoneActivity extends BaseActivity<ActivityChangePhoneBinding> {

    /**
     * Seconds left before the resend button returns. startCountdown resets it to 60, and each
     * handler tick decrements it.
     */
    public int countdown = 60;

    // 每秒刷新一次倒计时，结束后恢复获取验证码按钮
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // While countdown is above zero, each tick schedules the next one a second later.
            // Starting at 60, the first tick shows 59s and the sixtieth shows 0s, leaving
            // countdown at 0. The tick after that re-enables the button and restores its label,
            // about 60 seconds after the start.
            if (msg.what == 100) {
                binding.btnResendCode.setEnabled(false);
                if (countdown > 0) {
                    handler.sendEmptyMessageDelayed(100, 1000);
                    binding.btnResendCode.setText(String.format("%ds", --countdown));
                } else {
                    binding.btnResendCode.setEnabled(true);
                    binding.btnResendCode.setText("获取验证码");
                }
            }
        }
    };

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChangePhoneActivity.class));
    }

    @Override
    public ActivityChangePhoneBinding createViewBinding() {
        return ActivityChangePhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        binding.tvCurrentPhone.setText(UserManager.getInstance().getMobile());

        // Both buttons get their state before any typing. With empty fields both lengths are 0,
        // not 11 or 6, so both buttons start disabled.
        updateSendCodeState();
        updateSubmitState();
    }

    @Override
    public void initListeners() {
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSendCodeState();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.btnSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendCode();
            }
        });
        binding.btnResendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resend reuses the number still held in the hidden phone field, so the code goes
                // to the same number as before.
                sendCode();
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitPhoneChange();
            }
        });
    }

    @Override
    public void initView() {
        binding.titleBar.tvTitle.setText("修改手机号");
    }

    /**
     * 更新提交状态
     */
    public final void updateSubmitState() {
        // Exactly six characters after trimming enable submit; 5 or 7 characters leave it
        // disabled.
        binding.btnSubmit.setEnabled(binding.etCode.getText().toString().trim().length() == 6);
    }

    /**
     * 更新发送验证码的状态
     */
    public final void updateSendCodeState() {
        // Exactly 11 characters after trimming enable the send button, so a 10- or 12-character
        // entry cannot request a code.
        binding.btnSendCode.setEnabled(binding.etPhone.getText().toString().trim().length() == 11);
    }

    /**
     * 提交手机号修改
     */
    public final void submitPhoneChange() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserManager.getInstance().getUserId());
        params.put("mobile", binding.etPhone.getText().toString());
        params.put("validateCode", binding.etCode.getText().toString());
        App.getApiService()
                .updateUser(UserManager.getInstance().getToken(), RequestBodyUtil.fromMap(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver.Builder()
                        .build(activity, new ApiObserver.Builder.Callback() {
                            @Override
                            public void onSuccess(String json) {
                                ToastUtils.show("修改成功");
                                // The stored user data is cleared and all activities are finished
                                // before login opens, so there is no earlier screen to return to.
                                UserManager.getInstance().clear();
                                ActivityStack.getInstance().finishAll();

                                LoginActivity.launch(activity);
                            }
                        }));
    }

    /**
     * 发送验证码
     */
    public final void sendCode() {
        String mobile = binding.etPhone.getText().toString();
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        App.getApiService()
                .sendValidateCode(RequestBodyUtil.fromMap(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver.Builder()
                        .build(activity, new ApiObserver.Builder.Callback() {
                            @Override
                            public void onSuccess(String json) {
                                // Only a successful send swaps the phone layout for the code
                                // layout and starts the countdown; on failure the user stays on
                                // the phone step.
                                binding.layoutPhone.setVisibility(View.GONE);
                                binding.layoutCode.setVisibility(View.VISIBLE);
                                binding.tvCodeTip.setText(String.format("验证短信已发给%s", mobile));
                                startCountdown();
                            }
                        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending ticks would otherwise keep this screen alive and update its views.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 开始倒计时
     */
    public final void startCountdown() {
        countdown = 60;
        handler.sendEmptyMessage(100);
    }
}
