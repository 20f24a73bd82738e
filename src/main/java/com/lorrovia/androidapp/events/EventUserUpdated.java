/*
 * Event object holding a User, fixed at construction and read through getUser.
 */
package com.lorrovia.androidapp.events;

import com.lorrovia.androidapp.models.User;

public class EventUserUpdated {
    private final User mUser;

    public EventUserUpdated(User user) {
        mUser = user;
    }

    public User getUser() {
        return mUser;
    }
}
