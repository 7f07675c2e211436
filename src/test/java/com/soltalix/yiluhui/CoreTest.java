/*
 * Runs under Robolectric against the test server set up by TestSupport. It covers App startup, the
 * success, failure and network-error paths of ApiObserver, the confirm dialog,
 * ProgressBarDrawableHelper and ThrowableHolder. Each test starts from an AboutUsActivity whose
 * loading dialog is already gone. Callbacks are recorded as strings, so the assertions check both
 * content and call order.
 */
package com.soltalix.yiluhui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.soltalix.yiluhui.base.App;
import com.soltalix.yiluhui.dialog.ConfirmDialogUtil;
import com.soltalix.yiluhui.ui.activity.AboutUsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import okhttp3.ResponseBody;
import unnamed.ApiObserver;
import unnamed.CommonDialog;
import unnamed.ProgressBarDrawableHelper;
import unnamed.RequestBodyUtil;
import unnamed.ThrowableHolder;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {
    /**
     * Hosts the observers and dialogs under test.
     */
    private AboutUsActivity activity;

    /** Records what reaches the callback, in order. */
    static class Recorder extends ApiObserver.Builder.Callback {
        /**
         * Entries look like success <data>, failure <code> <msg> or finish <flag> <msg>.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void onSuccess(String data) {
            calls.add("success " + data);
        }

        @Override
        public void onFailure(int code, String msg) {
            calls.add("failure " + code + " " + msg);
        }

        @Override
        public void onFinishWithMessage(boolean success, String msg) {
            calls.add("finish " + success + " " + msg);
        }
    }

    @Before
    public void setUp() {
        TestSupport.connect();
        activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // Waits until no CommonDialog fragment remains, so each test starts with no loading dialog
        // showing.
        TestSupport.waitFor(this::noLoadingDialog);
    }

    private boolean noLoadingDialog() {
        // Idling first runs pending main-thread work such as fragment transactions; otherwise a
        // dialog just shown or dismissed would not yet be reflected.
        shadowOf(Looper.getMainLooper()).idle();
        for (Object f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonDialog) return false;
        }
        return true;
    }

    private static ResponseBody body(String json) {
        return ResponseBody.create(null, json);
    }

    @Test
    public void appOnCreateReachesConfiguredServer() throws Exception {
        // Set before onCreate so the client built during startup points at the test server's base
        // URL.
        System.setProperty("api.base.url", TestSupport.SERVER.baseUrl());
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        String answer = App.getApiService()
                .getCopywriter(RequestBodyUtil.fromMap(Collections.singletonMap("copywriterType", 1)))
                .blockingFirst().string();
        assertEquals(200, new JsonParser().parse(answer).getAsJsonObject().get("code").getAsInt());
    }

    @Test
    public void apiObserverSuccessShowsLoadingUntilAnswer() {
        // A PublishSubject emits only when told, which leaves a window to observe the loading
        // dialog before any answer arrives.
        PublishSubject<ResponseBody> answers = PublishSubject.create();
        Recorder text = new Recorder();
        answers.subscribe(new ApiObserver.Builder().build(activity, text));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(noLoadingDialog());
        answers.onNext(body("{\"code\":200,\"msg\":\"ok\",\"data\":\"https://a/b.png\"}"));
        // Success comes before finish, and a string data field is passed without its JSON quotes.
        assertEquals(List.of("success https://a/b.png", "finish true https://a/b.png"), text.calls);
        assertTrue(noLoadingDialog());

        Recorder object = new Recorder();
        // With loading off, an object data field reaches the callback as its JSON text.
        io.reactivex.Observable.just(body("{\"code\":200,\"msg\":\"ok\",\"data\":{\"a\":1}}"))
                .subscribe(new ApiObserver.Builder().setShowLoading(false).build(activity, object));
        assertEquals(List.of("success {\"a\":1}", "finish true {\"a\":1}"), object.calls);
    }

    @Test
    public void apiObserverFailureCode() {
        Recorder rec = new Recorder();
        io.reactivex.Observable.just(body("{\"code\":1076,\"msg\":\"请输入图形验证码\",\"data\":null}"))
                .subscribe(new ApiObserver.Builder().build(activity, rec));
        // A non-200 code goes to onFailure with the server's code and msg, and finish then carries
        // false and an empty message.
        assertEquals(List.of("failure 1076 请输入图形验证码", "finish false "), rec.calls);
        assertTrue(noLoadingDialog());
    }

    @Test
    public void apiObserverNetworkError() {
        // Pointing the base URL at an unreachable address and rebuilding Retrofit makes the
        // request fail at the connection.
        System.setProperty("api.base.url", TestSupport.deadUrl());
        App.appInstance.initRetrofit();
        Recorder rec = new Recorder();
        App.getApiService().getProblems("token")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver.Builder().build(activity, rec));
        // The request runs on the io scheduler, so the test polls until both callbacks have landed
        // on the main thread.
        assertTrue(TestSupport.waitFor(() -> rec.calls.size() == 2));
        // A transport error maps to code -1 with the fixed network-error text, followed by a
        // failing finish.
        assertEquals(List.of("failure -1 网络异常", "finish false "), rec.calls);
        assertTrue(noLoadingDialog());
    }

    @Test
    public void confirmDialogShowsTextAndConfirmsOnce() {
        int[] confirmed = {0};
        ConfirmDialogUtil.getInstance().show(activity, "退出登录", "确定要退出吗？", v -> confirmed[0]++);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("退出登录", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("确定要退出吗？", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        // One click on confirm must run the callback exactly once and dismiss the dialog.
        dialog.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, confirmed[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void progressHelperTilesBitmapLayers() {
        // An 8 by 4 bitmap goes into both layers, which are tagged with the platform background
        // and progress ids.
        Bitmap bitmap = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
        LayerDrawable layers = new LayerDrawable(new Drawable[]{
                new BitmapDrawable(activity.getResources(), bitmap), new BitmapDrawable(activity.getResources(), bitmap)});
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.progress);
        ProgressBarDrawableHelper helper = new ProgressBarDrawableHelper(new ProgressBar(activity));
        // The result keeps both layer ids. The background layer becomes a ShapeDrawable and the
        // progress layer a ClipDrawable, and the helper remembers the source bitmap.
        LayerDrawable tiled = (LayerDrawable) helper.tileDrawable(layers, false);
        assertEquals(android.R.id.background, tiled.getId(0));
        assertEquals(android.R.id.progress, tiled.getId(1));
        assertTrue(tiled.getDrawable(0) instanceof ShapeDrawable);
        assertTrue(tiled.getDrawable(1) instanceof ClipDrawable);
        assertSame(bitmap, helper.getTileBitmap());

        ProgressBar bar = new ProgressBar(activity);
        // A mipmap given as progressDrawable through attributes also ends up as a ShapeDrawable on
        // the bar.
        new ProgressBarDrawableHelper(bar).applyAttributes(Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.progressDrawable, "@mipmap/avatar").build(), 0);
        assertTrue(bar.getProgressDrawable() instanceof ShapeDrawable);
    }

    @Test
    public void throwableHolderCollectsAndTerminates() {
        ThrowableHolder holder = new ThrowableHolder();
        IllegalStateException first = new IllegalStateException("a");
        IllegalArgumentException second = new IllegalArgumentException("b");
        // Both adds succeed, and terminate returns them as one CompositeException in insertion
        // order.
        assertTrue(holder.addThrowable(first));
        assertTrue(holder.addThrowable(second));
        CompositeException both = (CompositeException) holder.terminate();
        assertEquals(List.of(first, second), both.getExceptions());
        // After termination, adds are refused and a second terminate returns the TERMINATED
        // marker.
        assertFalse(holder.addThrowable(new RuntimeException("c")));
        assertSame(ExceptionHelper.TERMINATED, holder.terminate());
    }
}
