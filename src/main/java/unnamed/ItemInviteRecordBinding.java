/*
 * Binds the item_invite_record layout, a LinearLayout holding date, mobile and title texts.
 * inflate creates the views and bind finds the three children in order, so the constructor only
 * ever receives views that were found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltalix.yiluhui.R;

public final class ItemInviteRecordBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvDate;

  public final TextView tvMobile;

  public final TextView tvTitle;

  public ItemInviteRecordBinding(LinearLayout rootView, TextView tvDate, TextView tvMobile,
      TextView tvTitle) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvMobile = tvMobile;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemInviteRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the root comes back detached, and the caller must add it somewhere
   * itself.
   */
  public static ItemInviteRecordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invite_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemInviteRecordBinding bind(View rootView) {
    // A missing child breaks out with id still set to it. For example, if tv_mobile is absent, the
    // exception reports tv_mobile's resource name and tv_title is never searched.
    int id;
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewFinder.findById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = (TextView) ViewFinder.findById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewFinder.findById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemInviteRecordBinding((LinearLayout) rootView, tvDate, tvMobile, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
