/*
 * Static helpers for the UI and the system: styling bottom navigation and tab strips, querying and
 * launching installed apps, opening web links, clearing the cache directory, reading the version
 * code and loading images with Glide.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.google.android.material.tabs.TabLayout;

import java.io.File;

public final class AppUtil {
    public static void initBottomNavigation(BottomNavigationView navigation, int[] ids) {
        navigation.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        // No tooltip on a long press of a tab.
        for (int id : ids) {
            navigation.findViewById(id).setOnLongClickListener(v -> true);
        }
    }

    public static void initTabLayout(TabLayout tabLayout) {
        // The selected tab text uses the same color as the indicator; unselected tabs use a
        // different one.
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#4580FF"));
        tabLayout.setTabTextColors(Color.parseColor("#94A0B1"), Color.parseColor("#4580FF"));
    }

    public static boolean isAppInstalled(Context context, String pkg) {
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, so reaching the
            // next line means the package is installed.
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean launchApp(Context context, String pkg, String link) {
        // A null launch intent means the package is missing or has no launcher entry, which is
        // reported as false. A non-empty link is set as the intent's data.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
        if (intent == null) {
            return false;
        }
        if (!TextUtils.isEmpty(link)) {
            intent.setData(Uri.parse(link));
        }
        context.startActivity(intent);
        return true;
    }

    public static boolean openLink(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            // ActivityNotFoundException means no installed app handles the URI, for example one
            // with a scheme nothing is registered for. That case returns false instead of
            // crashing.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static void clearCache(Context context) {
        // self false keeps the cache directory itself and removes only what is inside it.
        delete(context.getCacheDir(), false);
        ToastUtils.show("清除成功");
    }

    private static void delete(File file, boolean self) {
        // Children are deleted first because File.delete cannot remove a non-empty directory.
        // listFiles returns null for a plain file, which ends the recursion. Failed deletes are
        // ignored.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        if (self) {
            file.delete();
        }
    }

    public static int getVersionCode(Context context) {
        try {
            // Falls back to 0 when the package lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    public static void loadImage(ImageView view, String url, int placeholder) {
        Glide.with(view).load(url).placeholder(placeholder).into(view);
    }

    /**
     * Opens a web link of an advert or banner; other jump values do nothing.
     */
    public static void handleJump(Activity activity, String jump) {
        if (jump != null && (jump.startsWith("http://") || jump.startsWith("https://"))) {
            openLink(activity, jump);
        }
    }
}
