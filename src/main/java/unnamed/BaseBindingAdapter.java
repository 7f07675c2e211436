/*
 * Base adapter for RecyclerView lists. Subclasses supply createBinding to make a row's ViewBinding
 * and bindItem to fill it. This class wraps each binding's root in a holder and feeds each
 * position's item from data.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter whose rows are view bindings.
 */
public abstract class BaseBindingAdapter<T, VB extends ViewBinding> extends RecyclerView.Adapter<BaseBindingAdapter<T, VB>.ViewHolder> {
    public List<T> data;

    public BaseBindingAdapter() {
        this(null);
    }

    public BaseBindingAdapter(List<T> data) {
        // A null list becomes an empty one so getItemCount never fails. A given list is kept as
        // the same object, so later changes to it only show after a notify call.
        this.data = data == null ? new ArrayList<>() : data;
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public abstract VB createBinding(ViewGroup parent);

    public abstract void bindItem(ViewHolder holder, T model, int position);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(createBinding(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindItem(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final VB binding;

        public ViewHolder(VB binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
