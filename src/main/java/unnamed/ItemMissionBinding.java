/*
 * Gives typed access to the item_mission layout, a root LinearLayout holding an action text, a
 * gold text and a title text. MissionAdapter and the record list in MissionRecordFragment both
 * create it through the three-argument inflate, which leaves the lookups to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltalix.yiluhui.R;

public final class ItemMissionBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView btnAction;

  public final TextView tvGold;

  public final TextView tvTitle;

  public ItemMissionBinding(LinearLayout rootView, TextView btnAction, TextView tvGold,
      TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.tvGold = tvGold;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMissionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMissionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding by hand afterwards gives the root the parent's layout
    // parameters, and the method returns the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order btn_action, tv_gold, tv_title. The first null leaves the block with
   * id naming that view for the exception, so a partly filled binding is never created.
   */
  public static ItemMissionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_action;
      TextView btnAction = (TextView) ViewFinder.findById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = (TextView) ViewFinder.findById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewFinder.findById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMissionBinding((LinearLayout) rootView, btnAction, tvGold, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
