/*
 * Parcelable factory that passes an initially chosen country to CountryChoiceDelegate. The country
 * crosses the Parcel as a Serializable through writeToParcel and CREATOR. getDelegateArgs puts it
 * in a bundle under the delegate's KEY_COUNTRY key.
 */
package com.lorrovia.androidapp.ui.location;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.lorrovia.androidapp.models.Country;
import com.lorrovia.androidapp.ui.choice.ChoiceDelegate;
import com.lorrovia.androidapp.ui.choice.ChoiceDelegateProvider;

class CountryChoiceDelegateProvider implements ChoiceDelegateProvider {

    /**
     * Reads back the one Serializable that writeToParcel writes; adding a field needs matching
     * write and read order.
     */
    public static final Parcelable.Creator<CountryChoiceDelegateProvider> CREATOR = new Parcelable.Creator<CountryChoiceDelegateProvider>() {
        @Override
        public CountryChoiceDelegateProvider createFromParcel(Parcel in) {
            return new CountryChoiceDelegateProvider((Country) in.readSerializable());
        }

        @Override
        public CountryChoiceDelegateProvider[] newArray(int size) {
            return new CountryChoiceDelegateProvider[size];
        }
    };

    private final Country mCountry;

    @Override
    public Bundle getDelegateArgs() {
        Bundle args = new Bundle();
        // Stored under the key that CountryChoiceDelegate.onCreate looks up; a null country is
        // allowed and means no pre-selection.
        args.putSerializable(CountryChoiceDelegate.KEY_COUNTRY, mCountry);
        return args;
    }

    @Override
    public ChoiceDelegate<?> getChoiceDelegate() {
        // Returns a new delegate each time; it receives the country only through the bundle above.
        return new CountryChoiceDelegate();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(mCountry);
    }

    CountryChoiceDelegateProvider(Country country) {
        mCountry = country;
    }
}
