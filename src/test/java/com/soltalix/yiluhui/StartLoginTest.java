/*
 * Robolectric tests walk the start and login screens against the in-process API server. Each test
 * starts from setUp, which points the app's Retrofit client at that server. Tests drive screens
 * through their view bindings, then follow each screen change by popping the next started Intent
 * and building the target activity from it. Timed behaviour is stepped by idling the main looper,
 * directly or through TestSupport.waitFor. The server is a static shared across tests, so each
 * test that logs in uses its own mobile number to keep per-mobile codes, failure counts and
 * accounts apart.
 */
package com.soltalix.yiluhui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.soltalix.yiluhui.base.App;
import com.soltalix.yiluhui.ui.activity.AgreementActivity;
import com.soltalix.yiluhui.ui.activity.IntroduceActivity;
import com.soltalix.yiluhui.ui.activity.LoginActivity;
import com.soltalix.yiluhui.ui.activity.MainActivity;
import com.soltalix.yiluhui.ui.activity.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import unnamed.CommonDialog;
import unnamed.DateUtil;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class StartLoginTest {

    @Before
    public void setUp() {
        // Sets the base URL properties to the stub and rebuilds the ApiService, which also undoes
        // the dead URL set by agreementRetriesAfterFailure.
        TestSupport.connect();
    }

    /**
     * Takes the next started Intent off the activity's shadow queue and checks its target class; a
     * second call sees only later starts.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void firstRunOpensIntroduceThenLogin() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(start.isFinishing());
        Intent intent = next(start, IntroduceActivity.class);

        IntroduceActivity intro = Robolectric.buildActivity(IntroduceActivity.class, intent).setup().get();
        // Runs pending main-looper tasks so the dialog shown at launch is attached before the
        // fragment manager is searched.
        shadowOf(Looper.getMainLooper()).idle();
        CommonDialog dialog = null;
        for (Fragment f : intro.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonDialog) dialog = (CommonDialog) f;
        }
        dialog.getView().findViewById(R.id.btn_confirm).performClick();
        assertEquals(View.GONE, intro.binding.btnStart.getVisibility());
        // Index 2 is the third page; the start button is expected to appear only there.
        intro.binding.viewPager.setCurrentItem(2);
        assertEquals(View.VISIBLE, intro.binding.btnStart.getVisibility());
        intro.binding.btnStart.performClick();

        assertTrue(UserManager.getInstance().isGuideFinished());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next(intro, LoginActivity.class)).setup().get();
        assertEquals(View.GONE, login.binding.layoutImageCode.getVisibility());
    }

    @Test
    public void laterRunWithTokenCountsDownToMain() {
        // Marks the introduction as seen so StartActivity takes the later-run path instead of
        // opening IntroduceActivity.
        UserManager.getInstance().setIntroduceShown();
        // Stores a real token and user from the stub, so the start screen sees a logged-in user.
        TestSupport.login("13800000011");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> start.binding.splashView.getVisibility() == View.GONE));
        assertEquals("3秒", start.binding.tvSkip.getText().toString());
        // Each one-second idle should lower the label by one: 3秒, 2秒, 1秒, and then MainActivity
        // opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2秒", start.binding.tvSkip.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1秒", start.binding.tvSkip.getText().toString());
        // At one second left nothing may have been started yet.
        assertNull(shadowOf(start).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        next(start, MainActivity.class);
        assertTrue(start.isFinishing());
    }

    @Test
    public void laterRunWithoutTokenSkipsToLogin() {
        UserManager.getInstance().setIntroduceShown();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals("3秒", start.binding.tvSkip.getText().toString());
        start.binding.tvSkip.performClick();
        next(start, LoginActivity.class);
        // Runs well past the three-second countdown to check that skipping stopped it and no
        // second screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void leavingDuringCountdownOpensNothing() {
        UserManager.getInstance().setIntroduceShown();
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        // Leaves and destroys the screen with the countdown still running; the five-second idle
        // then proves no pending step starts an activity.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void smsLogin() {
        String mobile = "13800000012";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.etPhone.setText(mobile);
        assertTrue(login.binding.btnGetCode.isEnabled());
        login.binding.btnGetCode.performClick();
        assertTrue(TestSupport.waitFor(() -> !login.binding.btnGetCode.isEnabled()));
        // The code button shows the countdown's first second right after the send succeeds.
        assertEquals("59s", login.binding.btnGetCode.getText().toString());
        // The stub prints SMS codes instead of sending them, so the test reads the stored code
        // from it.
        login.binding.etSmsCode.setText(TestSupport.SERVER.smsCode(mobile));
        // The login button stays disabled until the agreement box is ticked.
        assertTrue(!login.binding.btnLogin.isEnabled());
        login.binding.cbAgreement.performClick();
        assertTrue(login.binding.btnLogin.isEnabled());
        login.binding.btnLogin.performClick();

        assertTrue(TestSupport.waitFor(login::isFinishing));
        next(login, MainActivity.class);
        assertTrue(!UserManager.getInstance().getToken().isEmpty());
        assertTrue(!UserManager.getInstance().getUserId().isEmpty());
    }

    @Test
    public void imageCodeAfterTwoFailedLogins() {
        String mobile = "13800000013";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.etPhone.setText(mobile);
        // No code was ever sent to this number, so the stub's lookup is null and this code fails
        // every time, raising its failure count to 1 and then 2.
        login.binding.etSmsCode.setText("000000");
        login.binding.cbAgreement.performClick();
        for (int i = 0; i < 2; i++) {
            login.binding.btnLogin.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // the loading dialog goes once the failed answer is in
            assertTrue(TestSupport.waitFor(() -> login.getSupportFragmentManager().getFragments().isEmpty()));
            assertEquals(View.GONE, login.binding.layoutImageCode.getVisibility());
        }
        // With two failures recorded, the stub checks the image code before anything else and
        // answers 1076, which should make the app show the image-code row.
        login.binding.btnLogin.performClick();
        assertTrue(TestSupport.waitFor(() -> login.binding.layoutImageCode.getVisibility() == View.VISIBLE));
        assertTrue(TestSupport.waitFor(() -> login.imageKey != null && login.binding.ivImageCode.getDrawable() != null));

        // Reads the answer for the key the app received, so the following SMS request passes the
        // stub's image-code check.
        login.binding.etImageCode.setText(TestSupport.SERVER.imageCode(login.imageKey));
        assertTrue(login.binding.btnGetCode.isEnabled());
        login.binding.btnGetCode.performClick();
        // Waits for the stub to store the new code, not just for the button to change, so the code
        // read next is never null.
        assertTrue(TestSupport.waitFor(() -> TestSupport.SERVER.smsCode(mobile) != null && !login.binding.btnGetCode.isEnabled()));
        login.binding.etSmsCode.setText(TestSupport.SERVER.smsCode(mobile));
        assertTrue(login.binding.btnLogin.isEnabled());
        // A correct code clears the failure count and the stored SMS code on the stub.
        login.binding.btnLogin.performClick();

        assertTrue(TestSupport.waitFor(login::isFinishing));
        next(login, MainActivity.class);
        assertTrue(!UserManager.getInstance().getToken().isEmpty());
    }

    @Test
    public void agreementShowsServerText() {
        AgreementActivity page = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> page.binding.tvContent.length() > 0));
        assertTrue(page.binding.tvContent.getText().toString().startsWith("用户协议："));
        // %1$s is used twice, so both dates must show the same DateUtil-formatted value.
        assertEquals(String.format("更新日期：%1$s \n生效日期：%1$s", DateUtil.format(1704067200000L)),
                page.binding.tvDate.getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_content).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.layout_load_failed).getVisibility());
    }

    @Test
    public void agreementRetriesAfterFailure() {
        // Points Retrofit at a local port with no listener, so the agreement request fails and the
        // failed layout shows.
        System.setProperty("api.base.url", TestSupport.deadUrl());
        App.appInstance.initRetrofit();
        AgreementActivity page = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        View failed = page.findViewById(R.id.layout_load_failed);
        assertTrue(TestSupport.waitFor(() -> failed.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, page.findViewById(R.id.layout_content).getVisibility());

        // Restores the stub before the retry, so the retried request succeeds and the content
        // replaces the failed layout.
        TestSupport.connect();
        page.findViewById(R.id.btn_retry).performClick();
        assertTrue(TestSupport.waitFor(() -> page.binding.tvContent.length() > 0));
        assertEquals(View.GONE, failed.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_content).getVisibility());
    }
}
