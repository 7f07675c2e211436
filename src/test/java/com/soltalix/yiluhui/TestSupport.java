package com.soltalix.yiluhui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.soltalix.yiluhui.base.App;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.ResponseBody;
import stub.ApiStubServer;
import unnamed.JsonUtils;
import unnamed.RequestBodyUtil;
import unnamed.UserManager;

/** Starts the backend stand-in once and points the app at it; waits on the main looper. */
public final class TestSupport {
    public static final ApiStubServer SERVER = ApiStubServer.start(0);

    /** Call in @Before: sets the app's settings to the stand-in and rebuilds App's ApiService. */
    public static void connect() {
        System.setProperty("api.base.url", SERVER.baseUrl());
        System.setProperty("wx.oauth.url", SERVER.baseUrl() + "sns/oauth2/access_token");
        App.appInstance.initRetrofit();
    }

    /** Idles the main looper until the condition holds; false after 10 s. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** Pulls the layout down as a user does and lets its animation reach the refresh. */
    public static void pull(RefreshLayout layout) {
        layout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A base address on this machine where nothing listens, for a failing request. */
    public static String deadUrl() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The view of the newest dialog shown through this manager, once one is up. */
    public static View dialog(FragmentManager manager) {
        if (!waitFor(() -> manager.getFragments().stream().anyMatch(f -> f instanceof DialogFragment && f.getView() != null))) {
            throw new AssertionError("no dialog shown");
        }
        View view = null;
        for (Fragment f : manager.getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null) view = f.getView();
        }
        return view;
    }

    /** The fragment of this type that the manager holds, such as a tab of the main screen. */
    public static <F extends Fragment> F fragment(FragmentManager manager, Class<F> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** Logs in through the stand-in by SMS code and stores the session as the app does. */
    public static void login(String mobile) {
        Map<String, Object> body = new HashMap<>();
        body.put("mobile", mobile);
        data(App.getApiService().sendSmsCode(RequestBodyUtil.fromMap(body)).blockingFirst());
        body.put("validateCode", SERVER.smsCode(mobile));
        Map<?, ?> login = JsonUtils.fromJson(data(App.getApiService().login(RequestBodyUtil.fromMap(body)).blockingFirst()), Map.class);
        UserManager.getInstance().setToken((String) login.get("token"));
        UserManager.getInstance().setUserId((String) login.get("userId"));
        Map<String, Object> user = new HashMap<>();
        user.put("userId", login.get("userId"));
        UserManager.getInstance().setUserInfo(data(App.getApiService()
                .getUserDetail((String) login.get("token"), RequestBodyUtil.fromMap(user)).blockingFirst()));
    }

    private static String data(ResponseBody body) {
        try {
            com.google.gson.JsonObject json = new com.google.gson.JsonParser().parse(body.string()).getAsJsonObject();
            if (json.get("code").getAsInt() != 200) throw new IllegalStateException(json.toString());
            return json.get("data").toString();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
