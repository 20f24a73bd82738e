/*
 * Captures a FoodChoice, a shared AtomicReference, an AtomicBoolean and a raw Set. It passes all
 * four, followed by each accepted option cast to FoodChoice, to
 * ChoiceSelectionActivity.resetOtherChoices. The holders and the set are the caller's own objects,
 * kept by reference, so any change the method makes to them reaches the caller and the next call.
 */
package app.foodchoice;

import com.lorrovia.androidapp.models.FoodChoice;
import com.lorrovia.androidapp.ui.choice.ChoiceSelectionActivity;


import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

public final class ChoiceSetConsumer implements Consumer {
    public final FoodChoice choice;
    public final AtomicReference choiceRef;
    public final AtomicBoolean flag;
    public final Set choices;

    public ChoiceSetConsumer(FoodChoice foodChoice, AtomicReference atomicReference, AtomicBoolean atomicBoolean, Set set) {
        this.choice = foodChoice;
        this.choiceRef = atomicReference;
        this.flag = atomicBoolean;
        this.choices = set;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object option) {
        ChoiceSelectionActivity.resetOtherChoices(this.choice, this.choiceRef, this.flag, this.choices, (FoodChoice) option);
    }

    @Override // java.util.function.Consumer
    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
