/*
 * Shows a restaurant's images in a swipeable pager under a title taken from the intent. The
 * "restaurant_images" extra is read in two ways: first as a single URL string, and otherwise as a
 * serializable list of RestaurantImage whose large URLs are added in order. The pager then opens
 * at "selected_position".
 */
package com.lorrovia.androidapp.ui.restaurant.info;

import android.net.Uri;
import android.os.Bundle;

import app.ui.base.DrawerBaseActivity;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.models.RestaurantImage;

import daffodil.com.mediagallery.view.ImagePagerView;

import daffodil.com.mediagallery.model.Image;

import java.util.ArrayList;

public class RestaurantImageDetailActivity extends DrawerBaseActivity {

    /**
     * Assigned from the layout in onCreate, while getLoaderLayout builds its own instance.
     */
    private LoaderLayout loaderLayout;

    @Override
    protected void refreshContent() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131558555);

        String restaurantName = getIntent().getStringExtra("restaurant_name");
        getTopBar().setTitle(restaurantName);

        ImagePagerView imagePagerView = findViewById(R.id.imagePagerView);

        loaderLayout = findViewById(R.id.loaderLayout);

        // Bundle.getString yields null when the stored value is not a String, so a list stored
        // under this key sends control to the else branch.
        String imageUrl = getIntent().getStringExtra("restaurant_images");
        // Defaults to 0, the first page, when the caller gives no position.
        int selectedPosition = getIntent().getIntExtra("selected_position", 0);

        if (imageUrl != null) {
            Image imageSource = new Image();
            imageSource.setImageUri(Uri.parse(imageUrl));
            imagePagerView.addImage(imageSource);
        }
        else {
            ArrayList<RestaurantImage> images = (ArrayList<RestaurantImage>)
                    getIntent().getSerializableExtra("restaurant_images");

            for (RestaurantImage image : images) {
                Image imageSource = new Image();
                // Each item contributes its large URL, so pager order matches list order and
                // selectedPosition indexes into that list.
                imageSource.setImageUri(Uri.parse(image.largeUrl));
                imagePagerView.addImage(imageSource);
            }
        }

        imagePagerView.setCurrentPage(selectedPosition);
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return new LoaderLayout(this);
    }
}
