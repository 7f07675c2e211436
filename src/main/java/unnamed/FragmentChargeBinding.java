/*
 * Holds typed references to the views of the charge layout: inflate builds the view tree and bind
 * finds each required child, wrapping the title bar in its own binding, and fails fast if one is
 * absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.soltalix.yiluhui.R;

public final class FragmentChargeBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView rv;

  public final TitleBarBinding titleBar;

  public FragmentChargeBinding(LinearLayout rootView, RecyclerView rv, TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.rv = rv;
    this.titleBar = titleBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentChargeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentChargeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding the view by hand makes bind receive the layout root
    // itself; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentChargeBinding bind(View rootView) {
    int id;
    // id always holds the lookup in progress, so a break leaves it naming the missing view, e.g.
    // title_bar if only the title bar is absent.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewFinder.findById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewFinder.findById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      return new FragmentChargeBinding((LinearLayout) rootView, rv, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
