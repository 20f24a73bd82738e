/*
 * Binds the activity_gift_card_category layout to typed references; its LoaderLayout root also
 * serves as loaderLayoutGiftCard. inflate creates the view tree and passes its root to bind. bind
 * resolves the three child ids in order and throws NullPointerException naming the first one
 * missing, so a returned binding has every field set.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

public final class ActivityGiftCardCategoryBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final LoaderLayout loaderLayoutGiftCard;

  @NonNull
  public final RecyclerView rcvCategory;

  @NonNull
  public final RecyclerView rcvCategoryItems;

  @NonNull
  public final TextView txvDone;

  private ActivityGiftCardCategoryBinding(@NonNull LoaderLayout rootView,
      @NonNull LoaderLayout loaderLayoutGiftCard, @NonNull RecyclerView rcvCategory,
      @NonNull RecyclerView rcvCategoryItems, @NonNull TextView txvDone) {
    this.rootView = rootView;
    this.loaderLayoutGiftCard = loaderLayoutGiftCard;
    this.rcvCategory = rcvCategory;
    this.rcvCategoryItems = rcvCategoryItems;
    this.txvDone = txvDone;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftCardCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftCardCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false gives the root layout params from parent while keeping the
    // inflated root as the returned view that bind works on.
    View root = inflater.inflate(R.layout.activity_gift_card_category, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftCardCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here with id holding that lookup's id, so the error below
    // always names the first view not found.
    missingId: {
      // The root is taken by cast before any lookup, so a root that is not a LoaderLayout throws
      // ClassCastException before any id is checked.
      LoaderLayout loaderLayoutGiftCard = (LoaderLayout) rootView;

      id = R.id.rcv_category;
      RecyclerView rcvCategory = (RecyclerView) rootView.findViewById(id);
      if (rcvCategory == null) {
        break missingId;
      }

      id = R.id.rcv_category_items;
      RecyclerView rcvCategoryItems = (RecyclerView) rootView.findViewById(id);
      if (rcvCategoryItems == null) {
        break missingId;
      }

      id = R.id.txv_done;
      TextView txvDone = (TextView) rootView.findViewById(id);
      if (txvDone == null) {
        break missingId;
      }

      return new ActivityGiftCardCategoryBinding((LoaderLayout) rootView, loaderLayoutGiftCard,
          rcvCategory, rcvCategoryItems, txvDone);
    }
    // Control reaches here only through a break, and every break follows an assignment to id, so
    // id is definitely assigned when it is read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
