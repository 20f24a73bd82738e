/*
 * Callback contract for item selection events. Each event receives the item involved and the
 * current selected list, and implementers also report counts and whether an item may be picked.
 */
package app.foodchoice;

import com.lorrovia.androidapp.models.FoodChoiceItem;

import java.util.List;

public interface FoodItemListener {
    void onItemOpened(FoodChoiceItem item, List<FoodChoiceItem> selectedList);
    /**
     * Also receives the item that was previously in the affected position.
     */
    void onItemMoved(FoodChoiceItem item,List<FoodChoiceItem> selectedList,FoodChoiceItem previousItem);
    void onItemRemoved(FoodChoiceItem item, List<FoodChoiceItem> selectedList);
    void onItemAdded(FoodChoiceItem item, List<FoodChoiceItem> selectedList);
    void onSelectionChanged(FoodChoiceItem item, List<FoodChoiceItem> selectedList);
    int countSelected(List<FoodChoiceItem> selectedList);
    boolean isSelectable(FoodChoiceItem item);
}
