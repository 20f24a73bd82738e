/*
 * Gives typed access to the scrollable_content layout: a content ConstraintLayout, a RecyclerView,
 * a title and a subtitle. There are two LoaderLayouts. The root itself is stored both as rootView
 * and as loader, and a second LoaderLayout below it, with id loader_layout, is stored as
 * loaderLayout. Both inflate overloads build the tree and call bind. bind resolves the ids in
 * order and throws a NullPointerException naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

public final class ScrollableContentBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LoaderLayout loader;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LoaderLayout loaderLayout;

  private ScrollableContentBinding(@NonNull LoaderLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LoaderLayout loader,
      @NonNull RecyclerView recyclerList, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull LoaderLayout loaderLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.loader = loader;
    this.recyclerList = recyclerList;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.loaderLayout = loaderLayout;
  }

  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollableContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollableContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return this layout's root rather than the
    // parent, and bind depends on that. A true attachToParent then adds the root via addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.scrollable_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollableContentBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the id of the missing view.
    int id;
    missingId: {
      // contentLayout is found under contentContainer; the list, subtitle and title below use
      // contentList, contentSubtitle and contentTitle.
      id = R.id.contentContainer;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // loader is the root itself. The cast throws ClassCastException for any other root type, but
      // only after contentContainer was found.
      LoaderLayout loader = (LoaderLayout) rootView;

      id = R.id.contentList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.contentSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.contentTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      // findChildViewById searches below rootView and skips rootView itself, so loaderLayout is
      // always a different object from loader.
      LoaderLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      return new ScrollableContentBinding((LoaderLayout) rootView, contentLayout, loader,
          recyclerList, subtitleText, titleText, loaderLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
