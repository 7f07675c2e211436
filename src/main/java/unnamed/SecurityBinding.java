/*
 * Binds the security screen's views. inflate builds the layout and passes it to bind, which looks
 * up six required children in a fixed order. bind wraps the title bar in a TitleBarBinding and
 * throws, naming the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltalix.yiluhui.R;

public final class SecurityBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView bindStatusText;

  public final Button logoutButton;

  public final TextView nicknameText;

  public final LinearLayout phoneRow;

  public final TitleBarBinding titleBar;

  public final LinearLayout unbindRow;

  public SecurityBinding(LinearLayout rootView, TextView bindStatusText, Button logoutButton, TextView nicknameText, LinearLayout phoneRow, TitleBarBinding titleBar, LinearLayout unbindRow) {
    this.rootView = rootView;
    this.bindStatusText = bindStatusText;
    this.logoutButton = logoutButton;
    this.nicknameText = nicknameText;
    this.phoneRow = phoneRow;
    this.titleBar = titleBar;
    this.unbindRow = unbindRow;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SecurityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SecurityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand when asked. A given parent still
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SecurityBinding bind(View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id pointing at the absent view
    // and the error below names it.
    missingId: {
      id = R.id.bind_status_text;
      TextView bindStatusText = (TextView) ViewFinder.findById(rootView, id);
      if (bindStatusText == null) {
        break missingId;
      }

      id = R.id.logout_button;
      Button logoutButton = (Button) ViewFinder.findById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.nickname_text;
      TextView nicknameText = (TextView) ViewFinder.findById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.phone_row;
      LinearLayout phoneRow = (LinearLayout) ViewFinder.findById(rootView, id);
      if (phoneRow == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewFinder.findById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar's own children are bound by TitleBarBinding, which throws its own error if
      // one of them is missing.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.unbind_row;
      LinearLayout unbindRow = (LinearLayout) ViewFinder.findById(rootView, id);
      if (unbindRow == null) {
        break missingId;
      }

      // This fails with ClassCastException if the inflated root is not a LinearLayout.
      return new SecurityBinding((LinearLayout) rootView, bindStatusText, logoutButton, nicknameText, phoneRow, binding_titleBar, unbindRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message ends in the resource name, such as
    // package:id/logout_button.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
