/*
 * Sets up the activity window for edge-to-edge drawing and sizes a given view to the status bar
 * height reported by ScreenUtils. setLightMode adds dark status-bar icons.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Draws the screens under a transparent status bar; the title bar pads itself below it.
 */
public final class StatusBarUtil {
    public static void init(Activity activity, View statusBarView) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // This call replaces all existing system UI flags, so setLightMode must come after init or
        // its light flag is wiped.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (statusBarView != null) {
            // A null view is skipped; the height is written into the view's existing LayoutParams
            // object.
            statusBarView.getLayoutParams().height = ScreenUtils.getStatusBarHeight(activity);
        }
    }

    public static void setLightMode(Activity activity) {
        // The light status-bar flag exists only from API 23, so older devices are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
