/*
 * Callbacks that GroceryAdapter fires from row taps. onItemDeleted comes only after the user
 * confirms removing an item whose bound cart count is 1.
 */
package grocerylist;

import com.lorrovia.androidapp.models.grocery.GroceryItem;
import com.lorrovia.androidapp.models.grocery.GrocerySubCategoryItem;

public interface GroceryListener {

   void onItemIncremented(GroceryItem groceryItem);

   void onItemDecremented(GroceryItem groceryItem);

   void onSubCategorySelected(GrocerySubCategoryItem subCategoryItem);

   void onItemSelected(GroceryItem groceryItem);

   void onItemDeleted(GroceryItem groceryItem);
}
