/*
 * Shows a splash screen that decides where the app goes next and counts down three seconds before
 * going there. initData picks a route code and starts the Handler countdown; the countdown's last
 * tick, or a tap on the skip label, calls navigateToTarget. An advertisement is fetched at the
 * same time and replaces the splash view if the server returns a picture.
 */
package com.soltalix.yiluhui.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.soltalix.yiluhui.base.App;
import com.soltalix.yiluhui.base.BaseActivity;
import com.soltalix.yiluhui.bean.ADBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.AppUtil;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiObserver;
import unnamed.JsonUtils;
import unnamed.ActivityStartBinding;
import unnamed.UserManager;

public class StartActivity extends BaseActivity<ActivityStartBinding> {
    /**
     * Seconds left before automatic navigation: with 3 the ticks show 3秒, 2秒 and 1秒, and the
     * fourth tick, about three seconds after the first, navigates.
     */
    public int countdown=3;

    public Handler countdownHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (countdown>0){
                binding.tvSkip.setText(String.format("%d秒",countdown--));
                // Re-sends the same message code, which carries the route, but the destination is
                // read from the targetRoute field, not from the message.
                countdownHandler.sendEmptyMessageDelayed(msg.what,1000L);
            }else {
                binding.tvSkip.setText("跳过");
                navigateToTarget();
            }
        }
    };

    /**
     * Route code: 100 opens the introduction, 101 the main screen, and any other value, including
     * this initial -1 and 102, opens login.
     */
    public int targetRoute = -1;

    @Override
    public ActivityStartBinding createViewBinding() {
        return ActivityStartBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // A user who has not finished the guide goes straight to the introduction with no
        // advertisement or countdown; the return keeps the countdown from starting too.
        if (!UserManager.getInstance().isGuideFinished()) {
            // 打开介绍
            openIntroduce();
            return;
        }

        // The request runs asynchronously, so the countdown starts at once and does not wait for
        // the image.
        loadAdvertisement();
        if (!UserManager.getInstance().isGuideFinished()) {
            //跳转到介绍页面
            targetRoute = 100;
        } else if (!TextUtils.isEmpty(UserManager.getInstance().getToken())) {
            //本地有Token，直接登录
            targetRoute = 101;
        } else {
            //跳转到登录页面
            targetRoute = 102;
        }
        countdownHandler.sendEmptyMessage(targetRoute);

    }

    @Override
    public void initListeners() {
        binding.tvSkip.setOnClickListener(v -> {
            // Clearing queued ticks stops the countdown from navigating a second time after the
            // skip.
            countdownHandler.removeCallbacksAndMessages(null);
            navigateToTarget();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A screen left during the countdown must not navigate later.
        countdownHandler.removeCallbacksAndMessages(null);
    }

    public final void navigateToTarget() {
        if (targetRoute == 100) {
            openIntroduce();
        } else if (targetRoute == 101) {
            openMain();
        } else {
            openLogin();
        }
    }

    public final void loadAdvertisement() {
        App.getApiService().getStartAdvertise()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver.Builder().setShowLoading(false)
                        .build(activity, new ApiObserver.Builder.Callback() {
                            @Override
                            public void onSuccess(String json) {
                                ADBean advertise = JsonUtils.fromJson(json, ADBean.class);
                                // With no picture the splash view stays visible; otherwise the ad
                                // image replaces it and a tap follows its jump target.
                                if (!TextUtils.isEmpty(advertise.getAdvertisePicture())){
                                    binding.splashView.setVisibility(View.GONE);
                                    AppUtil.loadImage(binding.ivAdvertise,advertise.getAdvertisePicture());
                                    binding.ivAdvertise.setOnClickListener(v -> {
                                        //打开广告页面
                                        AppUtil.handleJump(activity,advertise.getAdvertiseJump());
                                    });
                                }
                            }
                        }));
    }


    /**
     * Each open method finishes this activity, so Back does not return to the splash.
     */
    public final void openIntroduce() {
        IntroduceActivity.launch(activity);
        finish();
    }


    public final void openLogin() {
        LoginActivity.launch(activity);
        finish();
    }

    public final void openMain() {
        MainActivity.start(activity);
        finish();
    }
}
