/*
 * Binds the intro screen's start button, tab layout and view pager from a layout whose root is a
 * RelativeLayout. bind looks them up in that order and throws with the name of the first missing
 * id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.soltalix.yiluhui.R;

public final class ActivityIntroduceBinding implements ViewBinding {
  /**
   * Unlike the other screens' bindings, the root here is a RelativeLayout, and both getRoot and
   * the cast in bind depend on that.
   */
  public final RelativeLayout rootView;

  public final Button btnStart;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  public ActivityIntroduceBinding(RelativeLayout rootView, Button btnStart, TabLayout tabLayout,
      ViewPager viewPager) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityIntroduceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityIntroduceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added only on request, so bind gets the layout's own top
    // view.
    View root = inflater.inflate(R.layout.activity_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityIntroduceBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_start;
      Button btnStart = (Button) ViewFinder.findById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewFinder.findById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) ViewFinder.findById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a RelativeLayout makes
      // the cast throw ClassCastException.
      return new ActivityIntroduceBinding((RelativeLayout) rootView, btnStart, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
