/*
 * Binds the privacy screen, a root LinearLayout with a scrolling content area, a load-failed
 * block, dates and rule texts and a title bar. bind checks five ids in order and builds nested
 * bindings for the load-failed block and the title bar from the views it finds. A returned binding
 * therefore holds every field it exposes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.soltalix.yiluhui.R;

public final class PrivacyBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView datesText;

  public final TextView ruleText;

  public final TitleBarBinding titleBar;

  public PrivacyBinding(LinearLayout rootView, ScrollView layoutContent,
      LoadFailedBinding layoutLoadFailed, TextView datesText, TextView ruleText,
      TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.datesText = datesText;
    this.ruleText = ruleText;
    this.titleBar = titleBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PrivacyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PrivacyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PrivacyBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.layout_content;
      // Here layout_content must be a ScrollView, where the other screen bindings expect a
      // LinearLayout under the same id; any other type fails this cast.
      ScrollView layoutContent = (ScrollView) ViewFinder.findById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_load_failed;
      View layoutLoadFailed = ViewFinder.findById(rootView, id);
      if (layoutLoadFailed == null) {
        break missingId;
      }
      // A missing child inside the load-failed view throws from LoadFailedBinding.bind directly,
      // not through this method's missing-view message.
      LoadFailedBinding binding_layoutLoadFailed = LoadFailedBinding.bind(layoutLoadFailed);

      id = R.id.dates_text;
      TextView datesText = (TextView) ViewFinder.findById(rootView, id);
      if (datesText == null) {
        break missingId;
      }

      id = R.id.rule_text;
      TextView ruleText = (TextView) ViewFinder.findById(rootView, id);
      if (ruleText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewFinder.findById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // TitleBarBinding.bind runs only after the title bar view itself was found, so a null view
      // never reaches it.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      return new PrivacyBinding((LinearLayout) rootView, layoutContent, binding_layoutLoadFailed,
          datesText, ruleText, binding_titleBar);
    }
    // For example, if rule_text is absent, id still holds that id after the break, the message
    // ends with its name in package:id/rule_text form, and title_bar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
