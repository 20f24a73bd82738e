/*
 * Binds a FrameLayout-rooted list screen holding a LoaderLayout and a RecyclerView, found in that
 * order by id. inflate creates the tree and bind does the lookups, throwing a NullPointerException
 * with the resource name of the first view not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.core.LoaderLayout;

import androidx.viewbinding.ViewBindings;

public final class ListFragmentBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A loading component.
   */
  @NonNull
  public final LoaderLayout loader;

  @NonNull
  public final RecyclerView list;

  private ListFragmentBinding(@NonNull FrameLayout rootView, @NonNull LoaderLayout loader,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.loader = loader;
    this.list = list;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(2131558668, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = 2131362891;
      LoaderLayout loader = (LoaderLayout) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The same id value is bound as list in RecyclerRowBinding.
      id = 2131363208;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The FrameLayout cast of the root comes after both children are found, so a root of another
      // type throws ClassCastException.
      return new ListFragmentBinding((FrameLayout) rootView, loader, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
