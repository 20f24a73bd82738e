/*
 * Callback receiving the adapter position of a tapped preference name.
 */
package adapters;

public interface PreferenceSelectListener {
    void onPreferenceSelected(int index);
}
