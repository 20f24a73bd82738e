/*
 * Parcelable provider that carries a ChoiceDelegate class name and an argument Bundle through a
 * Parcel, then builds a fresh delegate by reflection when asked. Only the class name is stored, so
 * the delegate class must be loadable by Class.forName and have an accessible no-argument
 * constructor.
 */
package com.lorrovia.androidapp.ui.choice;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class SimpleDelegateProvider implements ChoiceDelegateProvider{

    private final String mDelegateClassName;
    private final Bundle mDelegateArgs;

    public SimpleDelegateProvider(Class<? extends ChoiceDelegate> clazz, Bundle delegateArgs) {
        mDelegateClassName = clazz.getName();
        mDelegateArgs = delegateArgs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the private Parcel constructor: class name first, then the
        // bundle.
        dest.writeString(mDelegateClassName);
        dest.writeBundle(mDelegateArgs);
    }

    public static final Parcelable.Creator<SimpleDelegateProvider> CREATOR
            = new Parcelable.Creator<SimpleDelegateProvider>() {
        @Override
        public SimpleDelegateProvider createFromParcel(Parcel source) {
            return new SimpleDelegateProvider(source);
        }

        @Override
        public SimpleDelegateProvider[] newArray(int size) {
            return new SimpleDelegateProvider[size];
        }
    };

    private SimpleDelegateProvider(Parcel in) {
        mDelegateClassName = in.readString();
        // Passing this class's loader lets the Bundle unmarshal custom Parcelable values it may
        // contain.
        mDelegateArgs = in.readBundle(getClass().getClassLoader());
    }

    @Override
    public Bundle getDelegateArgs() {
        return mDelegateArgs;
    }

    @Override
    public ChoiceDelegate<?> getChoiceDelegate() {
        ChoiceDelegate<?> delegateObject;
        // Each call creates a new instance; any reflection failure prints its stack trace and then
        // surfaces as an unchecked RuntimeException.
        try {
            delegateObject = (ChoiceDelegate<?>) Class
                    .forName(mDelegateClassName).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Unable to instantiate Delegate from class", e);
        }
        return delegateObject;

    }
}
