/*
 * Shows one gift item received through the launch intent and lets the user exchange gold for it.
 * bindGoodsInfo fills the views and enables the exchange button only when the user's current gold
 * covers the price. A tap on that button reads wxBound, which initData sets from the stored openid
 * and the WeChat auth event can change later. With no binding, the tap opens a bind prompt; with a
 * binding, it opens a confirm dialog whose confirm button posts the exchange. On success the
 * screen broadcasts a user-detail update, closes, and opens the charge record page.
 */
package com.soltalix.yiluhui.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.soltalix.yiluhui.R;
import com.soltalix.yiluhui.base.App;
import com.soltalix.yiluhui.base.BaseActivity;
import com.soltalix.yiluhui.bean.GoodBean;
import com.soltalix.yiluhui.views.dialog.ViewConvertListener;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityGoodsDetailBinding;
import unnamed.ApiObserver;
import io.reactivex.schedulers.Schedulers;
import unnamed.BaseDialog;
import unnamed.CommonDialog;
import unnamed.DialogViewHolder;
import unnamed.ScreenUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.RequestBodyUtil;
import unnamed.ToastUtils;
import unnamed.UserManager;
import unnamed.AppUtil;
import unnamed.WxAuth;

public class GoodsDetailActivity extends BaseActivity<ActivityGoodsDetailBinding> {


    /**
     * Read from the launch extra in bindGoodsInfo; when the extra is absent it stays null and the
     * views keep their layout defaults.
     */
    public GoodBean goodsBean;
    /**
     * Gates showExchangeDialog: false sends the user to the bind prompt instead of the confirm
     * dialog.
     */
    public boolean wxBound;

    /**
     * The bean travels as a Serializable extra under "INTENT_GOODS_BEAN", the same key
     * bindGoodsInfo reads back.
     */
    public static void launch(Context context, GoodBean goodBean){
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("INTENT_GOODS_BEAN", goodBean);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        bindGoodsInfo();
        // A null or empty openid counts as not bound. The auth event below can flip this
        // later.
        wxBound = !TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getOpenid());
    }

    @Override
    public void initListeners(){
        // The listener reads wxBound at tap time, so a binding that arrives through the event takes
        // effect without reopening the page.
        binding.btnExchange.setOnClickListener(view -> showExchangeDialog());
        // 监听微信授权openId更新事件
        LiveEventBus
                .get("EVENT_UPDATE_WX_AUTH_OPEN_ID", String.class)
                .observe(this, message -> updateWxBindState(message));
    }

    @Override
    public void initView() {
        binding.titleBar.tvTitle.setText("礼品详情");
    }

    /**
     * 兑换请求
     */
    public final void exchangeGoods(){
        // The body carries only the goods id and user id; the token goes as a separate argument to
        // the API call.
        Map<String, Object> data = new HashMap<>();
        data.put("goodsId", goodsBean.getGoodsId());
        data.put("userId", UserManager.getInstance().getUserId());
        // The request runs on the io scheduler, and results come back on the main thread so the
        // callback can toast and navigate.
        App.getApiService().exchangeGoods(UserManager.getInstance().getToken(),RequestBodyUtil.fromMap(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver.Builder().build(activity, new ApiObserver.Builder.Callback() {
                    @Override
                    public void onSuccess(String json) {
                        ToastUtils.show("兑换成功");
                        // Observers of EVENT_USER_DETAIL_UPDATE elsewhere get a signal to reload
                        // the user's details after the spend.
                        LiveEventBus.get("EVENT_USER_DETAIL_UPDATE", String.class).post("兑换成功");
                        finishAndOpenChargeRecord();
                    }
                }));
    }

    @Override
    public ActivityGoodsDetailBinding createViewBinding() {
        return ActivityGoodsDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * 绑定礼品信息
     */
    public final void bindGoodsInfo(){
        goodsBean = (GoodBean) getIntent().getSerializableExtra("INTENT_GOODS_BEAN");
        if (goodsBean == null) return;
        // Uses >=, so gold equal to the price is enough: with 500 gold, a 500-coin item enables
        // "确认兑换", while with 499 gold the button is disabled and shows "金币不足".
        updateExchangeButton(UserManager.getInstance().getUserInfo().getCurrentGold() >= goodsBean.getGoodsAmount());
        AppUtil.loadImage(binding.ivGoodsPicture, goodsBean.getGoodsPicture());
        binding.tvGoodsTitle.setText(goodsBean.getGoodsTitle());
        binding.tvGoodsAmount.setText(String.valueOf(goodsBean.getGoodsAmount()));
        binding.tvGoodsIntro.setText(goodsBean.getGoodsIntro());
    }

    /**
     * 兑换成功后跳转兑换记录页
     */
    public final void finishAndOpenChargeRecord(){
        // The activity finishes first and then starts the record page with its own context, so
        // Back from the record page does not return here.
        finish();
        ChargeRecordActivity.start(activity);
    }

    /**
     * 更新兑换按钮可用状态
     */
    public final void updateExchangeButton(boolean hasCoins){
        if (hasCoins){
            binding.btnExchange.setEnabled(true);
            binding.btnExchange.setText("确认兑换");
        }else {
            binding.btnExchange.setEnabled(false);
            binding.btnExchange.setText("金币不足");
        }
    }

    /**
     * 未绑定微信时提示绑定
     */
    public final void showBindWxDialog(){
        CommonDialog.create()
                .setLayoutId(R.layout.dialog_bind_wx_charge)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convert(DialogViewHolder holder, BaseDialog dialog) {
                        holder.getView(R.id.btn_cancel).setOnClickListener(view -> dialog.dismissAllowingStateLoss());
                        holder.getView(R.id.btn_confirm).setOnClickListener(view -> {
                            // The auth result arrives later on EVENT_UPDATE_WX_AUTH_OPEN_ID, which
                            // updates wxBound; the user then taps exchange again to reach the
                            // confirm dialog.
                            WxAuth.request();
                            dialog.dismissAllowingStateLoss();
                        });
                    }
                })
                .setMargin(ScreenUtils.dp2px(activity, 10.0F))
                .show(getSupportFragmentManager());
    }

    /**
     * 展示兑换确认弹窗
     */
    public final void showExchangeDialog(){
        // No request is sent while unbound; the user only sees the bind prompt.
        if (!wxBound){
            showBindWxDialog();
            return;
        }

        // 展示弹框
        CommonDialog.create()
                .setLayoutId(R.layout.dialog_confirm_charge)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convert(DialogViewHolder holder, BaseDialog dialog) {
                        holder.setImage(R.id.iv_icon, goodsBean.getGoodsPicture());
                        holder.setText(R.id.tv_name, String.format("您即兑换“%s“", goodsBean.getGoodsTitle()));
                        holder.setText(R.id.tv_coin, String.valueOf(goodsBean.getGoodsAmount()));
                        holder.getView(R.id.btn_cancel).setOnClickListener(view -> dialog.dismissAllowingStateLoss());
                        holder.getView(R.id.btn_confirm).setOnClickListener(view -> {
                            // The request is sent only from confirm; cancel just dismisses, so
                            // nothing is spent.
                            exchangeGoods();
                            dialog.dismissAllowingStateLoss();
                        });
                    }
                })
                .setMargin(ScreenUtils.dp2px(activity, 10.0F))
                .show(getSupportFragmentManager());
    }

    private void updateWxBindState(String openId){
        // A null or empty openId marks WeChat as unbound again.
        wxBound = !TextUtils.isEmpty(openId);
    }
}
