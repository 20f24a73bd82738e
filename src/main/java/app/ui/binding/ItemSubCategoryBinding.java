/*
 * Gives typed access to the item_sub_category layout, a FrameLayout root with one TextView.
 * inflate builds the tree and delegates to bind, which finds the text view by id and throws naming
 * the id if it is absent. Otherwise it casts the root and builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;

/**
 * Holds the typed reference for the item_sub_category layout: one sub category name row.
 */
public final class ItemSubCategoryBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView subCategoryName;

  private ItemSubCategoryBinding(@NonNull FrameLayout rootView, @NonNull TextView subCategoryName) {
    this.rootView = rootView;
    this.subCategoryName = subCategoryName;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true. For adapter rows, pass the RecyclerView
   * as parent with false.
   */
  @NonNull
  public static ItemSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; passing parent still lets the root take layout params
    // from that parent, and the addView below does the attach when requested.
    View root = inflater.inflate(R.layout.item_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubCategoryBinding bind(@NonNull View rootView) {
    // A single required view needs no labelled block; the null check throws directly with the
    // resource name of subCategoryName.
    int id = R.id.subCategoryName;
    TextView subCategoryName = ViewBindings.findChildViewById(rootView, id);
    if (subCategoryName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException here if the root is not a FrameLayout.
    return new ItemSubCategoryBinding((FrameLayout) rootView, subCategoryName);
  }
}
