/*
 * Callbacks for code actions: adding a CodesAvailable to the cart, redeeming its balance, or
 * topping up with a TopupCode.
 */
package com.lorrovia.androidapp.ui.coderestauarantdetail;

import com.lorrovia.androidapp.models.coderestaurant.CodesAvailable;
import com.lorrovia.androidapp.models.coderestaurant.TopupCode;

public interface CodeRestaurantClick {

    void onAddCartClick(CodesAvailable codesAvailable);

    void redeemBalance(CodesAvailable codesAvailable);

    void onTopUpClick(TopupCode topupCode);
}
