package com.baidu.mobstat;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Baidu Mobile Stats (not served by any registry): keeps the calls the app makes in
 * memory and sends nothing anywhere.
 */
public class StatService {
    public static final List<String> events = new ArrayList<>();
    private static String appKey;
    private static boolean authorized;

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static void setDebugOn(boolean debug) {
        events.add("debug " + debug);
    }

    public static void start(Context context) {
        events.add("start " + appKey);
    }

    public static void setAuthorizedState(Context context, boolean state) {
        authorized = state;
    }

    public static void onResume(Context context) {
        if (authorized) events.add("resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        if (authorized) events.add("pause " + context.getClass().getSimpleName());
    }
}
