/*
 * Shows a toast asking the user to bind WeChat before going on.
 */
package unnamed;

public final class AccountUtils {

    public static void showBindRequired() {
        ToastUtils.show("请先绑定微信");
    }
}
