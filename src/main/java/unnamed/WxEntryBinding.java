/*
 * Binding for a layout whose root is a FrameLayout with no referenced children, so bind only
 * checks the root and casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.soltalix.yiluhui.R;

public final class WxEntryBinding implements ViewBinding {
  public final FrameLayout rootView;

  public WxEntryBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static WxEntryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WxEntryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added by hand when attachToParent is set, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.wx_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WxEntryBinding bind(View rootView) {
    // A null root throws with the message rootView, and a root that is not a FrameLayout fails the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new WxEntryBinding((FrameLayout) rootView);
  }
}
