package binders;

import android.view.View;

import com.lorrovia.androidapp.core.ItemViewManagerDelegate;
import com.lorrovia.androidapp.models.giftcard.ConfirmOrderList;
import com.lorrovia.androidapp.ui.giftcard.GiftCardCartActivity;
import com.lorrovia.androidapp.ui.giftcard.GiftCardCartItemViewManager;

/**
 * Cart row for one ConfirmOrderList entry, bound by GiftCardCartItemViewManager. Edit and remove
 * are passed to GiftCardCartActivity.
 */
public class ConfirmOrderViewBinder extends ItemViewManagerDelegate<ConfirmOrderList, View, GiftCardCartActivity> {

    public ConfirmOrderViewBinder() {
        super(new GiftCardCartItemViewManager());
    }
}
