/*
 * Writes debug-level logs under a default tag; String.valueOf turns a null message into the text
 * "null".
 */
package unnamed;

import android.util.Log;

public final class LogUtil {
    public static void log(String msg) {
        log("yiluhui", msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
