/*
 * Binds the goods-detail screen: an exchange control, a picture, the title, amount and intro
 * texts, and the title bar. Both inflate overloads end in bind. bind finds the six views in order,
 * wraps the title bar in its own binding, and returns all of them in final fields. If a view is
 * absent, it throws with that view's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltalix.yiluhui.R;

public final class ActivityGoodsDetailBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Typed as a TextView, so btn_exchange may be a plain TextView or any subclass of it.
   */
  public final TextView btnExchange;

  public final ImageView ivGoodsPicture;

  public final TitleBarBinding titleBar;

  public final TextView tvGoodsAmount;

  public final TextView tvGoodsIntro;

  public final TextView tvGoodsTitle;

  /**
   * Parameters follow bind's lookup order; the three trailing TextViews share a type, so swapping
   * them compiles but shows the wrong text.
   */
  public ActivityGoodsDetailBinding(LinearLayout rootView, TextView btnExchange,
      ImageView ivGoodsPicture, TitleBarBinding titleBar, TextView tvGoodsAmount,
      TextView tvGoodsIntro, TextView tvGoodsTitle) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.ivGoodsPicture = ivGoodsPicture;
    this.titleBar = titleBar;
    this.tvGoodsAmount = tvGoodsAmount;
    this.tvGoodsIntro = tvGoodsIntro;
    this.tvGoodsTitle = tvGoodsTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityGoodsDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGoodsDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the layout's top view; the manual addView runs only when
    // attachToParent is true and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGoodsDetailBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_exchange;
      TextView btnExchange = (TextView) ViewFinder.findById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      // A view under this id that is not an ImageView makes the cast throw ClassCastException
      // rather than take the missing-id path.
      id = R.id.iv_goods_picture;
      ImageView ivGoodsPicture = (ImageView) ViewFinder.findById(rootView, id);
      if (ivGoodsPicture == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewFinder.findById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_goods_amount;
      TextView tvGoodsAmount = (TextView) ViewFinder.findById(rootView, id);
      if (tvGoodsAmount == null) {
        break missingId;
      }

      id = R.id.tv_goods_intro;
      TextView tvGoodsIntro = (TextView) ViewFinder.findById(rootView, id);
      if (tvGoodsIntro == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = (TextView) ViewFinder.findById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      return new ActivityGoodsDetailBinding((LinearLayout) rootView, btnExchange, ivGoodsPicture,
          binding_titleBar, tvGoodsAmount, tvGoodsIntro, tvGoodsTitle);
    }
    // getResourceName maps the int id back to its resource name, so the message reads "Missing
    // required view with ID: <package>:id/<name>".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
