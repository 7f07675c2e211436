/*
 * Binds the settings screen. inflate creates the layout and hands it to bind, which requires the
 * recycler view, the title bar and the version label, and wraps the title bar in a
 * TitleBarBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltalix.yiluhui.R;

public final class SettingBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final TitleBarBinding titleBar;

  public final TextView versionText;

  public SettingBinding(LinearLayout rootView, RecyclerView recyclerView, TitleBarBinding titleBar, TextView versionText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.versionText = versionText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The view is added only when attachToParent is set, and
    // parent must then not be null.
    View root = inflater.inflate(R.layout.setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingBinding bind(View rootView) {
    int id;
    // Lookups run in field order and id is updated before each one, so a break carries the absent
    // view's id to the error below.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewFinder.findById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.version_text;
      TextView versionText = (TextView) ViewFinder.findById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new SettingBinding((LinearLayout) rootView, recyclerView, binding_titleBar, versionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with no version label the message ends with the resource name id/version_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
