/*
 * Parcelable source of a choice delegate and its arguments, so it can be put in an Intent or
 * Bundle.
 */
package com.lorrovia.androidapp.ui.choice;

import android.os.Bundle;
import android.os.Parcelable;

public interface ChoiceDelegateProvider extends Parcelable {
    ChoiceDelegate<?> getChoiceDelegate();
    Bundle getDelegateArgs();
}
