/*
 * Feeds advertisement pictures to a banner: each holder gets a full-size, center-cropped ImageView
 * made in code, and each bind loads the item's picture URL into it through AppUtil.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.soltalix.yiluhui.bean.ADBean;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public class HomeBannerAdapter extends BannerAdapter<ADBean, BannerImageHolder> {

    public HomeBannerAdapter(List<ADBean> data) {
        super(data);
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // No layout file is inflated; the view is built here and sized to fill the banner page.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerImageHolder(imageView);
    }

    @Override
    public void onBindView(BannerImageHolder holder, ADBean data, int position, int size) {
        AppUtil.loadImage(holder.imageView, data.getAdvertisePicture());
    }
}
