package unnamed;

import android.view.View;

/**
 * A generated-style binding that holds the views of one layout.
 */
public interface ViewBinding {
    View getRoot();
}
