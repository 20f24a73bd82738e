/*
 * Binds a shared AtomicReference and AtomicBoolean to ChoiceSelectionActivity.clearIfSameChoice
 * and calls it once for each accepted FoodChoice. The holders are kept by reference, so whatever
 * that method stores in them stays visible to the code that created them, across calls and after
 * the iteration ends.
 */
package app.foodchoice;

import com.lorrovia.androidapp.models.FoodChoice;
import com.lorrovia.androidapp.ui.choice.ChoiceSelectionActivity;


import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

public final class ChoiceRefConsumer implements Consumer {
    public final AtomicReference choiceRef;
    public final AtomicBoolean flag;

    public ChoiceRefConsumer(AtomicReference atomicReference, AtomicBoolean atomicBoolean) {
        this.choiceRef = atomicReference;
        this.flag = atomicBoolean;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object choice) {
        ChoiceSelectionActivity.clearIfSameChoice(this.choiceRef, this.flag, (FoodChoice) choice);
    }

    @Override // java.util.function.Consumer
    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
