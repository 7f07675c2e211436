/*
 * Binds GoodBean rows in one of two modes fixed at construction: gift listing or exchange record.
 * Visibility of picture, date and status is set on each bind from that mode, and every row's root
 * forwards clicks to the listener with its model and position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltalix.yiluhui.bean.GoodBean;

/**
 * Gifts (record false: picture, title, amount) or exchange records (record true: title, amount,
 * date, status).
 */
public class GoodAdapter extends BaseBindingAdapter<GoodBean, ItemGoodBinding> {
    public final boolean record;
    public final OnItemClickListener<GoodBean> listener;

    public GoodAdapter(boolean record, OnItemClickListener<GoodBean> listener) {
        this.record = record;
        this.listener = listener;
    }

    @Override
    public ItemGoodBinding createBinding(ViewGroup parent) {
        return ItemGoodBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void bindItem(BaseBindingAdapter<GoodBean, ItemGoodBinding>.ViewHolder holder, GoodBean model, int position) {
        ItemGoodBinding b = holder.binding;
        b.tvTitle.setText(model.getGoodsTitle());
        b.ivPicture.setVisibility(record ? View.GONE : View.VISIBLE);
        b.tvDate.setVisibility(record ? View.VISIBLE : View.GONE);
        b.tvStatus.setVisibility(record ? View.VISIBLE : View.GONE);
        if (record) {
            // An order amount of 50 shows as -50 followed by the coin suffix; status 1 reads as
            // completed, any other value as in progress.
            b.tvAmount.setText(String.format("-%s金币", model.getOrderAmount()));
            b.tvDate.setText(DateUtil.format(model.getUpdateTime()));
            b.tvStatus.setText(model.getOrderStatus() == 1 ? "已完成" : "处理中");
        } else {
            AppUtil.loadImage(b.ivPicture, model.getGoodsPicture());
            b.tvAmount.setText(String.format("%d金币", model.getGoodsAmount()));
        }
        // The position captured is the one at bind time.
        b.getRoot().setOnClickListener(v -> listener.onItemClick(model, position));
    }
}
