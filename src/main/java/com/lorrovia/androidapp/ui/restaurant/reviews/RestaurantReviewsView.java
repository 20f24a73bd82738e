/*
 * Self-contained review list view: it inflates its own layout, a vertical RecyclerView inside a
 * LoaderLayout, and callers push reviews in through setData. Each review is rendered by
 * ReviewItemManager, which keeps expanded-text state in one RestaurantReviewState created with the
 * view.
 */
package com.lorrovia.androidapp.ui.restaurant.reviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.errors.EmptyStatus;
import com.lorrovia.androidapp.models.restaurantreview.RestaurantReview;

import java.util.List;

public class RestaurantReviewsView extends FrameLayout {

    private BaseAdapter<RestaurantReviewState> mAdapter;
    private LoaderLayout mLoaderLayout;

    public RestaurantReviewsView(Context context) {
        super(context);
        // All three constructors end in init, so the view is set up the same way whether it is
        // built from code or from XML.
        init(context);
    }

    public RestaurantReviewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RestaurantReviewsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Fills the parent width and wraps its height unless other layout params are applied
        // later.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.ui_restaurant_reviews, this, true);
        RecyclerView recyclerView = findViewById(R.id.rcv_restaurant_reviews);
        mLoaderLayout = findViewById(R.id.loader_layout_reviews);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // There is one state per view and setData never resets it, so expanded positions carry
        // over by index when new reviews are set.
        RestaurantReviewState state = new RestaurantReviewState();
        mAdapter = new BaseAdapter<>(context, state);
        mAdapter.register(RestaurantReview.class, new ReviewItemManager());
        recyclerView.setAdapter(mAdapter);
    }

    public void setData(List<RestaurantReview> reviews) {
        // Null or empty input shows the no-reviews status and leaves the adapter untouched.
        if (reviews == null || reviews.isEmpty()) {
            mLoaderLayout.showStatus(new EmptyStatus(0, R.string.no_reviews_found));
        } else {
            mLoaderLayout.showContents();
            mAdapter.clear();
            mAdapter.addAll(reviews);
            mAdapter.notifyDataSetChanged();
        }
    }
}
