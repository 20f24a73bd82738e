/*
 * Callbacks for a default-card row; the view manager below calls onDefaultClicked.
 */
package com.lorrovia.androidapp.ui.card;

public interface DefaultCardClickListener {
    void onDefaultClicked();
    void onOtherPaymentClicked();
}
