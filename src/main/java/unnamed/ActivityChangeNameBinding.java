/*
 * Binds the change-name screen's confirm button, nickname field and title bar from its layout,
 * rejecting a layout that lacks any of them. Lookups run in the order btn_confirm, et_nickname,
 * title_bar, and the title bar gets its own sub-binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.soltalix.yiluhui.R;

public final class ActivityChangeNameBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button btnConfirm;

  public final EditText etNickname;

  public final TitleBarBinding titleBar;

  public ActivityChangeNameBinding(LinearLayout rootView, Button btnConfirm, EditText etNickname, TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etNickname = etNickname;
    this.titleBar = titleBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityChangeNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityChangeNameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the layout's top view; it is added to the parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChangeNameBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = (Button) ViewFinder.findById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = (EditText) ViewFinder.findById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      // The title bar is found first as a plain View and only then bound, so TitleBarBinding.bind
      // runs only after the include itself is known to exist.
      id = R.id.title_bar;
      View titleBar = ViewFinder.findById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      return new ActivityChangeNameBinding((LinearLayout) rootView, btnConfirm, etNickname, binding_titleBar);
    }
    // Reached only through a break; a complete run returns inside the block, so this throw never
    // follows a built binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
