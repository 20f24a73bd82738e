/*
 * Builds and binds one review row: name, relative time, text, an optional rating and a read-more
 * toggle. createView caches the child views as tags on the row, and bindData reads them back and
 * fills them. The shared RestaurantReviewState decides whether the text shows in full or collapsed
 * to four lines. A one-shot layout listener then checks whether the collapsed text was cut off, to
 * show or hide the toggle, and a click on the toggle adds or removes the row position in the
 * state.
 */
package com.lorrovia.androidapp.ui.restaurant.reviews;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.restaurantreview.RestaurantReview;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.ocpsoft.prettytime.PrettyTime;

public class ReviewItemManager implements ItemViewManager<RestaurantReview, View, RestaurantReviewState> {
    /**
     * Parses server timestamps of the form year-month-day hours:minutes:seconds in the device
     * locale; one instance serves every bind of this manager.
     */
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_restaurant_review_item, parent, false);
        // Each child is stored under its own id, so bindData gets it with getTag instead of
        // searching the view tree on every bind.
        view.setTag(R.id.txv_review_person_name, view.findViewById(R.id.txv_review_person_name));
        view.setTag(R.id.txv_review_date, view.findViewById(R.id.txv_review_date));
        view.setTag(R.id.txv_review_text, view.findViewById(R.id.txv_review_text));
        view.setTag(R.id.txv_read_more, view.findViewById(R.id.txv_read_more));
        view.setTag(R.id.txv_review_rated, view.findViewById(R.id.txv_review_rated));
        view.setTag(R.id.txv_review_rating, view.findViewById(R.id.txv_review_rating));
        return view;

    }

    @Override
    public void bindData(View view, RestaurantReview data, int position, final RestaurantReviewState state, Holder holder, final BaseAdapter<RestaurantReviewState> adapter) {
        final TextView txvReviewPersonName = (TextView) view.getTag(R.id.txv_review_person_name);
        final TextView txvReviewDate = (TextView) view.getTag(R.id.txv_review_date);
        final TextView txvReviewText = (TextView) view.getTag(R.id.txv_review_text);
        final TextView txvReadMore = (TextView) view.getTag(R.id.txv_read_more);
        final TextView txvReviewRated = (TextView) view.getTag(R.id.txv_review_rated);
        final TextView txvReviewRating = (TextView) view.getTag(R.id.txv_review_rating);

        txvReviewPersonName.setText(data.personName);
        // A null or unparseable date clears the date text of the recycled view.
        txvReviewDate.setText(null);
        if (data.createdDate != null) {
            try {
                // PrettyTime renders the parsed moment relative to now, as in "3 days ago"; a
                // parse failure only logs and keeps the cleared text.
                Date date = mDateFormat.parse(data.createdDate);
                PrettyTime p = new PrettyTime();
                txvReviewDate.setText(p.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        txvReviewText.setText(data.reviewText);
        // A zero rating counts as no rating and hides both the label and the value.
        if (data.rating != 0) {
            txvReviewRated.setVisibility(View.VISIBLE);
            txvReviewRating.setVisibility(View.VISIBLE);
            txvReviewRating.setText(String.valueOf(data.rating));
        } else {
            txvReviewRated.setVisibility(View.GONE);
            txvReviewRating.setVisibility(View.GONE);
        }

        // Positions are adapter indices, so the expanded flag belongs to the list slot rather than
        // to the review object.
        if (state.getExpandedViewsPosition().contains(position)) {
            txvReviewText.setMaxLines(Integer.MAX_VALUE);
            txvReviewText.setEllipsize(null);
            txvReadMore.setText(adapter.getContext().getString(R.string.read_less));
        } else {
            txvReviewText.setMaxLines(4);
            txvReviewText.setEllipsize(TextUtils.TruncateAt.END);
            txvReadMore.setText(adapter.getContext().getString(R.string.read_more));
        }

        // "Read more" is only needed when the collapsed text is cut off or the item is expanded
        ViewTreeObserver.OnGlobalLayoutListener oldListener = (ViewTreeObserver.OnGlobalLayoutListener) txvReviewText.getTag(R.id.txv_review_text);
        // The text view's own tag under this id holds the listener from the previous bind.
        // Removing it stops a listener left from an earlier item from setting this recycled row's
        // toggle.
        if (oldListener != null) {
            txvReviewText.getViewTreeObserver().removeOnGlobalLayoutListener(oldListener);
        }
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Layout l = txvReviewText.getLayout();
                if (l != null) {
                    // Runs once per bind: it removes itself on the first layout pass in which the
                    // text layout exists.
                    txvReviewText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Collapsed text is capped at four lines, so it was cut off when there are
                    // four lines and the last one, index 3, has ellipsized characters. A six-line
                    // review collapses to four with an ellipsis and shows the toggle, while a
                    // three-line one hides it.
                    if((l.getLineCount() == 4 && l.getEllipsisCount(3) > 0) || state.getExpandedViewsPosition().contains(position)){
                        txvReadMore.setVisibility(View.VISIBLE);

                    } else {
                        txvReadMore.setVisibility(View.GONE);
                    }
                }
            }
        };
        txvReviewText.setTag(R.id.txv_review_text, layoutListener);
        txvReviewText.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        txvReadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click changes only the line limit and the label, not the toggle's
                // visibility, so after expanding the toggle stays shown as read less.
                if (!state.getExpandedViewsPosition().contains(position)) {
                    state.getExpandedViewsPosition().add(position);
                    txvReviewText.setMaxLines(Integer.MAX_VALUE);
                    txvReviewText.setEllipsize(null);
                    txvReadMore.setText(adapter.getContext().getString(R.string.read_less));
                } else {
                    // The Integer cast calls remove(Object), which deletes the value. With an int
                    // it would remove by index, so for the list [5, 2] and position 2 it would
                    // throw instead.
                    state.getExpandedViewsPosition().remove((Integer) position);
                    txvReviewText.setMaxLines(4);
                    txvReviewText.setEllipsize(TextUtils.TruncateAt.END);
                    txvReadMore.setText(adapter.getContext().getString(R.string.read_more));
                }
            }
        });
    }
}
