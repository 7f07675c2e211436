/*
 * Shows a loading dialog built from the dialog_loading layout with a spinning image. Each
 * LoadingDialogUtil keeps one CommonDialog, so repeated show calls reuse it.
 */
package com.soltalix.yiluhui.dialog;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.soltalix.yiluhui.R;
import com.soltalix.yiluhui.base.BaseActivity;
import com.soltalix.yiluhui.views.dialog.ViewConvertListener;

import unnamed.BaseDialog;
import unnamed.CommonDialog;
import unnamed.DialogViewHolder;

public class LoadingDialogUtil {
    public CommonDialog dialog;

    /**
     * Does nothing when show has never been called, because dialog is only created in show.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
    }

    public void show(BaseActivity context) {
        if (dialog == null) {
            dialog = CommonDialog.create().setLayoutId(R.layout.dialog_loading);
        }
        dialog.setConvertListener(new ViewConvertListener() {
            @Override
            public void convert(DialogViewHolder holder, BaseDialog dialog) {
                // The pivot sits at half of the view's own width and height, so the image turns
                // about its center. With the linear interpolator and a 1000 ms duration, each full
                // turn takes one second at constant speed, repeating indefinitely.
                RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setInterpolator(new LinearInterpolator());
                animation.setDuration(1000);
                animation.setRepeatCount(Animation.INFINITE);
                holder.getView(R.id.iv_loading).startAnimation(animation);
            }
        }).setOutCancel(false).setDimAmount(0.2f).show(context.getSupportFragmentManager());
    }
}
