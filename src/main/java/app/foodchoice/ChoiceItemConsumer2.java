/*
 * Wraps FoodChoiceSheet.deselectItemHelperStatic as a Consumer over FoodChoiceItem objects,
 * passing the captured sheet and the owning choice with each element.
 */
package app.foodchoice;

import com.lorrovia.androidapp.models.FoodChoice;
import com.lorrovia.androidapp.models.FoodChoiceItem;


import java.util.function.Consumer;

public final class ChoiceItemConsumer2 implements Consumer {
    public final FoodChoiceSheet sheet;
    public final FoodChoice choice;

    public ChoiceItemConsumer2(FoodChoiceSheet sheet, FoodChoice choice) {
        this.sheet = sheet;
        this.choice = choice;
    }

    @Override
    public final void accept(Object obj) {
        // An element that is not a FoodChoiceItem fails this cast at run time.
        FoodChoiceSheet.deselectItemHelperStatic(this.sheet, this.choice, (FoodChoiceItem) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
