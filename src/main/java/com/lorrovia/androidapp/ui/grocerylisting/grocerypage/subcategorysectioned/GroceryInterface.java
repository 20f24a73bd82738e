/*
 * Callback contract the sectioned adapter uses to hand user actions back to the screen that owns
 * the cart and navigation: opening product details, opening a subcategory's products, and adding,
 * increasing, decreasing or removing an item.
 */
package com.lorrovia.androidapp.ui.grocerylisting.grocerypage.subcategorysectioned;

import com.lorrovia.androidapp.models.grocery.GroceryItem;
import com.lorrovia.androidapp.models.grocery.GrocerySubCategoryItem;

public interface GroceryInterface {
    void showProductDetails(GroceryItem groceryItem);
    void showProducts(GrocerySubCategoryItem grocerySubCategoryItem);
    void onItemAddClick(GroceryItem groceryItem);
    void onRemoveItemClick(GroceryItem groceryItem);
    void onIncreaseItemClick(GroceryItem groceryItem);
    void onDecreaseItemClick(GroceryItem groceryItem);
}
