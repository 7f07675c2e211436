/*
 * Inflates the commission-rules layout and binds its title bar, rule text and date text, throwing
 * when any required view is absent. Both inflate overloads end in bind. bind requires the content
 * ScrollView and the load-failed include as well and builds sub-bindings for the include and the
 * title bar. Lookups run in a fixed order, so the first gap decides the message.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.soltalix.yiluhui.R;

public final class ActivityCommissionRulesBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TitleBarBinding titleBar;

  public final TextView tvContent;

  public final TextView tvDate;

  public ActivityCommissionRulesBinding(LinearLayout rootView, ScrollView layoutContent,
      LoadFailedBinding layoutLoadFailed, TitleBarBinding titleBar, TextView tvContent,
      TextView tvDate) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCommissionRulesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCommissionRulesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added to the parent only when asked; bind
    // therefore always receives the layout's own top view.
    View root = inflater.inflate(R.layout.activity_commission_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCommissionRulesBinding bind(View rootView) {
    int id;
    missingId: {
      // Each lookup records its id first, so a break carries the missing view's id out of the
      // block.
      id = R.id.layout_content;
      ScrollView layoutContent = (ScrollView) ViewFinder.findById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_load_failed;
      View layoutLoadFailed = ViewFinder.findById(rootView, id);
      if (layoutLoadFailed == null) {
        break missingId;
      }
      // Built immediately after its view is found, before the remaining lookups run.
      LoadFailedBinding binding_layoutLoadFailed = LoadFailedBinding.bind(layoutLoadFailed);

      id = R.id.title_bar;
      View titleBar = ViewFinder.findById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewFinder.findById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewFinder.findById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; another root type throws
      // ClassCastException.
      return new ActivityCommissionRulesBinding((LinearLayout) rootView, layoutContent,
          binding_layoutLoadFailed, binding_titleBar, tvContent, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
