package binders;

import android.view.View;

import com.lorrovia.androidapp.core.ItemViewManagerDelegate;
import com.lorrovia.androidapp.models.grocery.GroceryMainCategoryData;
import com.lorrovia.androidapp.ui.grocerylisting.grocerypage.grocerycategories.CategoryViewManager;
import com.lorrovia.androidapp.ui.grocerylisting.grocerypage.grocerycategories.GroceryCategoriesActivity;

/**
 * One grocery category row, bound by CategoryViewManager. A click passes the category and its row
 * position back to the activity.
 */
public class GroceryCategoryBinder extends ItemViewManagerDelegate<GroceryMainCategoryData, View, GroceryCategoriesActivity> {

    public GroceryCategoryBinder() {
        super(new CategoryViewManager());
    }
}
