/*
 * Holds typed references to the coin record layout, whose root is a SmartRefreshLayout: inflate
 * creates the views, and bind looks up the list and the refresh layout by id or throws naming the
 * first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soltalix.yiluhui.R;

public final class FragmentCoinRecordBinding implements ViewBinding {
  public final SmartRefreshLayout rootView;

  public final RecyclerView rv;

  public final SmartRefreshLayout srl;

  public FragmentCoinRecordBinding(SmartRefreshLayout rootView, RecyclerView rv, SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.rv = rv;
    this.srl = srl;
  }

  @Override
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  public static FragmentCoinRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCoinRecordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand rather than through the inflater, so bind always gets
    // the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_coin_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCoinRecordBinding bind(View rootView) {
    int id;
    // Checks run in field order; the first missing view ends the search.
    missingId: {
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

      // Throws ClassCastException if the layout's root is not a SmartRefreshLayout.
      return new FragmentCoinRecordBinding((SmartRefreshLayout) rootView, rv, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
