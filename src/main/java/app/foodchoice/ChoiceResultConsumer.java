/*
 * Forwards each accepted object, cast to FoodChoice, to ChoiceSelectionActivity.addTopLevelChoice
 * together with the activity captured at construction.
 */
package app.foodchoice;

import com.lorrovia.androidapp.models.FoodChoice;
import com.lorrovia.androidapp.ui.choice.ChoiceSelectionActivity;


import java.util.function.Consumer;

public final class ChoiceResultConsumer implements Consumer {
    public final ChoiceSelectionActivity activity;

    public ChoiceResultConsumer(ChoiceSelectionActivity activity) {
        this.activity = activity;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object choice) {
        // An argument that is not a FoodChoice throws ClassCastException at this cast.
        ChoiceSelectionActivity.addTopLevelChoice(this.activity, (FoodChoice) choice);
    }

    @Override // java.util.function.Consumer
    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
