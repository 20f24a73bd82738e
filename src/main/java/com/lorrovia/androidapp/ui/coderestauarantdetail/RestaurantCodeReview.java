/*
 * Compound view that shows a CodeRestDetailActivity's reviews in a vertical list. initView
 * inflates the layout and prepares the RecyclerView. setData then attaches a fresh BaseAdapter
 * with the activity as both its context and item context, and fills it.
 */
package com.lorrovia.androidapp.ui.coderestauarantdetail;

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
import com.lorrovia.androidapp.models.coderestaurant.CodeRestReview;

import java.util.List;

public class RestaurantCodeReview extends FrameLayout {
    private LoaderLayout mLoaderLayout;
    private BaseAdapter<CodeRestDetailActivity> mAdapter;
    RecyclerView rcvReviews;

    public RestaurantCodeReview(Context context) {
        super(context);

        initView(context);
    }

    public RestaurantCodeReview(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public RestaurantCodeReview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.ui_code_restaurant_review, this, true);
        rcvReviews = findViewById(R.id.rcv_restaurant_reviews);
        // Scrolling is left to the enclosing container, so this list does not scroll on its own.
        rcvReviews.setNestedScrollingEnabled(false);
        rcvReviews.setLayoutManager(new LinearLayoutManager(context));
    }

    public void setData(List<CodeRestReview> reviews, CodeRestDetailActivity codeRestDetailActivity) {
        // Each call replaces the adapter, so rows from an earlier call are dropped even when the
        // new list is empty.
        mAdapter = new BaseAdapter<>(codeRestDetailActivity, codeRestDetailActivity);
        rcvReviews.setAdapter(mAdapter);
        // A null or empty list leaves the fresh adapter with no items added.
        if (!(reviews == null || reviews.isEmpty())) {
            mAdapter.clear();
            mAdapter.addAll(reviews);
            mAdapter.notifyDataSetChanged();
        }
    }
}
