package delegates;

import android.view.View;

import com.lorrovia.androidapp.core.ItemViewManagerDelegate;
import com.lorrovia.androidapp.models.giftcard.GiftOccasion;
import com.lorrovia.androidapp.ui.giftcard.GiftCardCategoryViewManager;
import com.lorrovia.androidapp.ui.giftcard.GiftCardHomeActivity;

/**
 * Row for one occasion chip, bound by GiftCardCategoryViewManager. Selection styling works like
 * the amount chips, and the click is handled by GiftCardHomeActivity.
 */
public class OccasionItemDelegate extends ItemViewManagerDelegate<GiftOccasion, View, GiftCardHomeActivity> {

    public OccasionItemDelegate() {
        super(new GiftCardCategoryViewManager());
    }
}
