/*
 * Parcelable factory that carries the initially chosen city to the city picker. The city is
 * written to a Parcel as a Serializable and read back by CREATOR. getDelegateArgs hands it to a
 * fresh CityChoiceDelegate in a bundle under CityChoiceDelegate.KEY_CITY.
 */
package com.lorrovia.androidapp.ui.location;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.lorrovia.androidapp.models.City;
import com.lorrovia.androidapp.ui.choice.ChoiceDelegate;
import com.lorrovia.androidapp.ui.choice.ChoiceDelegateProvider;

class CityChoiceDelegateProvider implements ChoiceDelegateProvider {

    /**
     * Rebuilds the provider from the single Serializable that writeToParcel wrote, so the two must
     * stay in step.
     */
    public static final Parcelable.Creator<CityChoiceDelegateProvider> CREATOR = new Parcelable.Creator<CityChoiceDelegateProvider>() {
        @Override
        public CityChoiceDelegateProvider createFromParcel(Parcel in) {
            return new CityChoiceDelegateProvider((City) in.readSerializable());
        }

        @Override
        public CityChoiceDelegateProvider[] newArray(int size) {
            return new CityChoiceDelegateProvider[size];
        }
    };

    private final City mCity;

    @Override
    public Bundle getDelegateArgs() {
        Bundle args = new Bundle();
        // Uses the delegate's own key, which CityChoiceDelegate.onCreate reads back; the city may
        // be null.
        args.putSerializable(CityChoiceDelegate.KEY_CITY, mCity);
        return args;
    }

    @Override
    public ChoiceDelegate<?> getChoiceDelegate() {
        // A new delegate per call; its state comes only from the bundle returned above.
        return new CityChoiceDelegate();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(mCity);
    }

    CityChoiceDelegateProvider(City city) {
        mCity = city;
    }
}
