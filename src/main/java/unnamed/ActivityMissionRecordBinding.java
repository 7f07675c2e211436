/*
 * Binds the activity_mission_record layout: a tab strip, a nested title bar binding, a count text
 * view and a ViewPager, all under a LinearLayout root. bind checks them in declaration order,
 * stops at the first absent one and reports it by resource name. inflate routes through bind after
 * optionally attaching the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.soltalix.yiluhui.R;

public final class ActivityMissionRecordBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TabLayout tabLayout;

  public final TitleBarBinding titleBar;

  public final TextView tvCount;

  public final ViewPager viewPager;

  public ActivityMissionRecordBinding(LinearLayout rootView, TabLayout tabLayout,
      TitleBarBinding titleBar, TextView tvCount, ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvCount = tvCount;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMissionRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMissionRecordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView separately keeps the returned view the
    // layout root rather than the parent. That root is what bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_mission_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMissionRecordBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewFinder.findById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewFinder.findById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is bound through its own binding class from the view found here, so the
      // record screen reaches its children through titleBar rather than directly.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_count;
      TextView tvCount = (TextView) ViewFinder.findById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) ViewFinder.findById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMissionRecordBinding((LinearLayout) rootView, tabLayout, binding_titleBar,
          tvCount, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
