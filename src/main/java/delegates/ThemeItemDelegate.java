package delegates;

import android.view.View;

import com.lorrovia.androidapp.core.ItemViewManagerDelegate;
import com.lorrovia.androidapp.models.giftcard.GiftTheme;
import com.lorrovia.androidapp.ui.giftcard.GiftCardCategoryPhotosViewManager;
import com.lorrovia.androidapp.ui.giftcard.GiftCardHomeActivity;

/**
 * Theme thumbnail row, bound by GiftCardCategoryPhotosViewManager; a click reports the position to
 * the activity.
 */
public class ThemeItemDelegate extends ItemViewManagerDelegate<GiftTheme, View, GiftCardHomeActivity> {

    public ThemeItemDelegate() {
        super(new GiftCardCategoryPhotosViewManager());
    }
}
