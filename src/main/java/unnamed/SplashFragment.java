/*
 * One fragment page built from a position and a SplashShow. It inflates its own layout, and in
 * initView copies the show's title, subtitle and image resource into the matching views.
 * initListeners is left empty, so the page wires no listeners of its own.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.soltalix.yiluhui.bean.SplashShow;

public class SplashFragment extends BaseFragment<FragmentSplashBinding> {
    public final int index;
    public final SplashShow show;

    public SplashFragment(int index, SplashShow show) {
        this.index = index;
        this.show = show;
    }

    @Override
    public FragmentSplashBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSplashBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        binding.tvTitle.setText(show.getTitle());
        binding.tvSubtitle.setText(show.getSubtitle());
        binding.ivImage.setImageResource(show.getImageRes());
    }

    @Override
    public void initListeners() {
    }
}
