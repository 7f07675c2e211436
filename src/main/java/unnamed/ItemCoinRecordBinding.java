/*
 * Holds typed references to one coin record row, whose amount, time and title text views
 * CoinRecordAdapter fills: inflate creates the row and bind finds each text view by id or throws
 * naming the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltalix.yiluhui.R;

public final class ItemCoinRecordBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvAmount;

  public final TextView tvTime;

  public final TextView tvTitle;

  public ItemCoinRecordBinding(LinearLayout rootView, TextView tvAmount, TextView tvTime, TextView tvTitle) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemCoinRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCoinRecordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached and added to parent only when asked, so bind works on the row
    // root; CoinRecordAdapter passes false, leaving attachment to the RecyclerView.
    View root = inflater.inflate(R.layout.item_coin_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCoinRecordBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view, e.g. tv_time if
    // only the time text is absent.
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = (TextView) ViewFinder.findById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewFinder.findById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewFinder.findById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCoinRecordBinding((LinearLayout) rootView, tvAmount, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
