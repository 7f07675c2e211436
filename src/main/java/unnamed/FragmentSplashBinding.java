/*
 * Holds typed references to the splash layout's image and its title and subtitle text: inflate
 * creates the views and bind resolves each one by id, throwing on the first that is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltalix.yiluhui.R;

public final class FragmentSplashBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView ivImage;

  public final TextView tvSubtitle;

  public final TextView tvTitle;

  public FragmentSplashBinding(LinearLayout rootView, ImageView ivImage, TextView tvSubtitle,
      TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached.
   */
  public static FragmentSplashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSplashBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout root; a true attachToParent with a
    // null parent throws.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSplashBinding bind(View rootView) {
    int id;
    // Lookups run image, subtitle, title; id tracks the current one so a break names it in the
    // message below.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = (ImageView) ViewFinder.findById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = (TextView) ViewFinder.findById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewFinder.findById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentSplashBinding((LinearLayout) rootView, ivImage, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
