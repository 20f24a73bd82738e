/*
 * Turns the add-review layout into one object with a typed field for each required child view.
 * Both inflate overloads build the view tree from R.layout.activity_add_review and pass its root
 * to bind. Callers can also call bind directly on a root that is already inflated. bind looks up
 * every child by id, in a fixed order, and returns a fully filled binding or throws. It never
 * returns a partial one. The root must be a LoaderLayout, and that same object is reachable both
 * through getRoot and through loaderLayoutReviews.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

import mabbas007.tagsedittext.TagsEditText;

/**
 * Every field is final, so a binding stays tied to the one view tree it was built from, and a
 * fresh inflation needs a fresh binding.
 */
public final class ActivityAddReviewBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final TagsEditText dislikesTag;

  @NonNull
  public final RelativeLayout layoutSubmit;

  @NonNull
  public final TagsEditText likesTag;

  @NonNull
  public final LoaderLayout loaderLayoutReviews;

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
  public final RecyclerView rcvDislikes;

  @NonNull
  public final RecyclerView rcvImages;

  @NonNull
  public final RecyclerView rcvLikes;

  @NonNull
  public final TextView txvRatingText;

  @NonNull
  public final TextView txvSubmit;

  /**
   * Private, so instances only come from bind, which has already rejected any null lookup before
   * calling here.
   */
  private ActivityAddReviewBinding(@NonNull LoaderLayout rootView,
      @NonNull TagsEditText dislikesTag, @NonNull RelativeLayout layoutSubmit,
      @NonNull TagsEditText likesTag, @NonNull LoaderLayout loaderLayoutReviews,
      @NonNull TextView rateFive, @NonNull TextView rateFour, @NonNull TextView rateOne,
      @NonNull TextView rateThree, @NonNull TextView rateTwo, @NonNull RecyclerView rcvDislikes,
      @NonNull RecyclerView rcvImages, @NonNull RecyclerView rcvLikes,
      @NonNull TextView txvRatingText, @NonNull TextView txvSubmit) {
    this.rootView = rootView;
    this.dislikesTag = dislikesTag;
    this.layoutSubmit = layoutSubmit;
    this.likesTag = likesTag;
    this.loaderLayoutReviews = loaderLayoutReviews;
    this.rateFive = rateFive;
    this.rateFour = rateFour;
    this.rateOne = rateOne;
    this.rateThree = rateThree;
    this.rateTwo = rateTwo;
    this.rcvDislikes = rcvDislikes;
    this.rcvImages = rcvImages;
    this.rcvLikes = rcvLikes;
    this.txvRatingText = txvRatingText;
    this.txvSubmit = txvSubmit;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so layout parameters resolve, and always passes false for attaching. If
    // LayoutInflater attached the view itself, it would return parent instead of the inflated
    // root, and bind would then run on the wrong view.
    View root = inflater.inflate(R.layout.activity_add_review, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddReviewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dislikes_tag;
      TagsEditText dislikesTag = rootView.findViewById(id);
      if (dislikesTag == null) {
        break missingId;
      }

      id = R.id.layout_submit;
      RelativeLayout layoutSubmit = rootView.findViewById(id);
      if (layoutSubmit == null) {
        break missingId;
      }

      id = R.id.likes_tag;
      TagsEditText likesTag = rootView.findViewById(id);
      if (likesTag == null) {
        break missingId;
      }

      // Needs no lookup because the root itself fills this field. The cast throws
      // ClassCastException for any other root type. Because three lookups run before it, a missing
      // dislikes_tag, layout_submit or likes_tag is reported ahead of a wrong root type.
      LoaderLayout loaderLayoutReviews = (LoaderLayout) rootView;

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

      id = R.id.rcv_dislikes;
      RecyclerView rcvDislikes = rootView.findViewById(id);
      if (rcvDislikes == null) {
        break missingId;
      }

      id = R.id.rcv_images;
      RecyclerView rcvImages = rootView.findViewById(id);
      if (rcvImages == null) {
        break missingId;
      }

      id = R.id.rcv_likes;
      RecyclerView rcvLikes = rootView.findViewById(id);
      if (rcvLikes == null) {
        break missingId;
      }

      id = R.id.txv_rating_text;
      TextView txvRatingText = rootView.findViewById(id);
      if (txvRatingText == null) {
        break missingId;
      }

      id = R.id.txv_submit;
      TextView txvSubmit = rootView.findViewById(id);
      if (txvSubmit == null) {
        break missingId;
      }

      // Casts the root a second time, producing the same object already stored in
      // loaderLayoutReviews.
      return new ActivityAddReviewBinding((LoaderLayout) rootView, dislikesTag, layoutSubmit,
          likesTag, loaderLayoutReviews, rateFive, rateFour, rateOne, rateThree, rateTwo,
          rcvDislikes, rcvImages, rcvLikes, txvRatingText, txvSubmit);
    }
    // Turns the integer id into its package:type/entry resource name, so the message shows a
    // readable name such as the likes_tag entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
