/*
 * Binds the saved card screen's LinearLayout root to its loader, its card RecyclerView and its add
 * button. Callers inflate R.layout.saved_card through either inflate overload, or pass an already
 * inflated root to bind. Either way, all three lookups must succeed, or an exception naming the
 * missing id is thrown.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

/**
 * The saved cards screen: the card list inside its loader and the add button.
 */
public final class SavedCardBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by its own id like the other views. cardList is a separate field, so callers need no
   * lookup through the loader to reach it.
   */
  @NonNull
  public final LoaderLayout loaderLayout;

  @NonNull
  public final RecyclerView cardList;

  @NonNull
  public final MaterialButton addButton;

  private SavedCardBinding(@NonNull LinearLayout rootView, @NonNull LoaderLayout loaderLayout,
      @NonNull RecyclerView cardList, @NonNull MaterialButton addButton) {
    this.rootView = rootView;
    this.loaderLayout = loaderLayout;
    this.cardList = cardList;
    this.addButton = addButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, then added to parent only on request; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.saved_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loader_layout;
      LoaderLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.card_list;
      RecyclerView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = R.id.add_button;
      MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new SavedCardBinding((LinearLayout) rootView, loaderLayout, cardList, addButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
