/*
 * Compares each FoodChoiceItem against a captured item through FoodChoiceSheet.flagIdMatch, with a
 * shared flag for the outcome.
 */
package app.foodchoice;

import com.lorrovia.androidapp.models.FoodChoiceItem;


import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

public final class ItemFlagConsumer2 implements Consumer {
    public final FoodChoiceItem item;
    public final AtomicBoolean flag;

    public ItemFlagConsumer2(FoodChoiceItem item, AtomicBoolean flag) {
        this.item = item;
        // Held by reference, so the caller reads the result after iterating.
        this.flag = flag;
    }

    @Override
    public final void accept(Object obj) {
        FoodChoiceSheet.flagIdMatch(this.item, this.flag, (FoodChoiceItem) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
