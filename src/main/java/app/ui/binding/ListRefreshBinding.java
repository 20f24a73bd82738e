/*
 * Inflates or wraps the list refresh layout, whose root is a LoaderLayout, and collects references
 * to its required child views. Both inflate overloads funnel into bind, which searches for the
 * children one by one and throws with the name of the first id it cannot find. The root is not
 * searched for: bind casts it directly and stores that one object both as rootView and as
 * loaderLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for R.layout.list_refresh
 */
public final class ListRefreshBinding {
  /**
   * Same object as loaderLayout; getRoot returns it typed as LoaderLayout.
   */
  private final LoaderLayout rootView;

  public final TextInputEditText inputField;

  public final LinearLayout listLayout;

  /**
   * Never searched for, because findChildViewById does not match the view it is given; this field
   * holds the root under a second name.
   */
  public final LoaderLayout loaderLayout;

  public final RecyclerView recyclerOne;

  public final RecyclerView recyclerTwo;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView textOne;

  public final TextView textTwo;

  private ListRefreshBinding(@NonNull LoaderLayout rootView, @NonNull TextInputEditText inputField,
      @NonNull LinearLayout listLayout, @NonNull LoaderLayout loaderLayout,
      @NonNull RecyclerView recyclerOne, @NonNull RecyclerView recyclerTwo,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView textOne,
      @NonNull TextView textTwo) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.listLayout = listLayout;
    this.loaderLayout = loaderLayout;
    this.recyclerOne = recyclerOne;
    this.recyclerTwo = recyclerTwo;
    this.refreshLayout = refreshLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes in the XML take no effect until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; the addView below does that
    // instead and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRefreshBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it on the first view not found. For example,
    // if list_layout is absent, the message names list_layout and the root cast below is never
    // reached.
    missingId: {
      id = R.id.input_field;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      // Using the root directly skips a search that could never match it. The cast throws
      // ClassCastException if the inflated root is some other class, and because it runs before
      // recycler_one is searched, that error comes ahead of any later absent view.
      LoaderLayout loaderLayout = (LoaderLayout) rootView;

      id = R.id.recycler_one;
      RecyclerView recyclerOne = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOne == null) {
        break missingId;
      }

      id = R.id.recycler_two;
      RecyclerView recyclerTwo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTwo == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // This cast repeats the one above on the same object, so once that cast has succeeded it
      // cannot fail.
      return new ListRefreshBinding((LoaderLayout) rootView, inputField, listLayout, loaderLayout,
          recyclerOne, recyclerTwo, refreshLayout, textOne, textTwo);
    }
    // Reached only through a break; a failed cast throws instead of breaking, so it never arrives
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
