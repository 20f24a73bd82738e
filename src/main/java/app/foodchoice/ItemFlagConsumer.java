/*
 * Hands each accepted FoodChoiceItem, with a captured item and a shared AtomicBoolean, to
 * ChoiceSelectionActivity.detectMatchingMapId. The flag is kept by reference, so a value set
 * during any call remains for the later ones and for the caller.
 */
package app.foodchoice;

import com.lorrovia.androidapp.models.FoodChoiceItem;
import com.lorrovia.androidapp.ui.choice.ChoiceSelectionActivity;


import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

public final class ItemFlagConsumer implements Consumer {
    public final FoodChoiceItem item;
    public final AtomicBoolean flag;

    public ItemFlagConsumer(FoodChoiceItem item, AtomicBoolean flag) {
        this.item = item;
        this.flag = flag;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object element) {
        ChoiceSelectionActivity.detectMatchingMapId(this.item, this.flag, (FoodChoiceItem) element);
    }

    @Override // java.util.function.Consumer
    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
