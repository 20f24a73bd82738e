/*
 * Callback that receives the position of a tapped sub-category.
 */
package app.grocery.list;

public interface CategorySelectListener {
    void onSubCategorySelected(int position);
}
