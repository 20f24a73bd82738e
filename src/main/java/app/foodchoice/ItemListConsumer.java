/*
 * Passes each FoodChoiceItem to FoodChoiceSheet.addSelectedItem together with one shared list.
 */
package app.foodchoice;

import com.lorrovia.androidapp.models.FoodChoiceItem;


import java.util.List;
import java.util.function.Consumer;

public final class ItemListConsumer implements Consumer {
    public final List list;

    public ItemListConsumer(List list) {
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        // Elements that are not FoodChoiceItem fail this cast.
        FoodChoiceSheet.addSelectedItem(this.list, (FoodChoiceItem) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
