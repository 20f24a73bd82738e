/*
 * Binds a layout whose root is a LoaderLayout holding a ConstraintLayout, a RecyclerView and three
 * text views. inflate builds the tree and bind resolves the children by id, casting the root after
 * the first lookup and storing it both as the private root and as the public loaderLayout field.
 * The object is returned only when every child is found; otherwise a NullPointerException names
 * the first missing resource.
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

import com.lorrovia.androidapp.core.LoaderLayout;

public final class ScrollListBinding {
  /**
   * The same instance as loaderLayout, returned by getRoot.
   */
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LoaderLayout loaderLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView titleText;

  private ScrollListBinding(@NonNull LoaderLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LoaderLayout loaderLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView subtitleText,
      @NonNull TextView footerText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.loaderLayout = loaderLayout;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.titleText = titleText;
  }

  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A given parent only shapes the layout params, and addView below
    // attaches on request.
    View root = inflater.inflate(2131558549, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = 2131362740;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast follows the content-layout lookup, so a missing content layout is reported before
      // a wrong root class would be.
      LoaderLayout loaderLayout = (LoaderLayout) rootView;

      id = 2131363233;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363830;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // If this lookup fails, the recycler and subtitle were already found, and the message names
      // the resource for id 2131364077.
      id = 2131364077;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131364080;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root appears twice among the arguments, and the three TextViews must stay in parameter
      // order because a swap would still compile.
      return new ScrollListBinding((LoaderLayout) rootView, contentLayout, loaderLayout,
          recyclerView, subtitleText, footerText, titleText);
    }
    // Runs only after a break and reports just the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
