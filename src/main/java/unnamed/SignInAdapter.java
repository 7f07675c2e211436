/*
 * Lists daily sign-in rewards, styling each row as signed or pending by comparing its position
 * with signedCount.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.soltalix.yiluhui.R;
import com.soltalix.yiluhui.bean.SignInBean;

import java.util.List;

public class SignInAdapter extends BaseBindingAdapter<SignInBean.SignConfigsDTO, ItemSignInBinding> {
    public Integer signedCount;

    public SignInAdapter(Integer signedCount, List<SignInBean.SignConfigsDTO> data) {
        super(data);
        this.signedCount = signedCount;
    }

    @Override
    public ItemSignInBinding createBinding(ViewGroup parent) {
        return ItemSignInBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void bindItem(BaseBindingAdapter<SignInBean.SignConfigsDTO, ItemSignInBinding>.ViewHolder holder,
                         SignInBean.SignConfigsDTO model, int position) {
        // Rows before signedCount count as signed: with signedCount 3, positions 0 to 2 are signed
        // and position 3 onward is pending. The Integer is unboxed here, so a null count throws
        // NullPointerException.
        final boolean signed = position <= signedCount - 1;
        holder.binding.tvTitle.setText(model.getSignTitle());
        holder.binding.tvTitle.setTextColor(Color.parseColor(signed ? "#ffffff" : "#4580FF"));
        holder.binding.tvStatus.setText(signed ? "已签到" : "待签到");
        holder.binding.tvStatus.setTextColor(Color.parseColor(signed ? "#C7D9FF" : "#93B4FD"));
        // Shows the reward with a plus sign, so 5 becomes "+5"; %d needs an integral value, or
        // String.format throws.
        holder.binding.tvGold.setText(String.format("+%d", model.getSignGold()));
        holder.binding.tvGold.setTextColor(Color.parseColor(signed ? "#ffffff" : "#4580FF"));
        // The image comes from the reward's picture field, whatever the row's state.
        AppUtil.loadImage(holder.binding.ivPicture, model.getSignPicture());
        holder.binding.tvTitle.setBackgroundResource(signed ? R.drawable.sp_73a7fb : R.drawable.sp_d6e6ff);
        // Every colour and background is set in both branches, so a recycled row never keeps the
        // previous row's styling.
        holder.binding.layoutBackground.setBackgroundResource(signed ? R.drawable.sp_4580ff : R.drawable.sp_f0f6ff);
    }
}
