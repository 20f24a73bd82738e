/*
 * Binds a layout whose root is a LoaderLayout holding two RecyclerViews, thirteen text views and a
 * divider. bind casts the root to LoaderLayout before any lookup and keeps it twice, as the
 * private root and as the public loaderLayout field, so both refer to one object. The other
 * sixteen children are looked up by id in ascending id order, which differs from both the field
 * order and the constructor order. The first missing child stops the lookup and is reported by
 * resource name through a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.core.LoaderLayout;

public final class LoaderRecyclerBinding {
  /**
   * The same object as loaderLayout; getRoot returns it so the whole layout can be placed in a
   * container.
   */
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RecyclerView firstRecycler;

  @NonNull
  public final TextView footerText;

  /**
   * Not a child lookup: bind fills it with the root itself.
   */
  @NonNull
  public final LoaderLayout loaderLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RecyclerView secondRecycler;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView noteText;

  /**
   * Typed as a plain View, so any widget class with that id satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView hintText;

  private LoaderRecyclerBinding(@NonNull LoaderLayout rootView, @NonNull TextView countText,
      @NonNull TextView dateText, @NonNull TextView descriptionText,
      @NonNull RecyclerView firstRecycler, @NonNull TextView footerText,
      @NonNull LoaderLayout loaderLayout, @NonNull TextView priceText,
      @NonNull RecyclerView secondRecycler, @NonNull TextView statusText,
      @NonNull TextView subtitleText, @NonNull TextView timeText, @NonNull TextView titleText,
      @NonNull TextView labelText, @NonNull TextView valueText, @NonNull TextView noteText,
      @NonNull View dividerView,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.countText = countText;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
    this.firstRecycler = firstRecycler;
    this.footerText = footerText;
    this.loaderLayout = loaderLayout;
    this.priceText = priceText;
    this.secondRecycler = secondRecycler;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.noteText = noteText;
    this.dividerView = dividerView;
    this.hintText = hintText;
  }

  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no parent-derived layout params, and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout params, and addView
    // below attaches on request.
    View root = inflater.inflate(2131558548, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderRecyclerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast happens before any child lookup, so a root of another class throws
      // ClassCastException at once, before any missing-view check. This step never breaks out of
      // the block.
      LoaderLayout loaderLayout = (LoaderLayout) rootView;

      // If firstRecycler is absent, the block exits here with id still 2131363163, so the message
      // names that resource and no later view is checked.
      id = 2131363163;
      RecyclerView firstRecycler = ViewBindings.findChildViewById(rootView, id);
      if (firstRecycler == null) {
        break missingId;
      }

      id = 2131363248;
      RecyclerView secondRecycler = ViewBindings.findChildViewById(rootView, id);
      if (secondRecycler == null) {
        break missingId;
      }

      id = 2131363622;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131363629;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131363660;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131363746;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131363749;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // statusText and subtitleText, like timeText and titleText, have consecutive ids. The order
      // of the lookups decides which one is named when both are missing.
      id = 2131363836;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131363837;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131364046;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131364047;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364066;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131364104;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131364105;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // hintText is checked before dividerView, yet the constructor takes dividerView first; the
      // arguments below match the parameters, not this order.
      id = 2131364145;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131364216;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root is passed both as rootView and as loaderLayout, so getRoot() and the field return
      // the same instance. The long run of TextView arguments shares one type, so a swap would
      // compile yet bind the wrong views.
      return new LoaderRecyclerBinding((LoaderLayout) rootView, countText, dateText,
          descriptionText, firstRecycler, footerText, loaderLayout, priceText, secondRecycler,
          statusText, subtitleText, timeText, titleText, labelText, valueText, noteText, dividerView, hintText);
    }
    // getResourceName turns the stored id into a readable name. Only the first missing view is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
