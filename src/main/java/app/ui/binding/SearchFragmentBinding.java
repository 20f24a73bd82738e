/*
 * Binds a search screen whose root is a LoaderLayout holding a search text field, an input layout,
 * a second LoaderLayout, two lists and four labels. Unlike LoginFormBinding, the loader field here
 * is found by id below the root, so it is a different view from the one getRoot returns. inflate
 * creates the tree and passes it to bind. bind checks each id in field order and throws a
 * NullPointerException naming the first one absent, so a returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class SearchFragmentBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final TextInputEditText searchInput;

  /**
   * A loading component.
   */
  @NonNull
  public final LoaderLayout loader;

  @NonNull
  public final RecyclerView listFirst;

  @NonNull
  public final RecyclerView listSecond;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView labelThird;

  @NonNull
  public final TextView labelFourth;

  private SearchFragmentBinding(@NonNull LoaderLayout rootView,
      @NonNull TextInputEditText searchInput, @NonNull LoaderLayout loader,
      @NonNull RecyclerView listFirst, @NonNull RecyclerView listSecond,
      @NonNull TextInputLayout inputLayout, @NonNull TextView labelFirst,
      @NonNull TextView labelSecond, @NonNull TextView labelThird, @NonNull TextView labelFourth) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.loader = loader;
    this.listFirst = listFirst;
    this.listSecond = listSecond;
    this.inputLayout = inputLayout;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
  }

  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558511, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = 2131362266;
      TextInputEditText searchInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131362922;
      // Because it is found below the root, this LoaderLayout is a descendant and never the root
      // itself.
      LoaderLayout loader = (LoaderLayout) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = 2131363224;
      // listFirst and listSecond are looked up separately; both must be RecyclerViews or the cast
      // throws ClassCastException.
      RecyclerView listFirst = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listFirst == null) {
        break missingId;
      }

      id = 2131363235;
      RecyclerView listSecond = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listSecond == null) {
        break missingId;
      }

      id = 2131363386;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = 2131363616;
      TextView labelFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = 2131363900;
      TextView labelSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = 2131364032;
      TextView labelThird = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      id = 2131364091;
      TextView labelFourth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFourth == null) {
        break missingId;
      }

      // The root is cast to LoaderLayout only after all nine children are found, so a root of
      // another type fails with ClassCastException instead of a missing-id message.
      return new SearchFragmentBinding((LoaderLayout) rootView, searchInput, loader, listFirst,
          listSecond, inputLayout, labelFirst, labelSecond, labelThird, labelFourth);
    }
    // If labelThird's id is the first one absent, id holds 2131364032 and the message names that
    // entry. An id the resources do not know makes getResourceName throw
    // Resources.NotFoundException first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
