/*
 * Holds typed references to the invite layout: two lists, a nested title bar binding and two text
 * views. inflate creates the tree and bind resolves each child by id, in field order, stopping
 * with a NullPointerException that names the first missing view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltalix.yiluhui.R;

public final class FragmentInviteBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView rvCommission;

  public final RecyclerView rvInvite;

  public final TitleBarBinding titleBar;

  public final TextView tvLink;

  public final TextView tvRules;

  public FragmentInviteBinding(LinearLayout rootView, RecyclerView rvCommission,
      RecyclerView rvInvite, TitleBarBinding titleBar, TextView tvLink, TextView tvRules) {
    this.rootView = rootView;
    this.rvCommission = rvCommission;
    this.rvInvite = rvInvite;
    this.titleBar = titleBar;
    this.tvLink = tvLink;
    this.tvRules = tvRules;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentInviteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentInviteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added afterwards so bind receives
    // it directly instead of the parent. A true flag with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentInviteBinding bind(View rootView) {
    int id;
    // Reaching the end of this block means every view was found; any break skips the return and
    // falls through to the throw below.
    missingId: {
      id = R.id.rv_commission;
      RecyclerView rvCommission = (RecyclerView) ViewFinder.findById(rootView, id);
      if (rvCommission == null) {
        break missingId;
      }

      id = R.id.rv_invite;
      RecyclerView rvInvite = (RecyclerView) ViewFinder.findById(rootView, id);
      if (rvInvite == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewFinder.findById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is found as a plain View and wrapped by TitleBarBinding.bind, which binds
      // its own children.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_link;
      TextView tvLink = (TextView) ViewFinder.findById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_rules;
      TextView tvRules = (TextView) ViewFinder.findById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      return new FragmentInviteBinding((LinearLayout) rootView, rvCommission, rvInvite,
          binding_titleBar, tvLink, tvRules);
    }
    // id still holds the lookup that failed, e.g. R.id.tv_rules when only the rules text is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
