/*
 * Captures an activity and an int position, then passes each accepted FoodChoice, with both, to
 * the static ChoiceSelectionActivity.insertChoiceAfter. Both fields are final, so one instance
 * always passes the same activity and position.
 */
package app.foodchoice;

import com.lorrovia.androidapp.models.FoodChoice;
import com.lorrovia.androidapp.ui.choice.ChoiceSelectionActivity;


import java.util.function.Consumer;

public final class ChoicePositionConsumer implements Consumer {
    public final
    ChoiceSelectionActivity activity;
    public final
    int position;

    public ChoicePositionConsumer(
            ChoiceSelectionActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object choice) {
        ChoiceSelectionActivity.insertChoiceAfter(this.activity, this.position, (FoodChoice) choice);
    }

    @Override // java.util.function.Consumer
    public Consumer andThen(Consumer after) {
        // Uses the interface default, which runs this consumer first and then after.
        return Consumer.super.andThen(after);
    }
}
