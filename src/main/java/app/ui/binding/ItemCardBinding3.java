/*
 * Binds the item_card layout: a CardView root with six text views for title, subtitle, price,
 * date, status and count. bind finds them in that order and either returns a binding holding all
 * six or throws NullPointerException naming the first missing id. inflate takes an explicit parent
 * and attach flag and then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;

/**
 * ViewBinding для layout-файла с именем: {@code R.layout.item_card}.
 */
public final class ItemCardBinding3 {
  private final CardView rootLayout;

  @NonNull
  public final TextView cardCount;
  @NonNull
  public final TextView cardDate;
  @NonNull
  public final TextView cardPrice;
  @NonNull
  public final TextView cardStatus;
  @NonNull
  public final TextView cardSubtitle;
  @NonNull
  public final TextView cardTitle;

  /**
   * Parameters follow the lookup order, title first, while the fields are declared in alphabetical
   * order. Each is assigned by name.
   */
  private ItemCardBinding3(@NonNull CardView rootView, @NonNull TextView cardTitle,
      @NonNull TextView cardSubtitle, @NonNull TextView cardPrice, @NonNull TextView cardDate,
      @NonNull TextView cardStatus, @NonNull TextView cardCount) {
    this.rootLayout = rootView;
    this.cardCount = cardCount;
    this.cardDate = cardDate;
    this.cardPrice = cardPrice;
    this.cardStatus = cardStatus;
    this.cardSubtitle = cardSubtitle;
    this.cardTitle = cardTitle;
  }

  @NonNull
  public CardView   getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemCardBinding3   bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // A null from any lookup breaks here with id set to that lookup. The exception therefore names
    // the first absent view in title-to-count order.
    missingId: {
      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.card_subtitle;
      TextView cardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cardSubtitle == null) {
        break missingId;
      }

      id = R.id.card_price;
      TextView cardPrice = ViewBindings.findChildViewById(rootView, id);
      if (cardPrice == null) {
        break missingId;
      }

      id = R.id.card_date;
      TextView cardDate = ViewBindings.findChildViewById(rootView, id);
      if (cardDate == null) {
        break missingId;
      }

      id = R.id.card_status;
      TextView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.card_count;
      TextView cardCount = ViewBindings.findChildViewById(rootView, id);
      if (cardCount == null) {
        break missingId;
      }

      // The root is cast to CardView last, so another root type throws ClassCastException even
      // after all six lookups succeed.
      return new ItemCardBinding3((CardView) rootView, cardTitle, cardSubtitle, cardPrice, cardDate,
          cardStatus, cardCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCardBinding3   inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the layout params come from parent, then attaches by hand
    // when asked. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
