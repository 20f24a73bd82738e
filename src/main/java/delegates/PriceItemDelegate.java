package delegates;

import android.view.View;

import com.lorrovia.androidapp.core.ItemViewManagerDelegate;
import com.lorrovia.androidapp.models.giftcard.GiftPrice;
import com.lorrovia.androidapp.ui.giftcard.GiftCardAmountViewManager;
import com.lorrovia.androidapp.ui.giftcard.GiftCardHomeActivity;

/**
 * Row for one gift amount chip, bound by GiftCardAmountViewManager. Its style depends only on
 * GiftPrice.isSelected, and the click is handled by GiftCardHomeActivity.
 */
public class PriceItemDelegate extends ItemViewManagerDelegate<GiftPrice, View, GiftCardHomeActivity> {

    public PriceItemDelegate() {
        super(new GiftCardAmountViewManager());
    }
}
