/*
 * Callback for an action on a review row, given its position, photos and review.
 */
package app.review.ui2;

import androidx.annotation.NonNull;

import com.lorrovia.androidapp.models.coderestaurant.CodeRestReview;

import java.util.List;

public interface ReviewActionListener {
    void onReviewAction(int position, @NonNull List photos, 
            @NonNull CodeRestReview review);
}
