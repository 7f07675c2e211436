/*
 * Binds the shared title bar's back icon, location label and title. It has no inflate, so it is
 * only bound onto a title bar found inside another layout's binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltalix.yiluhui.R;

public final class TitleBarBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ImageView ivBack;

  public final TextView tvLocation;

  public final TextView tvTitle;

  public TitleBarBinding(RelativeLayout rootView, ImageView ivBack, TextView tvLocation,
      TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static TitleBarBinding bind(View rootView) {
    int id;
    // id is set before each search, so a break reports the first of the three views that is
    // missing.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewFinder.findById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = (TextView) ViewFinder.findById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewFinder.findById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The bar's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new TitleBarBinding((RelativeLayout) rootView, ivBack, tvLocation, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
