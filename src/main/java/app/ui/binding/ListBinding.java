/*
 * Gives typed access to the list layout, whose root is itself a LoaderLayout containing a
 * RecyclerView. Both inflate overloads end in bind, which finds the list by id and throws if it is
 * absent. It then uses the root for both the root and the container slots.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

/**
 * Holds typed references for the list layout: a loader container that is also the root, and the
 * list inside it.
 */
public final class ListBinding {
  @NonNull
  private final LoaderLayout rootView;

  /**
   * Always the same object as rootView, since bind passes the one cast root to both parameters;
   * calls made through container and through getRoot act on the same view.
   */
  @NonNull
  public final LoaderLayout container;

  @NonNull
  public final RecyclerView list;

  private ListBinding(@NonNull LoaderLayout rootView, @NonNull LoaderLayout container,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.container = container;
    this.list = list;
  }

  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the inflater gives the root no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBinding bind(@NonNull View rootView) {
    int id = R.id.list;
    RecyclerView list = ViewBindings.findChildViewById(rootView, id);
    if (list == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root view is the container itself.
    LoaderLayout container = (LoaderLayout) rootView;
    // The lookup of list runs before the cast, so a missing list is reported before a wrong root
    // type would be.
    return new ListBinding(container, container, list);
  }
}
