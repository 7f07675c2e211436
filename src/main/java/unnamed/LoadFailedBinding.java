/*
 * Binds the load-failed layout, a root LinearLayout holding a retry button. It has no inflate
 * method; the screen bindings find this view inside their own layouts and pass it to bind.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.soltalix.yiluhui.R;

public final class LoadFailedBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button btnRetry;

  public LoadFailedBinding(LinearLayout rootView, Button btnRetry) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LoadFailedBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_retry;
      Button btnRetry = (Button) ViewFinder.findById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the view passed in must be this layout's top element,
      // not the retry button itself.
      return new LoadFailedBinding((LinearLayout) rootView, btnRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
