/*
 * Keeps one Toast made from the Application context, and init must run before show. show swaps
 * that toast's text and shows it again instead of creating a new one each time.
 */
package unnamed;

import android.app.Application;
import android.widget.Toast;

public final class ToastUtils {
    private static Toast toast;

    public static void init(Application application) {
        toast = Toast.makeText(application, "", Toast.LENGTH_SHORT);
    }

    public static Toast getToast() {
        return toast;
    }

    public static void show(String msg) {
        toast.setText(msg);
        toast.show();
    }
}
