/*
 * Drawer-based screen that shows an image-and-text layout inflated through view binding. The
 * top-bar cart is hidden, and there is nothing to reload on refresh.
 */
package com.lorrovia.androidapp.ui;

import app.ui.base.DrawerBaseActivity;
import app.ui.binding.ImageTextBinding;

import android.os.Bundle;

import com.lorrovia.androidapp.core.LoaderLayout;

public class UpComingActivity extends DrawerBaseActivity {
    private ImageTextBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImageTextBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getTopBar().setShowNavCart(false);
    }

    @Override
    protected void refreshContent() {

    }

    /**
     * Returns a fresh LoaderLayout on each call, and it is never added to the content view.
     */
    @Override
    protected LoaderLayout getLoaderLayout() {
        return new LoaderLayout(this);

    }
}
