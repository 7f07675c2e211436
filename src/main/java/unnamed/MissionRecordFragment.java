/*
 * Shows one tab of the user's mission records, filtered by a status derived from the tab index.
 * initView sets up the list with an inline adapter and starts loadRecords. loadRecords sends the
 * user id and status to the API on an IO thread and fills the adapter on the main thread. Every
 * finished load posts a success flag, a successful load on the visible tab also posts its count,
 * and any mission-update event reloads the tab.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.soltalix.yiluhui.base.App;
import com.soltalix.yiluhui.bean.MissionRecordBean;
import com.soltalix.yiluhui.ui.activity.MissionDetailActivity;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MissionRecordFragment extends BaseFragment<FragmentMissionRecordBinding> {
    /**
     * Indexed by record status: 0 shows the first label through 3 the last, and other values show
     * an empty label.
     */
    private static final String[] STATUS_TEXTS = {"审核中", "已完成", "未达标", "已过期"};

    /**
     * Tab position. loadRecords subtracts one to form trStatus, so index 1 requests status 0 and
     * index 0 requests -1.
     */
    public int index;
    public BaseBindingAdapter<MissionRecordBean, ItemMissionBinding> adapter;

    public MissionRecordFragment(int index) {
        this.index = index;
    }

    public int getRecordCount() {
        // Returns 0 until initView has created the adapter.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Override
    public FragmentMissionRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMissionRecordBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        binding.rv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BaseBindingAdapter<MissionRecordBean, ItemMissionBinding>() {
            @Override
            public ItemMissionBinding createBinding(ViewGroup parent) {
                return ItemMissionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            }

            @Override
            public void bindItem(ViewHolder holder, MissionRecordBean model, int position) {
                int status = model.getTrStatus();
                holder.binding.tvTitle.setText(model.getTaskTitle());
                holder.binding.tvGold.setText(String.format("+%d金币", model.getTaskGold()));
                holder.binding.btnAction.setText(status >= 0 && status < STATUS_TEXTS.length ? STATUS_TEXTS[status] : "");
                // A row tap opens the detail screen for that record's id, always passing true as
                // the third argument.
                holder.binding.getRoot().setOnClickListener(v -> MissionDetailActivity.start(activity, model.getTrId(), true));
            }
        };
        binding.rv.setAdapter(adapter);
        loadRecords();
    }

    @Override
    public void initListeners() {
        // Any mission-update event, whatever its payload, reloads this tab's records.
        LiveEventBus.get("EVENT_MISSION_UPDATE").observe(this, o -> loadRecords());
    }

    public void loadRecords() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserManager.getInstance().getUserId());
        params.put("trStatus", index - 1);
        // The token goes as its own argument, and the other parameters go in a request body built
        // from the map. The loading indicator is off for this call.
        App.getApiService().getMissionRecords(UserManager.getInstance().getToken(), RequestBodyUtil.fromMap(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver.Builder().setShowLoading(false).build(activity, new ApiObserver.Builder.Callback() {
                    @Override
                    public void onSuccess(String json) {
                        adapter.setData(JsonUtils.fromJsonList(json, MissionRecordBean.class));
                        // Only the shown tab reports its count; the activity asks again on a tab change.
                        if (getUserVisibleHint()) {
                            LiveEventBus.get("EVENT_MISSION_COUNT", Integer.class).post(getRecordCount());
                        }
                    }

                    @Override
                    public void onFinish(boolean success) {
                        // The super call keeps the base callback's finish handling, which runs
                        // before the load result is posted.
                        super.onFinish(success);
                        // Posted for both success and failure. The count is posted only after a
                        // success on the visible tab.
                        LiveEventBus.get("EVENT_MISSION_RECORD_LOAD", Boolean.class).post(success);
                    }
                }));
    }
}
