/*
 * Holds typed references to the home layout's views, including a nested title bar binding. inflate
 * builds the tree without letting the inflater attach it, adds it to the parent only on request,
 * and passes the root to bind. bind looks up each required child in declaration order and throws
 * on the first that is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soltalix.yiluhui.R;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Banner banner;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rvMission;

  public final TitleBarBinding titleBar;

  public final TextView tvGold;

  public final TextView tvSignIn;

  public FragmentHomeBinding(LinearLayout rootView, Banner banner, SmartRefreshLayout refreshLayout,
      RecyclerView rvMission, TitleBarBinding titleBar, TextView tvGold, TextView tvSignIn) {
    this.rootView = rootView;
    this.banner = banner;
    this.refreshLayout = refreshLayout;
    this.rvMission = rvMission;
    this.titleBar = titleBar;
    this.tvGold = tvGold;
    this.tvSignIn = tvSignIn;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent; the returned root is not attached anywhere.
   */
  public static FragmentHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHomeBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this labelled block leaves id
    // pointing at the missing view for the exception message.
    missingId: {
      id = R.id.banner;
      Banner banner = (Banner) ViewFinder.findById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.findById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_mission;
      RecyclerView rvMission = (RecyclerView) ViewFinder.findById(rootView, id);
      if (rvMission == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewFinder.findById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar view is wrapped in its own TitleBarBinding, which binds its children in
      // turn.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_gold;
      TextView tvGold = (TextView) ViewFinder.findById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_sign_in;
      TextView tvSignIn = (TextView) ViewFinder.findById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, banner, refreshLayout, rvMission,
          binding_titleBar, tvGold, tvSignIn);
    }
    // For example, without tv_sign_in the message ends with that id's full resource name, as
    // returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
