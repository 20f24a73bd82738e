/*
 * Passes each accepted object, cast to FoodChoiceItem, to
 * ChoiceSelectionActivity.deselectMatchingItem together with the item captured at construction.
 */
package app.foodchoice;

import com.lorrovia.androidapp.models.FoodChoiceItem;
import com.lorrovia.androidapp.ui.choice.ChoiceSelectionActivity;


import java.util.function.Consumer;

public final class ItemSelectionConsumer implements Consumer {
    public final FoodChoiceItem item;

    public ItemSelectionConsumer(FoodChoiceItem foodChoiceItem) {
        this.item = foodChoiceItem;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object item) {
        // An argument that is not a FoodChoiceItem fails here with ClassCastException.
        ChoiceSelectionActivity.deselectMatchingItem(this.item, (FoodChoiceItem) item);
    }

    @Override // java.util.function.Consumer
    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
