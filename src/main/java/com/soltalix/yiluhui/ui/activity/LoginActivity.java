/*
 * Handles phone login with an SMS code and an optional four-character image captcha.
 * updateButtonStates recomputes whether login and get-code are enabled from the inputs, the
 * agreement checkbox, the countdown and the captcha flag, and every input change calls it again. A
 * successful SMS send starts a 60-step countdown driven by handler messages with what 100, and
 * get-code stays disabled until the countdown resets to 60. A login failure with code 1076 turns
 * on the captcha requirement in UserManager and fetches an image. A successful login stores the
 * token and user id, then opens the main screen and closes this one.
 */
package com.soltalix.yiluhui.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.soltalix.yiluhui.base.App;
import com.soltalix.yiluhui.base.BaseActivity;
import com.soltalix.yiluhui.bean.ImageCodeBean;
import com.soltalix.yiluhui.bean.LoginBean;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityLoginBinding;
import unnamed.ApiObserver;
import io.reactivex.schedulers.Schedulers;
import unnamed.Bitmaps;
import unnamed.JsonUtils;
import unnamed.LinkSpan;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.RequestBodyUtil;
import unnamed.MainExecutor;
import unnamed.ToastUtils;
import unnamed.UserManager;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    /**
     * 60 means no countdown is running; the get-code button can only be enabled at exactly 60, and
     * each tick lowers it by one.
     */
    public int countdown = 60;
    /**
     * Key of the captcha image now shown, set by refreshImageCode and sent with the typed answer
     * so the two can be matched.
     */
    public String imageKey;

    public static void  launch(Context context){
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds this activity, so
     * ticks run on the main thread and may touch views.
     */
    public Handler countdownHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 100:
                    // Trace: from 60 the first tick queues the next one for 1000 ms later and
                    // shows "59s"; after 60 ticks the button shows "0s", and the tick after that
                    // sees 0 and resets.
                    if (countdown > 0){
                        countdownHandler.sendEmptyMessageDelayed(100, 1000);
                        binding.btnGetCode.setText(String.format("%ds", --countdown));
                        // Re-evaluates the buttons because any value other than 60 keeps get-code
                        // disabled.
                        updateButtonStates();
                    }else {
                        // The reset must come before updateButtonStates, since get-code only
                        // re-enables when countdown is exactly 60.
                        countdown = 60;
                        updateButtonStates();
                        binding.btnGetCode.setText("获取验证码");
                    }
                    break;
            }
        }
    };

    @Override
    public void initData() {
        // 需要展示图形验证码，就请求图片验证码数据
        applyImageCodeState(UserManager.getInstance().isImageCodeRequired());
        updateButtonStates();
    }

    @Override
    public void initListeners() {
        addInputWatchers();
        binding.btnLogin.setOnClickListener(view -> submitLogin());
        // The checkbox has no text watcher, so its clicks re-evaluate the buttons here.
        binding.cbAgreement.setOnClickListener(view -> updateButtonStates());
        binding.btnGetCode.setOnClickListener(view -> requestSmsCode());
        // Tapping the image fetches a new captcha and a new key.
        binding.ivImageCode.setOnClickListener(view -> refreshImageCode());
    }

    @Override
    public void initView() {
        setupAgreementText();
    }

    @Override
    public ActivityLoginBinding createViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    /**
     * Same link-building method as the intro screen, but with a shorter sentence: "已阅读并同意" is 6
     * chars, so the agreement span covers 6–12, "、" sits at 12, and the privacy span covers 13–19.
     */
    public final void setupAgreementText(){
        // 构建全文文本
        StringBuilder textBuilder = new StringBuilder();
        textBuilder.append("已阅读并同意");
        String agreement = "《用户协议》";
        String privacy = "《隐私政策》";
        textBuilder.append(agreement)
                .append("、")
                .append(privacy);

        String fullText = textBuilder.toString();

        // 转换为SpannableString方便后续设置
        SpannableString spString = new SpannableString(fullText);

        // 两个协议链接的起始位置
        int agreementStart = fullText.indexOf(agreement);
        int privacyStart = fullText.indexOf(privacy);


        // 设置点击事件
        spString.setSpan(new LinkSpan() {
            @Override
            public void onLinkClick() {
                AgreementActivity.start(activity);
            }
        }, agreementStart, agreementStart+ agreement.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spString.setSpan(new LinkSpan() {
            @Override
            public void onLinkClick() {
                PrivacyActivity.start(activity);
            }
        }, privacyStart, privacyStart+ privacy.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 使链接可点击
        binding.tvAgreement.setLinksClickable(true);
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        // 设置TextView的文本
        binding.tvAgreement.setText(spString, TextView.BufferType.SPANNABLE);
    }

    public final void addInputWatchers(){
        // All three fields share one watcher, so a change in any of them re-evaluates both
        // buttons.
        binding.etPhone.addTextChangedListener(inputWatcher);
        binding.etImageCode.addTextChangedListener(inputWatcher);
        binding.etSmsCode.addTextChangedListener(inputWatcher);
    }

    /**
     * 手机号登录
     */
    public final void submitLogin(){
        Map<String, Object> data = new HashMap<>();
        data.put("mobile",binding.etPhone.getText().toString());
        data.put("validateCode",binding.etSmsCode.getText().toString());
        data.put("clintType","1");
        // Captcha fields are sent only while the requirement is on, paired with the key of the
        // image fetched last.
        if (UserManager.getInstance().isImageCodeRequired()){
            data.put("imageCode",binding.etImageCode.getText().toString());
            data.put("imageKey",imageKey);
        }
        App.getApiService().login(RequestBodyUtil.fromMap(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver.Builder().build(activity, new ApiObserver.Builder.Callback() {

                    @Override
                    public void onFailure(int code, String msg) {
                        // 需要图形验证码时清空输入并显示
                        if (code == 1076){
                            clearImageCode();
                            applyImageCodeState(true);
                            // clearImageCode already updated the buttons, but it ran before the
                            // requirement was switched on; this second call makes login wait for a
                            // 4-char captcha.
                            updateButtonStates();
                        }
                    }

                    @Override
                    public void onSuccess(String json) {
                        // The token and user id are stored before the main screen is started.
                        saveLoginData(json);
                        // Navigation is handed to MainExecutor, and the activity finishes after
                        // starting MainActivity so Back does not return to login.
                        MainExecutor.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                MainActivity.start(LoginActivity.this);
                                finish();
                            }
                        });
                    }
                }));
    }

    /**
     * 重置图片验证码输入框
     */
    public final void clearImageCode(){
        binding.etImageCode.setText("");
        updateButtonStates();
    }

    /**
     * 保存登录数据
     */
    public final void saveLoginData(String json){
        // An empty response leaves the stored token and user id unchanged.
        if (TextUtils.isEmpty(json)) return;
        LoginBean loginBean = JsonUtils.fromJson(json, LoginBean.class);
        UserManager.getInstance().setToken(loginBean.getToken());
        UserManager.getInstance().setUserId(loginBean.getUserId());
    }

    public TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every keystroke in any watched field re-evaluates both buttons.
            updateButtonStates();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * 刷新图片验证码数据
     */
    public final void refreshImageCode(){
        App.getApiService().getImageCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver.Builder().setShowLoading(false).build(activity, new ApiObserver.Builder.Callback() {
                    @Override
                    public void onSuccess(String json) {
                        ImageCodeBean imageCode = JsonUtils.fromJson(json, ImageCodeBean.class);
                        // The key is replaced on each fetch, so later requests send the key for
                        // the image now on screen.
                        imageKey = imageCode.getImageKey();
                        binding.ivImageCode.setImageBitmap(Bitmaps.decode(imageCode.getImageCode()));
                    }
                }));
    }

    /**
     * 点击获取验证码
     */
    public final void requestSmsCode(){
        Map<String, Object> data = new HashMap<>();
        data.put("mobile",binding.etPhone.getText().toString());
        if (UserManager.getInstance().isImageCodeRequired()){
            data.put("imageCode",binding.etImageCode.getText().toString());
            data.put("imageKey",imageKey);
        }
        App.getApiService().sendSmsCode(RequestBodyUtil.fromMap(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver.Builder().setShowLoading(false).build(activity, new ApiObserver.Builder.Callback() {
                    @Override
                    public void onSuccess(String json) {
                        ToastUtils.show("短信验证码已发送至您手机");
                        // The countdown starts only after the server accepts the send, so a failed
                        // send leaves get-code available.
                        startCountdown();
                    }
                }));
    }

    /**
     * 更新按钮状态
     */
    public final void updateButtonStates(){
        // Example: an 11-digit phone, captcha required with a 4-char answer, a 6-digit SMS code
        // and the box checked enable login; a 5-digit SMS code or an unchecked box disables it.
        boolean agreed = binding.cbAgreement.isChecked();
        boolean showVerification = UserManager.getInstance().isImageCodeRequired();
        int phoneLen = binding.etPhone.getText().toString().trim().length();
        int verificationLen = binding.etImageCode.getText().toString().trim().length();
        int smsLen = binding.etSmsCode.getText().toString().trim().length();
        binding.btnLogin
                .setEnabled(phoneLen == 11
                        && (!showVerification || verificationLen == 4)
                        && smsLen == 6
                        && agreed);
        // Get-code also needs the countdown idle at 60. It compares untrimmed lengths, while login
        // compares trimmed ones.
        binding.btnGetCode.setEnabled(binding.etPhone.getText().length() == 11 &&  countdown == 60 &&
        (!showVerification || binding.etImageCode.getText().toString().length() == 4));
    }


    /**
     * 设置图片验证码可见
     */
    public final void applyImageCodeState(boolean visible){
        // 需要展示图形验证码，就显示，图形验证码数据
        UserManager.getInstance().setImageCodeRequired(visible);
        // GONE removes the captcha row from the layout, not just from view.
        binding.layoutImageCode.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Showing the row fetches a fresh image; hiding it fetches nothing and leaves imageKey as
        // it was.
        if (visible) refreshImageCode();
    }


    /**
     * 设置短信验证码倒计时
     */
    public final void startCountdown(){
        // The first tick runs at once, so the button disables right after the send succeeds. A
        // tick already queued is dropped, so only one chain counts down.
        countdownHandler.removeMessages(100);
        countdownHandler.sendEmptyMessage(100);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending ticks would otherwise keep this screen alive and update its views.
        countdownHandler.removeCallbacksAndMessages(null);
    }
}
