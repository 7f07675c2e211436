/*
 * Delegates to View.findViewById, which returns null when the root's subtree has no view with that
 * id.
 */
package unnamed;

import android.view.View;

public final class ViewFinder {
    public static View findById(View root, int id) {
        return root.findViewById(id);
    }
}
