/*
 * Binds the donation block. Below the given LinearLayout, bind finds the amounts RecyclerView, the
 * title and description texts, the custom amount input and the layout around it, in that order,
 * and stores them in public final fields. CartSummaryBinding calls this bind on its donation
 * child, so a missing id here also aborts the cart summary bind, with this block's id in the
 * message.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.lorrovia.androidapp.R;

/**
 * Binding for an included block rooted in a LinearLayout. Only bind is offered: the including
 * binding finds the block by id and binds it.
 */
public final class DonationBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view is bound. bind sets no adapter, so the list's items depend entirely on what the
   * caller attaches.
   */
  @NonNull
  public final RecyclerView amountsRecycler;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * The input must be a TextInputEditText and the layout under custom_amount_layout a
   * LinearLayout. Either one of another class fails in bind with ClassCastException at its
   * assignment.
   */
  @NonNull
  public final TextInputEditText customAmountInput;

  @NonNull
  public final LinearLayout customAmountLayout;

  private DonationBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView amountsRecycler, @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull TextInputEditText customAmountInput, @NonNull LinearLayout customAmountLayout) {
    this.rootView = rootView;
    this.amountsRecycler = amountsRecycler;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.customAmountInput = customAmountInput;
    this.customAmountLayout = customAmountLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amounts_recycler;
      RecyclerView amountsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (amountsRecycler == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.custom_amount_input;
      TextInputEditText customAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (customAmountInput == null) {
        break missingId;
      }

      id = R.id.custom_amount_layout;
      LinearLayout customAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (customAmountLayout == null) {
        break missingId;
      }

      return new DonationBinding((LinearLayout) rootView, amountsRecycler, titleText, descriptionText, customAmountInput, customAmountLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
