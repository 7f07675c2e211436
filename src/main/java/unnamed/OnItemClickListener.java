/*
 * Reports a tap on a list item, giving the item and its position.
 */
package unnamed;

public interface OnItemClickListener<T> {
    void onItemClick(T item, int position);
}
