/*
 * Binds the activity_feed_back layout to thirteen typed view fields, including five rating
 * TextViews, plus a LoaderLayout root. inflate builds the view tree and passes it to bind. bind
 * resolves each required ID in a fixed order and throws a NullPointerException naming the first
 * that is absent. Only a complete set reaches the private constructor. loaderLayoutFeedback is not
 * a child view but the root itself, cast to LoaderLayout.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final TextInputEditText editFeedback;

  @NonNull
  public final LinearLayout layoutConfirm;

  @NonNull
  public final LinearLayout layoutRedeem;

  /**
   * Aliases rootView, because bind assigns both from the same root.
   */
  @NonNull
  public final LoaderLayout loaderLayoutFeedback;

  @NonNull
  public final TextView rateFive;

  @NonNull
  public final TextView rateFour;

  @NonNull
  public final TextView rateOne;

  @NonNull
  public final TextView rateThree;

  @NonNull
  public final TextView rateTwo;

  @NonNull
  public final TextInputLayout txtInputFeedback;

  @NonNull
  public final TextView txvNo;

  @NonNull
  public final TextView txvRatingText;

  @NonNull
  public final TextView txvYes;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private ActivityFeedBackBinding(@NonNull LoaderLayout rootView,
      @NonNull TextInputEditText editFeedback, @NonNull LinearLayout layoutConfirm,
      @NonNull LinearLayout layoutRedeem, @NonNull LoaderLayout loaderLayoutFeedback,
      @NonNull TextView rateFive, @NonNull TextView rateFour, @NonNull TextView rateOne,
      @NonNull TextView rateThree, @NonNull TextView rateTwo,
      @NonNull TextInputLayout txtInputFeedback, @NonNull TextView txvNo,
      @NonNull TextView txvRatingText, @NonNull TextView txvYes) {
    this.rootView = rootView;
    this.editFeedback = editFeedback;
    this.layoutConfirm = layoutConfirm;
    this.layoutRedeem = layoutRedeem;
    this.loaderLayoutFeedback = loaderLayoutFeedback;
    this.rateFive = rateFive;
    this.rateFour = rateFour;
    this.rateOne = rateOne;
    this.rateThree = rateThree;
    this.rateTwo = rateTwo;
    this.txtInputFeedback = txtInputFeedback;
    this.txvNo = txvNo;
    this.txvRatingText = txvRatingText;
    this.txvYes = txvYes;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root; when attachToParent is true,
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks to the error path after it, carrying the failing ID
    // in id.
    missingId: {
      id = R.id.edit_feedback;
      TextInputEditText editFeedback = rootView.findViewById(id);
      if (editFeedback == null) {
        break missingId;
      }

      id = R.id.layout_confirm;
      LinearLayout layoutConfirm = rootView.findViewById(id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.layout_redeem;
      LinearLayout layoutRedeem = rootView.findViewById(id);
      if (layoutRedeem == null) {
        break missingId;
      }

      // The root is cast and not searched; if it is not a LoaderLayout, ClassCastException is
      // thrown once the three earlier lookups have passed.
      LoaderLayout loaderLayoutFeedback = (LoaderLayout) rootView;

      // The rating views are checked in the order five, four, one, three, two. So if rate_four and
      // rate_one are both missing, the exception names rate_four.
      id = R.id.rate_five;
      TextView rateFive = rootView.findViewById(id);
      if (rateFive == null) {
        break missingId;
      }

      id = R.id.rate_four;
      TextView rateFour = rootView.findViewById(id);
      if (rateFour == null) {
        break missingId;
      }

      id = R.id.rate_one;
      TextView rateOne = rootView.findViewById(id);
      if (rateOne == null) {
        break missingId;
      }

      id = R.id.rate_three;
      TextView rateThree = rootView.findViewById(id);
      if (rateThree == null) {
        break missingId;
      }

      id = R.id.rate_two;
      TextView rateTwo = rootView.findViewById(id);
      if (rateTwo == null) {
        break missingId;
      }

      id = R.id.txt_input_feedback;
      TextInputLayout txtInputFeedback = rootView.findViewById(id);
      if (txtInputFeedback == null) {
        break missingId;
      }

      id = R.id.txv_no;
      TextView txvNo = rootView.findViewById(id);
      if (txvNo == null) {
        break missingId;
      }

      id = R.id.txv_rating_text;
      TextView txvRatingText = rootView.findViewById(id);
      if (txvRatingText == null) {
        break missingId;
      }

      id = R.id.txv_yes;
      TextView txvYes = rootView.findViewById(id);
      if (txvYes == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views, so every field of the new instance is
      // non-null.
      return new ActivityFeedBackBinding((LoaderLayout) rootView, editFeedback, layoutConfirm,
          layoutRedeem, loaderLayoutFeedback, rateFive, rateFour, rateOne, rateThree, rateTwo,
          txtInputFeedback, txvNo, txvRatingText, txvYes);
    }
    // Uses the full resource name of the first missing ID as the exception detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
