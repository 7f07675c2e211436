/*
 * Binds the activity_mission_detail layout: an action button, a nested title bar binding and five
 * text views for a mission's describe, gold, time, title and type. inflate inflates the root
 * detached, attaches it afterwards when asked, then hands it to bind. bind resolves every required
 * view in a fixed order and throws a NullPointerException naming the first one it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltalix.yiluhui.R;

public final class ActivityMissionDetailBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView btnAction;

  public final TitleBarBinding titleBar;

  public final TextView tvDescribe;

  public final TextView tvGold;

  public final TextView tvTime;

  public final TextView tvTitle;

  public final TextView tvType;

  public ActivityMissionDetailBinding(LinearLayout rootView, TextView btnAction,
      TitleBarBinding titleBar, TextView tvDescribe, TextView tvGold, TextView tvTime,
      TextView tvTitle, TextView tvType) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.titleBar = titleBar;
    this.tvDescribe = tvDescribe;
    this.tvGold = tvGold;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMissionDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMissionDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mission_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMissionDetailBinding bind(View rootView) {
    int id;
    missingId: {
      // layout_content is required but not kept as a field. It only serves as the search scope for
      // tv_title further down, and a layout without it fails here.
      id = R.id.layout_content;
      LinearLayout layoutContent = (LinearLayout) ViewFinder.findById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.btn_action;
      TextView btnAction = (TextView) ViewFinder.findById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The title bar has its own binding, so only its root View is fetched here and
      // TitleBarBinding.bind resolves its children.
      View titleBar = ViewFinder.findById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_describe;
      TextView tvDescribe = (TextView) ViewFinder.findById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = (TextView) ViewFinder.findById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewFinder.findById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title is searched only under layout_content, not from the root. A view with the same id
      // outside that container is therefore never returned.
      TextView tvTitle = (TextView) ViewFinder.findById(layoutContent, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) ViewFinder.findById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ActivityMissionDetailBinding((LinearLayout) rootView, btnAction, binding_titleBar,
          tvDescribe, tvGold, tvTime, tvTitle, tvType);
    }
    // id still holds the id of the lookup that failed. For example, when layout_content,
    // btn_action, title_bar and tv_describe were all found, id is tv_gold, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
