/*
 * Callback that reports a chosen item by its integer position.
 */
package app.listeners;

public interface ItemSelectListener {
    void onItemSelected(int position);
}
