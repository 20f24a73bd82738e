/*
 * Gives typed access to the input_list layout: a LinearLayout root holding a TextInputLayout, a
 * TextInputEditText and a RecyclerView. inflate builds the view tree and hands it to bind, which
 * looks up the three children by id and throws naming the first one that is absent. There is only
 * the three-argument inflate, so callers always pass a parent or null.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorrovia.androidapp.R;

/**
 * An input row above a list; holders use either the input or the list.
 */
public final class InputListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final RecyclerView list;

  private InputListBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout inputLayout,
      @NonNull TextInputEditText searchInput, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.searchInput = searchInput;
    this.list = list;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params for the root, and the
    // addView below does the attach when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.input_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputListBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception below can name whichever of input_layout,
    // search_input or list was missing first.
    int id;
    missingId: {
      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.search_input;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type throws ClassCastException here.
      return new InputListBinding((LinearLayout) rootView, inputLayout, searchInput, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
