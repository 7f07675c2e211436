/*
 * Holds typed references to the profile layout: an avatar image, seven entry rows typed as
 * TextView, the gold count and the nickname. inflate creates the tree without letting the inflater
 * attach it and calls bind, which looks up all ten children in the order the fields are declared
 * and throws on the first that is absent. The root must be a LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltalix.yiluhui.R;

public final class FragmentMineBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView ivAvatar;

  /**
   * Though named as layouts, these entry rows are cast to TextView in bind, so each found view
   * must be a TextView or bind throws ClassCastException.
   */
  public final TextView layoutChargeRecord;

  public final TextView layoutCoinRecord;

  public final TextView layoutMissionRecord;

  public final TextView layoutPersonInfo;

  public final TextView layoutProblems;

  public final TextView layoutSecurity;

  public final TextView layoutSetting;

  public final TextView tvGold;

  public final TextView tvNickname;

  public FragmentMineBinding(LinearLayout rootView, ImageView ivAvatar, TextView layoutChargeRecord, TextView layoutCoinRecord, TextView layoutMissionRecord, TextView layoutPersonInfo, TextView layoutProblems, TextView layoutSecurity, TextView layoutSetting, TextView tvGold, TextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layoutChargeRecord = layoutChargeRecord;
    this.layoutCoinRecord = layoutCoinRecord;
    this.layoutMissionRecord = layoutMissionRecord;
    this.layoutPersonInfo = layoutPersonInfo;
    this.layoutProblems = layoutProblems;
    this.layoutSecurity = layoutSecurity;
    this.layoutSetting = layoutSetting;
    this.tvGold = tvGold;
    this.tvNickname = tvNickname;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root unattached for the caller to place.
   */
  public static FragmentMineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMineBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself; attaching is
    // done by hand below when requested, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMineBinding bind(View rootView) {
    int id;
    // id is updated before every lookup, so whichever check breaks out leaves id naming the view
    // that was not found.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) ViewFinder.findById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_charge_record;
      TextView layoutChargeRecord = (TextView) ViewFinder.findById(rootView, id);
      if (layoutChargeRecord == null) {
        break missingId;
      }

      id = R.id.layout_coin_record;
      TextView layoutCoinRecord = (TextView) ViewFinder.findById(rootView, id);
      if (layoutCoinRecord == null) {
        break missingId;
      }

      id = R.id.layout_mission_record;
      TextView layoutMissionRecord = (TextView) ViewFinder.findById(rootView, id);
      if (layoutMissionRecord == null) {
        break missingId;
      }

      id = R.id.layout_person_info;
      TextView layoutPersonInfo = (TextView) ViewFinder.findById(rootView, id);
      if (layoutPersonInfo == null) {
        break missingId;
      }

      id = R.id.layout_problems;
      TextView layoutProblems = (TextView) ViewFinder.findById(rootView, id);
      if (layoutProblems == null) {
        break missingId;
      }

      id = R.id.layout_security;
      TextView layoutSecurity = (TextView) ViewFinder.findById(rootView, id);
      if (layoutSecurity == null) {
        break missingId;
      }

      id = R.id.layout_setting;
      TextView layoutSetting = (TextView) ViewFinder.findById(rootView, id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = (TextView) ViewFinder.findById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = (TextView) ViewFinder.findById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Only reached when all ten lookups succeed; the root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentMineBinding((LinearLayout) rootView, ivAvatar, layoutChargeRecord, layoutCoinRecord, layoutMissionRecord, layoutPersonInfo, layoutProblems, layoutSecurity, layoutSetting, tvGold, tvNickname);
    }
    // For example, if only tv_nickname is missing, the first nine lookups pass and the message
    // names tv_nickname's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
