/*
 * Passes each accepted element, cast to FoodChoiceItem rather than FoodChoice, to
 * ChoiceSelectionActivity.selectMatchingItem, along with the item and choice captured at
 * construction.
 */
package app.foodchoice;

import com.lorrovia.androidapp.models.FoodChoice;
import com.lorrovia.androidapp.models.FoodChoiceItem;
import com.lorrovia.androidapp.ui.choice.ChoiceSelectionActivity;


import java.util.function.Consumer;

public final class ItemChoiceConsumer implements Consumer {
    public final FoodChoiceItem item;
    public final FoodChoice choice;

    public ItemChoiceConsumer(FoodChoiceItem item, FoodChoice choice) {
        this.item = item;
        this.choice = choice;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object element) {
        // An element that is not a FoodChoiceItem throws ClassCastException here.
        ChoiceSelectionActivity.selectMatchingItem(this.item, this.choice, (FoodChoiceItem) element);
    }

    @Override // java.util.function.Consumer
    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
