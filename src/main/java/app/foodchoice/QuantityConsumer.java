package app.foodchoice;

import com.lorrovia.androidapp.models.FoodChoiceItem;
import com.lorrovia.androidapp.ui.choice.ChoiceSelectionActivity;


import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

/**
 * Passes every FoodChoiceItem to sumQuantities with the same AtomicInteger, so all calls and the
 * creator see one counter instance.
 */
public final class QuantityConsumer implements Consumer {
    public final AtomicInteger counter;

    public QuantityConsumer(AtomicInteger atomicInteger) {
        this.counter = atomicInteger;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object item) {
        ChoiceSelectionActivity.sumQuantities(this.counter, (FoodChoiceItem) item);
    }

    @Override // java.util.function.Consumer
    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
