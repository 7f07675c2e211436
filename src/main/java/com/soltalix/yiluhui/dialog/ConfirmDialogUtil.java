/*
 * Shows a two-button confirm dialog built from the dialog_confirm layout. It reuses one
 * CommonDialog held by a lazily created shared instance. Each show call rebinds the title, message
 * and listener. Cancel only dismisses, while confirm dismisses and then runs the caller's
 * listener.
 */
package com.soltalix.yiluhui.dialog;

import android.view.View;

import com.soltalix.yiluhui.R;
import com.soltalix.yiluhui.base.BaseActivity;
import com.soltalix.yiluhui.views.dialog.ViewConvertListener;

import unnamed.BaseDialog;
import unnamed.CommonDialog;
import unnamed.DialogViewHolder;
import unnamed.ScreenUtils;

public class ConfirmDialogUtil {
    public CommonDialog dialog;
    public static ConfirmDialogUtil instance;
    /**
     * Creates the instance on the first call and returns that same instance afterwards, so every
     * caller shares the cached dialog.
     */
    public static ConfirmDialogUtil getInstance() {
        if (instance == null) {
            instance = new ConfirmDialogUtil();
        }
        return instance;
    }

    public void show(BaseActivity context, final String title, final String message, final View.OnClickListener confirmListener) {
        if (dialog == null) {
            dialog = CommonDialog.create().setLayoutId(R.layout.dialog_confirm);
        }
        // The convert listener is replaced on every call, so the latest title, message and
        // listener apply even though the dialog object is reused.
        dialog.setConvertListener(new ViewConvertListener() {
            // Inside convert, the name dialog refers to the BaseDialog parameter, which shadows
            // the CommonDialog field.
            @Override
            public void convert(DialogViewHolder holder, final BaseDialog dialog) {
                holder.setText(R.id.tv_title, title);
                holder.setText(R.id.tv_msg, message);
                // 取消
                holder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismissAllowingStateLoss();
                    }
                });
                // 确认
                holder.getView(R.id.tv_confirm).setOnClickListener(new DismissClickListener(confirmListener, dialog));
            }
        }).setOutCancel(false).setMargin(ScreenUtils.dp2px(context, 10f)).show(context.getSupportFragmentManager());
    }
}
