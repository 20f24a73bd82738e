/*
 * Drives checkout of one grocery cart. The cart is fetched from the API with the coupon id and
 * easy-points transaction id held in the shared DialogUtils fields, and each reply rebinds the
 * totals, the item list and the easy-points footer. Quantity changes, coupon removal and
 * easy-points apply or remove each fetch the cart again when they succeed, and the server's reply
 * writes those shared ids back. Continuing checks the minimum order and the login, copies the cart
 * into groceryCart and fills the checkout sheet with delivery type, payment methods and addresses.
 * Scheduling chains a date picker into a time picker that is checked against the parsed weekday
 * timings, and confirming validates the sheet state before placeOrder posts the order.
 * groceryCart.grocery is only filled by onContinueCheckout, so every sheet handler that reads it
 * depends on that step having run first.
 */
package com.lorrovia.androidapp.ui.cart.grocery;

import app.ui.binding.ListScreenBinding3;
import app.ui.binding.RadioOptionBinding;
import app.ui.binding.SortableListBinding;

import cartadapter.CartDetailViewBinder;
import cartadapter.DeliveryInstructionViewBinder;

import binders.SavedCardBinder;
import binders.SavedCardSelectListener;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.City;
import com.lorrovia.androidapp.models.DeliveryType;
import com.lorrovia.androidapp.models.GroceryCart;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.models.PayMethod;
import com.lorrovia.androidapp.models.RestaurantTiming;
import com.lorrovia.androidapp.models.SavedCard;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.models.applyeasypoints.ApplyEasyPointsResponse;
import com.lorrovia.androidapp.models.applyeasypoints.EasyPointsToApplyResponse;
import com.lorrovia.androidapp.models.deliveryinstruction.DeliveryInstructionData;
import com.lorrovia.androidapp.models.deliveryinstruction.DeliveryInstructionResponse;
import com.lorrovia.androidapp.models.grocerycart.CartDetail;
import com.lorrovia.androidapp.models.grocerycart.GroceryCartData;
import com.lorrovia.androidapp.models.grocerycart.GroceryCartDetailsResponse;
import com.lorrovia.androidapp.models.groceryconfirmorder.ConfirmGroceryOrderResponse;
import com.lorrovia.androidapp.models.profile.ContactDetailsResponse;
import com.lorrovia.androidapp.models.useraddress.UserAddress;
import com.lorrovia.androidapp.models.useraddress.UserAddressResponse;
import com.lorrovia.androidapp.ui.address.AddEditAddressActivity;
import com.lorrovia.androidapp.ui.address.UserAddressesActivity;
import com.lorrovia.androidapp.ui.applycoupon.GroceryApplyCouponActivity;
import com.lorrovia.androidapp.ui.card.AddCardActivity;
import com.lorrovia.androidapp.ui.grocerylisting.grocerypage.grocerycategories.GroceryCategoriesActivity;
import com.lorrovia.androidapp.ui.order.grocery.OrderConfirmationActivity;
import com.lorrovia.androidapp.ui.registration.MobileRegistrationActivity;
import com.lorrovia.androidapp.ui.registration.OTPVerificationActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import io.reactivex.Observer;
import app.api.ApiParser;
import adapters.AddressActionListener;
import adapters.AddressDelegate;
import app.error.EmptyListState;
import app.error.ErrorDisplay;
import timber.log.Timber;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import transitions.ActivityTransitions;
import app.ui.base.DrawerBaseActivity;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Checkout screen for the grocery cart.
 *
 * Displays the cart summary, coupon application, easy points, delivery type
 * selection (deliver now / schedule), address picker, payment method sheet
 * and order placement confirmation.
 *
 * Bottom sheets managed internally:
 *  - checkoutSheet: address list, delivery time, contact and order confirmation
 *  - paymentSheet: payment method and saved card picker
 */
public class GroceryCartCheckoutActivity extends DrawerBaseActivity
        implements View.OnClickListener,
        AddressActionListener,
        SavedCardSelectListener,
        DialogInterface.OnClickListener,
        DatePickerDialog.OnDateSetListener {

    // -------------------------------------------------------------------------
    // Request Codes
    // -------------------------------------------------------------------------

    private final int REQ_ADD_ADDRESS          = 222;
    /**
     * onActivityResult fetches the saved cards again for this code whatever the result code is, so
     * a cancelled add-card screen still reloads the card list.
     */
    public final int REQ_ADD_CARD              = 1111;
    /**
     * Only a RESULT_OK reply that carries data is acted on: its "coupon_encrypted_key" extra
     * replaces DialogUtils.couponId and the cart is fetched again so the totals include the
     * coupon.
     */
    private final int REQ_APPLY_COUPON         = 55;
    /**
     * Shared by the registration screen opened to change the number and the OTP screen opened
     * after a code is sent; on RESULT_OK the contact details, addresses and easy points are all
     * fetched again.
     */
    private final int REQ_MOBILE_VERIFY        = 5;
    /**
     * Used when the coupon button is tapped by a guest or unverified user; a RESULT_OK return goes
     * straight on to the coupon screen with the same extras the direct path uses.
     */
    private final int REQ_LOGIN_COUPON         = 800;
    /**
     * No branch of onActivityResult matches this code; when the user comes back, the fetches in
     * onResume are what refresh the screen.
     */
    private final int REQ_LOGIN_CHECKOUT       = 1000;

    // -------------------------------------------------------------------------
    // Static Flag
    // -------------------------------------------------------------------------

    public static boolean returnToCategories;

    // -------------------------------------------------------------------------
    // View Bindings
    // -------------------------------------------------------------------------

    private ListScreenBinding3 checkoutBinding;

    /** Binding of the checkout sheet (address, delivery time, contact, payment summary) */
    private SortableListBinding deliveryBinding;

    /** Binding of the payment method sheet */
    private RadioOptionBinding paymentBinding;

    // -------------------------------------------------------------------------
    // Bottom Sheets
    // -------------------------------------------------------------------------

    /** Bottom sheet for addresses, delivery time and order confirmation */
    private BottomSheetDialog checkoutSheet;

    /** Bottom sheet for the payment method and card picker */
    private BottomSheetDialog paymentSheet;

    // -------------------------------------------------------------------------
    // Adapters
    // -------------------------------------------------------------------------

    /** Adapter for the saved cards list in the payment sheet */
    private MultiTypeAdapter cardAdapter;

    /** Adapter for user addresses in the checkout sheet */
    private MultiTypeAdapter addressAdapter;

    /** Adapter for the cart items in the main list */
    private MultiTypeAdapter cartDetailsAdapter;

    /** Adapter for delivery instruction chips */
    private MultiTypeAdapter deliveryInstructionAdapter;

    // -------------------------------------------------------------------------
    // Cart Data
    // -------------------------------------------------------------------------

    /** Grocery cart data fetched from the API */
    private GroceryCartData cartData;

    /** Cart model populated for order placement */
    private final GroceryCart groceryCart = new GroceryCart();

    /**
     * Read from the "grocery_id" intent extra in onCreate; it is sent with every cart-details
     * request and passed back to the categories screen by onBackClicked.
     */
    private String groceryId;
    /**
     * Starts empty so placeOrder sends an empty "user_comments" value when nothing was typed; the
     * editor action sets it and hideCouponEditor clears it again.
     */
    private String userComments = "";
    /**
     * Set to the chosen card's id by bindSavedCard and reset to "" by the cash choice, an empty
     * saved-card list or a zero total; placeOrder sends it as "card_id".
     */
    private String cardId;
    /**
     * Filled by refreshAddressList with the first address id, or "" when the user has none, and
     * changed by onAddressAction; the confirm handler refuses to order while it is "".
     */
    private String addressId;

    /** Currently selected payment method */
    private PayMethod payMethod;

    /** Whether scheduled time is within delivery window */
    private boolean withinDeliveryWindow;
    /**
     * True after the chosen time turned out to be in the past or outside the delivery window; a
     * new time choice or switching to deliver-now clears it, and while it holds the confirm
     * handler shows an alert instead of ordering.
     */
    private boolean scheduleInvalid;

    /** Set once the cart has been loaded at least once */
    private boolean replaceItemsAllowed = false;

    /** Timepicker dialog for schedule delivery */
    private TimePickerDialog timePickerDialog;

    // -------------------------------------------------------------------------
    // API Response Holders
    // -------------------------------------------------------------------------

    private ConfirmGroceryOrderResponse confirmOrderResponse;
    /**
     * Set in onNext and read in onComplete of fetchContactDetails; the reply's data object decides
     * whether the user fields are refreshed or the no-data state is shown.
     */
    private ContactDetailsResponse contactDetails;
    /**
     * Holds the last address reply; refreshAddressList reads its address list after each fetch
     * completes.
     */
    private UserAddressResponse userAddressResponse;
    /**
     * Parsed from the raw instruction reply; its data list is appended to the instruction adapter
     * when it is not empty.
     */
    private DeliveryInstructionResponse deliveryInstructionResponse;
    /**
     * Parsed after easy points are applied or removed; after an apply its transaction id becomes
     * DialogUtils.eppTransactionId.
     */
    private ApplyEasyPointsResponse applyEasyPointsResponse;
    /**
     * Holds the eligibility flag plus the title and description that bindEasyPointsState shows
     * while easy points are offered but not yet applied.
     */
    private EasyPointsToApplyResponse easyPointsToApply;

    /**
     * Each of these raw replies is stored in onNext and only parsed in the matching onComplete, so
     * a stream that completes without emitting leaves the previous reply in place for parsing.
     */
    private Response cartDetailsResponse;
    private Response deliveryInstructionRaw;
    private Response easyPointsResponse;
    private Response savedCardsResponse;
    /**
     * Reply to the default-card call made from onCardSelected; a refusal found while parsing it
     * triggers a fresh saved-cards fetch.
     */
    private Response cardDefaultResponse;

    /**
     * Parsed by ApiParser.parseSavedCards in fetchSavedCards; bindSavedCard and clearCardDefaults
     * loop over it, so they rely on a saved-cards fetch having completed first.
     */
    private List savedCards;
    /**
     * Replaced on every address fetch; onAddressAction rewrites its default flags and
     * bindCheckoutReady opens the add-address screen when it is empty.
     */
    private List addressList;

    /** Easy points state */
    private boolean easyPointsApplied;
    /**
     * True only when the easy-points-to-apply reply has a flag of 1; isEasyPointsAvailable also
     * needs the grocery's own easy-points flag to be "1".
     */
    private boolean easyPointsEligible;
    /**
     * Set by applyEasyPoints and removeEasyPoints; the next fetchCartDetails subscription sees it,
     * skips the loader so the progress bar is the only indicator, and clears it again.
     */
    private boolean easyPointsProcessing = false;

    /**
     * Shared parser for the easy-points and delivery-instruction replies; fetchCartDetails builds
     * a separate Gson of its own.
     */
    private final Gson gson = new Gson();
    /**
     * Instructions picked through addDeliveryInstruction and removeDeliveryInstruction; placeOrder
     * joins their headings into the order request.
     */
    private final List deliveryInstructions = new ArrayList();
    /**
     * Obtained in onCreate; every tracked tap logs one event through it.
     */
    private FirebaseAnalytics analytics;
    /**
     * Rebuilt for each event, so it only ever holds the key of the most recent log call.
     */
    private Bundle analyticsBundle;

    // -------------------------------------------------------------------------
    // Lifecycle
    // -------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base activity is set up before the binding is inflated and before any of its
        // helpers, such as the loader lookup, are used.
        super.onCreate(savedInstanceState);

        // The main layout holds the cart list, the footer with coupon, comment, instruction and
        // points sections, and the continue action.
        checkoutBinding = ListScreenBinding3.inflate(getLayoutInflater());
        setContentView(checkoutBinding.getRoot());

        resetNavigation();

        analytics = FirebaseAnalytics.getInstance(this);
        getTopBar().setShowNavCart(false);

        // May be null when the extra is missing; it is passed on unchanged to the cart request and
        // the categories screen.
        groceryId = getIntent().getStringExtra("grocery_id");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        checkoutBinding.listView.setLayoutManager(layoutManager);

        // Cart rows are CartDetail objects drawn by CartDetailViewBinder; bindCartTotals refills
        // this adapter after each cart reply.
        cartDetailsAdapter = new MultiTypeAdapter(this, this);
        cartDetailsAdapter.register(CartDetail.class, new CartDetailViewBinder());
        checkoutBinding.listView.setAdapter(cartDetailsAdapter);

        // The comment field's hint is set in code rather than taken from the layout.
        checkoutBinding.footerBinding.commentInput
                .setHint(
                        "What do you want to say to Shop?");

        // The replies arrive on the main thread only after onCreate returns, so the sheets and the
        // instruction adapter created below already exist when any callback runs.
        fetchCartDetails();
        // Runs alongside fetchCartDetails; whichever finishes last binds the easy-points footer,
        // because this one only binds when cartData is already set.
        fetchEasyPointsToApply();
        // Creates paymentBinding, paymentSheet and cardAdapter, which the saved-card and payment
        // handlers use.
        setupPaymentSheet();
        // Creates deliveryBinding, checkoutSheet and addressAdapter, which fetchContactDetails and
        // the address handlers write into.
        setupCheckoutSheet();
        // Its reply is added to deliveryInstructionAdapter, which is only created below; that
        // works because the reply is delivered after onCreate has finished.
        fetchDeliveryInstructions();

        // Delivery instruction rows are DeliveryInstructionData objects drawn by
        // DeliveryInstructionViewBinder in a vertical list inside the footer.
        deliveryInstructionAdapter = new MultiTypeAdapter(this, this);
        checkoutBinding.footerBinding.instructionsBinding
                .instructionList.setLayoutManager(
                        new LinearLayoutManager(this));
        deliveryInstructionAdapter.register(DeliveryInstructionData.class,
                new DeliveryInstructionViewBinder());
        checkoutBinding.footerBinding.instructionsBinding
                .instructionList.setAdapter(deliveryInstructionAdapter);

        // These footer views all route through onClick, which tells them apart by view id.
        checkoutBinding.actionLayout.setOnClickListener(this);
        checkoutBinding.footerBinding.applyCouponLayout.setOnClickListener(this);
        checkoutBinding.footerBinding.couponActionView.setOnClickListener(this);
        checkoutBinding.footerBinding.instructionActionView.setOnClickListener(this);
        checkoutBinding.footerBinding.pointsActionView.setOnClickListener(this);

        // Hides the add button and shows the comment input; the text is only taken when the editor
        // action fires.
        checkoutBinding.footerBinding.addCommentButton.setOnClickListener(
                view -> showCouponEditor(view));

        // Enter or the IME done action copies the typed text into userComments and shows it as a
        // fixed comment line.
        checkoutBinding.footerBinding.commentInput.setOnEditorActionListener(
                (view, actionId, event) -> onCouponEditorAction(view, actionId, event));

        // Dropping the comment clears userComments, so the next order sends an empty comment.
        checkoutBinding.footerBinding.removeCommentButton.setOnClickListener(
                view -> hideCouponEditor(view));

        // This icon always goes back normally, whatever returnToCategories holds.
        checkoutBinding.iconView.setOnClickListener(
                view -> onBackPressedClick(view));

        // This label goes back to the categories screen instead when returnToCategories was set
        // before this screen opened.
        checkoutBinding.labelTwo.setOnClickListener(
                view -> onBackClicked(view));
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        // The base activity's loading, error and empty states are drawn into this view of the main
        // layout.
        return checkoutBinding.loaderView;
    }

    @Override
    protected void onResume() {
        // Runs on the first start and on every return from another screen, so the addresses,
        // contact details and easy points are fetched fresh each time.
        super.onResume();
        // Each address refresh selects the first address again, so a choice made in the sheet does
        // not survive a return to this screen.
        fetchUserAddresses();
        fetchContactDetails();
        // On first launch this repeats the call onCreate already made, so the easy-points state is
        // fetched twice.
        fetchEasyPointsToApply();
    }

    private void fetchContactDetails() {
        try {
            // The user object is taken once here and updated and saved in onComplete after the
            // contact reply has arrived.
            final User currentUser = getUserSession().getUser();
            createApiService().getContactDetails(
                    getUserSession().getUser().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        // No loader is shown for this call; only a failure shows anything, in the
                        // main loader view.
                        @Override
                        public void onSubscribe(
                                final Disposable disposable) {
                        }

                        @Override
                        public void onNext(final Object response) {
                            handleResponse((ContactDetailsResponse) response);
                        }

                        public void handleResponse(
                                final ContactDetailsResponse response) {
                            contactDetails = response;
                        }

                        @Override
                        public void onComplete() {
                            // With no data object the main loader shows the no-data state and the
                            // stored user is left as it was.
                            if (contactDetails
                                    .getContactDetailsData() != null) {
                                String mobileNumber = contactDetails
                                        .getContactDetailsData().getMobile();
                                // A leading "971" is cut off before the number is stored and
                                // shown, so "9715551234" becomes "5551234"; any other number is
                                // kept whole.
                                if (mobileNumber
                                        .startsWith("971")) {
                                    mobileNumber = mobileNumber
                                            .substring(3);
                                }
                                currentUser.name = contactDetails
                                        .getContactDetailsData().getFullName();
                                currentUser.email = contactDetails
                                        .getContactDetailsData().getEmail();
                                currentUser.phone = mobileNumber;
                                // Only a verified value of exactly 1 counts as verified; every
                                // other value marks the user unverified.
                                currentUser.mMobileVerified = contactDetails
                                        .getContactDetailsData().getMobileVerified()
                                        == 1;
                                // For a verified number the subtitle and second info line are
                                // hidden; otherwise they are shown, and the subtitle is one of the
                                // views setupCheckoutSheet sends to onClick.
                                if (contactDetails
                                        .getContactDetailsData()
                                        .getMobileVerified() == 1) {
                                    deliveryBinding.subtitleText
                                            .setVisibility(View.GONE);
                                    deliveryBinding.infoText2
                                            .setVisibility(View.GONE);
                                } else {
                                    deliveryBinding.subtitleText
                                            .setVisibility(View.VISIBLE);
                                    deliveryBinding.infoText2
                                            .setVisibility(View.VISIBLE);
                                }
                                // The refreshed name, email, phone and verified flag are written
                                // back to the session so later reads of the user see them.
                                getUserSession().saveUser(currentUser);
                                // verifyContactNumber later reads this text as the number for the
                                // OTP screen, so it holds the number without the cut prefix.
                                deliveryBinding.infoText7
                                        .setText(mobileNumber);
                            } else {
                                checkoutBinding.loaderView.showState(
                                        EmptyListState.NO_DATA);
                            }
                        }

                        @Override
                        public void onError(final Throwable e) {
                            // A failed contact request shows its error in the main layout's
                            // loader, not in the checkout sheet.
                            ErrorDisplay.showErrorInLayout(
                                    checkoutBinding.loaderView, e);
                        }
                    });
        } catch (Exception e) {
            // Only exceptions raised while building the call land here, and they are only logged.
            LogUtils.logError(
                    "Exception occurred while calling api", e);
        }
    }

    // -------------------------------------------------------------------------
    // Listeners
    // -------------------------------------------------------------------------

    @Override
    public void onClick(View view) {
        // Every view given this activity as its click listener, in the main layout and in both
        // sheets, arrives here and is matched by its id.
        int id = view.getId();
        if (id == 2131362595) {
            // Starts the minimum-order and login checks and, when they pass, prepares and shows
            // the checkout sheet.
            onContinueCheckout();
        } else if (id == 2131362859) {
            try {
                analyticsBundle = new Bundle();
                analyticsBundle.putString("Grocery_Cart",
                        "groc_cart_apply_coupon");
                analytics.logEvent("groc_cart_apply_coupon",
                        analyticsBundle);
                // Guests, users without a phone and users whose number is not verified must
                // register first; the coupon screen then opens from onActivityResult.
                User currentUser = App.getApiManager().getUser();
                if (currentUser.isGuest
                        || (TextUtils.isEmpty(
                        currentUser.phone))
                        || !currentUser.mMobileVerified) {
                    startActivityForResult(new Intent(
                            this,
                            MobileRegistrationActivity.class),
                            REQ_LOGIN_COUPON);
                    ActivityTransitions.applySlideTransition(
                            this);
                } else {
                    // The coupon screen receives the grocery's id and its menu id as "cart_id";
                    // with cartData not yet loaded this throws and is only logged by Timber.
                    Intent couponIntent = new Intent(
                            this, GroceryApplyCouponActivity.class);
                    couponIntent.putExtra(
                            "grocery_id",
                            cartData.getGroceryDetails()
                                    .getId());
                    couponIntent.putExtra(
                            "cart_id",
                            cartData.getGroceryDetails()
                                    .getMenuId());
                    startActivityForResult(
                            couponIntent, REQ_APPLY_COUPON);
                    overridePendingTransition(2130772013, 2130772055);
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        } else if (id == 2131362458) {
            // Clearing the shared coupon id before the cart is fetched again makes the server
            // return totals without the coupon.
            checkoutBinding.loaderView.showLoading();
            DialogUtils.couponId = "";
            fetchCartDetails();
        } else if (id == 2131363578) {
            // This id only logs an analytics event.
            analyticsBundle = new Bundle();
            analyticsBundle.putString("Grocery_Cart",
                    "groc_cart_add_instruction");
            analytics.logEvent("groc_cart_add_instruction",
                    analyticsBundle);
        } else if (id == 2131363350) {
            analyticsBundle = new Bundle();
            analyticsBundle.putString("Payment_Method",
                    "payment_schedule");
            analytics.logEvent("payment_schedule", analyticsBundle);
            // The date picker opens first; its callback chains into the time picker, which only
            // calls applyScheduledTime once a time is chosen.
            showScheduleDatePicker();
            // Reads groceryCart.grocery, which onContinueCheckout fills; for an open grocery the
            // buttons are reset until a time is actually picked.
            if (groceryCart.grocery.getOstatus()) {
                deliveryBinding.sortAscButton
                        .setChecked(true);
                deliveryBinding.sortDescButton
                        .setChecked(false);
                deliveryBinding.filterGroup
                        .clearCheck();
            }
        } else if (id == 2131363345) {
            // Going back to deliver-now drops the scheduled time and clears scheduleInvalid, so an
            // earlier bad schedule no longer blocks the order.
            groceryCart.deliveryTime = null;
            scheduleInvalid = false;
            groceryCart.deliveryType = DeliveryType.DELIVER_NOW;
            deliveryBinding.filterGroup.clearCheck();
            deliveryBinding.sortDescButton.setChecked(false);
            // Row four carries the schedule label and row five the deliver-now time; this is the
            // reverse of what applyScheduledTime sets.
            deliveryBinding.rowFour.setVisibility(View.GONE);
            deliveryBinding.rowFive.setVisibility(View.VISIBLE);
            deliveryBinding.infoText4.setText(
                    groceryCart.grocery.getManagedDeliveryTime());
        } else if (id == 2131362857 || id == 2131362557 || id == 2131362561) {
            // All three ids open the add-card screen, which also closes the payment sheet.
            openAddCard();
        } else if (id == 2131362704 || id == 2131362706) {
            // Both ids show the payment sheet that setupPaymentSheet built last.
            paymentSheet.show();
        } else if (id == 2131362866) {
            analyticsBundle = new Bundle();
            analyticsBundle.putString("Payment_Method",
                    "payment_select_cod");
            analytics.logEvent("payment_select_cod",
                    analyticsBundle);
            // Cash drops any card: cardId becomes "" so placeOrder sends no card with the cash
            // order.
            payMethod = PayMethod.CASH;
            cardId = "";
            paymentBinding.radioButton.setChecked(true);
            // The card marks are only cleared when online payment is offered, since only then was
            // a saved-card list fetched for clearCardDefaults to loop over.
            if ((groceryCart.grocery
                    .getmPayMethods()
                    .contains(PayMethod.ONLINE))) {
                clearCardDefaults();
            }
            // Shows cash on the checkout sheet and closes the payment sheet.
            bindPaymentMethod();
        } else if (id == 2131362604) {
            // The confirm row is disabled at once so another tap cannot send a second order; every
            // branch that refuses to order enables it again.
            deliveryBinding.rowThree.setEnabled(false);
            analyticsBundle = new Bundle();
            analyticsBundle.putString("Grocery_Payment",
                    "groc_confirm_order");
            analytics.logEvent("groc_confirm_order", analyticsBundle);

            // Checks run in a fixed order and the first failure wins: bad schedule, no address, no
            // payment method, no delivery type chosen, then deliver-now while the grocery is
            // closed.
            if (scheduleInvalid) {
                deliveryBinding.rowThree.setEnabled(true);
                DialogUtils.showAlert(this,
                        getResources()
                                .getString(
                                        2131952077),
                        null);
            } else if (addressId.equalsIgnoreCase("")) {
                deliveryBinding.rowThree.setEnabled(true);
                DialogUtils.showAlert(this, "Add Address to continue",
                        null);
            } else if (payMethod == PayMethod.ALL) {
                deliveryBinding.rowThree.setEnabled(true);
                DialogUtils.showAlert(this,
                        getResources()
                                .getString(
                                        2131952514),
                        null);
            } else if (groceryCart.deliveryType
                    == DeliveryType.SELECT_DELIVERY) {
                DialogUtils.showAlert(this,
                        getResources().getString(
                                2131952509),
                        null);
                deliveryBinding.rowThree.setEnabled(true);
            } else if (groceryCart.deliveryType
                    == DeliveryType.DELIVER_NOW
                    && !groceryCart.grocery
                    .getOstatus()) {
                deliveryBinding.rowThree.setEnabled(true);
                DialogUtils.showAlert(this,
                        "Grocery is closed right now. "
                                + "Please schedule your delivery.",
                        null);
            } else if (groceryCart.deliveryType
                    == DeliveryType.SCHEDULE_DELIVERY
                    && !withinDeliveryWindow) {
                // Scheduled orders outside the window take this branch, and everything else takes
                // the final branch; both show the loading dialog and call placeOrder.
                DialogUtils.showLoadingDialog(this);
                placeOrder();
            } else {
                DialogUtils.showLoadingDialog(this);
                placeOrder();
            }
        } else if (id == 2131362022) {
            analyticsBundle = new Bundle();
            analyticsBundle.putString("Payment_Method",
                    "Verify_Contact_Clicked");
            analytics.logEvent("Payment_Method", analyticsBundle);
            // The number shown in the sheet gets a code sent, and the OTP screen opens once that
            // call completes.
            verifyContactNumber();
        } else if (id == 2131363698) {
            analyticsBundle = new Bundle();
            analyticsBundle.putString("Payment_Method",
                    "payment_change_number");
            analytics.logEvent("payment_change_number",
                    analyticsBundle);
            // The registration screen returns with REQ_MOBILE_VERIFY, so on success the contact,
            // addresses and easy points are fetched again.
            startActivityForResult(new Intent(
                    this, MobileRegistrationActivity.class),
                    REQ_MOBILE_VERIFY);
        } else if (id == 2131364036) {
            // Applies easy points with the current coupon id and then fetches the cart again.
            applyEasyPoints();
        } else if (id == 2131362459) {
            // Removes easy points using the shared transaction id and then fetches the cart again.
            removeEasyPoints();
        } else if (id == 2131363907) {
            // Opens the address list in selection mode; its result is handled like an added
            // address.
            openAddressPicker();
        }
    }

    private void openAddCard() {
        // The result comes back as REQ_ADD_CARD, which fetches the saved cards again whatever the
        // result is.
        startActivityForResult(new Intent(
                this, AddCardActivity.class),
                REQ_ADD_CARD);
        overridePendingTransition(2130772013, 2130772055);
        // The payment sheet is closed so the checkout sheet is what shows on return.
        paymentSheet.dismiss();
    }

    // -------------------------------------------------------------------------
    // SavedCardSelectListener
    // -------------------------------------------------------------------------

    @Override
    public void onCardSelected(SavedCard card) {
        // The card is shown as selected before the default-card call is made. Only a refused
        // reply changes the screen: the error is shown and the saved cards are fetched again.
        paymentSheet.dismiss();
        // Marks the card as default in the local list and sets payMethod to ONLINE with this card
        // id before the server hears about it.
        bindSavedCard(card);
        try {
            // The request carries the user's api id and the card id under "api_id" and "card_id".
            HashMap map = new HashMap();
            map.put("api_id", getUserSession().getUser().apiId);
            map.put("card_id", card.id);
            createApiService().setDefaultCard(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(final Disposable disposable) {
                        }

                        @Override
                        public void onNext(final Object response) {
                            handleResponse((Response) response);
                        }

                        public void handleResponse(
                                final Response response) {
                            cardDefaultResponse = response;
                        }

                        @Override
                        public void onComplete() {
                            checkoutBinding.loaderView.hideLoading();
                            try {
                                // parseResponse and checkApiResponse throw for a refused or
                                // unreadable reply, which lands in the catch below.
                                JSONObject jsonObject = getUserSession().parseResponse(cardDefaultResponse);
                                getUserSession().checkApiResponse(jsonObject);
                            } catch (Exception e) {
                                ErrorDisplay.showError(
                                        GroceryCartCheckoutActivity.this, e);
                                fetchSavedCards();
                            }
                        }

                        // A network failure is not shown; the card stays selected on screen and in
                        // payMethod and cardId.
                        @Override
                        public void onError(final Throwable e) {
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError(
                    "Exception occurred while calling api", e);
        }
    }

    // -------------------------------------------------------------------------
    // AddressActionListener
    // -------------------------------------------------------------------------

    @Override
    public void onAddressAction(UserAddress address, int position) {
        // Only the address whose id matches the tapped one, compared without case, gets "1"; every
        // other address is set to "0", so exactly one card in the list shows as chosen.
        for (int i = 0; i < addressList.size(); i++) {
            UserAddress addr =
                    (UserAddress) addressList.get(i);
            if (addr.getAddressId().equalsIgnoreCase(
                    address.getAddressId())) {
                ((UserAddress) addressList.get(i))
                        .setDefault("1");
            } else {
                ((UserAddress) addressList.get(i))
                        .setDefault("0");
            }
        }
        // The list scrolls to the tapped card before being redrawn with the new flags.
        deliveryBinding.snapList.scrollToPosition(position);
        addressAdapter.notifyDataSetChanged();
        // placeOrder sends this id as "address_id".
        addressId = address.getAddressId();
        // The server default is updated with no response handling, so a failed update stays
        // silent.
        updateDefaultAddress(address.getAddressId());
        // The address's location and city are saved to the session; placeOrder and
        // fetchCartDetails send the session's delivery location value as "location_id".
        Location loc = new Location();
        loc.city = new City();
        loc.value = address.getLocationId();
        loc.name = address.getRegion();
        loc.nameAr = address.getRegionAr();
        loc.city.name = address.getCityName();
        loc.city.nameAr = address.getCityNameAr();
        loc.city.id = address.getLocCityId();
        getUserSession().saveCity(loc.city, true);
        getUserSession().saveLocation(loc, true);
    }

    // -------------------------------------------------------------------------
    // Activity Result
    // -------------------------------------------------------------------------

    @Override
    protected void onActivityResult(
            int requestCode, int resultCode, Intent data) {
        // A new or picked address sent back in the "address" extra becomes the server default
        // before the list is fetched.
        if (resultCode == RESULT_OK
                && requestCode == REQ_ADD_ADDRESS) {
            UserAddress newAddress = data != null
                    ? (UserAddress) data.getSerializableExtra("address")
                    : null;
            if (newAddress != null) {
                updateDefaultAddress(newAddress.getAddressId());
            }
            fetchUserAddresses();
        }

        // This runs for every REQ_ADD_ADDRESS result, so a successful result fetches the addresses
        // twice; each refresh selects the first address.
        if (requestCode == REQ_ADD_ADDRESS) {
            fetchUserAddresses();
        } else if (requestCode == REQ_ADD_CARD) {
            // The card list is fetched whether or not a card was added, which binds the first card
            // again when any exist.
            fetchSavedCards();
        } else if (requestCode == REQ_APPLY_COUPON
                && resultCode == RESULT_OK && data != null) {
            // The returned key replaces the shared coupon id that the cart request sends.
            DialogUtils.couponId =
                    data.getStringExtra("coupon_encrypted_key");
            fetchCartDetails();
        } else if (resultCode == RESULT_OK
                && requestCode == REQ_MOBILE_VERIFY) {
            fetchContactDetails();
            fetchUserAddresses();
            fetchEasyPointsToApply();
        } else if (resultCode == RESULT_OK
                && requestCode == REQ_LOGIN_COUPON) {
            // After a successful login for a coupon, the coupon screen opens with the same extras
            // the direct path uses; this needs cartData to be loaded.
            Intent couponIntent = new Intent(
                    this, GroceryApplyCouponActivity.class);
            couponIntent.putExtra(
                    "grocery_id",
                    cartData.getGroceryDetails().getId());
            couponIntent.putExtra(
                    "cart_id",
                    cartData.getGroceryDetails().getMenuId());
            startActivityForResult(
                    couponIntent, REQ_APPLY_COUPON);
            overridePendingTransition(2130772013, 2130772055);
        }
        // The base activity sees every result after the screen's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    // -------------------------------------------------------------------------
    // DialogInterface.OnClickListener
    // -------------------------------------------------------------------------

    @Override
    public void onClick(
            DialogInterface dialogInterface, int which) {
    }

    // -------------------------------------------------------------------------
    // Navigation
    // -------------------------------------------------------------------------

    private void onBackPressedClick(View view) {
        // Plain back navigation; returnToCategories is neither read nor cleared here.
        onBackPressed();
    }

    private void onBackClicked(View view) {
        // returnToCategories is static, so it is set outside this screen before it opens; it is
        // reset before leaving so later instances go back normally.
        if (!returnToCategories) {
            onBackPressed();
        } else {
            returnToCategories = false;
            // The categories screen gets the same grocery id, and this screen finishes so back
            // from there does not return to it.
            Intent categoriesIntent = new Intent(
                    this, GroceryCategoriesActivity.class);
            categoriesIntent.putExtra(
                    "grocery_id", groceryId);
            startActivity(categoriesIntent);
            ActivityTransitions.applySlideTransition(this);
            finish();
        }
    }

    // -------------------------------------------------------------------------
    // Comment Editor
    // -------------------------------------------------------------------------

    private void showCouponEditor(View view) {
        // Swaps the add button for the text input; the comment layouts themselves are only swapped
        // once the editor action fires.
        checkoutBinding.footerBinding
                .addCommentButton.setVisibility(
                        View.GONE);
        checkoutBinding.footerBinding
                .commentInput.setVisibility(
                        View.VISIBLE);
    }

    private boolean onCouponEditorAction(
            TextView textView, int actionId, KeyEvent event) {
        // handled stays false, so the listener never consumes the action and the framework's
        // default handling still runs.
        boolean handled = false;
        // && binds tighter than ||, so the condition is an Enter key event, or an IME done action
        // with or without any event.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                || actionId == EditorInfo.IME_ACTION_DONE) {
            // The text is copied before the input is cleared below, so the comment survives the
            // reset.
            userComments =
                    checkoutBinding.footerBinding
                            .commentInput.getText().toString();
            checkoutBinding.footerBinding
                    .addCommentLayout.setVisibility(
                            View.GONE);
            checkoutBinding.footerBinding
                    .commentLayout.setVisibility(
                            View.VISIBLE);
            // The input is emptied and its text shown in the fixed comment line, so the next edit
            // starts blank.
            checkoutBinding.footerBinding
                    .commentInput.setText("");
            checkoutBinding.footerBinding
                    .commentText.setText(userComments);
        }
        return handled;
    }

    private void hideCouponEditor(View view) {
        // Clearing userComments makes placeOrder send an empty comment, and the add layout comes
        // back.
        userComments = "";
        checkoutBinding.footerBinding
                .addCommentLayout.setVisibility(
                        View.VISIBLE);
        checkoutBinding.footerBinding
                .commentLayout.setVisibility(
                        View.GONE);
    }

    // -------------------------------------------------------------------------
    // Continue Checkout
    // -------------------------------------------------------------------------

    private void onContinueCheckout() {
        try {
            // The delivery timings are parsed before anything else, so the scheduling pickers can
            // read them once the sheet opens.
            parseDeliveryTimings();
            analyticsBundle = new Bundle();
            analyticsBundle.putString("Grocery_Cart",
                    "groc_cart_continue_checkout");
            analytics.logEvent("groc_cart_continue_checkout",
                    analyticsBundle);

            // groceryCart takes the grocery details and the summary strings from the last cart
            // reply; placeOrder and the order confirmation screen read them from there.
            groceryCart.grocery = cartData.getGroceryDetails();
            groceryCart.cartSubTotal = cartData.getCartSummary().getSubTotal();
            groceryCart.deliveryCharge = cartData.getCartSummary().getDeliveryCharges();
            groceryCart.totalPrice = cartData.getCartSummary().getCartTotal();
            groceryCart.totalSavings = cartData.getCartSummary().getTotalSavings();

            // An empty or missing item list shows a snackbar instead of continuing.
            if (cartData.getCartDetails() != null
                    && !cartData.getCartDetails().isEmpty()) {
                // The subtotal and minimum arrive as numeric strings; a value that is not a number
                // throws and is only logged by the catch below. The shortfall is an exact decimal
                // difference: a subtotal of 42.5 against a minimum of 50 shows "7.5".
                double subTotal = Double.parseDouble(cartData.getCartSummary().getSubTotal());
                double minPrice = Double.parseDouble(cartData.getGroceryDetails().getMinimumPrice());

                // Equal values pass: a subtotal of 50 against a minimum of 50 continues to the
                // login check.
                if (subTotal >= minPrice) {
                    User currentUser = App.getApiManager().getUser();
                    // Checkout only needs a non-guest user with a phone number; unlike the coupon
                    // path, verification is not required here.
                    boolean isLoggedIn = !currentUser.isGuest
                            && !TextUtils.isEmpty(currentUser.phone);
                    if (isLoggedIn) {
                        bindCheckoutReady();
                    } else {
                        // Non-logged-in users go to registration; the REQ_LOGIN_CHECKOUT result
                        // has no handler, and onResume refreshes the screen on return.
                        startActivityForResult(new Intent(
                                this, MobileRegistrationActivity.class),
                                REQ_LOGIN_CHECKOUT);
                        overridePendingTransition(2130772013, 2130772055);
                    }
                } else {
                    // The alert's second line repeats the minimum order as the server sent it.
                    DialogUtils.showAlert(this,
                            getString(2131952254,
                                    BigDecimal.valueOf(minPrice)
                                            .subtract(BigDecimal.valueOf(subTotal))
                                            .toPlainString())
                                    + "\n" + getString(
                                    2131952164,
                                    cartData.getGroceryDetails().getMinimumPrice()),
                            null);
                }
            } else {
                ErrorDisplay.showSnackbar(this, 2131952267);
            }
        } catch (Exception e) {
            // A missing cart or a failed number parse only reaches the log; the screen shows
            // nothing.
            Timber.e(e);
        }
    }

    /**
     * Parses the grocery's delivery time JSON (day name to open / close lists)
     * into the grocery timings.
     */
    private void parseDeliveryTimings() {
        // The expected shape maps each day name to open and close lists, e.g.
        // {"Monday":{"open":["09:00","15:00"],"close":["13:00","21:00"]}}.
        try {
            String deliveryTime = cartData.getGroceryDetails().getDeliveryTime();
            // An empty value or the literal text "null" leaves the grocery's current timings
            // untouched.
            if (!TextUtils.isEmpty(deliveryTime) && !deliveryTime.equals("null")) {
                // Escaped quotes are turned into plain ones so an escaped JSON string parses, e.g.
                // {\"Monday\":...} becomes {"Monday":...}.
                String timingsJson = deliveryTime.replace("\\\"", "\"");
                JSONObject timingsObject = new JSONObject(timingsJson);
                List<RestaurantTiming> timings = new ArrayList<>();
                Iterator<String> dayNames = timingsObject.keys();
                while (dayNames.hasNext()) {
                    String dayName = dayNames.next();
                    ArrayList<String> openTimes = new ArrayList<>();
                    ArrayList<String> closeTimes = new ArrayList<>();
                    JSONObject dayObject = timingsObject.getJSONObject(dayName);
                    // A day without an "open" or "close" array keeps an empty list for it, and the
                    // scheduling code then skips that day.
                    JSONArray openArray = dayObject.optJSONArray("open");
                    int closeIndex = 0;
                    if (openArray != null && openArray.length() > 0) {
                        for (int i = 0; i < openArray.length(); i++) {
                            openTimes.add(openArray.getString(i));
                        }
                    }
                    JSONArray closeArray = dayObject.optJSONArray("close");
                    if (closeArray != null && closeArray.length() > 0) {
                        for (; closeIndex < closeArray.length(); closeIndex++) {
                            closeTimes.add(closeArray.getString(closeIndex));
                        }
                    }
                    // Each day is stored under its name exactly as the key is written; the pickers
                    // match it without case against the weekday name of the chosen date.
                    RestaurantTiming timing = new RestaurantTiming();
                    timing.dayName = dayName;
                    timing.openTime = openTimes;
                    timing.closeTime = closeTimes;
                    timings.add(timing);
                }
                // The parsed list replaces any earlier timings on the grocery details.
                cartData.getGroceryDetails().setGroceryTimings(timings);
            }
        } catch (Exception e) {
            // Malformed JSON only gets logged, and the earlier timings stay in place.
            LogUtils.logError(
                    "Exception occurred while calling api", e);
        }
    }

    /**
     * Prepares and shows the checkout sheet: delivery type, available payment
     * methods and the address prompt when the user has no address.
     */
    private void bindCheckoutReady() {
        // Row six, the chosen-method row, starts hidden until a card or method is bound.
        deliveryBinding.rowSix.setVisibility(View.GONE);
        // The payment sheet is rebuilt from scratch, which replaces paymentBinding and
        // cardAdapter; the card list is filled again by fetchSavedCards further down.
        setupPaymentSheet();
        deliveryBinding.paymentTitleText.setText(getString(2131952516));
        // The pay button shows the cart total as the server formatted it.
        deliveryBinding.payTotalText.setText(getString(2131952581,
                cartData.getCartSummary().getCartTotal()));
        deliveryBinding.rowSeven.setClickable(true);
        deliveryBinding.paymentOptionsLayout.setVisibility(View.VISIBLE);
        deliveryBinding.cashNoteView.setVisibility(View.GONE);
        // When the grocery is closed, deliver-now is disabled and unchecked and the delivery type
        // is set to SELECT_DELIVERY, so the confirm check forces a scheduled time.
        if (!groceryCart.grocery.getOstatus()) {
            deliveryBinding.sortAscButton.setEnabled(false);
            deliveryBinding.sortAscButton.setChecked(false);
            deliveryBinding.closedNoticeText.setVisibility(View.VISIBLE);
            groceryCart.deliveryType = DeliveryType.SELECT_DELIVERY;
            deliveryBinding.closedNoticeText.setText(2131952531);
            deliveryBinding.sortAscButton.setTextColor(
                    getResources().getColor(2131100885, null));
        } else {
            groceryCart.deliveryType = DeliveryType.DELIVER_NOW;
        }
        // The cash radio button cannot be tapped directly; its row is what routes the cash choice
        // through onClick.
        paymentBinding.radioButton.setEnabled(false);
        // payMethod starts as ALL and defaultMethod keeps that value for the no-online case below.
        PayMethod defaultMethod = payMethod = PayMethod.ALL;
        // Cash and card on delivery need the grocery flag "1", no easy points applied, and
        // canPayOnDelivery; with easy points applied only online payment can be added.
        if (groceryCart.grocery.getCashOnDelivery().equalsIgnoreCase("1")
                && !easyPointsApplied && canPayOnDelivery()) {
            groceryCart.grocery.getmPayMethods().add(PayMethod.CASH);
        }
        if (groceryCart.grocery.getCardOnDelivery().equalsIgnoreCase("1")
                && !easyPointsApplied && canPayOnDelivery()) {
            groceryCart.grocery.getmPayMethods().add(PayMethod.CREDIT_CARD);
        }
        // Online payment depends on the grocery flag alone.
        if (groceryCart.grocery.getCardOnline().equalsIgnoreCase("1")) {
            groceryCart.grocery.getmPayMethods().add(PayMethod.ONLINE);
        }
        // Paying with easy points is offered only while easy points are not already applied to the
        // cart.
        if (groceryCart.grocery.getEasyPointsPayment().equalsIgnoreCase("1")
                && !easyPointsApplied) {
            groceryCart.grocery.getmPayMethods().add(PayMethod.EAT_EASILY_POINTS);
        }
        // The cash row and its radio button are shown only when cash is among the offered methods.
        if (groceryCart.grocery.getmPayMethods().contains(PayMethod.CASH)) {
            paymentBinding.rowThree.setVisibility(View.VISIBLE);
            paymentBinding.radioButton.setVisibility(View.VISIBLE);
        } else {
            paymentBinding.rowThree.setVisibility(View.GONE);
            paymentBinding.radioButton.setVisibility(View.GONE);
        }
        // Saved cards are only fetched when there is something to pay, so a zero total never shows
        // the card rows.
        if (groceryCart.grocery.getmPayMethods().contains(PayMethod.ONLINE)) {
            if (Double.parseDouble(cartData.getCartSummary().getCartTotal()) > 0.0) {
                fetchSavedCards();
                paymentBinding.rowTwo.setVisibility(View.VISIBLE);
                paymentBinding.rowOne.setVisibility(View.VISIBLE);
            }
        } else {
            paymentBinding.messageText.setText(getString(2131952334));
            paymentBinding.rowTwo.setVisibility(View.GONE);
            paymentBinding.rowOne.setVisibility(View.GONE);
            deliveryBinding.rowSeven.setVisibility(View.VISIBLE);
            payMethod = defaultMethod;
        }
        // Cash with neither online nor card on delivery is chosen automatically; offered methods
        // of {CASH, EAT_EASILY_POINTS} also select cash here.
        if (groceryCart.grocery.getmPayMethods().contains(PayMethod.CASH)
                && !groceryCart.grocery.getmPayMethods().contains(PayMethod.ONLINE)
                && !groceryCart.grocery.getmPayMethods().contains(PayMethod.CREDIT_CARD)) {
            payMethod = PayMethod.CASH;
            bindPaymentMethod();
        }
        // Card on delivery alone, with no cash and no online, is chosen automatically in the same
        // way.
        if (!groceryCart.grocery.getmPayMethods().contains(PayMethod.CASH)
                && !groceryCart.grocery.getmPayMethods().contains(PayMethod.ONLINE)) {
            if (groceryCart.grocery.getmPayMethods().contains(PayMethod.CREDIT_CARD)) {
                payMethod = PayMethod.CREDIT_CARD;
                bindPaymentMethod();
            }
        }
        // For online-only payment row four of the payment sheet is hidden.
        if (!groceryCart.grocery.getmPayMethods().contains(PayMethod.CASH)
                && groceryCart.grocery.getmPayMethods().contains(PayMethod.ONLINE)
                && !groceryCart.grocery.getmPayMethods().contains(PayMethod.CREDIT_CARD)) {
            paymentBinding.rowFour.setVisibility(View.GONE);
        }
        // A total of "0.00" or below hides the payment options and sends ONLINE with no card,
        // overriding any choice made above.
        if (Double.parseDouble(cartData.getCartSummary().getCartTotal()) <= 0.0) {
            deliveryBinding.paymentOptionsLayout.setVisibility(View.GONE);
            deliveryBinding.rowSeven.setVisibility(View.VISIBLE);
            deliveryBinding.rowSix.setVisibility(View.GONE);
            deliveryBinding.rowSeven.setClickable(false);
            deliveryBinding.paymentTitleText.setText(getString(2131952272));
            payMethod = PayMethod.ONLINE;
            cardId = "";
        }
        // The deliver-now time text comes from the grocery details.
        deliveryBinding.infoText4.setText(groceryCart.grocery.getManagedDeliveryTime());
        // A user with no address is sent to add one; the sheet is still shown and the address
        // result fetches the list again.
        if (addressList.size() < 1) {
            Intent addressIntent = new Intent(this, AddEditAddressActivity.class);
            addressIntent.putExtra("selection_mode", true);
            startActivityForResult(addressIntent, REQ_ADD_ADDRESS);
            overridePendingTransition(2130772013, 2130772055);
        }
        checkoutSheet.show();
    }

    // -------------------------------------------------------------------------
    // Delivery
    // -------------------------------------------------------------------------

    /**
     * Adds a delivery instruction chip to the list.
     *
     * @param instruction The selected delivery instruction.
     */
    public void addDeliveryInstruction(DeliveryInstructionData instruction) {
        // Duplicates are allowed; removeDeliveryInstruction drops only the first element equal to
        // the one passed.
        deliveryInstructions.add(instruction);
    }

    /**
     * Removes a delivery instruction chip from the list.
     *
     * @param instruction The instruction to remove.
     */
    public void removeDeliveryInstruction(DeliveryInstructionData instruction) {
        deliveryInstructions.remove(instruction);
    }

    /**
     * Requests a verification OTP for the user's contact number.
     * Navigates to the verification screen on completion.
     */
    private void verifyContactNumber() {
        try {
            // The request carries only the user's api id; the number shown in the sheet is passed
            // to the OTP screen afterwards.
            createApiService().sendVerificationOtp(getUserSession().getUser().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(
                                final Disposable disposable) {
                            // The main loader shows while the code is being sent.
                            checkoutBinding.loaderView.showLoading();
                        }

                        @Override
                        public void onNext(final Object response) {
                            handleResponse((Response) response);
                        }

                        // The reply body is never read; any call that completes opens the OTP
                        // screen.
                        public void handleResponse(
                                final Response response) {
                        }

                        @Override
                        public void onComplete() {
                            checkoutBinding.loaderView.hideLoading();
                            Intent otpIntent = new Intent(
                                    GroceryCartCheckoutActivity.this,
                                    OTPVerificationActivity.class);
                            // The number is taken from the sheet text, which fetchContactDetails
                            // filled without the cut prefix.
                            otpIntent.putExtra("key_user_number",
                                    deliveryBinding.infoText7.getText().toString());
                            // REQ_MOBILE_VERIFY makes a successful OTP return fetch the contact
                            // details, addresses and easy points again.
                            startActivityForResult(otpIntent,
                                    REQ_MOBILE_VERIFY);
                        }

                        @Override
                        public void onError(final Throwable e) {
                            // A failed send shows in the main loader and the OTP screen stays
                            // closed.
                            ErrorDisplay.showErrorInLayout(
                                    checkoutBinding.loaderView, e);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError(
                    "Exception occurred while calling api", e);
        }
    }

    // -------------------------------------------------------------------------
    // Cart — Quantity Actions
    // -------------------------------------------------------------------------

    public void reduceCartItem(String cartId) {
        // Logged before the call, so a request that fails is still counted.
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Grocery_Cart",
                "groc_cart_reduce");
        analytics.logEvent("groc_cart_reduce", analyticsBundle);
        try {
            // The server changes the quantity and the reply body is ignored; the new quantity and
            // totals come from the cart fetch in onComplete.
            createApiService().reduceGroceryCartItem(getUserSession().getUser().apiId, cartId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(
                                final Disposable disposable) {
                            checkoutBinding.loaderView.showLoading();
                        }

                        @Override
                        public void onNext(final Object response) {
                            handleResponse((Response) response);
                        }

                        public void handleResponse(
                                final Response response) {
                        }

                        @Override
                        public void onComplete() {
                            // The cart fetch that follows hides the loader this call showed.
                            fetchCartDetails();
                        }

                        @Override
                        public void onError(final Throwable e) {
                            ErrorDisplay.showErrorInLayout(
                                    checkoutBinding.loaderView, e);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError(
                    "Exception occurred while calling api", e);
        }
    }

    public void increaseCartItem(String cartId) {
        // Same flow as reduceCartItem with the increase call: loader, server change, then a fresh
        // cart fetch.
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Grocery_Cart",
                "groc_cart_increase");
        analytics.logEvent("groc_cart_increase", analyticsBundle);
        try {
            createApiService().increaseGroceryCartItem(getUserSession().getUser().apiId, cartId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(
                                final Disposable disposable) {
                            checkoutBinding.loaderView.showLoading();
                        }

                        @Override
                        public void onNext(final Object response) {
                            handleResponse((Response) response);
                        }

                        public void handleResponse(
                                final Response response) {
                        }

                        @Override
                        public void onComplete() {
                            // Only the refreshed cart shows the new quantity; nothing is changed
                            // locally.
                            fetchCartDetails();
                        }

                        @Override
                        public void onError(final Throwable e) {
                            ErrorDisplay.showErrorInLayout(
                                    checkoutBinding.loaderView, e);
                        }

                    });
        } catch (Exception e) {
            LogUtils.logError(
                    "Exception occurred while calling api", e);
        }
    }

    public void deleteCartItem(String cartItemId) {
        // Same flow as the quantity calls; this one takes the cart item id.
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Grocery_Cart",
                "groc_cart_delete");
        analytics.logEvent("groc_cart_delete", analyticsBundle);
        try {
            createApiService().deleteGroceryCartItem(getUserSession().getUser().apiId, cartItemId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(
                                final Disposable disposable) {
                            checkoutBinding.loaderView.showLoading();
                        }

                        @Override
                        public void onNext(final Object response) {
                            handleResponse((Response) response);
                        }

                        public void handleResponse(
                                final Response response) {
                        }

                        @Override
                        public void onComplete() {
                            // The refetched cart leaves out the deleted row; an empty result shows
                            // the empty state.
                            fetchCartDetails();
                        }

                        @Override
                        public void onError(final Throwable e) {
                            // On failure the loader shows the error and the cart is not fetched
                            // again.
                            ErrorDisplay.showErrorInLayout(
                                    checkoutBinding.loaderView, e);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError(
                    "Exception occurred while calling api", e);
        }
    }

    // -------------------------------------------------------------------------
    // API — Orders
    // -------------------------------------------------------------------------

    /**
     * Places the grocery order with delivery instructions,
     * payment method, address and cart details.
     * Opens the order confirmation screen on success.
     */
    private void placeOrder() {
        try {
            // Selected instruction headings joined by commas, or "" when none are selected.
            String instructionsText =
                    buildDeliveryInstructionText();
            // The payment method is stored on groceryCart as well, because the cart object goes to
            // the confirmation screen.
            groceryCart.paymentMethod = payMethod;
            // The main layout's checkbox is sent as "1" when checked and "0" otherwise.
            String replaceItemsFlag = checkoutBinding
                    .checkBox.isChecked() ? "1" : "0";
            HashMap params = new HashMap();
            params.put("api_id",
                    getUserSession().getUser().apiId);
            params.put("grocery_id",
                    groceryCart.grocery.getId());
            params.put("payment_type",
                    payMethod.getMethodName());
            params.put("address_id", addressId);
            // The session's delivery location value is sent; onAddressAction saves the chosen
            // address's location into the session.
            params.put("location_id",
                    getUserSession().getDeliveryLocation().value);
            params.put("user_comments",
                    userComments);
            params.put("card_id", cardId);
            // The coupon id and easy-points transaction id come from the shared DialogUtils fields
            // that the last cart reply wrote.
            params.put("coupon_id",
                    DialogUtils.couponId);
            params.put("epp_transaction_id",
                    DialogUtils.eppTransactionId);
            params.put("delivry_instructions",
                    instructionsText);
            params.put("customer_item_replace",
                    replaceItemsFlag);
            // A schedule is only sent for SCHEDULE_DELIVERY with a time set; the pattern uses a
            // 24-hour clock, so 6:30 PM is sent ending in "18:30:00".
            if (groceryCart.deliveryType
                    == DeliveryType.SCHEDULE_DELIVERY
                    && groceryCart.deliveryTime != null) {
                params.put("order_schedule",
                        DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                                .print(groceryCart.deliveryTime.getMillis()));
            }
            createApiService().placeGroceryOrder(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(
                                final Disposable disposable) {
                            // The sheet's own loader shows and the confirm row stays disabled
                            // while the order is sent.
                            deliveryBinding.loaderView.showLoading();
                            deliveryBinding.rowThree.setEnabled(false);
                        }

                        @Override
                        public void onNext(final Object response) {
                            handleResponse((ConfirmGroceryOrderResponse) response);
                        }

                        public void handleResponse(
                                final ConfirmGroceryOrderResponse response) {
                            confirmOrderResponse = response;
                        }

                        @Override
                        public void onComplete() {
                            // The loading dialog shown by the confirm handler is closed first,
                            // whatever the reply.
                            DialogUtils.dismissAll(GroceryCartCheckoutActivity.this);
                            deliveryBinding.loaderView.hideLoading();
                            deliveryBinding.rowThree.setEnabled(true);
                            // An error value of 1 closes the sheet and shows the server's message
                            // in a snackbar.
                            if (confirmOrderResponse.getError() == 1) {
                                checkoutSheet.dismiss();
                                ErrorDisplay.showSnackbarMessage(
                                        GroceryCartCheckoutActivity.this,
                                        confirmOrderResponse.getMessage());
                            } else if (confirmOrderResponse.getOrderDetails() != null) {
                                Intent orderIntent = new Intent(
                                        GroceryCartCheckoutActivity.this,
                                        OrderConfirmationActivity.class);
                                orderIntent.putExtra(
                                        "order_detail", confirmOrderResponse);
                                orderIntent.putExtra(
                                        "order", groceryCart);
                                startActivity(orderIntent);
                                overridePendingTransition(2130772013, 2130772055);
                            }
                        }

                        @Override
                        public void onError(final Throwable e) {
                            // On failure the error shows in both loaders, the confirm row comes
                            // back and the sheet closes.
                            DialogUtils.dismissAll(GroceryCartCheckoutActivity.this);
                            ErrorDisplay.showErrorInLayout(
                                    deliveryBinding.loaderView, e);
                            deliveryBinding.rowThree.setEnabled(true);
                            ErrorDisplay.showErrorInLayout(
                                    checkoutBinding.loaderView, e);
                            checkoutSheet.dismiss();
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError(
                    "Exception occurred while calling api", e);
            // The row is re-enabled and the loading dialog closed here when building the request
            // throws before any subscription.
            DialogUtils.dismissAll(this);
            deliveryBinding.rowThree.setEnabled(true);
        }
    }

    /**
     * Joins selected delivery instruction headings with commas
     * to build the delivery instructions field value.
     */
    private String buildDeliveryInstructionText() {
        // Headings are joined in selection order, e.g. "Leave at door" then "Ring bell" gives
        // "Leave at door,Ring bell".
        List instructions = new ArrayList();
        if (deliveryInstructions.size() > 0) {
            for (DeliveryInstructionData data : (List<DeliveryInstructionData
                    >) deliveryInstructions) {
                instructions.add(data.getHeading());
            }
        }
        // No selection gives "" rather than an empty join.
        return instructions.size() == 0
                ? "" : TextUtils.join(",", instructions);
    }

    /**
     * Opens the date picker for scheduled delivery, starting today.
     */
    private void showScheduleDatePicker() {
        // The minimum date is now, so past days cannot be picked.
        DateTime minDate = new DateTime();
        DateTime today = new DateTime();
        // Clearing the time picker lets onDateSet build a fresh one for this date choice.
        timePickerDialog = null;
        // DatePickerDialog counts months from 0 while Joda counts from 1, hence the minus one.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, 2132017467, this,
                today.getYear(), today.getMonthOfYear() - 1, today.getDayOfMonth());
        // The negative button goes to this activity's empty dialog handler, so cancelling just
        // closes the dialog.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                getString(2131951771), this);
        datePickerDialog.getDatePicker().setMinDate(minDate.getMillis());
        datePickerDialog.show();
    }

    /**
     * Date picker callback — opens time picker for schedule delivery.
     */
    @Override
    public void onDateSet(
            DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The maximum delivery time is minutes as a string, split into hours and minutes: "90"
        // gives 1 hour and 30 minutes; a value that is not an integer throws.
        int deliveryHours =
                Integer.parseInt(groceryCart.grocery
                        .getMaxDeliveryTime()) / 60;
        int deliveryMinutes =
                Integer.parseInt(
                        groceryCart.grocery.getMaxDeliveryTime()) % 60;

        // The picker's month is 0-based, so one is added before building the date string;
        // selectedDate is only compared by day.
        String dateStr = datePicker.getYear()
                + "-" + (datePicker.getMonth() + 1)
                + "-" + datePicker.getDayOfMonth();
        DateTime selectedDate = new DateTime(dateStr);
        DateTime currentDateTime = new DateTime();

        // The suggested time stays 0:00 when no timing or next opening time can be found.
        int initialHour = 0;
        int initialMinute = 0;

        // A time chosen earlier is reused as the start; otherwise one is derived from the
        // grocery's state.
        if (groceryCart.deliveryTime == null) {
            if (groceryCart.grocery.getOstatus()) {
                // For an open grocery today, the start is now plus the delivery time: 14:50 plus
                // 90 minutes gives 15:80, carried over to 16:20.
                if (DialogUtils.dayDifference(
                        currentDateTime, selectedDate) == 0) {
                    initialHour =
                            currentDateTime.getHourOfDay()
                                    + deliveryHours;
                    initialMinute =
                            currentDateTime.getMinuteOfHour()
                                    + deliveryMinutes;
                    if (initialMinute >= 60) {
                        initialHour += initialMinute / 60;
                        initialMinute %= 60;
                    }
                } else {
                    // For another day, the first opening time listed for that weekday plus the
                    // delivery time is used: "09:00" with 45 minutes gives 9:45.
                    String dayName = DateTimeFormat
                            .forPattern("EEEE").print(selectedDate);
                    DateTime openingTime = null;
                    for (RestaurantTiming timing
                            : groceryCart.grocery.getGroceryTimings()) {
                        if (dayName.equalsIgnoreCase(timing.dayName)
                                && timing.openTime != null && !timing.openTime.isEmpty()) {
                            openingTime = DateTimeFormat
                                    .forPattern("HH:mm")
                                    .parseDateTime(timing.openTime.get(0));
                        }
                    }
                    // The opening time is moved to the chosen date before hours and minutes are
                    // read, although only those are used.
                    if (openingTime != null) {
                        DateTime openTimeWithDate = openingTime
                                .withYear(year)
                                .withMonthOfYear(month + 1)
                                .withDayOfMonth(dayOfMonth);
                        initialHour =
                                openTimeWithDate.getHourOfDay()
                                        + deliveryHours;
                        initialMinute =
                                openTimeWithDate.getMinuteOfHour()
                                        + deliveryMinutes;
                        if (initialMinute >= 60) {
                            initialHour += initialMinute / 60;
                            initialMinute %= 60;
                        }
                    }
                }
            } else {
                // For a closed grocery, the next opening time is parsed with a 12-hour pattern and
                // the delivery time added, e.g. "... 08:00 AM" with 30 minutes gives 8:30.
                DateTime nextOpen = DialogUtils.parseDate(
                        groceryCart.grocery.getNextOpentime(),
                        "yyyy-MM-dd hh:mm a");
                if (nextOpen != null) {
                    DateTime openTimeWithDate = nextOpen
                            .withYear(year)
                            .withMonthOfYear(month + 1)
                            .withDayOfMonth(dayOfMonth);
                    initialHour =
                            openTimeWithDate.getHourOfDay()
                                    + deliveryHours;
                    initialMinute =
                            openTimeWithDate.getMinuteOfHour()
                                    + deliveryMinutes;
                    if (initialMinute >= 60) {
                        initialHour += initialMinute / 60;
                        initialMinute %= 60;
                    }
                }
            }
        } else {
            // Reopening the pickers starts from the time already chosen.
            initialHour = groceryCart.deliveryTime.getHourOfDay();
            initialMinute = groceryCart.deliveryTime.getMinuteOfHour();
        }

        // These copies are captured by the time-set lambda below.
        final DateTime finalCurrentDateTime = currentDateTime;
        final int finalYear = year;
        final int finalMonth = month;
        final int finalDay = dayOfMonth;
        final int finalDeliveryHours = deliveryHours;
        final int finalDeliveryMinutes = deliveryMinutes;

        // Only built when null, which showScheduleDatePicker guarantees each time it opens a date
        // picker.
        if (timePickerDialog == null) {
            timePickerDialog = new TimePickerDialog(
                    GroceryCartCheckoutActivity.this,
                    2132017467,
                    (view, hourOfDay, minute) ->
                            applyScheduledTime(finalYear, finalMonth, finalDay,
                                    finalDeliveryHours, finalDeliveryMinutes,
                                    finalCurrentDateTime,
                                    view, hourOfDay, minute),
                    initialHour, initialMinute, false);
            // Cancelling the time picker goes to the empty dialog handler, leaving the delivery
            // type and time as they were.
            timePickerDialog.setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    getString(2131951771),
                    GroceryCartCheckoutActivity.this);
            timePickerDialog.show();
            // Until a time is confirmed the buttons show deliver-now checked; applyScheduledTime
            // flips them.
            deliveryBinding.sortAscButton.setChecked(true);
            deliveryBinding.sortDescButton.setChecked(false);
            deliveryBinding.filterGroup.clearCheck();
        }
    }

    /**
     * Validates selected date and time against grocery operating hours.
     * Updates UI and shows error if time is invalid or outside delivery window.
     */
    private void applyScheduledTime(
            int year, int month, int day,
            int deliveryHours, int deliveryMinutes,
            DateTime currentDateTime,
            TimePicker view, int hourOfDay, int minute) {
        // The selected time starts from now and replaces the hour, minute, year, month and day, so
        // seconds and milliseconds come from now.
        DateTime selectedTime = new DateTime()
                .withHourOfDay(hourOfDay)
                .withMinuteOfHour(minute)
                .withYear(year)
                .withMonthOfYear(month + 1)
                .withDayOfMonth(day);
        scheduleInvalid = false;
        // Only a future time gets the window check; a past one falls to the else branch and marks
        // the schedule invalid.
        if (selectedTime.isAfter(
                DateTime.now().getMillis())) {
            String dayOfWeek = DateTimeFormat
                    .forPattern("EEEE").print(selectedTime);
            DateTime openingTime = null;
            DateTime closingTime = null;
            DateTime secondOpeningTime = null;
            DateTime secondClosingTime = null;
            // The last timing that matches the weekday and has both lists wins; a second opening
            // time turns on the second slot, which also needs a second closing time.
            for (RestaurantTiming timing
                    : groceryCart.grocery.getGroceryTimings()) {
                if (dayOfWeek.equalsIgnoreCase(timing.dayName)
                        && timing.openTime != null && !timing.openTime.isEmpty()
                        && timing.closeTime != null && !timing.closeTime.isEmpty()) {
                    if (timing.openTime.size() > 1
                            && !TextUtils.isEmpty(timing.openTime.get(1))) {
                        openingTime = DateTimeFormat
                                .forPattern("HH:mm").parseDateTime(timing.openTime.get(0));
                        secondOpeningTime = DateTimeFormat
                                .forPattern("HH:mm").parseDateTime(timing.openTime.get(1));
                        closingTime = DateTimeFormat
                                .forPattern("HH:mm").parseDateTime(timing.closeTime.get(0));
                        secondClosingTime = DateTimeFormat
                                .forPattern("HH:mm").parseDateTime(timing.closeTime.get(1));
                    } else {
                        openingTime = DateTimeFormat
                                .forPattern("HH:mm").parseDateTime(timing.openTime.get(0));
                        closingTime = DateTimeFormat
                                .forPattern("HH:mm").parseDateTime(timing.closeTime.get(0));
                    }
                }
            }
            // When no timing matches the weekday, withinDeliveryWindow keeps its previous value
            // and no window check runs.
            groceryCart.deliveryTime = selectedTime;
            // The earliest deliverable time is the opening time plus the delivery time; the
            // delivery time is not added to the closing time.
            if (openingTime != null) {
                groceryCart.deliveryTime = selectedTime;
                DateTime openTimeWithDate = openingTime
                        .withYear(year).withMonthOfYear(month + 1).withDayOfMonth(day);
                DateTime closeTimeWithDate = closingTime
                        .withYear(year).withMonthOfYear(month + 1).withDayOfMonth(day);
                openTimeWithDate = openTimeWithDate
                        .plusHours(deliveryHours)
                        .plusMinutes(deliveryMinutes);
                // For a 09:30 pick with a 09:00 opening and 60 minutes, the earliest time is
                // 10:00, so both bounds move to the previous day before isTimeInRange is asked.
                if (selectedTime.isBefore(
                        openTimeWithDate.getMillis())) {
                    openTimeWithDate = openTimeWithDate.minusDays(1);
                    closeTimeWithDate = closeTimeWithDate.minusDays(1);
                }
                withinDeliveryWindow = DialogUtils.isTimeInRange(
                        openTimeWithDate, closeTimeWithDate, selectedTime);
                // The second slot is tried with plain times on the chosen date, with no delivery
                // time added and no day shift.
                if (!withinDeliveryWindow && secondOpeningTime != null) {
                    withinDeliveryWindow = DialogUtils.isTimeInRange(
                            secondOpeningTime
                                    .withYear(year).withMonthOfYear(month + 1).withDayOfMonth(day),
                            secondClosingTime
                                    .withYear(year).withMonthOfYear(month + 1).withDayOfMonth(day),
                            selectedTime);
                }
                // An invalid time stays stored and scheduleInvalid blocks the confirm handler; the
                // same message shows as an alert and a snackbar.
                if (!withinDeliveryWindow) {
                    scheduleInvalid = true;
                    DialogUtils.showAlert(
                            GroceryCartCheckoutActivity.this,
                            getString(2131952052), null);
                    ErrorDisplay.showSnackbar(
                            GroceryCartCheckoutActivity.this,
                            2131952052);
                }
            }
            // The schedule row replaces the deliver-now row, the reverse of the deliver-now click.
            deliveryBinding.rowFour.setVisibility(View.VISIBLE);
            deliveryBinding.rowFive.setVisibility(View.GONE);
            String deliveryLabel;
            // The label reads Today, Tomorrow or the full date; "6:30 pm" becomes "Scheduled: 6:30
            // PM Today", with am and pm upper-cased.
            if (DialogUtils.dayDifference(
                    currentDateTime, selectedTime) == 0) {
                deliveryLabel = "Scheduled: "
                        + (DateTimeFormat.forPattern("h:mm a").print(
                        selectedTime) + " Today")
                        .replace("am", "AM")
                        .replace("pm", "PM");
            } else if (DialogUtils.dayDifference(
                    currentDateTime.plusDays(1),
                    selectedTime) == 0) {
                deliveryLabel = "Scheduled: "
                        + (DateTimeFormat.forPattern("h:mm a").print(
                        selectedTime) + " Tomorrow")
                        .replace("am", "AM")
                        .replace("pm", "PM");
            } else {
                deliveryLabel = "Scheduled: "
                        + DateTimeFormat.forPattern("h:mm a EEE, dd MMM yyyy")
                        .print(selectedTime)
                        .replace("am", "AM")
                        .replace("pm", "PM");
            }
            deliveryBinding.scheduleText.setText(deliveryLabel);
            // The type becomes SCHEDULE_DELIVERY even when the window check failed;
            // scheduleInvalid is what stops that order.
            groceryCart.deliveryType =
                    DeliveryType.SCHEDULE_DELIVERY;
            deliveryBinding.sortAscButton.setChecked(false);
            deliveryBinding.sortDescButton.setChecked(true);
            deliveryBinding.scheduleGroup.clearCheck();
        } else {
            // A past time is stored too, so the next time picker starts from it, and the order
            // stays blocked until another time is chosen.
            scheduleInvalid = true;
            groceryCart.deliveryTime = selectedTime;
            DialogUtils.showAlert(
                    GroceryCartCheckoutActivity.this,
                    getString(2131952078), null);
            ErrorDisplay.showSnackbar(
                    GroceryCartCheckoutActivity.this,
                    2131952078);
        }
    }

    /**
     * Fetches easy points eligibility and details from the API
     * and refreshes the easy points section once the cart is loaded.
     */
    private void fetchEasyPointsToApply() {
        try {
            createApiService().getEasyPointsToApply(
                    getUserSession().getUser().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(
                                final Disposable disposable) {
                        }

                        @Override
                        public void onNext(final Object response) {
                            handleResponse((Response) response);
                        }

                        public void handleResponse(
                                final Response response) {
                            easyPointsResponse = response;
                        }

                        @Override
                        public void onComplete() {
                            try {
                                // A refused reply throws from checkApiResponse, and so does a
                                // reply without data, both landing in showError below.
                                JSONObject jsonObject =
                                        getUserSession().parseResponse(easyPointsResponse);
                                getUserSession().checkApiResponse(jsonObject);
                                easyPointsToApply = gson
                                        .fromJson(String.valueOf(jsonObject),
                                                EasyPointsToApplyResponse
                                                        .class);
                                // Only a flag of 1 makes the user eligible; any other value hides
                                // the easy-points section.
                                easyPointsEligible =
                                        easyPointsToApply
                                                .getEasyPointsToApplyData()
                                                .getFlag() == 1;
                                // Before the first cart reply there is nothing to bind;
                                // fetchCartDetails binds this state once it has arrived.
                                if (cartData != null) {
                                    bindEasyPointsState();
                                }
                            } catch (Exception e) {
                                ErrorDisplay.showError(
                                        GroceryCartCheckoutActivity.this, e);
                            }
                        }

                        @Override
                        public void onError(final Throwable e) {
                            ErrorDisplay.showErrorInLayout(
                                    checkoutBinding.loaderView, e);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError(
                    "Exception occurred while calling api", e);
        }
    }

    /**
     * Removes easy points discount by clearing the transaction ID.
     * Refreshes cart totals after removal.
     */
    public void removeEasyPoints() {
        try {
            // The flag makes the cart fetch started after removal skip the main loader, leaving
            // this progress bar as the only indicator.
            easyPointsProcessing = true;
            checkoutBinding.footerBinding
                    .applyPointsProgress.setVisibility(View.INVISIBLE);
            checkoutBinding.footerBinding
                    .applyPointsProgress.setProgress(0);
            checkoutBinding.footerBinding
                    .removePointsProgress.setVisibility(View.VISIBLE);
            // The progress values are steps for display only, set as the call moves along; they do
            // not measure anything.
            DialogUtils.animateProgress(
                    checkoutBinding.footerBinding
                            .removePointsProgress, 10);
            // The transaction id comes from the shared DialogUtils value, set by the last apply
            // reply or cart reply.
            createApiService().removeEasyPoints(
                    getUserSession().getUser().apiId,
                    DialogUtils.eppTransactionId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(
                                final Disposable disposable) {
                            DialogUtils.animateProgress(
                                    checkoutBinding.footerBinding
                                            .removePointsProgress, 20);
                        }

                        @Override
                        public void onNext(final Object response) {
                            handleResponse((Response) response);
                        }

                        public void handleResponse(
                                final Response response) {
                            easyPointsResponse = response;
                            DialogUtils.animateProgress(
                                    checkoutBinding.footerBinding
                                            .removePointsProgress, 40);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject jsonObject =
                                        getUserSession().parseResponse(easyPointsResponse);
                                getUserSession().checkApiResponse(jsonObject);
                                DialogUtils.animateProgress(
                                        checkoutBinding.footerBinding
                                                .removePointsProgress, 60);
                                applyEasyPointsResponse = gson
                                        .fromJson(String.valueOf(jsonObject),
                                                ApplyEasyPointsResponse
                                                        .class);
                                // The transaction id is cleared before the cart is fetched, so
                                // that request no longer sends it.
                                easyPointsApplied = false;
                                DialogUtils.eppTransactionId = "";
                                fetchCartDetails();
                                DialogUtils.animateProgress(
                                        checkoutBinding.footerBinding
                                                .removePointsProgress, 80);
                                DialogUtils.animateProgress(
                                        checkoutBinding.footerBinding
                                                .removePointsProgress, 100);
                            } catch (Exception e) {
                                // A refused reply hides the loader, shows the error and resets the
                                // remove bar; easy points stay applied.
                                checkoutBinding.loaderView.hideLoading();
                                ErrorDisplay.showError(
                                        GroceryCartCheckoutActivity.this, e);
                                checkoutBinding.footerBinding
                                        .removePointsProgress.setVisibility(
                                                View.INVISIBLE);
                                checkoutBinding.footerBinding
                                        .removePointsProgress.setProgress(0);
                            }
                        }

                        @Override
                        public void onError(final Throwable e) {
                            // A network failure shows in the main loader and resets the remove
                            // bar; the applied state is unchanged.
                            ErrorDisplay.showErrorInLayout(
                                    checkoutBinding.loaderView, e);
                            checkoutBinding.footerBinding
                                    .removePointsProgress.setVisibility(
                                            View.INVISIBLE);
                            checkoutBinding.footerBinding
                                    .removePointsProgress.setProgress(0);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError(
                    "Exception occurred while calling api", e);
        }
    }

    /**
     * Applies easy points using the current coupon ID.
     * Updates the cart and easy points section on success.
     */
    public void applyEasyPoints() {
        // The flag makes the cart fetch started after applying skip the main loader.
        easyPointsProcessing = true;
        checkoutBinding.footerBinding
                .removePointsProgress.setVisibility(View.INVISIBLE);
        checkoutBinding.footerBinding
                .removePointsProgress.setProgress(0);
        checkoutBinding.footerBinding
                .applyPointsProgress.setVisibility(View.VISIBLE);
        DialogUtils.animateProgress(
                checkoutBinding.footerBinding
                        .applyPointsProgress, 10);
        try {
            // The grocery is sent by its menu id, as the coupon screen's "cart_id" is, together
            // with the session location and the shared coupon id.
            HashMap params = new HashMap();
            params.put("api_id",
                    getUserSession().getUser().apiId);
            params.put("grocery_id",
                    cartData.getGroceryDetails().getMenuId());
            params.put("location_id",
                    getUserSession().getDeliveryLocation().value);
            params.put("coupon_id",
                    DialogUtils.couponId);
            createApiService().applyEasyPoints(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(
                                final Disposable disposable) {
                            DialogUtils.animateProgress(
                                    checkoutBinding.footerBinding
                                            .applyPointsProgress, 20);
                        }

                        @Override
                        public void onNext(final Object response) {
                            handleResponse((Response) response);
                        }

                        public void handleResponse(
                                final Response response) {
                            easyPointsResponse = response;
                            DialogUtils.animateProgress(
                                    checkoutBinding.footerBinding
                                            .applyPointsProgress, 40);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject jsonObject =
                                        getUserSession().parseResponse(
                                                easyPointsResponse);
                                getUserSession().checkApiResponse(jsonObject);
                                DialogUtils.animateProgress(
                                        checkoutBinding.footerBinding
                                                .applyPointsProgress, 60);
                                applyEasyPointsResponse = gson
                                        .fromJson(String.valueOf(jsonObject),
                                                ApplyEasyPointsResponse
                                                        .class);
                                // The transaction id from the reply becomes the shared id, so the
                                // cart fetch below and placeOrder both send it.
                                easyPointsApplied = true;
                                DialogUtils.eppTransactionId =
                                        applyEasyPointsResponse
                                                .getApplyEasyPointsData()
                                                .getEppTransactionId();
                                // The refreshed cart carries the redeemed amount and points that
                                // bindEasyPointsState shows.
                                fetchCartDetails();
                                DialogUtils.animateProgress(
                                        checkoutBinding.footerBinding
                                                .applyPointsProgress, 80);
                                DialogUtils.animateProgress(
                                        checkoutBinding.footerBinding
                                                .applyPointsProgress, 100);
                            } catch (Exception e) {
                                // A refused reply shows the error and hides the loader; the apply
                                // bar keeps the progress it had reached.
                                checkoutBinding.loaderView.hideLoading();
                                ErrorDisplay.showError(
                                        GroceryCartCheckoutActivity.this, e);
                            }
                        }

                        @Override
                        public void onError(final Throwable e) {
                            ErrorDisplay.showErrorInLayout(
                                    checkoutBinding.loaderView, e);
                            // A network failure resets the apply bar to 0.
                            DialogUtils.animateProgress(
                                    checkoutBinding.footerBinding
                                            .applyPointsProgress, 0);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError(
                    "Exception occurred while calling api", e);
        }
    }

    /**
     * Fetches the delivery instruction options and fills the instruction list.
     */
    public void fetchDeliveryInstructions() {
        try {
            createApiService().getDeliveryInstructions(getUserSession().getUser().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(
                                final Disposable disposable) {
                            // The main loader shows while the instruction options load.
                            checkoutBinding.loaderView.showLoading();
                        }

                        @Override
                        public void onNext(final Object response) {
                            handleResponse((Response) response);
                        }

                        public void handleResponse(
                                final Response response) {
                            deliveryInstructionRaw = response;
                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject jsonObject =
                                        getUserSession().parseResponse(deliveryInstructionRaw);
                                getUserSession().checkApiResponse(jsonObject);
                                deliveryInstructionResponse = gson
                                        .fromJson(String.valueOf(jsonObject),
                                                DeliveryInstructionResponse.class);
                                // Options are appended to the adapter; an empty list leaves it as
                                // it was.
                                if (deliveryInstructionResponse
                                        .getDeliveryInstructionData().size() > 0) {
                                    deliveryInstructionAdapter.addAll(
                                            deliveryInstructionResponse
                                                    .getDeliveryInstructionData());
                                    deliveryInstructionAdapter.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                                ErrorDisplay.showError(
                                        GroceryCartCheckoutActivity.this, e);
                            }
                        }

                        @Override
                        public void onError(final Throwable e) {
                            ErrorDisplay.showErrorInLayout(
                                    checkoutBinding.loaderView, e);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError(
                    "Exception occurred while calling api", e);
        }
    }

    /**
     * Fetches the list of saved cards for the current user.
     * Populates the card list in the payment bottom sheet
     * and binds the first card to the checkout sheet.
     */
    public void fetchSavedCards() {
        try {
            createApiService().getSavedCards(
                    getUserSession().getUser().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(
                                final Disposable disposable) {
                            // The main loader shows while the saved cards load and is hidden first
                            // thing on completion.
                            checkoutBinding.loaderView.showLoading();
                        }

                        @Override
                        public void onNext(final Object response) {
                            handleResponse((Response) response);
                        }

                        public void handleResponse(
                                final Response response) {
                            savedCardsResponse = response;
                        }

                        @Override
                        public void onComplete() {
                            checkoutBinding.loaderView.hideLoading();
                            try {
                                JSONObject jsonObject =
                                        getUserSession().parseResponse(savedCardsResponse);
                                getUserSession().checkApiResponse(jsonObject);
                                // ApiParser turns the reply into SavedCard objects for the sheet's
                                // list.
                                savedCards = ApiParser.parseSavedCards(jsonObject);
                                // The first card is bound as the chosen online method, which
                                // replaces any earlier choice each time the cards are fetched.
                                if (savedCards.size() > 0) {
                                    bindSavedCard((SavedCard) savedCards.get(0));
                                    paymentBinding.rowTwo.setVisibility(
                                            View.VISIBLE);
                                    cardAdapter.clear();
                                    cardAdapter.addAll(savedCards);
                                    cardAdapter.notifyDataSetChanged();
                                } else {
                                    // With no saved cards, no method stays chosen: ALL and an
                                    // empty card id.
                                    payMethod = PayMethod.ALL;
                                    cardId = "";
                                    // For online-only payment row one is shown and the method rows
                                    // are hidden; otherwise row seven is shown.
                                    if (!groceryCart.grocery.getmPayMethods()
                                            .contains(PayMethod.CASH)
                                            && groceryCart.grocery.getmPayMethods()
                                            .contains(PayMethod.ONLINE)
                                            && !groceryCart.grocery.getmPayMethods()
                                            .contains(PayMethod.CREDIT_CARD)) {
                                        deliveryBinding.rowOne.setVisibility(
                                                View.VISIBLE);
                                        deliveryBinding.rowSix.setVisibility(
                                                View.GONE);
                                        deliveryBinding.rowSeven.setVisibility(
                                                View.GONE);
                                    } else {
                                        deliveryBinding.rowSix.setVisibility(
                                                View.GONE);
                                        deliveryBinding.rowSeven.setVisibility(
                                                View.VISIBLE);
                                        deliveryBinding.rowOne.setVisibility(
                                                View.GONE);
                                    }
                                }
                            } catch (Exception e) {
                                ErrorDisplay.showErrorInLayout(
                                        checkoutBinding.loaderView, e);
                            }
                        }

                        @Override
                        public void onError(final Throwable e) {
                            ErrorDisplay.showErrorInLayout(
                                    checkoutBinding.loaderView, e);
                            // A failed card fetch also closes the checkout sheet.
                            checkoutSheet.dismiss();
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError(
                    "Exception occurred while calling api", e);
        }
    }

    /**
     * Checks whether the current grocery supports easy points and
     * whether the user is eligible to apply them.
     *
     * @return true if easy points can be applied.
     */
    public boolean isEasyPointsAvailable() {
        // Needs cartData loaded; both the grocery's easy-points flag "1" and the user's
        // eligibility must hold.
        return cartData.getGroceryDetails()
                .getEasyPointsPayment().equalsIgnoreCase("1")
                && easyPointsEligible;
    }

    private void fetchUserAddresses() {
        try {
            // No loader is shown; the list is rebuilt in onComplete and only a failure shows.
            createApiService().getUserAddresses(getUserSession().getUser().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(
                                final Disposable disposable) {
                        }

                        @Override
                        public void onNext(final Object response) {
                            handleResponse((UserAddressResponse) response);
                        }

                        public void handleResponse(
                                final UserAddressResponse response) {
                            userAddressResponse = response;
                        }

                        @Override
                        public void onComplete() {
                            refreshAddressList();
                        }

                        @Override
                        public void onError(final Throwable e) {
                            ErrorDisplay.showErrorInLayout(
                                    checkoutBinding.loaderView, e);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError(
                    "Exception occurred while calling api", e);
        }
    }

    /**
     * Reloads the address list; the first address becomes the selected one.
     */
    private void refreshAddressList() {
        // The adapter is emptied before the new list is read, so a reply without data leaves it
        // empty.
        addressAdapter.clear();
        addressList = userAddressResponse.getUserAddressData().getAddressList();
        // Only the first address is marked "1" locally and the others keep their flags as sent,
        // e.g. addresses [A, B] make A the selected one.
        if (addressList.size() > 0) {
            ((UserAddress) addressList.get(0)).setDefault("1");
            addressId = ((UserAddress) addressList.get(0)).getAddressId();
        } else {
            // With no addresses the id becomes "", which the confirm handler refuses.
            addressId = "";
        }
        addressAdapter.addAll(addressList);
        addressAdapter.notifyDataSetChanged();
        // The list scrolls back to the start so the selected first address is in view.
        deliveryBinding.snapList.scrollToPosition(0);
    }

    /**
     * Shows the given card as the selected online payment method.
     */
    private void bindSavedCard(SavedCard card) {
        // Row six shows the chosen card while rows seven and one and the cash note are hidden, and
        // the cash radio button is unchecked.
        deliveryBinding.rowSix.setVisibility(View.VISIBLE);
        deliveryBinding.rowSeven.setVisibility(View.GONE);
        deliveryBinding.rowOne.setVisibility(View.GONE);
        deliveryBinding.cashNoteView.setVisibility(View.GONE);
        paymentBinding.radioButton.setChecked(false);
        // Only the card whose id matches, compared without case, gets isDefault; every other card
        // is cleared.
        for (int i = 0; i < savedCards.size(); i++) {
            ((SavedCard) savedCards.get(i)).isDefault =
                    ((SavedCard) savedCards.get(i)).id.equalsIgnoreCase(card.id);
        }
        cardAdapter.notifyDataSetChanged();
        deliveryBinding.paymentIcon.setVisibility(View.VISIBLE);
        String cardType = card.cardType;
        if (cardType != null) {
            // The icon is picked by comparing the card type with two string resources and
            // "american"; any other type keeps the previous icon.
            if (cardType.equals(getString(2131952629))) {
                deliveryBinding.paymentIcon.setImageResource(2131231687);
            } else if (card.cardType.equals(getString(2131952131))) {
                deliveryBinding.paymentIcon.setImageResource(2131231519);
            } else if (card.cardType.equals("american")) {
                deliveryBinding.paymentIcon.setImageResource(2131231105);
            }
            // payMethod and cardId are only changed when the card type is known; a null type
            // updates the rows but keeps the earlier method.
            String cardNumber = card.cardNumber;
            payMethod = PayMethod.ONLINE;
            cardId = card.id;
            // The last seven characters of the number are shown, e.g. "4111********1234" shows
            // "***1234"; a shorter number throws.
            deliveryBinding.paymentText.setText(card.cardName + "("
                    + cardNumber.substring(cardNumber.length() - 7) + ")");
        }
    }

    public void clearCardDefaults() {
        // Every card loses its default mark and the adapter is refilled from the same list, so no
        // card shows as chosen.
        for (int i = 0; i < savedCards.size(); i++) {
            if (((SavedCard) savedCards.get(i)).isDefault) {
                ((SavedCard) savedCards.get(i)).isDefault = false;
            }
        }
        cardAdapter.clear();
        cardAdapter.addAll(savedCards);
        cardAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the selected offline payment method on the checkout sheet.
     */
    private void bindPaymentMethod() {
        // The cash note is hidden first and only the cash branch shows it again.
        deliveryBinding.cashNoteView.setVisibility(View.GONE);
        PayMethod selectedMethod = this.payMethod;
        // Cash, card on delivery and easy points each set their own label; for ONLINE or ALL only
        // the cash note is hidden and the sheet closed.
        if (selectedMethod == PayMethod.CASH) {
            deliveryBinding.paymentIcon.setVisibility(View.GONE);
            deliveryBinding.cashNoteView.setVisibility(View.VISIBLE);
            deliveryBinding.rowSeven.setVisibility(View.GONE);
            deliveryBinding.rowSix.setVisibility(View.VISIBLE);
            deliveryBinding.rowOne.setVisibility(View.GONE);
            deliveryBinding.paymentText.setText(getString(2131951787));
            deliveryBinding.paymentIcon.setImageResource(2131231153);
        } else if (selectedMethod == PayMethod.CREDIT_CARD) {
            deliveryBinding.paymentIcon.setVisibility(View.GONE);
            deliveryBinding.rowSix.setVisibility(View.VISIBLE);
            deliveryBinding.rowSeven.setVisibility(View.GONE);
            deliveryBinding.rowOne.setVisibility(View.GONE);
            deliveryBinding.paymentText.setText(getResources().getString(2131951783));
        } else if (selectedMethod == PayMethod.EAT_EASILY_POINTS) {
            deliveryBinding.paymentIcon.setVisibility(View.GONE);
            deliveryBinding.rowSix.setVisibility(View.VISIBLE);
            deliveryBinding.rowSeven.setVisibility(View.GONE);
            deliveryBinding.rowOne.setVisibility(View.GONE);
            deliveryBinding.paymentText.setText(getResources().getString(2131952408));
        }
        // The payment sheet is always closed after the method is shown.
        paymentSheet.dismiss();
    }

    @Override
    protected void refreshContent() {
        // Runs the same calls as onCreate, rebuilding both sheets, so any sheet state such as a
        // chosen time or method is lost.
        fetchCartDetails();
        fetchEasyPointsToApply();
        setupPaymentSheet();
        setupCheckoutSheet();
        fetchDeliveryInstructions();
        // Calling onResume directly adds the address, contact and easy-points fetches as well.
        onResume();
    }

    public void openAddressPicker() {
        // The picker returns with REQ_ADD_ADDRESS, so a picked address sent back is made the
        // server default before the list is fetched again.
        Intent addressIntent = new Intent(this, UserAddressesActivity.class);
        addressIntent.putExtra("selection_mode", true);
        startActivityForResult(addressIntent, REQ_ADD_ADDRESS);
        overridePendingTransition(2130772013, 2130772055);
    }

    public void updateDefaultAddress(String selectedAddressId) {
        // The call's reply and any failure are ignored; the local selection is kept either way.
        try {
            HashMap params = new HashMap();
            params.put("api_id", getUserSession().getUser().apiId);
            params.put("address_id", selectedAddressId);
            createApiService().setDefaultAddress(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(
                                final Disposable disposable) {
                        }

                        @Override
                        public void onNext(final Object response) {
                            handleResponse((Response) response);
                        }

                        public void handleResponse(
                                final Response response) {
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(final Throwable e) {
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError(
                    "Exception occurred while calling api", e);
        }
    }

    private void fetchCartDetails() {
        // The request sends the shared coupon id and easy-points transaction id, so the totals
        // reflect whatever is currently applied.
        try {
            createApiService().getGroceryCartDetails(
                    getUserSession().getUser().apiId,
                    getUserSession().getDeliveryLocation().value,
                    groceryId,
                    DialogUtils.couponId,
                    DialogUtils.eppTransactionId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(
                                final Disposable disposable) {
                            // After an easy-points action the loader is skipped once and the flag
                            // cleared; the overlay is added only until a cart has loaded once.
                            if (!easyPointsProcessing) {
                                if (!replaceItemsAllowed) {
                                    checkoutBinding.loaderView.showOverlay();
                                }
                                checkoutBinding.loaderView.showLoading();
                            } else {
                                easyPointsProcessing = false;
                            }
                        }

                        @Override
                        public void onNext(final Object response) {
                            handleResponse((Response) response);
                        }

                        public void handleResponse(
                                final Response response) {
                            cartDetailsResponse = response;
                        }

                        @Override
                        public void onComplete() {
                            try {
                                // The empty view is hidden up front and shown again only when the
                                // reply fails.
                                checkoutBinding.emptyStateView
                                        .getRoot().setVisibility(
                                                View.GONE);
                                checkoutBinding.loaderView
                                        .setVisibility(View.VISIBLE);
                                Gson serverGson =
                                        new Gson();
                                JSONObject jsonObject =
                                        getUserSession().parseResponse(cartDetailsResponse);
                                getUserSession().checkApiResponse(jsonObject);
                                // A missing or empty "CartDetails" array skips the Gson parse and
                                // takes the data from a freshly built response; the summary check
                                // below then decides the state.
                                JSONArray cartDetails = jsonObject.optJSONObject("results")
                                        .optJSONArray("CartDetails");
                                if (cartDetails == null
                                        || cartDetails.length() == 0) {
                                    cartData = new GroceryCartDetailsResponse().getGroceryCartData();
                                } else {
                                    GroceryCartDetailsResponse response =
                                            serverGson.fromJson(String.valueOf(jsonObject),
                                                    GroceryCartDetailsResponse.class);
                                    cartData = response.getGroceryCartData();
                                }
                                // A cart without a summary shows the empty state and stops before
                                // any binding.
                                if (cartData.getCartSummary() == null) {
                                    checkoutBinding.loaderView.showState(
                                            new EmptyListState(0, 2131951913));
                                    return;
                                }
                                // The server's coupon id and transaction id overwrite the shared
                                // ones, so the next request sends what the server reported.
                                DialogUtils.couponId = cartData
                                        .getCartSummary().getCouponId();
                                DialogUtils.eppTransactionId = cartData
                                        .getCartSummary().getEppTransactionId();
                                // A non-empty transaction id marks easy points as applied; an
                                // empty one leaves the flag as it was, since removeEasyPoints
                                // clears it itself.
                                if (!DialogUtils.eppTransactionId.equalsIgnoreCase("")) {
                                    easyPointsApplied = true;
                                }
                            } catch (Exception e) {
                                // Any failure while parsing shows the empty view with an error
                                // state.
                                checkoutBinding.emptyStateView.getRoot().setVisibility(View.VISIBLE);
                                checkoutBinding.loaderView.setVisibility(View.GONE);
                                checkoutBinding.loaderView
                                        .showState(new EmptyListState(0, 2131951991));
                                return;
                            }

                            if (cartData != null) {
                                checkoutBinding.loaderView.hideLoading();
                                // From now on cart fetches skip the overlay.
                                replaceItemsAllowed = true;
                                // Totals are bound before the easy-points state, and both read the
                                // cartData set above.
                                bindCartTotals();
                                bindEasyPointsState();
                                checkoutBinding.emptyStateView.getRoot().setVisibility(View.GONE);
                                checkoutBinding.loaderView.setVisibility(View.VISIBLE);
                            } else {
                                checkoutBinding.emptyStateView.getRoot().setVisibility(View.VISIBLE);
                                checkoutBinding.loaderView.setVisibility(View.GONE);
                                checkoutBinding.loaderView.showState(
                                        new EmptyListState(0, 2131951991));
                            }
                        }

                        @Override
                        public void onError(final Throwable e) {
                            ErrorDisplay.showErrorInLayout(
                                    checkoutBinding.loaderView, e);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError(
                    "Exception occurred while calling api", e);
        }
    }

    /**
     * Fills the coupon, discount, totals and cart item views from the cart summary.
     */
    private void bindCartTotals() {
        // A non-empty coupon discount string means a coupon is applied; its name, terms, amount
        // and savings line replace the apply button.
        if (!cartData.getCartSummary().getCouponDiscount().equalsIgnoreCase("")) {
            checkoutBinding.footerBinding.appliedCouponLayout.setVisibility(View.VISIBLE);
            checkoutBinding.footerBinding.applyCouponLayout.setVisibility(View.GONE);
            checkoutBinding.footerBinding.couponSavingsLayout.setVisibility(View.VISIBLE);
            checkoutBinding.footerBinding.couponNameText.setText(
                    cartData.getCartSummary().getCouponName());
            checkoutBinding.footerBinding.couponTermsText.setText(
                    cartData.getCartSummary().getCouponTerms());
            checkoutBinding.footerBinding.couponDiscountText.setText(getResources()
                    .getString(2131952082,
                            String.valueOf(cartData.getCartSummary().getCouponDiscountAmount())));
            checkoutBinding.footerBinding.couponSavedText.setText(
                    getString(2131951937, cartData.getCartSummary().getCouponName()));
        } else {
            checkoutBinding.footerBinding.applyCouponLayout.setVisibility(View.VISIBLE);
            checkoutBinding.footerBinding.appliedCouponLayout.setVisibility(View.GONE);
            checkoutBinding.footerBinding.couponSavingsLayout.setVisibility(View.GONE);
        }
        // The grocery discount is a numeric string; a value above zero, e.g. "12.50", shows "Saved
        // 12.50 AED on Grocery Discount".
        if (Double.parseDouble(cartData.getCartSummary().getGrocDiscountPrice()) > 0.0) {
            checkoutBinding.footerBinding.groceryDiscountText.setVisibility(View.VISIBLE);
            checkoutBinding.footerBinding.groceryDiscountText.setText("Saved "
                    + cartData.getCartSummary().getGrocDiscountPrice()
                    + " AED on Grocery Discount");
        } else {
            checkoutBinding.footerBinding.groceryDiscountText.setVisibility(View.GONE);
        }
        // Each amount is the server's string placed into the same format resource.
        checkoutBinding.footerBinding.subTotalText.setText(
                getString(2131951677, cartData.getCartSummary().getSubTotal()));
        checkoutBinding.footerBinding.totalText.setText(
                getString(2131951677, cartData.getCartSummary().getCartTotal()));
        checkoutBinding.footerBinding.deliveryChargeText.setText(
                getString(2131951677, cartData.getCartSummary().getDeliveryCharges()));
        checkoutBinding.itemCountText.setText(
                getString(2131952587, cartData.getCartSummary().getTotalItems()));
        checkoutBinding.cartTotalText.setText(
                getString(2131951677, cartData.getCartSummary().getCartTotal()));
        // The savings amount is bold and green through HTML; FROM_HTML_MODE_COMPACT needs API 24,
        // older devices use the single-argument form.
        String savingsHtml = "Total Savings <b style='color:#28A745;'>"
                + cartData.getCartSummary().getTotalSavings() + " AED</b>";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            checkoutBinding.savingsText.setText(Html.fromHtml(savingsHtml, Html.FROM_HTML_MODE_COMPACT));
        } else {
            checkoutBinding.savingsText.setText(Html.fromHtml(savingsHtml));
        }
        checkoutBinding.groceryNameText.setText(cartData.getGroceryDetails().getName());
        // The item list is replaced with the rows from the latest reply.
        cartDetailsAdapter.clear();
        cartDetailsAdapter.addAll(cartData.getCartDetails());
        cartDetailsAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the applied easy points, the available easy points offer,
     * or hides the section when easy points are not available.
     */
    private void bindEasyPointsState() {
        // Three states: applied, offered but not applied, or hidden when the grocery or user is
        // not eligible.
        if (isEasyPointsAvailable()) {
            if (easyPointsApplied) {
                checkoutBinding.footerBinding.pointsAppliedLayout.setVisibility(View.VISIBLE);
                checkoutBinding.footerBinding.pointsAppliedDetailLayout.setVisibility(View.VISIBLE);
                checkoutBinding.footerBinding.pointsAvailableLayout.setVisibility(View.GONE);
                // The redeemed amount, points used, title and description come from the cart
                // summary of the latest cart reply.
                checkoutBinding.footerBinding.redeemAmountText.setText(
                        getString(2131952082, cartData.getCartSummary().getTotalRedeemAmount()));
                checkoutBinding.footerBinding.pointsUsedText.setText(
                        getString(2131952405, cartData.getCartSummary().getTotalPointsUsed()));
                checkoutBinding.footerBinding.pointsTitleText.setText(
                        cartData.getCartSummary().getEppTitle());
                checkoutBinding.footerBinding.pointsDescriptionText.setText(
                        cartData.getCartSummary().getEppDescription());
            } else {
                checkoutBinding.footerBinding.pointsAppliedLayout.setVisibility(View.GONE);
                checkoutBinding.footerBinding.pointsAppliedDetailLayout.setVisibility(View.GONE);
                checkoutBinding.footerBinding.pointsAvailableLayout.setVisibility(View.VISIBLE);
                // easyPointsEligible only becomes true after easyPointsToApply is parsed, so this
                // branch always has that data.
                checkoutBinding.footerBinding.availablePointsTitleText.setText(
                        easyPointsToApply.getEasyPointsToApplyData().getTitle());
                checkoutBinding.footerBinding.availablePointsDescriptionText.setText(
                        easyPointsToApply.getEasyPointsToApplyData().getDescription());
            }
        } else {
            checkoutBinding.footerBinding.pointsAppliedLayout.setVisibility(View.GONE);
            checkoutBinding.footerBinding.pointsAppliedDetailLayout.setVisibility(View.GONE);
            checkoutBinding.footerBinding.pointsAvailableLayout.setVisibility(View.GONE);
        }
    }

    private void setupCheckoutSheet() {
        // Each call builds a new binding and dialog, replacing the earlier sheet and every view
        // reference in it.
        deliveryBinding = SortableListBinding
                .inflate(LayoutInflater.from(this));
        checkoutSheet = new BottomSheetDialog(
                this, 2132017468);
        // The sheet's container gets a transparent background so only the inflated layout's own
        // background shows.
        checkoutSheet.setContentView(deliveryBinding.getRoot());
        ((View) deliveryBinding.getRoot().getParent())
                .setBackgroundColor(
                        getResources().getColor(
                                android.R.color.transparent, null));
        // The extra styling is applied on API 27 and above only.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            DialogUtils.styleBottomSheet(checkoutSheet);
        }
        // The sheet opens fully expanded instead of at its peek height.
        BottomSheetBehavior.from(
                (View) deliveryBinding.getRoot().getParent())
                .setState(BottomSheetBehavior.STATE_EXPANDED);

        // These sheet views send their taps to onClick, which tells them apart by id.
        deliveryBinding.sortDescButton.setOnClickListener(this);
        deliveryBinding.sortAscButton.setOnClickListener(this);
        deliveryBinding.infoText3.setOnClickListener(this);
        deliveryBinding.subtitleText.setOnClickListener(this);
        deliveryBinding.rowThree.setOnClickListener(this);
        deliveryBinding.rowSeven.setOnClickListener(this);
        deliveryBinding.rowSix.setOnClickListener(this);
        deliveryBinding.rowOne.setOnClickListener(this);
        deliveryBinding.infoText5.setOnClickListener(this);

        addressAdapter = new MultiTypeAdapter(this, this);
        // A one-span horizontal grid lays the addresses out as a single sideways row.
        deliveryBinding.snapList.setLayoutManager(
                new GridLayoutManager(this, 1,
                        LinearLayoutManager.HORIZONTAL, false));
        addressAdapter.register(UserAddress.class,
                new AddressDelegate());
        deliveryBinding.snapList.setAdapter(addressAdapter);
        deliveryBinding.snapList.setNestedScrollingEnabled(false);
    }

    /**
     * Pay-on-delivery is allowed without a coupon, or with a sponsored coupon.
     */
    private boolean canPayOnDelivery() {
        // With a coupon, pay-on-delivery needs the coupon's sponsored flag to be "1"; with no
        // coupon it is always allowed.
        if (!DialogUtils.couponId.equalsIgnoreCase("")) {
            return cartData.getCartSummary()
                    .getCouponSponsored().equalsIgnoreCase("1");
        }
        return true;
    }

    public void setupPaymentSheet() {
        // Each call builds a new binding, dialog and card adapter, so the card list is empty until
        // fetchSavedCards fills it again.
        paymentBinding = RadioOptionBinding
                .inflate(LayoutInflater.from(this));
        paymentSheet = new BottomSheetDialog(
                this, 2132017468);
        paymentSheet.setContentView(paymentBinding.getRoot());
        // Styled and expanded the same way as the checkout sheet.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            DialogUtils.styleBottomSheet(paymentSheet);
        }
        BottomSheetBehavior.from(
                (View) paymentBinding.getRoot().getParent())
                .setState(BottomSheetBehavior.STATE_EXPANDED);

        paymentBinding.itemList.setLayoutManager(
                new LinearLayoutManager(this));
        cardAdapter = new MultiTypeAdapter(this, this);
        cardAdapter.register(SavedCard.class,
                new SavedCardBinder());
        paymentBinding.itemList.setAdapter(cardAdapter);
        // Rows three and one send their taps to onClick for the cash and add-card actions.
        paymentBinding.rowThree.setOnClickListener(this);
        paymentBinding.rowOne.setOnClickListener(this);
    }
}
