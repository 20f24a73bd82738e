/*
 * Searchable menu list screen. The hosting activity must implement RestaurantMenuHost; it supplies
 * the cart state for the adapter and the search results. onViewCreated shows the results for an
 * empty query, then runs the search again a second after typing stops. Between onStart and onStop,
 * cart updates arrive on the EventBus and set each shown item's count from the matching cart
 * entry.
 */
package app.restaurant.ui;

import app.ui.binding.ToolbarRecyclerBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.restaurantmenu.CartDetail;
import com.lorrovia.androidapp.models.restaurantmenu.MenuItem;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class RestaurantMenuFragment extends Fragment {
    private ToolbarRecyclerBinding binding;
    private RestaurantMenuHost host;
    private MultiTypeAdapter adapter;
    private List items;

    private void applySearch(String query) {
        // Replaces the shown items with host.searchMenu results for the input's current text; the
        // adapter is cleared before being refilled so no earlier results remain.
        items = host.searchMenu(binding.searchInput.getText().toString());
        adapter.clear();

        adapter.addAll(items);
        adapter.notifyDataSetChanged();
    }

    // Copies the cart quantities from the event onto the shown menu items.
    @org.greenrobot.eventbus.Subscribe
    public void onDataChanged(ReviewsEvent reviewsEvent) {
        // Every item is checked against every entry, so an item with no matching entry keeps its
        // count. items is already set when this runs, because registration happens in onStart,
        // after onViewCreated.
        List reviewList = reviewsEvent.getReviews();
        items.forEach(item -> applyItemToList(reviewList, (MenuItem) item));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        binding = ToolbarRecyclerBinding.inflate(inflater, container, false);
        // The context is the hosting activity; the cast throws ClassCastException if that activity
        // does not implement RestaurantMenuHost.
        host = (RestaurantMenuHost) requireContext();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so events posted while the fragment is stopped do not
        // reach it.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        adapter = new MultiTypeAdapter(requireContext(), host.getState());
        adapter.register(MenuItem.class, new MenuItemViewBinder());
        binding.recyclerView.setAdapter(adapter);

        // The first list comes from searching with an empty query.
        items = host.searchMenu("");
        adapter.addAll(items);
        adapter.notifyDataSetChanged();

        // Search again once the input has been quiet for a second.
        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.searchInput)
                .map(value -> value.toString())
                .debounce(1, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(value -> applySearch(value));

        binding.iconImage.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        requireActivity().onBackPressed();
    }

    /**
     * Applies every cart entry to one item; if several entries match it, the last one sets the
     * count.
     */
    private static void applyItemToList(List list, MenuItem menuItem) {
        list.forEach(detail -> updateItemQuantity(menuItem, (CartDetail) detail));
    }

    private static void updateItemQuantity(final MenuItem menuItem, CartDetail cartDetail) {
        // Ids match ignoring case: an entry with foodId "a12" and quantity "3" sets a count of 3
        // on item "A12". A non-numeric quantity throws NumberFormatException.
        if (menuItem.getId().equalsIgnoreCase(cartDetail.getFoodId())) {
            menuItem.setItemCount(Integer.parseInt(cartDetail.getQunatity()));
        }
    }
}
