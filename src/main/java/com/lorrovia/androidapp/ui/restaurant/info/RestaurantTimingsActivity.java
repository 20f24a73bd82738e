/*
 * Lists a restaurant's opening times that arrive as a serializable list in the launching intent.
 * onCreate builds a full-width RecyclerView in code with a MultiTypeAdapter and divider
 * decoration, then fills the adapter once. No item binder is registered on the adapter here.
 */
package com.lorrovia.androidapp.ui.restaurant.info;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.DrawerBaseActivity;

import com.lorrovia.androidapp.core.DividerItemDecoration;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.MultiTypeAdapter;

import java.util.ArrayList;

public class RestaurantTimingsActivity extends DrawerBaseActivity {
    /**
     * Nothing to reload, because the timings are supplied only by the intent.
     */
    @Override
    protected void refreshContent() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTopBar().setTitle(2131952574);

        RecyclerView recyclerView = new RecyclerView(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(layoutParams);
        setContentView(recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Unlike the delivery-location screen, the second constructor argument is null here.
        MultiTypeAdapter adapter = new MultiTypeAdapter(this, null);
        recyclerView.setAdapter(adapter);

        DividerItemDecoration decoration = new DividerItemDecoration(this, Color.LTGRAY, Color.WHITE);
        decoration.setInsets(6f, 6f);
        recyclerView.addItemDecoration(decoration);

        // Raw ArrayList cast, so the element type is not checked here and passes straight to the
        // adapter.
        ArrayList timings = (ArrayList)
                getIntent().getSerializableExtra("restaurant_timings");

        // A missing or empty extra leaves the adapter untouched and shows an empty list.
        if (timings != null && !timings.isEmpty()) {
            adapter.addAll(timings);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return new LoaderLayout(this);
    }
}
