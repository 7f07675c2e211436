/*
 * Robolectric test that walks the app from the package's launch intent to the first screen that
 * starts nothing further, then prints that screen. Each started intent is built into an activity
 * of the class it names. The main looper is then idled so that pending work, including further
 * starts, runs before the next intent is read. At the end it prints the screen's visible non-empty
 * texts, and those of its dialog fragments that have a view.
 */
package com.soltalix.yiluhui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: the host's part of starting the app. Robolectric creates the
 * manifest's App; the stand-in runs on 127.0.0.1; the launcher activity starts from the package's
 * launch intent and each screen it opens is followed. Prints the screen reached and its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        TestSupport.connect();
        System.out.println("stand-in at " + TestSupport.SERVER.baseUrl());
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        // The loop ends when a screen starts nothing. activity then holds the last screen built,
        // and it is null only if the package has no launch intent.
        while (intent != null) {
            activity = Robolectric.buildActivity(classOf(intent), intent).setup().get();
            // Idling before reading lets a screen start its next one from posted work, not only
            // from onCreate.
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("screen: " + activity.getClass().getSimpleName());
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Dialog fragments draw in their own window, not in the activity's decor view, so
            // their views are collected separately.
            if (f instanceof DialogFragment && f.getView() != null) collect(f.getView(), texts);
        }
        System.out.print(texts);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // The intent names a class that is not on the classpath, so the walk cannot continue.
            throw new IllegalStateException(e);
        }
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
