/*
 * Wraps the static FoodChoiceSheet.collectNestedHelper as a Consumer, so a forEach over FoodChoice
 * objects can call it once per element. Each call passes the captured item, flag, both counters
 * and list, followed by the current element.
 */
package app.foodchoice;

import com.lorrovia.androidapp.models.FoodChoice;
import com.lorrovia.androidapp.models.FoodChoiceItem;


import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

public final class ChoiceFlagConsumer implements Consumer {
    public final FoodChoiceItem item;
    /**
     * The atomic holders and the list are shared by reference with whoever built this consumer, so
     * anything the helper writes into them is still visible after the iteration ends.
     */
    public final AtomicBoolean flag;
    public final AtomicInteger counter;
    public final AtomicInteger otherCounter;
    public final List list;

    public ChoiceFlagConsumer(FoodChoiceItem item, AtomicBoolean flag, AtomicInteger counter, AtomicInteger otherCounter, List list) {
        this.item = item;
        this.flag = flag;
        this.counter = counter;
        this.otherCounter = otherCounter;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        // Consumer is raw here, so an element that is not a FoodChoice fails this cast with a
        // ClassCastException.
        FoodChoiceSheet.collectNestedHelper(this.item, this.flag, this.counter, this.otherCounter, this.list, (FoodChoice) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
