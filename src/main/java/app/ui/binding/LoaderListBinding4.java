/*
 * Binds the loader_list layout, whose root is a LoaderLayout, and nests a binding for an included
 * layout. inflate creates the tree and calls bind. bind resolves ten child views by id, builds an
 * ImageListBinding from the view found under R.id.include, and reuses the root itself as the
 * content loader. A missing id stops the lookups and produces an exception naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class LoaderListBinding4 {
  @NonNull
  private final LoaderLayout rootLayout;

  @NonNull
  public final MaterialButton button;

  /**
   * A binding for the included layout rather than a single view; the included views are reached
   * through it.
   */
  @NonNull
  public final ImageListBinding toolbarInclude;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Set from the root view itself rather than by an id lookup, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LoaderLayout contentLoader;

  /**
   * Found by R.id.loaderLayout inside the tree, unlike contentLoader.
   */
  @NonNull
  public final LoaderLayout emptyLoader;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private LoaderListBinding4(@NonNull LoaderLayout rootLayout, @NonNull MaterialButton button,
      @NonNull ImageListBinding toolbarInclude, @NonNull LinearLayout headerLayout,
      @NonNull LoaderLayout contentLoader, @NonNull LoaderLayout emptyLoader,
      @NonNull LinearLayout footerLayout, @NonNull RecyclerView itemList, @NonNull ImageView icon,
      @NonNull TextInputEditText searchInput, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.toolbarInclude = toolbarInclude;
    this.headerLayout = headerLayout;
    this.contentLoader = contentLoader;
    this.emptyLoader = emptyLoader;
    this.footerLayout = footerLayout;
    this.itemList = itemList;
    this.icon = icon;
    this.searchInput = searchInput;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public LoaderLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LoaderListBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderListBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root LayoutParams come from parent when one is given; attaching is left to addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.loader_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderListBinding4 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A literal resource id is used here instead of an R.id constant. It is checked like the
      // others, and if the view is absent the message shows the name the resources map it to.
      id = 2131361977;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.include;
      // The include's root is fetched as a plain View; its own child views are resolved by
      // ImageListBinding.bind on the next line, only after this lookup succeeds.
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // Built before the remaining lookups, so this step runs even if a later id of this layout
      // turns out to be missing.
      ImageListBinding binding_toolbarInclude = ImageListBinding.bind(toolbarInclude);

      id = R.id.linearLayout8;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // No lookup and no null check here. The root cannot be null, but a root of another type
      // throws ClassCastException at this cast.
      LoaderLayout contentLoader = (LoaderLayout) rootView;

      id = R.id.loaderLayout;
      LoaderLayout emptyLoader = ViewBindings.findChildViewById(rootView, id);
      if (emptyLoader == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.editText3;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast again for the rootLayout field, so contentLoader and rootLayout end up
      // referring to the same view.
      return new LoaderListBinding4((LoaderLayout) rootView, button, binding_toolbarInclude,
          headerLayout, contentLoader, emptyLoader, footerLayout, itemList, icon, searchInput,
          titleText, subtitleText);
    }
    // Error path, reached only by a break from one of the id checks above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
