/*
 * Wraps one inflated contacts_screen layout and exposes its child views, plus bindings for several
 * nested layouts, as final typed fields. The inflate overloads build the view tree from the layout
 * resource and hand its root to bind. bind finds each required child by id in a fixed order and
 * passes them to the private constructor only once all are found. The first id that cannot be
 * found stops the search and is reported by resource name in a NullPointerException, so a returned
 * binding was built only after every lookup succeeded. The object holds no state beyond these
 * references and does not change them after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import android.widget.CheckBox;
import com.google.android.material.button.MaterialButton;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Each public view field refers to a view inside the tree under getRoot.
 */
public final class ContactsScreenBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object bind received, cast to
   * RelativeLayout, so its type fixes what the layout's root element must be.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialCheckBox selectCheckBox;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final LinearLayout contentRow;

  /**
   * Holds a binding created by ItemDetailBinding2.bind on the view found under summary_bar, so its
   * own fields reach into that nested part of the tree. priceRow, mapPanel, footer and the cart
   * summary, contact, drive-thru and empty-cart fields follow the same pattern.
   */
  @NonNull
  public final ItemDetailBinding2 summaryBar;

  @NonNull
  public final IconLabelBinding priceRow;

  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final LinearLayout sectionThree;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final CheckableItemBinding mapPanel;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final DialogFormBinding footer;

  /**
   * Found under the loader id, separate from loaderLayout below, which is looked up under
   * loader_layout. Since a view carries a single id, the two fields refer to different views.
   */
  @NonNull
  public final LoaderLayout loader;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final RelativeLayout emptyState;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout cartContent;

  /**
   * A second RecyclerView, found under cart_recycler and distinct from itemList, which comes from
   * item_list.
   */
  @NonNull
  public final RecyclerView cartRecycler;

  @NonNull
  public final CartSummaryBinding cartSummary;

  @NonNull
  public final MaterialButton checkoutButton;

  @NonNull
  public final ContactSectionBinding contactSection;

  @NonNull
  public final DriveThruSectionBinding driveThruSection;

  @NonNull
  public final ImageView editCartButton;

  @NonNull
  public final EmptyCartBinding emptyCart;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView grandTotalText;

  @NonNull
  public final TextInputEditText instructionInput;

  @NonNull
  public final LoaderLayout loaderLayout;

  @NonNull
  public final MaterialButton placeOrderButton;

  @NonNull
  public final TextView restaurantNameText;

  @NonNull
  public final TextView serviceTypeText;

  @NonNull
  public final CheckBox termsCheckbox;

  @NonNull
  public final LinearLayout termsLayout;

  /**
   * Only assigns references; no checks happen here because bind has already rejected absent views
   * before calling it. The parameter order must match the argument list in bind exactly, since
   * many neighbouring parameters share a type and a swap would compile silently.
   */
  private ContactsScreenBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull MaterialCheckBox selectCheckBox, @NonNull TextInputEditText inputField,
      @NonNull ImageView leadingIcon, @NonNull ImageView trailingIcon,
      @NonNull LinearLayout contentRow, @NonNull ItemDetailBinding2 summaryBar,
      @NonNull IconLabelBinding priceRow, @NonNull LinearLayout sectionOne,
      @NonNull LinearLayout sectionTwo, @NonNull LinearLayout sectionThree,
      @NonNull RelativeLayout bottomBar, @NonNull CheckableItemBinding mapPanel,
      @NonNull ConstraintLayout mainContainer, @NonNull LinearLayout actionRow,
      @NonNull DialogFormBinding footer, @NonNull LoaderLayout loader,
      @NonNull RecyclerView itemList, @NonNull RelativeLayout emptyState, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull TextView label3, @NonNull TextView label4,
      @NonNull TextView label5, @NonNull TextView label6, @NonNull ImageView backButton, @NonNull LinearLayout cartContent, @NonNull RecyclerView cartRecycler, @NonNull CartSummaryBinding cartSummary, @NonNull MaterialButton checkoutButton, @NonNull ContactSectionBinding contactSection, @NonNull DriveThruSectionBinding driveThruSection, @NonNull ImageView editCartButton, @NonNull EmptyCartBinding emptyCart, @NonNull LinearLayout errorContainer, @NonNull TextView errorMessage, @NonNull TextView grandTotalText, @NonNull TextInputEditText instructionInput, @NonNull LoaderLayout loaderLayout, @NonNull MaterialButton placeOrderButton, @NonNull TextView restaurantNameText, @NonNull TextView serviceTypeText, @NonNull CheckBox termsCheckbox, @NonNull LinearLayout termsLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.selectCheckBox = selectCheckBox;
    this.inputField = inputField;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.contentRow = contentRow;
    this.summaryBar = summaryBar;
    this.priceRow = priceRow;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.bottomBar = bottomBar;
    this.mapPanel = mapPanel;
    this.mainContainer = mainContainer;
    this.actionRow = actionRow;
    this.footer = footer;
    this.loader = loader;
    this.itemList = itemList;
    this.emptyState = emptyState;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.backButton = backButton;
    this.cartContent = cartContent;
    this.cartRecycler = cartRecycler;
    this.cartSummary = cartSummary;
    this.checkoutButton = checkoutButton;
    this.contactSection = contactSection;
    this.driveThruSection = driveThruSection;
    this.editCartButton = editCartButton;
    this.emptyCart = emptyCart;
    this.errorContainer = errorContainer;
    this.errorMessage = errorMessage;
    this.grandTotalText = grandTotalText;
    this.instructionInput = instructionInput;
    this.loaderLayout = loaderLayout;
    this.placeOrderButton = placeOrderButton;
    this.restaurantNameText = restaurantNameText;
    this.serviceTypeText = serviceTypeText;
    this.termsCheckbox = termsCheckbox;
    this.termsLayout = termsLayout;
  }

  /**
   * Returns the root passed to bind. For the inflate overloads this is the freshly inflated view,
   * attached to a parent only when attachToParent was true.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root element are not turned into layout
   * params, and the caller must add the returned root to a container itself.
   */
  @NonNull
  public static ContactsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets LayoutInflater build layout params
    // suited to that parent without adding the view yet. The addView call below does the
    // attaching, so the view is added at most once.
    View root = inflater.inflate(R.layout.contacts_screen, parent, false);
    // A true flag requires a non-null parent: with parent null, the addView call throws
    // NullPointerException. With false, the result stays unattached even when a parent is given.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required child is absent the exception is thrown while
    // the view is already in parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from a matching layout, not only those coming from inflate.
   * rootView must be a RelativeLayout or the cast when constructing the binding throws
   * ClassCastException, though only after every child lookup has succeeded.
   */
  @NonNull
  public static ContactsScreenBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is declared outside the block so that after a
    // break it still names the view that was not found.
    int id;
    // Labelled block used as a forward jump: a failed lookup breaks out to the error code after
    // the block, while full success returns from inside it, so the code after the block runs only
    // on failure.
    missingId: {
      // Lookups run in this fixed order and stop at the first absent id, so when several views are
      // absent only the earliest one here is reported. Setting id before each search is what keeps
      // the error message accurate.
      id = R.id.title_text;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has the id. Its result is generically typed, so a view with this id but of an
      // unrelated class causes a ClassCastException here rather than a null.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.select_check_box;
      MaterialCheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      id = R.id.input_field;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.leading_icon;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.trailing_icon;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = R.id.content_row;
      LinearLayout contentRow = ViewBindings.findChildViewById(rootView, id);
      if (contentRow == null) {
        break missingId;
      }

      id = R.id.summary_bar;
      // Included layouts are fetched as plain View because only their presence is checked here.
      // Typed access comes from the nested binding built on the next line.
      View summaryBar = ViewBindings.findChildViewById(rootView, id);
      if (summaryBar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws surfaces
      // before later ids in this method are checked. Its result, not the view, is what becomes the
      // summaryBar field.
      ItemDetailBinding2 binding_summaryBar = ItemDetailBinding2.bind(summaryBar);

      id = R.id.price_row;
      View priceRow = ViewBindings.findChildViewById(rootView, id);
      if (priceRow == null) {
        break missingId;
      }
      IconLabelBinding binding_priceRow = IconLabelBinding.bind(priceRow);

      id = R.id.section_one;
      LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.section_two;
      LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.section_three;
      LinearLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.map_panel;
      View mapPanel = ViewBindings.findChildViewById(rootView, id);
      if (mapPanel == null) {
        break missingId;
      }
      CheckableItemBinding binding_mapPanel = CheckableItemBinding.bind(mapPanel);

      id = R.id.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.action_row;
      LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      DialogFormBinding binding_footer = DialogFormBinding.bind(footer);

      id = R.id.loader;
      LoaderLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.empty_state;
      RelativeLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.label_1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label_2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label_3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label_4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label_5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label_6;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cart_content;
      LinearLayout cartContent = ViewBindings.findChildViewById(rootView, id);
      if (cartContent == null) {
        break missingId;
      }

      id = R.id.cart_recycler;
      RecyclerView cartRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cartRecycler == null) {
        break missingId;
      }

      id = R.id.cart_summary;
      // Same include pattern as summaryBar, with the view held as cartSummaryView and the nested
      // binding named cartSummary. The binding is what the field stores.
      View cartSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (cartSummaryView == null) {
        break missingId;
      }
      CartSummaryBinding cartSummary = CartSummaryBinding.bind(cartSummaryView);

      id = R.id.checkout_button;
      MaterialButton checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.contact_section;
      View contactSectionView = ViewBindings.findChildViewById(rootView, id);
      if (contactSectionView == null) {
        break missingId;
      }
      ContactSectionBinding contactSection = ContactSectionBinding.bind(contactSectionView);

      id = R.id.drive_thru_section;
      View driveThruSectionView = ViewBindings.findChildViewById(rootView, id);
      if (driveThruSectionView == null) {
        break missingId;
      }
      DriveThruSectionBinding driveThruSection = DriveThruSectionBinding.bind(driveThruSectionView);

      id = R.id.edit_cart_button;
      ImageView editCartButton = ViewBindings.findChildViewById(rootView, id);
      if (editCartButton == null) {
        break missingId;
      }

      id = R.id.empty_cart;
      View emptyCartView = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartView == null) {
        break missingId;
      }
      EmptyCartBinding emptyCart = EmptyCartBinding.bind(emptyCartView);

      id = R.id.error_container;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.grand_total_text;
      TextView grandTotalText = ViewBindings.findChildViewById(rootView, id);
      if (grandTotalText == null) {
        break missingId;
      }

      id = R.id.instruction_input;
      TextInputEditText instructionInput = ViewBindings.findChildViewById(rootView, id);
      if (instructionInput == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      LoaderLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.place_order_button;
      MaterialButton placeOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (placeOrderButton == null) {
        break missingId;
      }

      id = R.id.restaurant_name_text;
      TextView restaurantNameText = ViewBindings.findChildViewById(rootView, id);
      if (restaurantNameText == null) {
        break missingId;
      }

      id = R.id.service_type_text;
      TextView serviceTypeText = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeText == null) {
        break missingId;
      }

      id = R.id.terms_checkbox;
      // Typed as plain CheckBox, unlike selectCheckBox. A MaterialCheckBox at this id would still
      // be accepted because it extends CheckBox.
      CheckBox termsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckbox == null) {
        break missingId;
      }

      id = R.id.terms_layout;
      LinearLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      // Reached only after every lookup above has returned a view. The argument list mirrors the
      // constructor's parameter order, and the nested bindings are passed in place of their root
      // views.
      return new ContactsScreenBinding((RelativeLayout) rootView, titleText, selectCheckBox,
          inputField, leadingIcon, trailingIcon, contentRow, binding_summaryBar, binding_priceRow,
          sectionOne, sectionTwo, sectionThree, bottomBar, binding_mapPanel, mainContainer,
          actionRow, binding_footer, loader, itemList, emptyState, label1, label2, label3, label4,
          label5, label6, backButton, cartContent, cartRecycler, cartSummary, checkoutButton, contactSection, driveThruSection, editCartButton, emptyCart, errorContainer, errorMessage, grandTotalText, instructionInput, loaderLayout, placeOrderButton, restaurantNameText, serviceTypeText, termsCheckbox, termsLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // If the id is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure signal, so callers see the same exception type whichever
    // required view in this method is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
