/*
 * Finishes every open screen by walking the event bus subscribers and calling finish on each one
 * that is an Activity. Subscribers of any other type are skipped.
 */
package unnamed;

import android.app.Activity;

/**
 * The open screens, as BaseActivity registers them with {@link EventBusHelper}.
 */
public final class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void finishAll() {
        for (Object subscriber : EventBusHelper.getDefault().getSubscribers()) {
            if (subscriber instanceof Activity) {
                ((Activity) subscriber).finish();
            }
        }
    }
}
