/*
 * Binds the user info layout's three text rows. inflate builds the layout, and bind finds the
 * mobile, nickname and user-number views, throwing with the first missing view's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltalix.yiluhui.R;

public final class UserInfoBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvMobile;

  public final TextView tvNickname;

  public final TextView tvUserNo;

  public UserInfoBinding(LinearLayout rootView, TextView tvMobile, TextView tvNickname, TextView tvUserNo) {
    this.rootView = rootView;
    this.tvMobile = tvMobile;
    this.tvNickname = tvNickname;
    this.tvUserNo = tvUserNo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static UserInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only when asked. A given parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserInfoBinding bind(View rootView) {
    int id;
    // Lookups run in the order mobile, nickname, user number, and id holds the view being searched
    // whenever a break happens.
    missingId: {
      id = R.id.tv_mobile;
      TextView tvMobile = (TextView) ViewFinder.findById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = (TextView) ViewFinder.findById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_user_no;
      TextView tvUserNo = (TextView) ViewFinder.findById(rootView, id);
      if (tvUserNo == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast.
      return new UserInfoBinding((LinearLayout) rootView, tvMobile, tvNickname, tvUserNo);
    }
    // getResourceName yields the package:id/entry form, for example a name ending in
    // id/tv_user_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
