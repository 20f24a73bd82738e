/*
 * Wraps FoodChoiceSheet.collectSelectedHelper as a Consumer over FoodChoiceItem objects. Each call
 * passes the captured sheet, a shared flag, two shared counters and a shared list, followed by the
 * current item.
 */
package app.foodchoice;

import com.lorrovia.androidapp.models.FoodChoiceItem;


import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

public final class ItemSelectionConsumer2 implements Consumer {
    public final FoodChoiceSheet sheet;
    public final AtomicBoolean flag;
    public final AtomicInteger counter;
    public final AtomicInteger otherCounter;
    /**
     * The flag, counters and list are shared by reference, so everything the helper gathers across
     * one pass can be read by the caller when it ends.
     */
    public final List list;

    public ItemSelectionConsumer2(FoodChoiceSheet sheet, AtomicBoolean flag, AtomicInteger counter, AtomicInteger otherCounter, List list) {
        this.sheet = sheet;
        this.flag = flag;
        this.counter = counter;
        this.otherCounter = otherCounter;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        // Unlike the FoodChoice wrappers, this one casts elements to FoodChoiceItem, so it must be
        // used over item collections.
        FoodChoiceSheet.collectSelectedHelper(this.sheet, this.flag, this.counter, this.otherCounter, this.list, (FoodChoiceItem) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
