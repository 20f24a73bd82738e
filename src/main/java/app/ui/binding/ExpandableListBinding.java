/*
 * Wraps the expandable_list layout so callers get its ExpandableListView as a typed field instead
 * of looking it up again. Both inflate overloads build the view tree and pass it to bind, which
 * finds the child and returns an immutable holder; bind can also be called on a tree inflated
 * elsewhere. The root must be a LoaderLayout, and the same object is stored both as rootView and
 * as loader.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

public final class ExpandableListBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final ExpandableListView expandableList;

  @NonNull
  public final LoaderLayout loader;

  private ExpandableListBinding(@NonNull LoaderLayout rootView,
      @NonNull ExpandableListView expandableList, @NonNull LoaderLayout loader) {
    this.rootView = rootView;
    this.expandableList = expandableList;
    this.loader = loader;
  }

  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflate with attachToRoot true returns the parent, not
    // the new view, and bind needs the new view; parent is still passed so its layout params are
    // generated. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.expandable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableListBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the id of the missing view.
    int id;
    missingId: {
      id = R.id.expandableList;
      ExpandableListView expandableList = ViewBindings.findChildViewById(rootView, id);
      if (expandableList == null) {
        break missingId;
      }

      // The cast runs only after expandableList was found, so a root of the wrong type with that
      // child present throws ClassCastException here.
      LoaderLayout loader = (LoaderLayout) rootView;

      return new ExpandableListBinding((LoaderLayout) rootView, expandableList, loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
