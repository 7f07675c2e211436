/*
 * Wraps a click listener so that a click first dismisses the dialog and then forwards the view to
 * the wrapped listener. If either constructor argument is null, onClick throws.
 */
package com.soltalix.yiluhui.dialog;

import android.view.View;

import unnamed.BaseDialog;

public class DismissClickListener implements View.OnClickListener {
    private final View.OnClickListener listener;
    private final BaseDialog dialog;

    public DismissClickListener(View.OnClickListener listener, BaseDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissAllowingStateLoss();
        listener.onClick(v);
    }
}
