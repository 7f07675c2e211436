/*
 * Lists plain strings as text rows and forwards taps to the listener with the tapped string and
 * its row position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public class SettingAdapter extends BaseBindingAdapter<String, ItemTextBinding> {

    public OnItemClickListener<String> listener;

    public SettingAdapter(List<String> items, OnItemClickListener<String> listener) {
        super(items);
        this.listener = listener;
    }

    @Override
    public ItemTextBinding createBinding(ViewGroup parent) {
        return ItemTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void bindItem(BaseBindingAdapter<String, ItemTextBinding>.ViewHolder holder, String model, int position) {
        holder.binding.tvTitle.setText(model);
        // The captured position is the one from this bind, and listener is read only when the row
        // is tapped, so it must not be null then.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(model, position));
    }
}
