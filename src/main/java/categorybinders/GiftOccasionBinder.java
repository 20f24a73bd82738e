/*
 * Wires GiftOccasion items of a MultiTypeAdapter to GiftCardCategoryViewManager, with
 * GiftCardCategoryActivity as the typed payload.
 */
package categorybinders;

import android.view.View;

import com.lorrovia.androidapp.core.ItemViewManagerDelegate;
import com.lorrovia.androidapp.models.giftcard.GiftOccasion;
import com.lorrovia.androidapp.ui.giftcard.cardcategory.GiftCardCategoryActivity;
import com.lorrovia.androidapp.ui.giftcard.cardcategory.GiftCardCategoryViewManager;

/**
 * One occasion as a title chip, bound by GiftCardCategoryViewManager.
 */
public class GiftOccasionBinder extends ItemViewManagerDelegate<GiftOccasion, View, GiftCardCategoryActivity> {

    public GiftOccasionBinder() {
        // Each binder instance gets its own view manager, created once here.
        super(new GiftCardCategoryViewManager());
    }
}
