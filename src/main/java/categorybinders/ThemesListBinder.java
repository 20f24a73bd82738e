package categorybinders;

import android.view.View;

import com.lorrovia.androidapp.core.ItemViewManagerDelegate;
import com.lorrovia.androidapp.models.giftcard.ThemesList;
import com.lorrovia.androidapp.ui.giftcard.cardcategory.GiftCardCategoryActivity;
import com.lorrovia.androidapp.ui.giftcard.cardcategory.GiftCardCategoryItemViewManager;

/**
 * One themes list as a titled row with its themes in a nested, sideways-scrolling grid, bound by
 * GiftCardCategoryItemViewManager.
 */
public class ThemesListBinder extends ItemViewManagerDelegate<ThemesList, View, GiftCardCategoryActivity> {

    public ThemesListBinder() {
        super(new GiftCardCategoryItemViewManager());
    }
}
