/*
 * Carries the listener that the item binders report picks to and read the discount percent from.
 */
package com.lorrovia.androidapp.ui.choice;

public class ChoiceState {
    private OnChoiceSelectListner mChoiceSelectListner;

    public OnChoiceSelectListner getChoiceSelectListner() {
        return mChoiceSelectListner;
    }

    public void setChoiceSelectListner(OnChoiceSelectListner choiceSelectListner) {
        this.mChoiceSelectListner = choiceSelectListner;
    }
}
