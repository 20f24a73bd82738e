/*
 * Forwards each FoodChoice in a forEach to FoodChoiceSheet.deselectAllHelper, paired with one
 * captured item.
 */
package app.foodchoice;

import com.lorrovia.androidapp.models.FoodChoice;
import com.lorrovia.androidapp.models.FoodChoiceItem;


import java.util.function.Consumer;

public final class ItemChoiceOwnerConsumer implements Consumer {
    public final FoodChoiceItem item;

    public ItemChoiceOwnerConsumer(FoodChoiceItem item) {
        this.item = item;
    }

    @Override
    public final void accept(Object obj) {
        // The element must be a FoodChoice; any other type fails this cast at run time.
        FoodChoiceSheet.deselectAllHelper(this.item, (FoodChoice) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
