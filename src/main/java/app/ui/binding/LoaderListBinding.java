/*
 * Wraps a list layout whose root is a LoaderLayout, exposing buttons, constraint and linear
 * sections, two recycler views, text views and a nested LoaderLayout as non-null fields. Callers
 * obtain it through either inflate() overload, the one-argument form using a null parent without
 * attaching, or through bind() on an existing root. bind() looks children up in a fixed order,
 * reuses the root as the listLoader field, and throws a NullPointerException naming the first
 * missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.button.MaterialButton;
import com.lorrovia.androidapp.R;

public final class LoaderListBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final MaterialButton buttonAction;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayout linearEmpty;

  /**
   * Always the same object as the root: bind() takes it by casting the root, since
   * findChildViewById skips the root view and could not return it.
   */
  @NonNull
  public final LoaderLayout listLoader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTop;

  @NonNull
  public final TextView textTop2;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LinearLayout linearContent;

  /**
   * Found among the descendants by R.id.loader, so it is a different LoaderLayout object from the
   * root and listLoader.
   */
  @NonNull
  public final LoaderLayout loader;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView subtitleText;

  /**
   * Called only from bind() once every lookup has succeeded; it stores each reference as given.
   */
  private LoaderListBinding(@NonNull LoaderLayout rootView, @NonNull MaterialButton buttonAction,
      @NonNull ConstraintLayout layoutBottom, @NonNull ConstraintLayout layoutTop,
      @NonNull LinearLayout linearEmpty, @NonNull LoaderLayout listLoader,
      @NonNull RecyclerView recyclerView, @NonNull TextView textSubtitle,
      @NonNull TextView textTitle, @NonNull TextView textTop, @NonNull TextView textTop2, @NonNull MaterialButton button, @NonNull LinearLayout linearContent, @NonNull LoaderLayout loader, @NonNull TextView priceText, @NonNull RecyclerView recycler, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.linearEmpty = linearEmpty;
    this.listLoader = listLoader;
    this.recyclerView = recyclerView;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.textTop = textTop;
    this.textTop2 = textTop2;
    this.button = button;
    this.linearContent = linearContent;
    this.loader = loader;
    this.priceText = priceText;
    this.recycler = recycler;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static LoaderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent after inflation, so parent must then
   * be non-null; the result always passes through bind().
   */
  @NonNull
  public static LoaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558567, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so a null result breaks to the throw with id naming that view; for
   * example, if buttonAction and layoutBottom are found but layoutTop is not, layoutTop's id is
   * reported and no later lookup runs.
   */
  @NonNull
  public static LoaderListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131361998;
      MaterialButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = 2131362570;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = 2131362602;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = 2131362857;
      LinearLayout linearEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linearEmpty == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a LoaderLayout raises
      // ClassCastException here, after the first four children are checked but before any later
      // missing child can be reported.
      LoaderLayout rootView2 = (LoaderLayout) rootView;

      id = 2131363236;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363613;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = 2131364066;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = 2131364155;
      TextView textTop = ViewBindings.findChildViewById(rootView, id);
      if (textTop == null) {
        break missingId;
      }

      id = 2131364171;
      TextView textTop2 = ViewBindings.findChildViewById(rootView, id);
      if (textTop2 == null) {
        break missingId;
      }
      // From here on the lookups use R.id constants rather than literal ids.
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.linear_content;
      LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
      if (linearContent == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }


      // The root is passed twice: as the private rootView and, through rootView2, as listLoader.
      return new LoaderListBinding((LoaderLayout) rootView, buttonAction, layoutBottom, layoutTop,
          linearEmpty, rootView2, recyclerView, textSubtitle, textTitle, textTop, textTop2, button, linearContent, loader, priceText, recycler, subtitleText);
    }
    // getResourceName maps the stored id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
