/*
 * Fills the account tab from the stored user in initView, then listens for the user-detail event
 * and refreshes the same views when new data arrives. Each account row opens its own screen.
 * showUser is the one place that writes the name, gold and avatar, and it serves both the first
 * fill and every refresh.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.soltalix.yiluhui.R;
import com.soltalix.yiluhui.bean.UserBean;
import com.soltalix.yiluhui.ui.activity.ChargeRecordActivity;
import com.soltalix.yiluhui.ui.activity.CoinRecordActivity;
import com.soltalix.yiluhui.ui.activity.MissionRecordActivity;
import com.soltalix.yiluhui.ui.activity.PersonInfoActivity;
import com.soltalix.yiluhui.ui.activity.ProblemsActivity;
import com.soltalix.yiluhui.ui.activity.SecurityActivity;
import com.soltalix.yiluhui.ui.activity.SettingActivity;

/**
 * Mine tab: the stored user's name, avatar and gold, and the rows to the account screens.
 */
public class MineFragment extends BaseFragment<FragmentMineBinding> {

    @Override
    public String getTitle() {
        return "我的";
    }

    @Override
    public FragmentMineBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMineBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        // The stored user appears at once, before any refresh arrives. showUser reads its fields,
        // so it needs a non-null user.
        showUser(UserManager.getInstance().getUserInfo());
    }

    @Override
    public void initListeners() {
        binding.layoutPersonInfo.setOnClickListener(v -> PersonInfoActivity.start(activity));
        binding.layoutSecurity.setOnClickListener(v -> SecurityActivity.start(activity));
        binding.layoutSetting.setOnClickListener(v -> SettingActivity.start(activity));
        binding.layoutCoinRecord.setOnClickListener(v -> CoinRecordActivity.start(activity));
        binding.layoutMissionRecord.setOnClickListener(v -> MissionRecordActivity.start(activity));
        binding.layoutChargeRecord.setOnClickListener(v -> ChargeRecordActivity.start(activity));
        binding.layoutProblems.setOnClickListener(v -> ProblemsActivity.start(activity));
        // An empty payload is a failed load; a non-empty one is the fresh user JSON.
        LiveEventBus.get("EVENT_USER_DETAIL_LOAD", String.class).observe(getViewLifecycleOwner(), s -> {
            if (!TextUtils.isEmpty(s)) {
                showUser(JsonUtils.fromJson(s, UserBean.class));
            }
        });
    }

    private void showUser(UserBean user) {
        binding.tvNickname.setText(user.getNickname());
        // %d needs an integral value from getCurrentGold, or format throws. For example, gold 120
        // shows as "金币 120".
        binding.tvGold.setText(String.format("金币 %d", user.getCurrentGold()));
        AppUtil.loadImage(binding.ivAvatar, user.getProfilePicture(), R.mipmap.avatar);
    }
}
