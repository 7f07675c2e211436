/*
 * Lists missions as item_mission rows. Each row's action button is labeled by the mission's
 * status, and row and button taps go to the listener given at construction. showButton shows or
 * hides the button for the whole list at once.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltalix.yiluhui.R;
import com.soltalix.yiluhui.bean.MissionBean;

public class MissionAdapter extends BaseBindingAdapter<MissionBean, ItemMissionBinding> {
    /**
     * Indexed by task status: status 0 shows the first label and status 5 the last.
     */
    private static final String[] STATUS_TEXTS = {"去完成", "审核中", "明天再来", "下周再来", "下月再来", "明年再来"};

    public boolean showButton;
    public OnItemActionListener<MissionBean> listener;

    public MissionAdapter(boolean showButton, OnItemActionListener<MissionBean> listener) {
        this.showButton = showButton;
        this.listener = listener;
    }

    @Override
    public ItemMissionBinding createBinding(ViewGroup parent) {
        return ItemMissionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void bindItem(ViewHolder holder, MissionBean model, int position) {
        int status = model.getTaskStatus();
        holder.binding.tvTitle.setText(model.getTaskTitle());
        holder.binding.tvGold.setText(String.format("+%d金币", model.getTaskGold()));
        holder.binding.btnAction.setVisibility(showButton ? View.VISIBLE : View.GONE);
        // A status outside 0 to 5 gets an empty label instead of an index error.
        holder.binding.btnAction.setText(status >= 0 && status < STATUS_TEXTS.length ? STATUS_TEXTS[status] : "");
        // Only status 0 gets sp_btn. Every other value, out-of-range ones included, gets
        // sp_btn_unable.
        holder.binding.btnAction.setBackgroundResource(status == 0 ? R.drawable.sp_btn : R.drawable.sp_btn_unable);
        holder.binding.getRoot().setOnClickListener(v -> listener.onItemClick(model, position));
        // The button's click is wired whatever the status, so the listener receives taps on
        // disabled-looking buttons too.
        holder.binding.btnAction.setOnClickListener(v -> listener.onButtonClick(model, position));
    }
}
