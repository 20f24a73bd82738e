/*
 * Callbacks through which the grocery list and its services row report an opened store and a
 * chosen service, and keep the selected service position.
 */
package app.grocery;

import com.lorrovia.androidapp.models.grocerylist.GroceryData;
import com.lorrovia.androidapp.models.grocerylist.Service;

public interface GroceryListener {
    void openGrocery(GroceryData data);

    void selectService(Service service, int position);
    void setSelectedPosition(int position);
    int getSelectedPosition();
}
