/*
 * Shows each ProblemBean as a one-line text row, filled with the bean's title, and reports taps to
 * the listener given at construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.soltalix.yiluhui.bean.ProblemBean;

public class ProblemsAdapter extends BaseBindingAdapter<ProblemBean, ItemTextBinding> {

    public OnItemClickListener<ProblemBean> listener;

    public ProblemsAdapter(OnItemClickListener<ProblemBean> listener) {
        this.listener = listener;
    }

    @Override
    public ItemTextBinding createBinding(ViewGroup parent) {
        return ItemTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void bindItem(BaseBindingAdapter<ProblemBean, ItemTextBinding>.ViewHolder holder, ProblemBean model, int position) {
        holder.binding.tvTitle.setText(model.getProblemTitle());
        // The model and position are captured when the row is bound, but listener is read only at
        // tap time, so it must be non-null by then.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(model, position));
    }
}
