package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Holds typed references for the list_screen layout. The root LoaderLayout also serves as
 * listLoader.
 */
public final class ListScreenBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final MaterialButton refreshButton;

  @NonNull
  public final LoaderLayout listLoader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final View overlayView;

  private ListScreenBinding(@NonNull LoaderLayout rootView,
      @NonNull MaterialButton refreshButton, @NonNull LoaderLayout listLoader,
      @NonNull RecyclerView recyclerView, @NonNull TextView emptyText, @NonNull View overlayView) {
    this.rootView = rootView;
    this.refreshButton = refreshButton;
    this.listLoader = listLoader;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.overlayView = overlayView;
  }

  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.refreshButton;
      MaterialButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      // The loader is the root itself, because the child lookup never matches rootView. A root of
      // another type throws ClassCastException here, after refreshButton has already been found.
      LoaderLayout listLoader = (LoaderLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // emptyText is bound to the statusText id and overlayView to the divider id. Any TextView,
      // or any View, with those ids satisfies the lookups.
      id = R.id.statusText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.divider;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      return new ListScreenBinding((LoaderLayout) rootView, refreshButton, listLoader, recyclerView,
          emptyText, overlayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
