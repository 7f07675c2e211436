/*
 * Base for dialogs. layoutId must be set before showing; the view is inflated from it and handed
 * to convertListener to be filled, and onStart sizes and styles the window. The fluent setters
 * return this, so margin, dim and cancel options can be chained before show.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.soltalix.yiluhui.views.dialog.ViewConvertListener;

public abstract class BaseDialog extends DialogFragment {
    public int layoutId;
    public int margin;
    public float dimAmount = 0.5f;
    public boolean outCancel = true;
    public ViewConvertListener convertListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, for the no-title flag to
        // apply.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId, container, false);
        if (convertListener != null) {
            convertListener.convert(new DialogViewHolder(view), this);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is the screen width minus margin on each side, for example 1080 − 2 × 40 =
        // 1000 pixels. The window background is then made transparent, so only the inflated
        // layout's own background shows.
        lp.width = ScreenUtils.getScreenWidth(requireContext()) - 2 * margin;
        lp.dimAmount = dimAmount;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        setCancelable(outCancel);
    }

    public BaseDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public BaseDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BaseDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    @Override
    public void dismissAllowingStateLoss() {
        // A dialog that was never shown, or whose screen is gone, has no manager to remove it from.
        if (getFragmentManager() != null) {
            super.dismissAllowingStateLoss();
        }
    }

    public BaseDialog show(FragmentManager manager) {
        // The identity hash tags the fragment per instance rather than per class.
        show(manager, String.valueOf(System.identityHashCode(this)));
        return this;
    }
}
