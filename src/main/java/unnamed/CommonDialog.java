/*
 * Builds a BaseDialog by chaining: create() makes a new dialog, and each setter stores a value in
 * an inherited field and returns the same instance.
 */
package unnamed;

import com.soltalix.yiluhui.views.dialog.ViewConvertListener;

public class CommonDialog extends BaseDialog {
    public static CommonDialog create() {
        return new CommonDialog();
    }

    public CommonDialog setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public CommonDialog setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }
}
