package binders;

import android.view.View;

import com.lorrovia.androidapp.core.ItemViewManagerDelegate;
import com.lorrovia.androidapp.models.giftcard.GiftCardHistory;
import com.lorrovia.androidapp.ui.giftcard.order.GiftCardHistoryActivity;
import com.lorrovia.androidapp.ui.giftcard.order.GiftCardHistoryViewManager;

/**
 * One gift card order in the history list, bound by the order screen's GiftCardHistoryViewManager;
 * tapping the row hands the whole order to the activity.
 */
public class GiftCardHistoryBinder extends ItemViewManagerDelegate<GiftCardHistory, View, GiftCardHistoryActivity> {

    public GiftCardHistoryBinder() {
        super(new GiftCardHistoryViewManager());
    }
}
