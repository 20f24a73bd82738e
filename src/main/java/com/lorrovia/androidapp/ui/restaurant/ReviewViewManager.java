/*
 * Shows one restaurant Review. createView caches the reviewer name, date, text and rating bar as
 * tags on the inflated row, and bindData copies the review's fields into them.
 */
package com.lorrovia.androidapp.ui.restaurant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.restaurantdetails.Review;

public class ReviewViewManager implements ItemViewManager<Review, View, ReviewsFragment> {
    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_review_item_view, parent, false);
        view.setTag(R.id.txv_review_person_name, view.findViewById(R.id.txv_review_person_name));
        view.setTag(R.id.txv_review_date, view.findViewById(R.id.txv_review_date));
        view.setTag(R.id.txv_review_text, view.findViewById(R.id.txv_review_text));
        view.setTag(R.id.rating_bar, view.findViewById(R.id.rating_bar));
        return view;
    }

    @Override
    public void bindData(View view, Review item, final int pos, final ReviewsFragment state, Holder holder, BaseAdapter<ReviewsFragment> adapter) {
        // Each view is read back from the tag that createView set under the same id.
        TextView txvReviewsName = (TextView)view.getTag(R.id.txv_review_person_name);
        TextView txvReviewDate = (TextView)view.getTag(R.id.txv_review_date);
        TextView txvReviewText = (TextView)view.getTag(R.id.txv_review_text);
        RatingBar reviewRatingBar = (RatingBar) view.getTag(R.id.rating_bar);

        txvReviewsName.setText(item.getFullName());
        // The created date is shown as the text it arrives in, without reformatting.
        txvReviewDate.setText(item.getCreatedDate());
        txvReviewText.setText(item.getReviewText());
        // The rating arrives as a string and is parsed to a float, so "4.5" sets 4.5 on the bar. A
        // null value throws NullPointerException, and non-numeric text throws
        // NumberFormatException.
        reviewRatingBar.setRating(Float.parseFloat(item.getRating()));
    }
}
