/*
 * Holds typed references to the views of the item_good layout: a picture and the amount, date,
 * status and title texts under a root LinearLayout. Both inflate overloads build the layout and
 * pass the root to bind, which finds each required child by id, so any returned binding has every
 * field set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltalix.yiluhui.R;

public final class ItemGoodBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView ivPicture;

  public final TextView tvAmount;

  public final TextView tvDate;

  public final TextView tvStatus;

  public final TextView tvTitle;

  public ItemGoodBinding(LinearLayout rootView, ImageView ivPicture, TextView tvAmount,
      TextView tvDate, TextView tvStatus, TextView tvTitle) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemGoodBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root gets layout parameters from it. Attaching
   * is done afterwards by addView, so attachToParent true needs a non-null parent.
   */
  public static ItemGoodBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGoodBinding bind(View rootView) {
    // id always holds the id tried last. A null lookup breaks out of the labeled block, and the
    // message below then names that first missing view; the block ends normally only through the
    // return.
    int id;
    missingId: {
      id = R.id.iv_picture;
      ImageView ivPicture = (ImageView) ViewFinder.findById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = (TextView) ViewFinder.findById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewFinder.findById(rootView, id);
      if (tvDate == null) {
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

      // The cast requires the layout's top element to be a LinearLayout.
      return new ItemGoodBinding((LinearLayout) rootView, ivPicture, tvAmount, tvDate, tvStatus,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
