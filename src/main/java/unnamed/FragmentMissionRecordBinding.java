/*
 * Holds typed references to the mission record layout, a LinearLayout root with one list: inflate
 * creates the views and bind finds the list or throws naming it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.soltalix.yiluhui.R;

public final class FragmentMissionRecordBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView rv;

  public FragmentMissionRecordBinding(LinearLayout rootView, RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentMissionRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMissionRecordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the layout root, which bind needs; the view is added to
    // the parent afterwards only on request.
    View root = inflater.inflate(R.layout.fragment_mission_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMissionRecordBinding bind(View rootView) {
    int id;
    // With a single lookup, a break here always means rv is missing.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewFinder.findById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentMissionRecordBinding((LinearLayout) rootView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
