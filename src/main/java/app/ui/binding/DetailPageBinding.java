/*
 * Holds typed references to the views of the detail_page layout, so callers can reach them without
 * repeated lookups. The inflate overloads inflate the layout, attach it to a parent if asked, and
 * hand the root to bind. bind finds every required child by id in a fixed order and throws on the
 * first one that is absent. The root serves twice, as getRoot's value and as the loaderLayout
 * field, so the layout's top element has to be a LoaderLayout. Every field is set once in the
 * private constructor.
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

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.button.MaterialButton;

public final class DetailPageBinding {
  /**
   * Root of the inflated hierarchy; bind stores this same object in loaderLayout as well.
   */
  private final LoaderLayout rootView;

  public final MaterialButton actionButton;

  public final ConstraintLayout topCard;

  public final ConstraintLayout bottomCard;

  public final LinearLayout footerRow;

  public final LoaderLayout loaderLayout;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView priceText;

  public final TextView statusText;

  private DetailPageBinding(@NonNull LoaderLayout rootView, @NonNull MaterialButton actionButton,
      @NonNull ConstraintLayout topCard, @NonNull ConstraintLayout bottomCard,
      @NonNull LinearLayout footerRow, @NonNull LoaderLayout loaderLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.topCard = topCard;
    this.bottomCard = bottomCard;
    this.footerRow = footerRow;
    this.loaderLayout = loaderLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.statusText = statusText;
  }

  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and gets no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given, so the parent only supplies layout params and
    // bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.detail_page, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailPageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each step writes its id before searching, so a break leaves id naming the failing view. If
    // top_card is absent, id holds R.id.top_card, the error names it, and no later view is
    // searched.
    missingId: {
      id = R.id.detail_action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.top_card;
      ConstraintLayout topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = R.id.bottom_card;
      ConstraintLayout bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.detail_footer_row;
      LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root of another type throws ClassCastException
      // here, but only after the four earlier lookups succeed.
      LoaderLayout loaderLayout = (LoaderLayout) rootView;

      id = R.id.detail_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.detail_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detail_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.detail_price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.detail_status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new DetailPageBinding((LoaderLayout) rootView, actionButton, topCard, bottomCard,
          footerRow, loaderLayout, recyclerView, titleText, subtitleText, priceText, statusText);
    }
    // Turns the numeric id into its full resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
