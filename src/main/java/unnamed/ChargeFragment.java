/*
 * Shows the goods as a vertical list. initView sets up the RecyclerView with a GoodAdapter whose
 * tap handler opens the detail screen, then calls requestGoods. requestGoods posts the user id
 * with the token and fills the adapter on success.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltalix.yiluhui.base.App;
import com.soltalix.yiluhui.bean.GoodBean;
import com.soltalix.yiluhui.ui.activity.GoodsDetailActivity;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 礼品兑换: the goods list; a tap opens the gift's detail.
 */
public class ChargeFragment extends BaseFragment<FragmentChargeBinding> {

    public GoodAdapter adapter;

    @Override
    public String getTitle() {
        return "礼品兑换";
    }

    @Override
    public FragmentChargeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentChargeBinding.inflate(inflater, container, false);
    }

    @Override
    public void initTitleBar() {
        binding.titleBar.tvTitle.setText(getTitle());
        binding.titleBar.ivBack.setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GoodAdapter(false, (goodBean, position) -> GoodsDetailActivity.launch(getContext(), goodBean));
        binding.rv.setAdapter(adapter);
        // Fetching here runs the request each time the fragment's view is created, not only once
        // per fragment.
        requestGoods();
    }

    @Override
    public void initListeners() {
    }

    public final void requestGoods() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserManager.getInstance().getUserId());
        // The call runs on the IO scheduler and delivers on the main thread, so the callback may
        // touch the adapter. No loading dialog is shown, and a failure falls to the default
        // Callback.onFailure, which toasts the server message.
        App.getApiService()
                .getGoodsList(UserManager.getInstance().getToken(), RequestBodyUtil.fromMap(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver.Builder().setShowLoading(false)
                        .build(activity, new ApiObserver.Builder.Callback() {
                            @Override
                            public void onSuccess(String json) {
                                // The success text is parsed as a list of GoodBean and replaces
                                // the adapter's data in full.
                                adapter.setData(JsonUtils.fromJsonList(json, GoodBean.class));
                            }
                        }));
    }
}
