/*
 * Callbacks for a gift amount tile being selected or deselected.
 */
package cart.ui;

import com.lorrovia.androidapp.models.giftcard.GiftPrice;

public interface GiftPriceListener {

    void onGiftPriceSelected(GiftPrice item);

    void onGiftPriceDeselected(GiftPrice item);
}
