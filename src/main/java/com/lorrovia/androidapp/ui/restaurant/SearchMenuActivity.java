package com.lorrovia.androidapp.ui.restaurant;

import app.ui.binding.SearchBinding;

import app.restaurant.ui.MenuItemViewBinder;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.restaurantmenu.MenuItem;
import com.google.firebase.analytics.FirebaseAnalytics;

import menustate.CartStateHolder;

import java.util.List;

/**
 * Search screen over menu items. The cart list arrives in the "cart_list" extra.
 */
public class SearchMenuActivity extends AppCompatActivity {

    public CartStateHolder itemListener;
    private MultiTypeAdapter menuAdapter;
    private SearchBinding binding;
    private FirebaseAnalytics analytics;
    private List cartItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        analytics = FirebaseAnalytics.getInstance(this);
        // Unchecked cast; the result is null when the extra is absent.
        cartItems = (List) getIntent().getSerializableExtra("cart_list");
        // The system starts this screen, so nothing sets itemListener before this; the adapter
        // keeps the holder made here, and assigning the field later does not reach it.
        itemListener = new CartStateHolder();
        menuAdapter = new MultiTypeAdapter(this, itemListener);
        menuAdapter.register(MenuItem.class, new MenuItemViewBinder());
        binding.resultsList.setAdapter(menuAdapter);
    }
}
