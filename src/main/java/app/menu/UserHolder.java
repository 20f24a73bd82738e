/*
 * Wraps a User, which may be null, as an item for the menu list.
 */
package app.menu;

import com.lorrovia.androidapp.models.User;

public class UserHolder {
    private User user;

    public UserHolder(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
