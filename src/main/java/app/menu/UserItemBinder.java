/*
 * An adapter delegate for the user card row: it creates a UserCardView and binds a UserHolder's
 * user and the holder's listener to it.
 */
package app.menu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;

public class UserItemBinder implements ItemViewDelegate {
    @Override
    public void bindItem(View view, Object item, int position, Object listenerObject, ItemViewHolder itemViewHolder, MultiTypeAdapter multiTypeAdapter) {
        bindView((UserCardView) view, (UserHolder) item, position, (MenuListenerHolder) listenerObject, itemViewHolder, multiTypeAdapter);
    }

    public void bindView(UserCardView userCardView, UserHolder userHolder, int index, final MenuListenerHolder listenerHolder, ItemViewHolder itemViewHolder, MultiTypeAdapter typeAdapter) {
        // A null user makes the card show only its login button.
        userCardView.setData(userHolder.getUser());
        // The listener is copied at bind time, so a listener set on the holder afterwards reaches
        // the card only on the next bind.
        userCardView.setListener(listenerHolder.getListener());
    }

    @Override
    public UserCardView createItemView(Context context, ViewGroup viewGroup) {
        return new UserCardView(context);
    }
}
