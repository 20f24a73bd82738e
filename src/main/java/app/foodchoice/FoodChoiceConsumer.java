/*
 * Forwards each FoodChoice in a forEach, together with the captured sheet, to
 * FoodChoiceSheet.addChoiceHelper.
 */
package app.foodchoice;

import com.lorrovia.androidapp.models.FoodChoice;


import java.util.function.Consumer;

public final class FoodChoiceConsumer implements Consumer {
    public final FoodChoiceSheet sheet;

    public FoodChoiceConsumer(FoodChoiceSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void accept(Object obj) {
        // Any other element type fails this cast.
        FoodChoiceSheet.addChoiceHelper(this.sheet, (FoodChoice) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
