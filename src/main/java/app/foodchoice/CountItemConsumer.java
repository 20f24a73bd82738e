/*
 * Forwards each FoodChoiceItem to FoodChoiceSheet.addQuantityHelper with one shared counter.
 */
package app.foodchoice;

import com.lorrovia.androidapp.models.FoodChoiceItem;


import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

public final class CountItemConsumer implements Consumer {
    /**
     * Held by reference, so the caller reads any total the helper builds in it after the loop.
     */
    public final AtomicInteger counter;

    public CountItemConsumer(AtomicInteger counter) {
        this.counter = counter;
    }

    @Override
    public final void accept(Object obj) {
        // A non-FoodChoiceItem element fails this cast.
        FoodChoiceSheet.addQuantityHelper(this.counter, (FoodChoiceItem) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
