/*
 * Drives MainActivity, the goods detail, the exchange records, the security screen,
 * WXEntryActivity and the invite tab under Robolectric. It logs in through TestSupport and polls
 * with waitFor until asynchronous loads settle. Helpers lay out RecyclerViews to reach their first
 * row and follow started intents into real activities. They fake WeChat's auth reply by calling
 * WXEntryActivity.onResp directly. The seeded account exchanges a gift, while other mobiles give
 * accounts without enough gold or WeChat binding.
 */
package com.soltalix.yiluhui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soltalix.yiluhui.ui.activity.ChargeRecordActivity;
import com.soltalix.yiluhui.ui.activity.CommissionRulesActivity;
import com.soltalix.yiluhui.ui.activity.GoodsDetailActivity;
import com.soltalix.yiluhui.ui.activity.MainActivity;
import com.soltalix.yiluhui.ui.activity.SecurityActivity;
import com.soltalix.yiluhui.ui.fragment.InviteFragment;
import com.soltalix.yiluhui.wxapi.WXEntryActivity;
import com.soltalix.yiluhui.base.App;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import unnamed.BaseBindingAdapter;
import unnamed.ChargeFragment;
import unnamed.ItemInviteRecordBinding;
import unnamed.RequestBodyUtil;
import unnamed.UserManager;

/** Gifts, exchange records, WeChat binding and the invite tab, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GiftInviteTest {
    /**
     * Mobile of the seeded account, which has enough gold for the 100-gold gift and already has
     * exchange and invite records.
     */
    private static final String SEED = "13800000001";
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.connect();
    }

    private void start(String mobile) {
        // Login happens first so MainActivity starts already signed in.
        TestSupport.login(mobile);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private <F extends Fragment> F tab(Class<F> type) {
        return TestSupport.fragment(main.getSupportFragmentManager(), type);
    }

    private static RecyclerView.ViewHolder holder(RecyclerView rv) {
        // A RecyclerView creates view holders only during layout, so it is measured and laid out
        // at 1080 by 1920 before asking for position 0. Without this the lookup returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(0);
    }

    @SuppressWarnings("unchecked")
    private static ItemInviteRecordBinding row(RecyclerView rv) {
        // The unchecked cast reaches the base adapter's holder, whose binding field is the row's
        // ItemInviteRecordBinding.
        return ((BaseBindingAdapter<?, ItemInviteRecordBinding>.ViewHolder) holder(rv)).binding;
    }

    @SuppressWarnings("unchecked")
    private static <A extends Activity> A follow(Activity from, Class<A> type) {
        // Takes the intent the source activity started, checks its target class, and builds that
        // activity from the same intent so its extras arrive.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return (A) Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The goods tab: waits for the list, taps the first gift (100 gold) and opens its detail. */
    private GoodsDetailActivity openFirstGift() {
        ChargeFragment charge = tab(ChargeFragment.class);
        // The goods list loads asynchronously; three items means it has settled.
        assertTrue(TestSupport.waitFor(() -> charge.adapter.getItemCount() == 3));
        holder(charge.binding.rv).itemView.performClick();
        GoodsDetailActivity detail = follow(main, GoodsDetailActivity.class);
        assertEquals("5元话费充值卡", detail.binding.tvGoodsTitle.getText().toString());
        return detail;
    }

    private static View dialog(FragmentActivity activity) {
        return TestSupport.dialog(activity.getSupportFragmentManager());
    }

    /** WeChat hands the auth result to WXEntryActivity, which binds the openid and closes. */
    private static void wechatAuth(String code) {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 marks a successful reply, so the code is passed on for the openid exchange.
        resp.errCode = 0;
        resp.code = code;
        entry.onResp(resp);
        // The entry activity finishes on its own once binding completes, so the test polls for
        // that.
        assertTrue(TestSupport.waitFor(entry::isFinishing));
    }

    private static ChargeRecordActivity waitRecords(ChargeRecordActivity records) {
        assertTrue(TestSupport.waitFor(() -> records.adapter.getItemCount() > 0));
        return records;
    }

    @Test
    public void exchangeGiftShowsRecordAndSpendsGold() {
        start(SEED);
        // Gold and record count are read first, so later assertions can check a change of exactly
        // 100 gold and one record.
        int gold = UserManager.getInstance().getUserInfo().getCurrentGold();
        int count = waitRecords(Robolectric.buildActivity(ChargeRecordActivity.class).setup().get()).adapter.getItemCount();
        GoodsDetailActivity detail = openFirstGift();
        assertTrue(detail.binding.btnExchange.isEnabled());
        // An account without WeChat binding first gets a bind dialog, which has no coin field.
        // Confirming it and completing auth sets wxBound.
        if (!detail.wxBound) {
            detail.binding.btnExchange.performClick();
            View bind = dialog(detail);
            assertNull(bind.findViewById(R.id.tv_coin));
            bind.findViewById(R.id.btn_confirm).performClick();
            wechatAuth("abc-" + SEED);
            assertTrue(detail.wxBound);
        }
        // With binding done, the same button opens the confirm dialog showing the 100-gold cost.
        detail.binding.btnExchange.performClick();
        View confirm = dialog(detail);
        assertEquals("100", ((TextView) confirm.findViewById(R.id.tv_coin)).getText().toString());
        confirm.findViewById(R.id.btn_confirm).performClick();
        // A successful exchange closes the detail screen and starts the records screen.
        assertTrue(TestSupport.waitFor(detail::isFinishing));

        ChargeRecordActivity records = waitRecords(follow(detail, ChargeRecordActivity.class));
        assertEquals(String.valueOf(count + 1), records.binding.tvCount.getText().toString());
        assertEquals(count + 1, records.adapter.getItemCount());
        // The newest order sits first, with the amount of the gift just exchanged.
        assertEquals("100", records.adapter.data.get(0).getOrderAmount());
        // MainActivity reloads the user on EVENT_USER_DETAIL_UPDATE: the gold is down by 100.
        assertTrue(TestSupport.waitFor(() -> UserManager.getInstance().getUserInfo().getCurrentGold() == gold - 100));
    }

    @Test
    public void exchangeRecordsReloadOnPull() {
        // Only a login is needed, because the exchange goes straight through the API rather than
        // through MainActivity.
        TestSupport.login(SEED);
        ChargeRecordActivity records = waitRecords(Robolectric.buildActivity(ChargeRecordActivity.class).setup().get());
        int count = records.adapter.getItemCount();
        Map<String, Object> body = new HashMap<>();
        body.put("goodsId", "1");
        body.put("userId", UserManager.getInstance().getUserId());
        // blockingFirst waits for the exchange, so the pull below is sure to see the new record.
        App.getApiService().exchangeGoods(UserManager.getInstance().getToken(), RequestBodyUtil.fromMap(body)).blockingFirst();

        // The list grows by one only after the pull, which shows that the refresh reloads from the
        // server.
        TestSupport.pull(records.binding.srl);
        assertTrue(TestSupport.waitFor(() -> records.adapter.getItemCount() == count + 1));
        assertEquals(String.valueOf(count + 1), records.binding.tvCount.getText().toString());
    }

    @Test
    public void wechatAuthFailureClosesEntry() {
        TestSupport.login("13900000803");
        // An invalid code gives no openid, which the binding refuses.
        WXEntryActivity invalid = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        // resp is reused below: its code is later set to abc and then its errCode to cancel.
        resp.code = "";
        invalid.onResp(resp);
        assertTrue(TestSupport.waitFor(invalid::isFinishing));
        assertEquals("openid不能为空", ShadowToast.getTextOfLatestToast());

        // The token exchange fails: nothing listens at the OAuth address.
        System.setProperty("wx.oauth.url", TestSupport.deadUrl() + "sns/oauth2/access_token");
        // Unlike the empty code, this failure yields the authorisation-failure toast rather than
        // the openid one.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        resp.code = "abc";
        entry.onResp(resp);
        assertTrue(TestSupport.waitFor(entry::isFinishing));
        assertEquals("微信授权失败", ShadowToast.getTextOfLatestToast());

        // The user cancels in WeChat.
        ShadowToast.reset();
        // Toasts were cleared just above, so the final check can only see a toast raised by the
        // cancel path.
        WXEntryActivity cancelled = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        cancelled.onResp(resp);
        // No waiting is needed: a cancelled reply finishes the activity within onResp.
        assertTrue(cancelled.isFinishing());
        assertEquals("微信授权失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exchangeRefusedWhenGoldIsShort() {
        start("13900000801");
        GoodsDetailActivity detail = openFirstGift();
        // This account lacks the 100 gold, so the button is disabled and relabelled.
        assertFalse(detail.binding.btnExchange.isEnabled());
        assertEquals("金币不足", detail.binding.btnExchange.getText().toString());
    }

    @Test
    public void bindWechatUpdatesGiftAndSecurity() {
        start("13900000802");
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        // This screen, built before authorisation, is checked again later without being rebuilt.
        assertEquals("未绑定", security.binding.bindStatusText.getText().toString());
        GoodsDetailActivity detail = openFirstGift();
        assertFalse(detail.wxBound);

        wechatAuth("abc");

        assertEquals("已绑定", security.binding.bindStatusText.getText().toString());
        // The openid is stored on the stand-in: MainActivity reloads the user after the event.
        String openid = "wx_" + Integer.toHexString("abc".hashCode());
        // For abc the String hash is 96354, which is 17862 in hex, so the awaited openid is
        // wx_17862.
        assertTrue(TestSupport.waitFor(() -> openid.equals(UserManager.getInstance().getUserInfo().getOpenid())));
        // The button is off (no gold for a new user); this is the dialog its tap opens.
        detail.showExchangeDialog();
        assertNotNull(dialog(detail).findViewById(R.id.tv_coin));
    }

    @Test
    public void inviteTabShowsLinkAndRecords() {
        start(SEED);
        InviteFragment invite = tab(InviteFragment.class);
        // All three loads are awaited together: two invite rows, at least one commission row and a
        // non-empty link.
        assertTrue(TestSupport.waitFor(() -> invite.inviteAdapter.getItemCount() == 2
                && invite.commissionAdapter.getItemCount() > 0 && invite.binding.tvLink.length() > 0));
        assertTrue(invite.binding.tvLink.getText().toString().endsWith("h5/register?inviteId=INV10001"));
        // The invitee's mobile is shown with its middle four digits masked.
        assertEquals("137****0003", row(invite.binding.rvInvite).tvMobile.getText().toString());
        assertEquals("关注公众号领金币 +10金币", row(invite.binding.rvCommission).tvTitle.getText().toString());
        invite.binding.tvRules.performClick();
        // Tapping the rules text must start CommissionRulesActivity.
        follow(main, CommissionRulesActivity.class);
    }
}
