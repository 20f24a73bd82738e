/*
 * Callbacks for shopping-list rows: open or remove a ShoppingListData entry, or select one by
 * position.
 */
package app.grocery.list;

import com.lorrovia.androidapp.models.groceryshoppinglist.ShoppingListData;

public interface ShoppingListActionListener {

    void onItemOpen(ShoppingListData data);

    void onItemSelected(int position);

    void onItemRemove(ShoppingListData data);
}
