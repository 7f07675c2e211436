/*
 * Holds the views of the problems layout. inflate builds the layout and hands it to bind, which
 * finds each required child by id and fails at once, naming the first one absent. The title bar
 * child is wrapped in its own TitleBarBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.soltalix.yiluhui.R;

public final class ProblemsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final TitleBarBinding titleBar;

  public ProblemsBinding(LinearLayout rootView, LinearLayout layoutContent, LoadFailedBinding layoutLoadFailed, RecyclerView recyclerView, TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ProblemsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProblemsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so only the optional addView attaches the view. Passing
    // parent still lets the inflater build matching layout params. attachToParent set with a null
    // parent throws.
    View root = inflater.inflate(R.layout.problems, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProblemsBinding bind(View rootView) {
    // id is set before each lookup, so after a break it holds the missing view's id; the lookup
    // order decides which one is reported.
    int id;
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = (LinearLayout) ViewFinder.findById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_load_failed;
      View layoutLoadFailed = ViewFinder.findById(rootView, id);
      if (layoutLoadFailed == null) {
        break missingId;
      }
      LoadFailedBinding binding_layoutLoadFailed = LoadFailedBinding.bind(layoutLoadFailed);

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewFinder.findById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // This fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ProblemsBinding((LinearLayout) rootView, layoutContent, binding_layoutLoadFailed, recyclerView, binding_titleBar);
    }
    // getResourceName gives the package:type/entry form, so a layout lacking the recycler view
    // reports a name ending in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
