/*
 * Binds the activity_start layout: a RelativeLayout root with two image views, one for the advert
 * and one for the splash picture, and a skip text view. Both inflate overloads end in bind. bind
 * resolves the three views in order and throws on the first missing id rather than returning a
 * partly filled binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltalix.yiluhui.R;

public final class ActivityStartBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ImageView ivAdvertise;

  public final ImageView splashView;

  public final TextView tvSkip;

  public ActivityStartBinding(RelativeLayout rootView, ImageView ivAdvertise, ImageView splashView,
      TextView tvSkip) {
    this.rootView = rootView;
    this.ivAdvertise = ivAdvertise;
    this.splashView = splashView;
    this.tvSkip = tvSkip;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityStartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityStartBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of rootView to RelativeLayout at the end means bind only works on a root of that
   * type. A matching set of ids under another root type fails with ClassCastException instead of
   * the missing-view message.
   */
  public static ActivityStartBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_advertise;
      ImageView ivAdvertise = (ImageView) ViewFinder.findById(rootView, id);
      if (ivAdvertise == null) {
        break missingId;
      }

      id = R.id.splash_view;
      ImageView splashView = (ImageView) ViewFinder.findById(rootView, id);
      if (splashView == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = (TextView) ViewFinder.findById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      return new ActivityStartBinding((RelativeLayout) rootView, ivAdvertise, splashView, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
