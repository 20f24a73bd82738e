/*
 * Passes each accepted object, cast to FoodChoice, to ChoiceSelectionActivity.deselectAllItems
 * together with the FoodChoiceItem captured at construction.
 */
package app.foodchoice;

import com.lorrovia.androidapp.models.FoodChoice;
import com.lorrovia.androidapp.models.FoodChoiceItem;
import com.lorrovia.androidapp.ui.choice.ChoiceSelectionActivity;


import java.util.function.Consumer;

public final class ItemPriceConsumer implements Consumer {
    public final FoodChoiceItem item;

    public ItemPriceConsumer(FoodChoiceItem foodChoiceItem) {
        this.item = foodChoiceItem;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object item) {
        // An argument that is not a FoodChoice throws ClassCastException at this cast.
        ChoiceSelectionActivity.deselectAllItems(this.item, (FoodChoice) item);
    }

    @Override // java.util.function.Consumer
    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
