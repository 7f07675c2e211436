/*
 * Binds the item_sign_in layout: a root LinearLayout holding a picture, an inner LinearLayout
 * background, and gold, status and title texts. inflate builds the view tree, and bind walks five
 * ids in a fixed order and turns the first one not found into a NullPointerException that names
 * it. Callers therefore get either all five children or no binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltalix.yiluhui.R;

public final class ItemSignInBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView ivPicture;

  public final LinearLayout layoutBackground;

  public final TextView tvGold;

  public final TextView tvStatus;

  public final TextView tvTitle;

  public ItemSignInBinding(LinearLayout rootView, ImageView ivPicture,
      LinearLayout layoutBackground, TextView tvGold, TextView tvStatus, TextView tvTitle) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.layoutBackground = layoutBackground;
    this.tvGold = tvGold;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSignInBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSignInBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is always false toward the inflater, so inflate returns the item root itself;
    // the optional addView below is what attaches it.
    View root = inflater.inflate(R.layout.item_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSignInBinding bind(View rootView) {
    int id;
    // For example, if tv_gold is missing, id still holds tv_gold after the break, the exception
    // names it, and tv_status and tv_title are never looked up.
    missingId: {
      id = R.id.iv_picture;
      ImageView ivPicture = (ImageView) ViewFinder.findById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.layout_background;
      // This child is cast to LinearLayout. If the view with this id has another type, the cast
      // throws ClassCastException instead of the missing-view error.
      LinearLayout layoutBackground = (LinearLayout) ViewFinder.findById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = (TextView) ViewFinder.findById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) ViewFinder.findById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewFinder.findById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSignInBinding((LinearLayout) rootView, ivPicture, layoutBackground, tvGold,
          tvStatus, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
