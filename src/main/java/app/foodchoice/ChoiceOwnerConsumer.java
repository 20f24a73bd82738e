/*
 * Forwards each FoodChoice in a forEach, together with the captured sheet, to
 * FoodChoiceSheet.removeChoiceHelper.
 */
package app.foodchoice;

import com.lorrovia.androidapp.models.FoodChoice;


import java.util.function.Consumer;

public final class ChoiceOwnerConsumer implements Consumer {
    public final FoodChoiceSheet sheet;

    public ChoiceOwnerConsumer(FoodChoiceSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void accept(Object obj) {
        // An element of any other type fails this cast.
        FoodChoiceSheet.removeChoiceHelper(this.sheet, (FoodChoice) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
