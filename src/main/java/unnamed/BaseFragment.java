/*
 * Base fragment that builds its ViewBinding in onCreateView. Once the view exists, it caches the
 * host activity and runs initTitleBar, initView and initListeners in that order. isViewCreated
 * turns true only after all three have run. updateLoadState toggles the content and failure
 * layouts in any layout that has them.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.soltalix.yiluhui.R;
import com.soltalix.yiluhui.base.BaseActivity;

/**
 * Fragment base of the app, the counterpart of {@link BaseActivity}.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    public VB binding;
    public BaseActivity activity;
    public boolean isViewCreated;

    public abstract VB createViewBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void initView();

    public abstract void initListeners();

    public String getTitle() {
        return "";
    }

    public void initTitleBar() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = createViewBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the host to be a BaseActivity. It is stored before the init hooks run
        // so they can use it.
        activity = (BaseActivity) requireActivity();
        initTitleBar();
        initView();
        initListeners();
        isViewCreated = true;
    }

    /**
     * Shows layout_content (true) or layout_load_failed (false), as BaseActivity.showContentState.
     */
    public void updateLoadState(boolean status) {
        View layoutLoadFailed = binding.getRoot().findViewById(R.id.layout_load_failed);
        if (layoutLoadFailed != null) {
            layoutLoadFailed.setVisibility(status ? View.GONE : View.VISIBLE);
            // When layout_load_failed exists, btn_retry must exist too, because its lookup result
            // is used without a check. A tap asks the activity to repeat its request.
            binding.getRoot().findViewById(R.id.btn_retry).setOnClickListener(v -> activity.postRetryRequest());
        }
        View layoutContent = binding.getRoot().findViewById(R.id.layout_content);
        if (layoutContent != null) {
            layoutContent.setVisibility(status ? View.VISIBLE : View.GONE);
        }
    }
}
