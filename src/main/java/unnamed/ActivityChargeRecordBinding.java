/*
 * View binding for the charge record screen. inflate builds the layout, and bind looks up each
 * required child by id, wrapping the included load-failed and title-bar layouts in their own
 * bindings. The result exposes the root, list, refresh layout, title bar and count text.
 * layout_content and the load-failed binding are checked and passed to the constructor but not
 * stored. If any id is absent, bind throws with that resource's name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soltalix.yiluhui.R;

public final class ActivityChargeRecordBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView rv;

  public final SmartRefreshLayout srl;

  public final TitleBarBinding titleBar;

  public final TextView tvCount;

  public ActivityChargeRecordBinding(LinearLayout rootView,
      RelativeLayout layoutContent, LoadFailedBinding layoutLoadFailed,
      RecyclerView rv, SmartRefreshLayout srl, TitleBarBinding titleBar,
      TextView tvCount) {
    this.rootView = rootView;
    this.rv = rv;
    this.srl = srl;
    this.titleBar = titleBar;
    this.tvCount = tvCount;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityChargeRecordBinding inflate(LayoutInflater inflater) {
    // With no parent, the layout's root layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  public static ActivityChargeRecordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps the returned view as the layout's own root,
    // which bind casts to LinearLayout; attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_charge_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChargeRecordBinding bind(View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id at the first missing view; for
    // example, if rv is absent, id is R.id.rv and the message names that resource.
    missingId: {
      id = R.id.layout_content;
      RelativeLayout layoutContent = (RelativeLayout) ViewFinder.findById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_load_failed;
      View layoutLoadFailed = ViewFinder.findById(rootView, id);
      if (layoutLoadFailed == null) {
        break missingId;
      }
      LoadFailedBinding binding_layoutLoadFailed = LoadFailedBinding.bind(layoutLoadFailed);

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewFinder.findById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = (SmartRefreshLayout) ViewFinder.findById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewFinder.findById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_count;
      TextView tvCount = (TextView) ViewFinder.findById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new ActivityChargeRecordBinding((LinearLayout) rootView, layoutContent,
          binding_layoutLoadFailed, rv, srl, binding_titleBar, tvCount);
    }
    // Turns the numeric id into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
