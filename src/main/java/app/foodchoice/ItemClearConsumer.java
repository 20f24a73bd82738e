/*
 * Compares each FoodChoiceItem against a captured item through FoodChoiceSheet.flagMapIdMatch,
 * with a shared flag where the result can be recorded.
 */
package app.foodchoice;

import com.lorrovia.androidapp.models.FoodChoiceItem;


import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

public final class ItemClearConsumer implements Consumer {
    public final FoodChoiceItem item;
    public final AtomicBoolean flag;

    public ItemClearConsumer(FoodChoiceItem item, AtomicBoolean flag) {
        this.item = item;
        // Shared by reference, so the caller sees any value the helper sets once the loop is over.
        this.flag = flag;
    }

    @Override
    public final void accept(Object obj) {
        FoodChoiceSheet.flagMapIdMatch(this.item, this.flag, (FoodChoiceItem) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
