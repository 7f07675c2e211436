/*
 * Shows an invite link and two record lists, invite records and commission records, on one tab
 * page. initView first attaches an adapter to each RecyclerView. It then sends three separate
 * requests, each carrying the stored token and a body with the user id. Each request runs on the
 * IO scheduler and delivers on the main thread. On success it parses the JSON into a bean or a
 * list and passes the result to the link text or to the matching adapter. The requests are not
 * chained, so their responses can arrive in any order.
 */
package com.soltalix.yiluhui.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltalix.yiluhui.base.App;
import com.soltalix.yiluhui.bean.CommissionRecordBean;
import com.soltalix.yiluhui.bean.InviteRecordBean;
import com.soltalix.yiluhui.bean.QRBean;
import com.soltalix.yiluhui.ui.activity.CommissionRulesActivity;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import unnamed.ApiObserver;
import unnamed.BaseBindingAdapter;
import unnamed.BaseFragment;
import unnamed.DateUtil;
import unnamed.FragmentInviteBinding;
import unnamed.ItemInviteRecordBinding;
import unnamed.JsonUtils;
import unnamed.RequestBodyUtil;
import unnamed.UserManager;

/**
 * 邀请好友: the invite link, invite records and commission records.
 */
public class InviteFragment extends BaseFragment<FragmentInviteBinding> {

    /**
     * Invite rows reuse the shared row layout but hide the title line, so they show only the
     * mobile number and the formatted invite time.
     */
    public RecordAdapter<InviteRecordBean> inviteAdapter = new RecordAdapter<InviteRecordBean>() {
        @Override
        public void bindItem(BaseBindingAdapter<InviteRecordBean, ItemInviteRecordBinding>.ViewHolder holder, InviteRecordBean model, int position) {
            holder.binding.tvMobile.setText(model.getMobile());
            holder.binding.tvTitle.setVisibility(View.GONE);
            holder.binding.tvDate.setText(DateUtil.format(model.getInviteTime()));
        }
    };

    public RecordAdapter<CommissionRecordBean> commissionAdapter = new RecordAdapter<CommissionRecordBean>() {
        @Override
        public void bindItem(BaseBindingAdapter<CommissionRecordBean, ItemInviteRecordBinding>.ViewHolder holder, CommissionRecordBean model, int position) {
            holder.binding.tvMobile.setText(model.getMobile());
            // For a task titled "Share" worth 5 gold, this shows "Share +5金币"; %d needs an
            // integral value, or String.format throws.
            holder.binding.tvTitle.setText(String.format("%s +%d金币", model.getTaskTitle(), model.getTaskGold()));
            holder.binding.tvDate.setText(DateUtil.format(model.getCreateTime()));
        }
    };

    @Override
    public String getTitle() {
        return "邀请好友";
    }

    @Override
    public FragmentInviteBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentInviteBinding.inflate(inflater, container, false);
    }

    @Override
    public void initTitleBar() {
        binding.titleBar.tvTitle.setText(getTitle());
        binding.titleBar.ivBack.setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        // Adapters are attached before any request is sent, so setData on success fills lists that
        // are already on screen.
        binding.rvInvite.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvInvite.setAdapter(inviteAdapter);
        binding.rvCommission.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvCommission.setAdapter(commissionAdapter);
        // Each request is subscribed on its own, so a failure in one does not stop the other two
        // from being sent or delivered.
        request(App.getApiService().getInviteQR(UserManager.getInstance().getToken(), body()), json ->
                binding.tvLink.setText(JsonUtils.fromJson(json, QRBean.class).getH5RegisterUrl()));
        request(App.getApiService().getInviteRecords(UserManager.getInstance().getToken(), body()), json ->
                inviteAdapter.setData(JsonUtils.fromJsonList(json, InviteRecordBean.class)));
        request(App.getApiService().getCommissionRecords(UserManager.getInstance().getToken(), body()), json ->
                commissionAdapter.setData(JsonUtils.fromJsonList(json, CommissionRecordBean.class)));
    }

    @Override
    public void initListeners() {
        binding.tvRules.setOnClickListener(v -> CommissionRulesActivity.start(getContext()));
    }

    /**
     * Builds a new one-key map on each call, reading userId from UserManager at that moment; all
     * three requests send this same shape.
     */
    private RequestBody body() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserManager.getInstance().getUserId());
        return RequestBodyUtil.fromMap(params);
    }

    /**
     * Switching to the main thread before the callback is required because every onSuccess
     * consumer here writes to views. The loading indicator is turned off, and only the success
     * path is handled in this method.
     */
    private void request(Observable<ResponseBody> call, Consumer<String> onSuccess) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver.Builder().setShowLoading(false)
                        .build(activity, new ApiObserver.Builder.Callback() {
                            @Override
                            public void onSuccess(String json) {
                                onSuccess.accept(json);
                            }
                        }));
    }

    /**
     * Shared base for both lists: it inflates ItemInviteRecordBinding for every row, so subclasses
     * only supply bindItem.
     */
    public abstract static class RecordAdapter<T> extends BaseBindingAdapter<T, ItemInviteRecordBinding> {
        @Override
        public ItemInviteRecordBinding createBinding(ViewGroup parent) {
            return ItemInviteRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        }
    }
}
