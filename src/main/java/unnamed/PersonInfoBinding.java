/*
 * Binds the person_info screen, a root LinearLayout with an avatar image, a nickname row and
 * nested bindings for a user-info block and the title bar. bind looks up six ids in order and
 * hands three of the views found to their own bind methods. A missing id ends binding with a
 * NullPointerException that names it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.soltalix.yiluhui.R;

public final class PersonInfoBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView avatarView;

  public final UserInfoBinding infoView;

  public final LinearLayout nicknameRow;

  public final TitleBarBinding titleBar;

  public PersonInfoBinding(LinearLayout rootView, LinearLayout layoutContent, LoadFailedBinding layoutLoadFailed, ImageView avatarView, UserInfoBinding infoView, LinearLayout nicknameRow, TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.infoView = infoView;
    this.nicknameRow = nicknameRow;
    this.titleBar = titleBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PersonInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PersonInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, and it keeps parent only for layout parameters;
    // addView attaches the root only when asked.
    View root = inflater.inflate(R.layout.person_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PersonInfoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = (LinearLayout) ViewFinder.findById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_load_failed;
      // Found as a plain View and then passed to LoadFailedBinding.bind. A null here is reported
      // under layout_load_failed before that nested bind runs.
      View layoutLoadFailed = ViewFinder.findById(rootView, id);
      if (layoutLoadFailed == null) {
        break missingId;
      }
      // A nested bind throws on its own missing children, and that exception passes straight out
      // of this method without reaching the message at the end of this block.
      LoadFailedBinding binding_layoutLoadFailed = LoadFailedBinding.bind(layoutLoadFailed);

      id = R.id.avatar_view;
      ImageView avatarView = (ImageView) ViewFinder.findById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.info_view;
      View infoView = ViewFinder.findById(rootView, id);
      if (infoView == null) {
        break missingId;
      }
      UserInfoBinding binding_infoView = UserInfoBinding.bind(infoView);

      id = R.id.nickname_row;
      LinearLayout nicknameRow = (LinearLayout) ViewFinder.findById(rootView, id);
      if (nicknameRow == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The title bar is also taken as a plain View, because TitleBarBinding.bind does the typed
      // lookups inside it.
      View titleBar = ViewFinder.findById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      return new PersonInfoBinding((LinearLayout) rootView, layoutContent, binding_layoutLoadFailed, avatarView, binding_infoView, nicknameRow, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
