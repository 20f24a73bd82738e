package com.lorrovia.androidapp.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds the number of unread support messages that the drawer screens show their chat button for.
 */
public class NotificationCounter {

    private static NotificationCounter instance;

    private final MutableLiveData<Integer> count = new MutableLiveData<>(0);

    public static synchronized NotificationCounter getInstance() {
        if (instance == null) {
            instance = new NotificationCounter();
        }
        return instance;
    }

    /** Publishes the current unread count to the observers. */
    public void refresh() {
        count.setValue(count.getValue());
    }

    public LiveData<Integer> getCount() {
        return count;
    }
}
