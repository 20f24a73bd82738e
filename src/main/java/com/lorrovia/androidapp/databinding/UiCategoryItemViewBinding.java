/*
 * Wraps an inflated ui_category_item_view tree whose root is a LinearLayout, holding a
 * SimpleDraweeView, an inner LinearLayout and a TextView. inflate builds the tree and hands it to
 * bind. bind finds the three children by id in order and stops at the first missing one, so the
 * private constructor only ever gets non-null views.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class UiCategoryItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imvCategory;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final TextView txvCategoryName;

  private UiCategoryItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView imvCategory, @NonNull LinearLayout layoutCategory,
      @NonNull TextView txvCategoryName) {
    this.rootView = rootView;
    this.imvCategory = imvCategory;
    this.layoutCategory = layoutCategory;
    this.txvCategoryName = txvCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCategoryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCategoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_category_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCategoryItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.imv_category;
      SimpleDraweeView imvCategory = rootView.findViewById(id);
      if (imvCategory == null) {
        break missingId;
      }

      id = R.id.layout_category;
      // Found by id rather than by casting the root. Because findViewById also checks rootView
      // itself, the root would match if it carried this id.
      LinearLayout layoutCategory = rootView.findViewById(id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.txv_category_name;
      TextView txvCategoryName = rootView.findViewById(id);
      if (txvCategoryName == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes, so a missing child is reported before a
      // wrong root type.
      return new UiCategoryItemViewBinding((LinearLayout) rootView, imvCategory, layoutCategory,
          txvCategoryName);
    }
    // Reached only through a break, so id is the view that was not found, turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
