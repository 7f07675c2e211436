/*
 * Binds the change-phone screen: the current-number text, phone and code inputs, send, resend and
 * submit controls, sections named layout_phone and layout_code, a code tip and the title bar.
 * inflate leads to bind. bind resolves ten views in alphabetical order of their ids and builds the
 * title-bar sub-binding. It returns one object holding them all in final fields, or throws with
 * the name of the first absent id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltalix.yiluhui.R;

public final class ActivityChangePhoneBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Typed as a TextView rather than a Button, so any TextView subclass under btn_resend_code
   * satisfies the cast in bind.
   */
  public final TextView btnResendCode;

  public final Button btnSendCode;

  public final Button btnSubmit;

  public final EditText etCode;

  public final EditText etPhone;

  public final LinearLayout layoutCode;

  public final LinearLayout layoutPhone;

  public final TitleBarBinding titleBar;

  public final TextView tvCodeTip;

  public final TextView tvCurrentPhone;

  /**
   * Argument order matches the lookup order in bind. Swapping two arguments of the same type, such
   * as etCode and etPhone, still compiles but binds the wrong views.
   */
  public ActivityChangePhoneBinding(LinearLayout rootView, TextView btnResendCode, Button btnSendCode, Button btnSubmit, EditText etCode, EditText etPhone, LinearLayout layoutCode, LinearLayout layoutPhone, TitleBarBinding titleBar, TextView tvCodeTip, TextView tvCurrentPhone) {
    this.rootView = rootView;
    this.btnResendCode = btnResendCode;
    this.btnSendCode = btnSendCode;
    this.btnSubmit = btnSubmit;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.layoutCode = layoutCode;
    this.layoutPhone = layoutPhone;
    this.titleBar = titleBar;
    this.tvCodeTip = tvCodeTip;
    this.tvCurrentPhone = tvCurrentPhone;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityChangePhoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityChangePhoneBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added only on request, so bind sees the layout's
    // own root; a null parent with attach true throws.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChangePhoneBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with break,
    // skipping every later lookup and the constructor.
    missingId: {
      id = R.id.btn_resend_code;
      TextView btnResendCode = (TextView) ViewFinder.findById(rootView, id);
      if (btnResendCode == null) {
        break missingId;
      }

      id = R.id.btn_send_code;
      Button btnSendCode = (Button) ViewFinder.findById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = (Button) ViewFinder.findById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = (EditText) ViewFinder.findById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = (EditText) ViewFinder.findById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.layout_code;
      LinearLayout layoutCode = (LinearLayout) ViewFinder.findById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      LinearLayout layoutPhone = (LinearLayout) ViewFinder.findById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewFinder.findById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_code_tip;
      TextView tvCodeTip = (TextView) ViewFinder.findById(rootView, id);
      if (tvCodeTip == null) {
        break missingId;
      }

      id = R.id.tv_current_phone;
      TextView tvCurrentPhone = (TextView) ViewFinder.findById(rootView, id);
      if (tvCurrentPhone == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityChangePhoneBinding((LinearLayout) rootView, btnResendCode, btnSendCode, btnSubmit, etCode, etPhone, layoutCode, layoutPhone, binding_titleBar, tvCodeTip, tvCurrentPhone);
    }
    // The message names the first missing id in lookup order, even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
