/*
 * Configures the StatService analytics SDK with the app key and debug flag, then starts it for the
 * given context.
 */
package unnamed;

import android.content.Context;

import com.baidu.mobstat.StatService;

public final class Statistics {
    public static void init(Context context, String appKey, boolean debug) {
        StatService.setAppKey(appKey);
        StatService.setDebugOn(debug);
        StatService.start(context);
    }
}
