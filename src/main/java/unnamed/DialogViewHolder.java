/*
 * Looks up views inside a dialog's root view by id and remembers each result, so repeated setText
 * or setImage calls on the same id search the tree only once.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class DialogViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public DialogViewHolder(View convertView) {
        this.convertView = convertView;
    }

    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    /**
     * Throws ClassCastException if the id belongs to a view that is not a TextView.
     */
    public void setText(int id, String text) {
        ((TextView) getView(id)).setText(text);
    }

    public void setImage(int id, String url) {
        AppUtil.loadImage((ImageView) getView(id), url);
    }
}
