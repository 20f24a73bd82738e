/*
 * Binds a donation section with the same view types as DonationBinding but its own lookup order
 * and one different id. bind finds, below the given LinearLayout, the custom amount input first,
 * then the amount_list RecyclerView, the title and description texts, and the custom amount
 * layout. Each is stored in a public final field; the first missing id stops bind and is named in
 * a thrown NullPointerException.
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
public final class DonationSectionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText customAmountInput;

  @NonNull
  public final RecyclerView amountList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout customAmountLayout;

  private DonationSectionBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText customAmountInput, @NonNull RecyclerView amountList, @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull LinearLayout customAmountLayout) {
    this.rootView = rootView;
    this.customAmountInput = customAmountInput;
    this.amountList = amountList;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.customAmountLayout = customAmountLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonationSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The input is looked up first, so a block missing both custom_amount_input and amount_list
      // reports custom_amount_input. The order of these steps decides which id the message names.
      id = R.id.custom_amount_input;
      TextInputEditText customAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (customAmountInput == null) {
        break missingId;
      }

      // The id here is amount_list, not the amounts_recycler id that DonationBinding uses. A
      // layout written for one of these two bindings therefore does not satisfy the other.
      id = R.id.amount_list;
      RecyclerView amountList = ViewBindings.findChildViewById(rootView, id);
      if (amountList == null) {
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

      id = R.id.custom_amount_layout;
      LinearLayout customAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (customAmountLayout == null) {
        break missingId;
      }

      return new DonationSectionBinding((LinearLayout) rootView, customAmountInput, amountList, titleText, descriptionText, customAmountLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
