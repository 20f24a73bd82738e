/*
 * Forwards each FoodChoiceItem to FoodChoiceSheet.markSelectedHelper, together with the captured
 * reference item and its owning choice.
 */
package app.foodchoice;

import com.lorrovia.androidapp.models.FoodChoice;
import com.lorrovia.androidapp.models.FoodChoiceItem;


import java.util.function.Consumer;

public final class ItemChoiceConsumer2 implements Consumer {
    public final FoodChoiceItem item;
    public final FoodChoice choice;

    public ItemChoiceConsumer2(FoodChoiceItem item, FoodChoice choice) {
        this.item = item;
        this.choice = choice;
    }

    @Override
    public final void accept(Object obj) {
        // The helper receives the reference item, the choice and the current element in that
        // order; an element that is not a FoodChoiceItem fails the cast.
        FoodChoiceSheet.markSelectedHelper(this.item, this.choice, (FoodChoiceItem) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
