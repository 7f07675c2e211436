/*
 * Reports taps on a list row and on its button, each with the item and its position.
 */
package unnamed;

public interface OnItemActionListener<T> {
    void onItemClick(T item, int position);

    void onButtonClick(T item, int position);
}
