/*
 * Forwards each FoodChoiceItem, with one captured reference item, to
 * FoodChoiceSheet.deselectIfIdMatchesHelper.
 */
package app.foodchoice;

import com.lorrovia.androidapp.models.FoodChoiceItem;


import java.util.function.Consumer;

public final class ItemOpenConsumer implements Consumer {
    public final FoodChoiceItem item;

    public ItemOpenConsumer(FoodChoiceItem item) {
        this.item = item;
    }

    @Override
    public final void accept(Object obj) {
        // Elements of any other type fail this cast.
        FoodChoiceSheet.deselectIfIdMatchesHelper(this.item, (FoodChoiceItem) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
