/*
 * Binds the problem_detail screen, a root LinearLayout with a content container, a load-failed
 * block, an answer text, a title bar and a title text. bind checks them in that order and wraps
 * the load-failed and title-bar views in their own bindings. The first missing id becomes a
 * NullPointerException with its resource name, so no binding is returned with a null field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltalix.yiluhui.R;

public final class ProblemDetailBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView answerText;

  public final TitleBarBinding titleBar;

  public final TextView titleText;

  public ProblemDetailBinding(LinearLayout rootView, LinearLayout layoutContent, LoadFailedBinding layoutLoadFailed, TextView answerText, TitleBarBinding titleBar, TextView titleText) {
    this.rootView = rootView;
    this.answerText = answerText;
    this.titleBar = titleBar;
    this.titleText = titleText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ProblemDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProblemDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.problem_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProblemDetailBinding bind(View rootView) {
    int id;
    missingId: {
      // The content container is looked up and checked first, so if it is missing, binding fails
      // before any other view is searched.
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
      // If the load-failed view lacks its retry button, this nested call throws its own exception,
      // and that propagates out of bind at once.
      LoadFailedBinding binding_layoutLoadFailed = LoadFailedBinding.bind(layoutLoadFailed);

      id = R.id.answer_text;
      TextView answerText = (TextView) ViewFinder.findById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewFinder.findById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // title_bar and title_text are different views: the first becomes a nested TitleBarBinding,
      // and the second stays a plain TextView field.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.title_text;
      TextView titleText = (TextView) ViewFinder.findById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ProblemDetailBinding((LinearLayout) rootView, layoutContent, binding_layoutLoadFailed, answerText, binding_titleBar, titleText);
    }
    // id still holds the id whose lookup returned null. For example, with only title_text absent,
    // every earlier lookup succeeds and the message names title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
