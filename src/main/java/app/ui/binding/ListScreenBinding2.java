/*
 * Gives typed access to the list_screen2 layout: a LinearLayout root with a MaterialButton, a
 * LoaderLayout and a RecyclerView. inflate creates the tree and hands it to bind, which looks up
 * the three children by id in that order and throws on the first one absent. The RecyclerView is
 * looked up from the root like the other two, not from the LoaderLayout, so any descendant with
 * that id under the root satisfies the lookup.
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
 * A sheet list: an action button above a list inside its loader.
 */
public final class ListScreenBinding2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton refreshButton;

  @NonNull
  public final LoaderLayout listLoader;

  @NonNull
  public final RecyclerView recyclerView;

  private ListScreenBinding2(@NonNull LinearLayout rootView, @NonNull MaterialButton refreshButton,
      @NonNull LoaderLayout listLoader, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.refreshButton = refreshButton;
    this.listLoader = listLoader;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params; attaching is done by the addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_screen2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding2 bind(@NonNull View rootView) {
    // Each step stores its id here first. So if only recycler_view is missing, the exception names
    // recycler_view after the button and loader lookups have passed.
    int id;
    missingId: {
      id = R.id.refresh_button;
      MaterialButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.list_loader;
      LoaderLayout listLoader = ViewBindings.findChildViewById(rootView, id);
      if (listLoader == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ListScreenBinding2((LinearLayout) rootView, refreshButton, listLoader,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
