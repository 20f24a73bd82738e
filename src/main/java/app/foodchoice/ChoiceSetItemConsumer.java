/*
 * Captures an activity, a FoodChoiceItem, an AtomicReference, an AtomicBoolean and a raw Set. It
 * hands them, with each accepted element, to ChoiceSelectionActivity.clearNestedChoices. The
 * mutable holders and the set are kept by reference, so any value the method leaves in them
 * carries over to the next element and back to the caller.
 */
package app.foodchoice;

import com.lorrovia.androidapp.models.FoodChoice;
import com.lorrovia.androidapp.models.FoodChoiceItem;
import com.lorrovia.androidapp.ui.choice.ChoiceSelectionActivity;


import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

public final class ChoiceSetItemConsumer implements Consumer {
    public final ChoiceSelectionActivity activity;
    public final FoodChoiceItem item;
    public final AtomicReference choiceRef;
    public final AtomicBoolean flag;
    public final Set choices;

    public ChoiceSetItemConsumer(
            ChoiceSelectionActivity activity,
            FoodChoiceItem foodChoiceItem,
            AtomicReference atomicReference,
            AtomicBoolean atomicBoolean,
            Set set) {
        this.activity = activity;
        this.item = foodChoiceItem;
        this.choiceRef = atomicReference;
        this.flag = atomicBoolean;
        this.choices = set;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object element) {
        // The captured fields go first, in declaration order, and the accepted element goes last;
        // an element that is not a FoodChoice throws ClassCastException.
        ChoiceSelectionActivity.clearNestedChoices(this.activity, this.item, this.choiceRef, this.flag, this.choices, (FoodChoice) element);
    }

    @Override // java.util.function.Consumer
    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
