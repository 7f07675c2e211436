/*
 * Shows one list of gold records for the current user, chosen by the index passed at construction.
 * initView sets up the list and starts the first load; pull-to-refresh and the retry event both
 * call loadRecords again. loadRecords posts the user id and the index as the request's type, runs
 * the call on an IO thread, and on the main thread hands the parsed list to CoinRecordAdapter. It
 * then ends the refresh animation and announces whether the load succeeded.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.soltalix.yiluhui.base.App;
import com.soltalix.yiluhui.bean.GoldRecordBean;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * One page of gold records: index 0 all, 1 income, 2 expense (sent as the request's type).
 */
public class CoinRecordFragment extends BaseFragment<FragmentCoinRecordBinding> {

    /**
     * Sent unchanged as the type field of every request, so one fragment instance always shows the
     * same kind of record.
     */
    public final int index;
    public CoinRecordAdapter adapter;

    public CoinRecordFragment(int index) {
        this.index = index;
    }

    @Override
    public FragmentCoinRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCoinRecordBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        adapter = new CoinRecordAdapter();
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rv.setAdapter(adapter);
        // The adapter must exist before loadRecords runs, since onSuccess writes into it.
        loadRecords();
    }

    @Override
    public void initListeners() {
        binding.srl.setOnRefreshListener(refreshLayout -> {
            // Other listeners are told of the refresh before this page reloads its own data.
            LiveEventBus.get("EVENT_COIN_RECORD_REFRESH").post("");
            loadRecords();
        });
        // Tied to the view lifecycle, so a retry broadcast only reloads while this fragment's view
        // exists.
        LiveEventBus.get("EVENT_REQUEST_RETRY").observe(getViewLifecycleOwner(), o -> loadRecords());
    }

    public final void loadRecords() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserManager.getInstance().getUserId());
        params.put("type", index);
        App.getApiService()
                .getGoldRecords(UserManager.getInstance().getToken(), RequestBodyUtil.fromMap(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver.Builder()
                        .setShowLoading(false)
                        .build(activity, new ApiObserver.Builder.Callback() {
                            @Override
                            public void onSuccess(String json) {
                                adapter.setData(JsonUtils.fromJsonList(json, GoldRecordBean.class));
                            }

                            @Override
                            public void onFinish(boolean success) {
                                super.onFinish(success);
                                // Runs on success and failure alike, so the refresh header stops
                                // spinning either way; success decides which finished state it
                                // shows.
                                binding.srl.finishRefresh(success);
                                LiveEventBus.get("EVENT_COIN_RECORD_LOAD", Boolean.class).post(success);
                            }
                        }));
    }

    public static class CoinRecordAdapter extends BaseBindingAdapter<GoldRecordBean, ItemCoinRecordBinding> {

        @Override
        public ItemCoinRecordBinding createBinding(ViewGroup parent) {
            return ItemCoinRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        }

        @Override
        public void bindItem(BaseBindingAdapter<GoldRecordBean, ItemCoinRecordBinding>.ViewHolder holder,
                             GoldRecordBean model, int position) {
            holder.binding.tvTitle.setText(model.getGoldTitle());
            holder.binding.tvTime.setText(DateUtil.format(model.getCreateTime()));
            // An expense already carries its minus sign; income gets a plus.
            int amount = model.getGoldAmount();
            // For example 30 shows as +30, -30 stays -30, and 0 shows as 0 with no sign.
            holder.binding.tvAmount.setText(amount > 0 ? "+" + amount : String.valueOf(amount));
        }
    }
}
