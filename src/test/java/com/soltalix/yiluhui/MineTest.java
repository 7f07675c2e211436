/*
 * Robolectric tests for the mine tab and the screens it opens: profile, avatar, security, phone
 * change, settings, problems and gold records. Tests either log in and build MainActivity through
 * start, or build a single screen directly after TestSupport.login. A test that needs existing
 * server state calls an API first, such as a bind or sign-in, before building the screen. A tap is
 * followed by draining the tapped screen's started intents until one targets the expected class,
 * and that activity is then built. Values that load asynchronously are polled with
 * TestSupport.waitFor, and toasts are checked through the latest one only.
 */
package com.soltalix.yiluhui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soltalix.yiluhui.base.App;
import com.soltalix.yiluhui.dialog.ConfirmDialogUtil;
import com.soltalix.yiluhui.ui.activity.ChangeNameActivity;
import com.soltalix.yiluhui.ui.activity.ChangePhoneActivity;
import com.soltalix.yiluhui.ui.activity.CoinRecordActivity;
import com.soltalix.yiluhui.ui.activity.LoginActivity;
import com.soltalix.yiluhui.ui.activity.MainActivity;
import com.soltalix.yiluhui.ui.activity.PersonInfoActivity;
import com.soltalix.yiluhui.ui.activity.ProblemDetailActivity;
import com.soltalix.yiluhui.ui.activity.ProblemsActivity;
import com.soltalix.yiluhui.ui.activity.SecurityActivity;
import com.soltalix.yiluhui.ui.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import unnamed.FileConstants;
import unnamed.ImagePicker;
import unnamed.MineFragment;
import unnamed.RequestBodyUtil;
import unnamed.UserManager;

/** Mine tab, profile, security, settings, problems and gold records, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Set by start; tests that build a screen directly leave these null.
     */
    private MainActivity main;
    private MineFragment mine;

    @Before
    public void setUp() {
        TestSupport.connect();
        // instance is static and so outlives each test's activities. Resetting it keeps a dialog
        // holder from an earlier test from being reused.
        ConfirmDialogUtil.instance = null;
    }

    /** Logs in and opens the main screen; the mine tab is its fourth page. */
    private void start(String mobile) {
        TestSupport.login(mobile);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment is found in the activity's fragment manager, so it exists as soon as setup
        // returns, even before its data loads.
        mine = TestSupport.fragment(main.getSupportFragmentManager(), MineFragment.class);
    }

    /** Taps a mine row and opens the screen it starts. */
    private <A extends Activity> A tap(View row, Class<A> type) {
        row.performClick();
        // Intents are read from main because the mine rows belong to main's fragment.
        return follow(main, type);
    }

    private static <A extends Activity> A follow(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Skips any started intents for other classes. For example, logout may start more than
        // LoginActivity, and only the LoginActivity intent is kept. If none match, the loop ends
        // on null and the assert below fails.
        while (intent != null && !type.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull(intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void tapItem(RecyclerView rv, int position) {
        // Without an exact measure and layout the RecyclerView has no holders, and
        // findViewHolderForAdapterPosition returns null. A 1080 by 1920 pixel layout is enough for
        // the rows tapped here.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void confirm(FragmentActivity activity) {
        // Both the security unbind and the settings update confirm through a dialog with
        // tv_confirm in the activity's fragment manager.
        TestSupport.dialog(activity.getSupportFragmentManager()).findViewById(R.id.tv_confirm).performClick();
    }

    private static boolean toast(String text) {
        // Only the newest toast is compared, so an earlier toast that a later one replaced cannot
        // be checked.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void profileShownAndNicknameChanged() {
        start("13700000701");
        assertTrue(TestSupport.waitFor(() -> text(mine.binding.tvNickname).equals("用户0701")));
        PersonInfoActivity info = tap(mine.binding.layoutPersonInfo, PersonInfoActivity.class);
        assertTrue(TestSupport.waitFor(() -> text(info.binding.infoView.tvMobile).contains("13700000701")));
        assertTrue(text(info.binding.infoView.tvNickname).contains("用户0701"));

        info.binding.nicknameRow.performClick();
        ChangeNameActivity change = follow(info, ChangeNameActivity.class);
        // The confirm button stays disabled while the nickname field is empty.
        assertTrue(!change.binding.btnConfirm.isEnabled());
        change.binding.etNickname.setText("小明");
        change.binding.btnConfirm.performClick();
        assertTrue(TestSupport.waitFor(change::isFinishing));
        // The profile reloads its detail; MainActivity reloads the user for the mine tab.
        assertTrue(TestSupport.waitFor(() -> text(info.binding.infoView.tvNickname).contains("小明")));
        assertTrue(TestSupport.waitFor(() -> text(mine.binding.tvNickname).equals("小明")));
    }

    @Test
    public void avatarUploadedThroughPickAndCrop() throws Exception {
        // Logs in without MainActivity, so the profile screen is built as the only screen and its
        // started activities are read from its own shadow.
        TestSupport.login("13700000702");
        PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        info.binding.avatarView.performClick();
        ShadowActivity shadow = shadowOf(info);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returning a content URI from the pick request makes the screen start a crop request,
        // which is read next.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));

        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        byte[] image = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        // The cropped image is expected at ImagePicker.cameraUri, so a small byte array is written
        // there before the crop result comes back with no data.
        Files.write(new File(ImagePicker.cameraUri.getPath()).toPath(), image);
        shadow.receiveResult(crop, Activity.RESULT_OK, null);

        assertTrue(TestSupport.waitFor(() -> toast("修改成功")));
        Map<String, Object> user = new HashMap<>();
        user.put("userId", UserManager.getInstance().getUserId());
        // Fetches the user detail straight from the API and checks that the avatar now points
        // under the server's files/u path.
        String detail = App.getApiService().getUserDetail(UserManager.getInstance().getToken(),
                RequestBodyUtil.fromMap(user)).blockingFirst().string();
        assertTrue(detail, detail.contains(TestSupport.SERVER.baseUrl() + "files/u"));
    }

    @Test
    public void unbindThenLogout() {
        TestSupport.login("13700000703");
        Map<String, Object> bind = new HashMap<>();
        bind.put("userId", UserManager.getInstance().getUserId());
        bind.put("openid", "wx_mine_703");
        // Binding through the API before start means the security screen loads as bound.
        App.getApiService().bindWxOpenId(UserManager.getInstance().getToken(), RequestBodyUtil.fromMap(bind)).blockingFirst();
        start("13700000703");
        SecurityActivity security = tap(mine.binding.layoutSecurity, SecurityActivity.class);
        assertEquals("已绑定", text(security.binding.bindStatusText));

        security.binding.unbindRow.performClick();
        confirm(security);
        // The unbind is confirmed and the status then reads 未绑定. A second unbind is refused with a
        // toast and makes no request.
        assertTrue(TestSupport.waitFor(() -> text(security.binding.bindStatusText).equals("未绑定")));
        security.binding.unbindRow.performClick();
        assertTrue(toast("请先绑定微信"));

        security.binding.logoutButton.performClick();
        follow(security, LoginActivity.class);
        // Logout opens LoginActivity and leaves the stored token empty.
        assertTrue(TextUtils.isEmpty(UserManager.getInstance().getToken()));
    }

    @Test
    public void changePhoneClearsSession() {
        TestSupport.login("13700000704");
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        security.binding.phoneRow.performClick();
        ChangePhoneActivity change = follow(security, ChangePhoneActivity.class);
        assertEquals("13700000704", text(change.binding.tvCurrentPhone));
        // Send code stays disabled until a new number has been entered.
        assertTrue(!change.binding.btnSendCode.isEnabled());

        change.binding.etPhone.setText("13700000714");
        change.binding.btnSendCode.performClick();
        assertTrue(TestSupport.waitFor(() -> change.binding.layoutCode.getVisibility() == View.VISIBLE));
        assertEquals("验证短信已发给13700000714", text(change.binding.tvCodeTip));
        // Right after the send the countdown shows 59s. Sixty-one seconds of looper time take it
        // past zero, so the button reads 获取验证码 again.
        assertEquals("59s", text(change.binding.btnResendCode));
        // Once the countdown is over, a resend asks for a new code and counts down again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", text(change.binding.btnResendCode));
        change.binding.btnResendCode.performClick();
        assertTrue(TestSupport.waitFor(() -> text(change.binding.btnResendCode).equals("59s")));

        // The code is read from the server by number, so the submit uses the code that was
        // actually sent.
        change.binding.etCode.setText(TestSupport.SERVER.smsCode("13700000714"));
        change.binding.btnSubmit.performClick();
        assertTrue(TestSupport.waitFor(change::isFinishing));
        follow(change, LoginActivity.class);
        // Submitting finishes both the change screen and the security screen, and the session is
        // cleared.
        assertTrue(security.isFinishing());
        assertTrue(TextUtils.isEmpty(UserManager.getInstance().getToken()));
        // The new number logs in to the same account.
        TestSupport.login("13700000714");
        assertEquals("13700000714", UserManager.getInstance().getMobile());
    }

    /**
     * Storage permissions are granted before start because the update may be downloaded to
     * external storage. Item 0 of the settings list runs the update check. Callers that do not
     * change versionCode leave the installed version below the server's, so a newer version is
     * offered.
     */
    private SettingActivity checkUpdate() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start("13700000705");
        SettingActivity setting = tap(mine.binding.layoutSetting, SettingActivity.class);
        assertEquals("v1.0.0", text(setting.binding.versionText));
        tapItem(setting.binding.recyclerView, 0);
        return setting;
    }

    @Test
    public void updateCheckUpToDate() {
        // The stand-in's current version is 2.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 2;
        checkUpdate();
        assertTrue(TestSupport.waitFor(() -> toast("当前已是最新版本")));
    }

    @Test
    public void newerVersionWithBadSignatureRefused() {
        SettingActivity setting = checkUpdate();
        // Confirming downloads the package. The file must be at least 64 * 1024 = 65536 bytes, yet
        // the signature check refuses it and no ACTION_VIEW install intent is started.
        confirm(setting);
        assertTrue(TestSupport.waitFor(() -> toast("安装包校验失败")));
        assertTrue(new File(FileConstants.DOWNLOAD_DIR, "yiluhui_update.apk").length() >= 64 * 1024);
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertTrue(next == null || !Intent.ACTION_VIEW.equals(next.getAction()));
    }

    @Test
    public void rateRowOpensStorePage() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A file placed in the cache directory must still exist after the rate row is tapped, so
        // the tap does nothing to the cache.
        File cached = new File(setting.getCacheDir(), "kept");
        assertTrue(cached.createNewFile());
        // Item 1 is the rate row; it opens the store page for this package name.
        tapItem(setting.binding.recyclerView, 1);
        Intent rate = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + setting.getPackageName(), rate.getDataString());
        assertTrue(cached.exists());
    }

    @Test
    public void problemsListAndDetail() {
        start("13700000706");
        ProblemsActivity problems = tap(mine.binding.layoutProblems, ProblemsActivity.class);
        // The server returns three problems; item 1's detail has the title and answer asserted
        // below.
        assertTrue(TestSupport.waitFor(() -> problems.adapter.getItemCount() == 3));
        tapItem(problems.binding.recyclerView, 1);
        ProblemDetailActivity detail = follow(problems, ProblemDetailActivity.class);
        assertTrue(TestSupport.waitFor(() -> text(detail.binding.titleText).equals("任务提交后多久审核？")));
        assertEquals("任务提交后一般在1到3个工作日内审核完成。", text(detail.binding.answerText));
    }

    @Test
    public void goldRecordsAndBalance() {
        TestSupport.login("13700000707");
        Map<String, Object> body = new HashMap<>();
        body.put("userId", UserManager.getInstance().getUserId());
        // A sign-in through the API before start gives the user gold and exactly one income
        // record.
        App.getApiService().signIn(UserManager.getInstance().getToken(), RequestBodyUtil.fromMap(body)).blockingFirst();
        start("13700000707");
        int gold = UserManager.getInstance().getUserInfo().getCurrentGold();
        assertTrue(gold > 0);
        CoinRecordActivity coin = tap(mine.binding.layoutCoinRecord, CoinRecordActivity.class);
        // With nothing spent, current and total gold both equal the balance, and used gold is 0.
        assertEquals(String.valueOf(gold), text(coin.binding.tvCurrentGold));
        assertEquals(String.valueOf(gold), text(coin.binding.tvTotalGold));
        assertEquals("0", text(coin.binding.tvUsedGold));
        assertEquals(3, coin.binding.tabLayout.getTabCount());
        assertEquals("支出", String.valueOf(coin.binding.tabLayout.getTabAt(2).getText()));
        // Fragments are taken by tab position: 0 all, 1 income, 2 expense, which the tab title at
        // index 2 confirms.
        unnamed.CoinRecordFragment all = (unnamed.CoinRecordFragment) coin.fragments.get(0);
        unnamed.CoinRecordFragment income = (unnamed.CoinRecordFragment) coin.fragments.get(1);
        unnamed.CoinRecordFragment expense = (unnamed.CoinRecordFragment) coin.fragments.get(2);
        assertTrue(TestSupport.waitFor(() -> all.adapter.getItemCount() == 1 && income.adapter.getItemCount() == 1));
        assertEquals(0, expense.adapter.getItemCount());
        assertTrue(all.adapter.data.get(0).getGoldTitle().startsWith("签到奖励"));

        // 去赚金币 switches the main screen to the charge tab and closes the records.
        coin.binding.btnGoMain.performClick();
        // The activity finishes at once, but main's pager moves to page 1 only later, so that step
        // is waited on.
        assertTrue(coin.isFinishing());
        assertTrue(TestSupport.waitFor(() -> main.binding.viewPager.getCurrentItem() == 1));
    }
}
