/*
 * Binds the coin-record screen: three gold totals (current, total, used), a tab layout with a view
 * pager, a go-main control and the title bar. inflate leads to bind. bind also demands the content
 * section and the load-failed include and binds that include. It fills the final fields only when
 * every one of the ten lookups succeeds. Otherwise it throws with the resource name of the first
 * id not found.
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

public final class ActivityCoinRecordBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView btnGoMain;

  public final TabLayout tabLayout;

  public final TitleBarBinding titleBar;

  public final TextView tvCurrentGold;

  public final TextView tvTotalGold;

  public final TextView tvUsedGold;

  public final ViewPager viewPager;

  /**
   * layoutContent and layoutLoadFailed come before the stored views, following the order in which
   * bind finds them.
   */
  public ActivityCoinRecordBinding(LinearLayout rootView, LinearLayout layoutContent, LoadFailedBinding layoutLoadFailed, TextView btnGoMain, TabLayout tabLayout, TitleBarBinding titleBar, TextView tvCurrentGold, TextView tvTotalGold, TextView tvUsedGold, ViewPager viewPager) {
    this.rootView = rootView;
    this.btnGoMain = btnGoMain;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvCurrentGold = tvCurrentGold;
    this.tvTotalGold = tvTotalGold;
    this.tvUsedGold = tvUsedGold;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCoinRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCoinRecordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding the root by hand keeps the returned root as the layout's
    // top view; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_coin_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCoinRecordBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.layout_content;
      // Here layout_content must be a LinearLayout, unlike the ScrollView used on the about-us and
      // agreement screens; another type under this id throws ClassCastException.
      LinearLayout layoutContent = (LinearLayout) ViewFinder.findById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_load_failed;
      View layoutLoadFailed = ViewFinder.findById(rootView, id);
      if (layoutLoadFailed == null) {
        break missingId;
      }
      // The load-failed include is bound as soon as it is found, so an exception from
      // LoadFailedBinding.bind surfaces before any later missing id is reported.
      LoadFailedBinding binding_layoutLoadFailed = LoadFailedBinding.bind(layoutLoadFailed);

      id = R.id.btn_go_main;
      TextView btnGoMain = (TextView) ViewFinder.findById(rootView, id);
      if (btnGoMain == null) {
        break missingId;
      }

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
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_current_gold;
      TextView tvCurrentGold = (TextView) ViewFinder.findById(rootView, id);
      if (tvCurrentGold == null) {
        break missingId;
      }

      id = R.id.tv_total_gold;
      TextView tvTotalGold = (TextView) ViewFinder.findById(rootView, id);
      if (tvTotalGold == null) {
        break missingId;
      }

      id = R.id.tv_used_gold;
      TextView tvUsedGold = (TextView) ViewFinder.findById(rootView, id);
      if (tvUsedGold == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) ViewFinder.findById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the root cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new ActivityCoinRecordBinding((LinearLayout) rootView, layoutContent, binding_layoutLoadFailed, btnGoMain, tabLayout, binding_titleBar, tvCurrentGold, tvTotalGold, tvUsedGold, viewPager);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
