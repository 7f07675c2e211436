/*
 * Binds the login screen: phone, SMS-code and image-code inputs, the image-code picture and its
 * section, an agreement checkbox and text, and the get-code and login buttons. Both inflate
 * overloads end in bind. bind resolves the nine views in alphabetical order of their ids and
 * stores them in final fields. It throws with the resource name of the first id it cannot find,
 * and this layout has no sub-bindings.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltalix.yiluhui.R;

public final class ActivityLoginBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button btnGetCode;

  public final Button btnLogin;

  public final CheckBox cbAgreement;

  public final EditText etImageCode;

  public final EditText etPhone;

  public final EditText etSmsCode;

  public final ImageView ivImageCode;

  /**
   * Holds the image-code input and picture as a group; its children are also bound on their own
   * fields, so callers can touch them without going through this section.
   */
  public final LinearLayout layoutImageCode;

  public final TextView tvAgreement;

  /**
   * Arguments follow bind's lookup order; the three EditText parameters share a type, so mixing up
   * etImageCode, etPhone and etSmsCode still compiles.
   */
  public ActivityLoginBinding(LinearLayout rootView, Button btnGetCode, Button btnLogin,
      CheckBox cbAgreement, EditText etImageCode, EditText etPhone, EditText etSmsCode,
      ImageView ivImageCode, LinearLayout layoutImageCode, TextView tvAgreement) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnLogin = btnLogin;
    this.cbAgreement = cbAgreement;
    this.etImageCode = etImageCode;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.ivImageCode = ivImageCode;
    this.layoutImageCode = layoutImageCode;
    this.tvAgreement = tvAgreement;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added by hand only when asked, so root stays the layout's top
    // view; a null parent with attach true fails at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoginBinding bind(View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still set, which skips the constructor
    // and reaches the error path.
    missingId: {
      id = R.id.btn_get_code;
      Button btnGetCode = (Button) ViewFinder.findById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = (Button) ViewFinder.findById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = (CheckBox) ViewFinder.findById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.et_image_code;
      EditText etImageCode = (EditText) ViewFinder.findById(rootView, id);
      if (etImageCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = (EditText) ViewFinder.findById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = (EditText) ViewFinder.findById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.iv_image_code;
      ImageView ivImageCode = (ImageView) ViewFinder.findById(rootView, id);
      if (ivImageCode == null) {
        break missingId;
      }

      id = R.id.layout_image_code;
      LinearLayout layoutImageCode = (LinearLayout) ViewFinder.findById(rootView, id);
      if (layoutImageCode == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = (TextView) ViewFinder.findById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      // All nine views were found; the root cast throws ClassCastException if the layout's top
      // view is not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, btnGetCode, btnLogin, cbAgreement,
          etImageCode, etPhone, etSmsCode, ivImageCode, layoutImageCode, tvAgreement);
    }
    // Only the first missing id is reported, because the block exits on the first null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
