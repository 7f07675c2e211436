package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.soltalix.yiluhui.bean.ProblemBean;

public class ProblemsAdapter extends BaseBindingAdapter<ProblemBean, ItemProblemBinding> {

    public OnItemClickListener<ProblemBean> listener;

    public ProblemsAdapter(OnItemClickListener<ProblemBean> listener) {
        this.listener = listener;
    }

    @Override
    public ItemProblemBinding createBinding(ViewGroup parent) {
        return ItemProblemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void bindItem(BaseBindingAdapter<ProblemBean, ItemProblemBinding>.ViewHolder holder, ProblemBean model, int position) {
        holder.binding.tvTitle.setText(model.getProblemTitle());
        holder.itemView.setOnClickListener(v -> listener.onItemClick(model, position));
    }
}
