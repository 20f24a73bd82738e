package com.lorrovia.androidapp.ui.customize;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.ui.homenew.HomeNewActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w400dp-h2400dp")
public class CustomizeActivityTest extends AppTestBase {

    /** The row at the position, bound by the list's own adapter. */
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void removedAndReorderedQuickLinksAreSavedAndTheHubShowsThem() throws Exception {
        logIn("0500000251");
        RestaurantHomeActivityTest.deliverTo("102", "Al Malaz");
        CustomizeActivity screen = Robolectric.buildActivity(CustomizeActivity.class).setup().get();
        RecyclerView links = screen.findViewById(R.id.reIcons);
        waitFor(() -> links.getAdapter().getItemCount() == 3);

        // remove "Food Delivery", then drag "Dine-in" before "Grocery" and save
        row(links, 0).findViewById(R.id.button_selection).performClick();
        waitFor(() -> links.getAdapter().getItemCount() == 2);
        ((CustomizeIconAdapter) links.getAdapter()).onItemMove(1, 0);
        screen.findViewById(R.id.customizeSetButton).performClick();
        waitFor(screen::isFinishing);

        HomeNewActivity hub = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
        RecyclerView icons = hub.findViewById(R.id.rcv_category_icons_fixed);
        // seven fixed tiles, the user's links, then the "Customize" tile
        waitFor(() -> icons.getAdapter().getItemCount() == 10);
        assertEquals("Dine-in", ((TextView) row(icons, 7).findViewById(R.id.txv_title)).getText().toString());
        assertEquals("Grocery", ((TextView) row(icons, 8).findViewById(R.id.txv_title)).getText().toString());
    }
}
