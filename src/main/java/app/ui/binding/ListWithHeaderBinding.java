/*
 * Gives typed access to the list_with_header layout: two RecyclerViews, a label, a header text and
 * a separator view under a ConstraintLayout root. inflate builds the tree and delegates to bind.
 * bind resolves the five children in a fixed order; the first one it cannot find aborts the call
 * with a NullPointerException naming that id. Otherwise it returns a holder whose final fields
 * keep the references.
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

public final class ListWithHeaderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView label;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView itemsList;

  private ListWithHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemList, @NonNull TextView label, @NonNull View separator, @NonNull TextView headerText, @NonNull RecyclerView itemsList) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.label = label;
    this.separator = separator;
    this.headerText = headerText;
    this.itemsList = itemsList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root that bind needs; parent is
    // used only for layout params. addView then attaches it when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_with_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWithHeaderBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the id of the missing view.
    int id;
    missingId: {
      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // separator is found under the id divider.
      id = R.id.divider;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // itemList and itemsList are two distinct RecyclerViews, with ids itemList and items_list,
      // and both must exist.
      id = R.id.items_list;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }


      // The root cast runs last, so a missing child is reported before a wrong root type is.
      return new ListWithHeaderBinding((ConstraintLayout) rootView, itemList, label, separator, headerText, itemsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
