/*
 * Wraps FoodChoiceSheet.matchChoiceHelper as a Consumer over FoodChoice objects. For each element
 * it passes a fixed reference choice together with a shared flag and two counters.
 */
package app.foodchoice;

import com.lorrovia.androidapp.models.FoodChoice;


import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

public final class ChoiceStateConsumer implements Consumer {
    public final FoodChoice choice;
    /**
     * These holders are shared by reference with the caller, so any results the helper records can
     * be read once the loop finishes.
     */
    public final AtomicBoolean flag;
    public final AtomicInteger counter;
    public final AtomicInteger otherCounter;

    public ChoiceStateConsumer(FoodChoice choice, AtomicBoolean flag, AtomicInteger counter, AtomicInteger otherCounter) {
        this.choice = choice;
        this.flag = flag;
        this.counter = counter;
        this.otherCounter = otherCounter;
    }

    @Override
    public final void accept(Object obj) {
        // The current element comes after the captured values, and it must be a FoodChoice.
        FoodChoiceSheet.matchChoiceHelper(this.choice, this.flag, this.counter, this.otherCounter, (FoodChoice) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
