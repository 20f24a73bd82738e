/*
 * Callbacks through which the tag adapters report a tapped tag's adapter position.
 */
package app.review.ui;

public interface TagActionListener {

    void onTagSelected(int index);

    void onTagDeselected(int index);
}
