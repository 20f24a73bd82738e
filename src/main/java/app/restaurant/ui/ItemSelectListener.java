/*
 * Callback that receives a chosen string value.
 */
package app.restaurant.ui;

public interface ItemSelectListener {
    void onSelectionMade(String value);
}
