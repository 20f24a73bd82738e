/*
 * Passes a FoodChoiceItem, an AtomicBoolean and two AtomicIntegers, followed by each accepted
 * FoodChoice, to ChoiceSelectionActivity.findNestedIndex. The three atomics are shared mutable
 * holders kept by reference. Any value the method stores in them therefore carries over from one
 * accepted choice to the next and is readable by the creator afterwards.
 */
package app.foodchoice;

import com.lorrovia.androidapp.models.FoodChoice;
import com.lorrovia.androidapp.models.FoodChoiceItem;
import com.lorrovia.androidapp.ui.choice.ChoiceSelectionActivity;


import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

public final class ItemAtomicConsumer implements Consumer {
    public final
    FoodChoiceItem item;
    public final
    AtomicBoolean flag;
    public final
    AtomicInteger counter;
    public final
    AtomicInteger index;

    public ItemAtomicConsumer(FoodChoiceItem foodChoiceItem, AtomicBoolean atomicBoolean, AtomicInteger counter, AtomicInteger index) {
        this.item = foodChoiceItem;
        this.flag = atomicBoolean;
        this.counter = counter;
        this.index = index;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object choice) {
        // The order is fixed: the item, the flag, the counter, the index, then the choice.
        ChoiceSelectionActivity.findNestedIndex(this.item, this.flag, this.counter, this.index, (FoodChoice) choice);
    }

    @Override // java.util.function.Consumer
    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
