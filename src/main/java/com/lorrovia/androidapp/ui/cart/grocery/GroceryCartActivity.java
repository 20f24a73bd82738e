/*
 * Runs a grocery cart screen. It fetches the cart from the server, lists the items, and lets the
 * user change quantities and apply or remove a coupon and easy points. It then checks out through
 * two bottom sheets. Each cart change is sent to the server and followed by loadCartItem, which
 * re-reads the whole cart and redraws it through setData, so displayed totals come from the server
 * response. The coupon id and easy points transaction id live in the static UiUtils.couponId and
 * UiUtils.eppTransactionId: loadCartItem sends them and overwrites them with the server's values,
 * and confirmOrder sends them with the order. goToCheckout validates the cart, then
 * showBottomDialogCheckout works out which payment methods to offer, while the date and time
 * pickers fill groceryCart's delivery type and time. onCreate builds both bottom sheets before any
 * callback uses their views, and onResume refreshes easy points eligibility, addresses and contact
 * details on every return.
 */
package com.lorrovia.androidapp.ui.cart.grocery;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.UiUtils;
import com.lorrovia.androidapp.data.api.JSONParse;
import com.lorrovia.androidapp.errors.EmptyStatus;
import com.lorrovia.androidapp.errors.ErrorHandler;
import com.lorrovia.androidapp.models.City;
import com.lorrovia.androidapp.models.DeliveryType;
import com.lorrovia.androidapp.models.Grocery;
import com.lorrovia.androidapp.models.GroceryCart;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.models.Order;
import com.lorrovia.androidapp.models.PayMethod;
import com.lorrovia.androidapp.models.RestaurantTiming;
import com.lorrovia.androidapp.models.SavedCard;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.models.applyeasypoints.ApplyEasyPointsResponse;
import com.lorrovia.androidapp.models.applyeasypoints.EasyPointsToApplyResponse;
import com.lorrovia.androidapp.models.card.AddCardResponse;
import com.lorrovia.androidapp.models.easypoints.CartEasyPointsResponse;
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
import com.lorrovia.androidapp.ui.base.BaseActivity;
import com.lorrovia.androidapp.ui.card.AddCardActivity;
import com.lorrovia.androidapp.ui.codecart.SavedCardListView;
import com.lorrovia.androidapp.ui.codecart.SavedCardListener;
import com.lorrovia.androidapp.ui.easymeals.AddressClickListener;
import com.lorrovia.androidapp.ui.easymeals.AddressSelectionViewManager;
import com.lorrovia.androidapp.ui.order.grocery.OrderConfirmationActivity;
import com.lorrovia.androidapp.ui.registration.MobileRegistrationActivity;
import com.lorrovia.androidapp.ui.registration.OTPVerificationActivity;
import com.lorrovia.androidapp.ui.topbar.TopBarView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Serves as the click listener for its own views and both bottom sheets, as the address and
 * saved-card callback for the list adapters, and as the listener for the date picker and the
 * pickers' cancel buttons, so one onClick switch handles views from three layouts.
 */
public class GroceryCartActivity extends BaseActivity implements View.OnClickListener, AddressClickListener, SavedCardListener, DialogInterface.OnClickListener, DatePickerDialog.OnDateSetListener {
    /**
     * Extra naming the store; onCreate reads it into groceryId, and the coupon screen receives the
     * store id under the same key.
     */
    public static final String KEY_GROCERY_ID = "grocery_id";
    public static final String KEY_GROCERY_NAME = "grocery_name";
    public static final String KEY_GROCERY_Details = "grocery_details";
    /**
     * Result extra from GroceryApplyCouponActivity holding the chosen coupon id, which
     * onActivityResult writes into UiUtils.couponId before reloading the cart.
     */
    public static final String KEY_COUPON = "coupon_encrypted_key";
    /**
     * Tells MobileRegistrationActivity that it was opened from grocery checkout; it is sent
     * together with groceryCart under the extra name "order".
     */
    public static final String KEY_FROM_GROCERY = "from_grocery";

    private RecyclerView mRcvItems;
    private LoaderLayout mLoaderLayout;
    /**
     * False until the first successful cart load. While false, loadCartItem shows the full-screen
     * progress; later reloads rely on callers such as coupon removal to show progress over the
     * existing content.
     */
    private boolean isLoaded;
    private BaseAdapter<GroceryCartActivity> mAdapter;
    private TextView mStoreName;
    private TextView mStoreArea;
    private TextView tvSubTotal;
    private TextView tvDeliveryFee;
    private TextView tvTotalAmount;
    private String groceryId;
    private String groceryName;
    /**
     * Holds the raw cart response between onNext and onComplete, where it is turned into JSON; the
     * other Response fields below follow the same pattern for their own requests.
     */
    private Response<ResponseBody> cartResponse;
    /**
     * Parsed cart from the last successful load. It is null until loadCartItem completes, and
     * setData, goToCheckout, the coupon click, isPaymentAvailable and the easy points getters all
     * read it, so they depend on a load having finished.
     */
    private GroceryCartData groceryCartData;
    private List<CartDetail> groceryCartItems = new ArrayList<>();
    private TopBarView topBarView;
    private Bundle bundle;
    private EditText instuction;
    private LinearLayout mLayoutPayment;
    private TextView mMaxDeliveryTime;
    private SimpleDraweeView mImgCard;
    private TextView mTxvCardName;
    private RadioButton mRdbDeliverNow;
    private RadioButton mRdbScheduleDelivery;
    private RadioGroup mDeleverNow, mScheduleDelvery;
    private LinearLayout mLAyoutDeliveryDate, mLayoutDeliverNow;
    private TextView mTxvDeliveryDate;
    /**
     * Subtotal and delivery fee strings copied from the cart summary in setData and exposed
     * through getSubTotal and getDeliveryFee.
     */
    private String mDeliveryFee, mSubtotal;
    /**
     * The checkout sheet is built once in initCheckout. The payment sheet below is rebuilt by each
     * loadPaymentView call, which also repoints the view fields that belong to it.
     */
    private BottomSheetDialog bottomSheetDialog;
    private BottomSheetDialog bottomSheetPaymentDialog;
    private LinearLayout mLayoutAddNewCard;

    /**
     * Shared by the add-address and saved-address screens, so onActivityResult treats a return
     * from either the same way.
     */
    private int REQ_CODE_ADDRESS = 222;
    private int REQUEST_CODE_MOBILE_VERIFICATION = 5;
    /**
     * Address sent with the order. setAddress sets it to the first address, or to an empty string
     * when the user has none, and setSelectedAddress replaces it when another address card is
     * tapped. The confirm handler treats an empty value as no address.
     */
    private String mAddressId;
    /**
     * Set when the last picked schedule time was in the past or outside opening hours, and cleared
     * by choosing deliver now or by picking a new time. While set, tapping confirm shows the
     * invalid time alert instead of sending the order.
     */
    private boolean mInvalid;
    private ImageView mImgPaymentArrow;
    private LoaderLayout mLoaderCheckout;
    private FirebaseAnalytics mFirebaseAnalytics;
    private ImageView mImgCash;
    private UserAddressResponse userAddresses;
    public static final int REQUEST_ADD_CARD = 1111;
    private List<UserAddress> addressList;
    private RecyclerView mRcvCards;
    private List<SavedCard> savedCards;
    private BaseAdapter<SavedCardListener> mCardAdapter;
    private LinearLayout layoutCard, layoutAddCard;
    private RadioButton mRgbCod, mRgbCcd, mRgbEep;
    /**
     * Currently chosen payment method. PayMethod.ALL stands for nothing chosen, and the confirm
     * handler refuses to send an order with it.
     */
    private PayMethod paymentMethod;
    private Response<ResponseBody> cardResponse;
    private LinearLayout mLayoutCardOnDelivery;
    /**
     * Saved card id sent as card_id. setCard fills it for online card payment, and every other
     * payment choice resets it to an empty string.
     */
    private String cardId;
    private LinearLayout mLinearOtherPayment;
    /**
     * Result of the last opening-hours check in the time picker callback. It keeps its old value
     * when the chosen weekday has no complete timing entry.
     */
    private boolean mTimeValid;
    private BaseAdapter<AddressClickListener> mAddressAdapter;
    private GravitySnapRecyclerView mRcvAddress;
    private LinearLayout mLayoutCash;
    private LinearLayout mLayoutCoupon;
    private int REQUEST_CODE_APPLY_COUPON = 55;
    private TextView tvCouponTerms;
    private LinearLayout layoutCouponApplied;
    private TextView tvAppliedCoupon;
    private ImageView imgRemoveCoupon;
    private TextView mCartTotalSavings;
    private TextView mCartCashBack;
    private TextView tvTotalSavings;
    /**
     * Order being built for checkout. goToCheckout fills the totals, instruction and grocery; the
     * delivery handlers fill deliveryType and deliveryTime; confirmOrder sets paymentMethod before
     * sending. It is passed as the "order" extra to the registration and confirmation screens.
     */
    private GroceryCart groceryCart = new GroceryCart();
    private LinearLayout mLayoutEasyPoints;
    private Response<ResponseBody> easyPointsResponse;
    /**
     * True when the server's easy points flag is 1; the easy points payment row ignores taps while
     * it is false.
     */
    private boolean isEasyPointsEligible;
    private EasyPointsToApplyResponse easyPointsToApplyResponse;
    private Gson gson = new Gson();
    private ApplyEasyPointsResponse applyEasyPointsResponse;
    /**
     * Tracks whether an easy points transaction is on the cart. While true,
     * showBottomDialogCheckout adds neither cash, card on delivery nor easy points to the payment
     * methods.
     */
    private boolean isEasyPointsApplied = false;
    private String easyPointsTransaction = "";
    private TextView mTxvManageAddress;
    private LinearLayout mLayoutConfirm;
    private TextView txvPaymentType;
    private LinearLayout layoutPaymentType;
    private TextView mTxvTotalPayable;
    private TextView userNo;
    private TextView mTxvNotVerified;
    private TextView mVerifyPhone;
    private TextView mManageNumber;
    private ContactDetailsResponse contactDetailsResponse;
    private ConfirmGroceryOrderResponse confirmGroceryOrderResponse;
    private SimpleDraweeView mImvCard;
    private TextView txvCardName;
    private TextView txvCardNumber;
    private TextView txvExpiryDate;
    private TextView mTxvPointsDesc;
    private TextView mTxvSelectSchedule;
    private TextView mTxvManageCard;
    private TextView addComments;
    private View commentView;
    private TextView mTxvPayBy;
    /**
     * Reset to null by showDatePicker, so each date pick creates and shows exactly one time picker
     * in onDateSet.
     */
    private TimePickerDialog mTimePickerDialog;
    private String contactNumber;
    private CartEasyPointsResponse cartEasyPointsResponse;
    private Response<ResponseBody> responseBody;
    private AddCardResponse addCardResponse;
    private Grocery grocery;
    private Order mOrder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grocery_cart);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        getTopBarView().setShowNavCart(false);
        // Read before loadCartItem runs, because the cart request sends it as the store id.
        groceryId = getIntent().getStringExtra(KEY_GROCERY_ID);
        topBarView = getTopBarView();
        mRcvItems = findViewById(R.id.rcv_grocery_cart);
        mLoaderLayout = findViewById(R.id.lld_cart);
        mStoreName = findViewById(R.id.txv_store_name);
        mStoreArea = findViewById(R.id.txv_store_area);
        tvSubTotal = findViewById(R.id.txv_sub_total);
        tvDeliveryFee = findViewById(R.id.txv_delivery_fee);
        tvTotalAmount = findViewById(R.id.txv_total_amount);
        instuction = findViewById(R.id.et_comments);
        addComments = findViewById(R.id.tv_add_comment);
        commentView = findViewById(R.id.comment_view);
        tvTotalSavings = findViewById(R.id.txv_total_savings);
        tvAppliedCoupon = findViewById(R.id.tv_applied_coupon);
        imgRemoveCoupon = findViewById(R.id.img_remove_coupon);
        layoutCouponApplied = findViewById(R.id.ll_coupon_applied);
        tvCouponTerms = findViewById(R.id.txv_coupon_terms);
        mLayoutCoupon = findViewById(R.id.ll_apply_coupon);

        Button btnCheckout = findViewById(R.id.btn_checkout);
        mLayoutCoupon.setOnClickListener(this);
        btnCheckout.setOnClickListener(this);
        addComments.setOnClickListener(this);
        imgRemoveCoupon.setOnClickListener(this);


        mRcvItems.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseAdapter<>(this, this);
        mAdapter.register(CartDetail.class, new GroceryCartItemViewManager());
        mRcvItems.setAdapter(mAdapter);
        // loadCartItem only starts the request. Its callbacks run on the main thread after
        // onCreate returns, so the checkout sheet views built by initCheckout below, such as
        // mTxvTotalPayable, exist by the time setData uses them.
        loadCartItem();
        // Builds the payment sheet here so its views exist before any click or card load;
        // showBottomDialogCheckout rebuilds it before each checkout.
        loadPaymentView();
        initCheckout();
    }

    private void setData() {
        // Chooses between the applied-coupon row and the apply-coupon row by whether the summary
        // carries a non-empty coupon discount string; the coupon name and terms come from the same
        // summary.
        if (!groceryCartData.getCartSummary().getCouponDiscount().equalsIgnoreCase("")) {
            layoutCouponApplied.setVisibility(View.VISIBLE);
            mLayoutCoupon.setVisibility(View.GONE);

            tvAppliedCoupon.setText(groceryCartData.getCartSummary().getCouponName());
            tvCouponTerms.setText(groceryCartData.getCartSummary().getCouponTerms());
        } else {
            mLayoutCoupon.setVisibility(View.VISIBLE);
            layoutCouponApplied.setVisibility(View.GONE);
        }

        // Clearing before addAll keeps the list equal to the latest server cart instead of
        // appending to the previous one.
        mAdapter.clear();
        mSubtotal = groceryCartData.getCartSummary().getSubTotal();
        mDeliveryFee = groceryCartData.getCartSummary().getDeliveryCharges();
        tvTotalAmount.setText(getResources().getString(R.string.aed, groceryCartData.getCartSummary().getCartTotal()));
        tvTotalSavings.setText(getResources().getString(R.string.aed, groceryCartData.getCartSummary().getTotalSavings()));
        // A cart without details becomes an empty list. groceryCartItems is replaced by the
        // server's list object rather than updated in place.
        groceryCartItems = groceryCartData.getCartDetails() != null ? groceryCartData.getCartDetails() : new ArrayList<>();
        mAdapter.addAll(groceryCartItems);
        mAdapter.notifyDataSetChanged();
        mStoreName.setText(groceryCartData.getGroceryDetails().getName());
        mStoreArea.setText(groceryCartData.getGroceryDetails().getLocatedIn());
        topBarView.setTitle(groceryCartData.getGroceryDetails().getName());
        // Fills the total on the checkout sheet, so the sheet shows the latest total even when
        // opened later; a cart total of "45.00" reads "Total", then "45.00 AED" on the next line.
        mTxvTotalPayable.setText("Total\n" + groceryCartData.getCartSummary().getCartTotal() + " AED");
    }

    public String getSubTotal() {
        return mSubtotal;
    }

    public String getDeliveryFee() {
        return mDeliveryFee;
    }

    /**
     * Refreshes the user's contact details and stores them locally. An error is shown in the
     * loader, and onComplete does not run after it.
     */
    private void getUserDetails() {
        try {
            // The stored user is fetched once here and updated in onComplete. It is then written
            // back with setLoggedInUser, so later ensureLogin calls in the coupon and checkout
            // checks see the refreshed phone and verification state.
            User mData = getDataManager().ensureLogin();
            getApiService().getUserDetails(getDataManager().ensureLogin().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ContactDetailsResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ContactDetailsResponse responseBody) {
                            contactDetailsResponse = responseBody;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorHandler.handleErrorStatus(mLoaderLayout, e);
                        }

                        @Override
                        public void onComplete() {
                            if (contactDetailsResponse.getContactDetailsData() != null) {
                                mData.name = contactDetailsResponse.getContactDetailsData().getFullName();
                                mData.email = contactDetailsResponse.getContactDetailsData().getEmail();
                                mData.phone = contactDetailsResponse.getContactDetailsData().getMobile();
                                // A mobileVerified value of 1 counts as verified. Any other number
                                // shows the verify button and the not-verified label on the
                                // checkout sheet.
                                mData.mMobileVerified = contactDetailsResponse.getContactDetailsData().getMobileVerified() == 1;
                                if (contactDetailsResponse.getContactDetailsData().getMobileVerified() == 1) {
                                    mVerifyPhone.setVisibility(View.GONE);
                                    mTxvNotVerified.setVisibility(View.GONE);
                                } else {
                                    mVerifyPhone.setVisibility(View.VISIBLE);
                                    mTxvNotVerified.setVisibility(View.VISIBLE);
                                }
                                getDataManager().setLoggedInUser(mData);
                            } else {
                                mLoaderLayout.showStatus(EmptyStatus.NO_DATA);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void loadCartItem() {
        try {
            // Sends the coupon and easy points transaction ids currently held in the static
            // fields, so the server prices the cart with those discounts.
            getApiService().getGroceryCartDetails(getDataManager().ensureLogin().apiId,
                    getDataManager().ensureLocation().value, groceryId,
                    UiUtils.couponId,
                    UiUtils.eppTransactionId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            if (!isLoaded)
                                mLoaderLayout.showProgress();
                        }

                        @Override
                        public void onNext(Response<ResponseBody> responseBodyResponse) {
                            cartResponse = responseBodyResponse;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorHandler.handleErrorStatus(mLoaderLayout, e);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                Gson gson = new Gson();
                                GroceryCartDetailsResponse groceryCartDetailsResponse = null;
                                // getResponseJson and ensureNoError turn the raw body into JSON
                                // and raise on an error response; either failure lands in the
                                // catch below.
                                JSONObject jsonObject = getDataManager().getResponseJson(cartResponse);
                                getDataManager().ensureNoError(jsonObject);
                                JSONObject jResult = jsonObject.optJSONObject("results");
                                JSONArray jsonArray = jResult.optJSONArray("CartDetails");

                                // A missing or empty CartDetails array skips the Gson mapping and
                                // takes the cart data from a default-constructed response instead.
                                if (jsonArray == null || jsonArray.length() == 0) {
                                    groceryCartDetailsResponse = new GroceryCartDetailsResponse();
                                    groceryCartData = groceryCartDetailsResponse.getGroceryCartData();
                                } else {
                                    groceryCartDetailsResponse = gson.fromJson(String.valueOf(jsonObject),
                                            GroceryCartDetailsResponse.class);
                                    groceryCartData = groceryCartDetailsResponse.getGroceryCartData();
                                }

                                // The server's coupon id and transaction id overwrite the static
                                // ones. A coupon or points transaction that the server dropped is
                                // therefore also dropped from the next request and from
                                // confirmOrder.
                                UiUtils.couponId = groceryCartData.getCartSummary().getCouponId();
                                UiUtils.eppTransactionId = groceryCartData.getCartSummary().getEppTransactionId();
                                // Here the flag is only ever set to true; removeEasyPoints is what
                                // clears it, not a reload that returns an empty transaction id.
                                if (!UiUtils.eppTransactionId.equalsIgnoreCase("")) {
                                    isEasyPointsApplied = true;
                                }
                            } catch (Exception e) {
                                // If anything above throws, the error status stays and the
                                // previous cart is not redrawn.
                                mLoaderLayout.showStatus(new EmptyStatus(0, R.string.err_no_item));
                                return;
                            }
                            if (groceryCartData != null) {
                                mLoaderLayout.showContents();
                                // Marks the first load, so later reloads skip the full-screen
                                // progress.
                                isLoaded = true;
                                setData();
                            } else {
                                mLoaderLayout.showStatus(new EmptyStatus(0, R.string.err_no_item));
                            }
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Sends the quantity change for the given cart item id and then reloads the whole cart, so new
     * quantities and totals come from the server; the response body itself is not read. The
     * decrease and remove handlers below follow the same steps with their own API call and
     * analytics event.
     */
    public void onIncreaseItemClick(String id) {
        bundle = new Bundle();
        // Each click builds a fresh Bundle for its analytics event; the bundle field is shared by
        // every logged click and overwritten each time.
        bundle.putString("Grocery_Cart", "groc_cart_increase");
        mFirebaseAnalytics.logEvent("groc_cart_increase", bundle);
        try {
            getApiService().increaseCartItemCount(getDataManager().ensureLogin().apiId, id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Response<ResponseBody> responseBody) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorHandler.handleErrorStatus(mLoaderLayout, e);
                        }

                        @Override
                        public void onComplete() {
                            loadCartItem();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as the increase handler, using the decrease call; a failed request shows its error
     * in the cart loader and skips the reload.
     */
    public void onDecreaseItemClick(String id) {
        bundle = new Bundle();
        bundle.putString("Grocery_Cart", "groc_cart_reduce");
        mFirebaseAnalytics.logEvent("groc_cart_reduce", bundle);
        try {
            getApiService().decreaseCartItemCount(getDataManager().ensureLogin().apiId, id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Response<ResponseBody> responseBody) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorHandler.handleErrorStatus(mLoaderLayout, e);
                        }

                        @Override
                        public void onComplete() {
                            loadCartItem();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the item entirely and, like the other quantity handlers, redraws only after the
     * reload succeeds.
     */
    public void onRemoveItemClick(String id) {
        bundle = new Bundle();
        bundle.putString("Grocery_Cart", "groc_cart_delete");
        mFirebaseAnalytics.logEvent("groc_cart_delete", bundle);
        try {
            getApiService().removeCartItemCount(getDataManager().ensureLogin().apiId, id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Response<ResponseBody> responseBody) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorHandler.handleErrorStatus(mLoaderLayout, e);
                        }

                        @Override
                        public void onComplete() {
                            loadCartItem();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onClick(View v) {
        // Dispatches clicks from the cart layout and from both bottom sheets, since every
        // clickable view registered in onCreate, initCheckout and loadPaymentView uses this
        // listener.
        switch (v.getId()) {
            case R.id.btn_verify_contact:
                bundle = new Bundle();
                bundle.putString("Payment_Method", "Verify_Contact_Clicked");
                mFirebaseAnalytics.logEvent("Payment_Method", bundle);
                sendOtpVerification();
                break;
            case R.id.btn_checkout:
                goToCheckout();
                break;
            case R.id.txv_manage_address:
                openSavedAddressScreen();
                break;
            case R.id.txv_change_number:
                bundle = new Bundle();
                bundle.putString("Payment_Method", "payment_change_number");
                mFirebaseAnalytics.logEvent("payment_change_number", bundle);
                // Opens the change-number screen for a result. The cart does not react to that
                // result directly; onResume refreshes the contact details when the user comes
                // back.
                Intent intent = new Intent(this, MobileRegistrationActivity.class);
                startActivityForResult(intent, REQUEST_CODE_MOBILE_VERIFICATION);
                break;
            case R.id.layout_confirm_order:
                // Disabled first so repeated taps cannot send a second order. Every rejected check
                // below re-enables it; after an order is sent, confirmOrder's callbacks re-enable
                // it.
                mLayoutConfirm.setEnabled(false);
                bundle = new Bundle();
                bundle.putString("Grocery_Payment", "groc_confirm_order");
                mFirebaseAnalytics.logEvent("groc_confirm_order", bundle);
                // Checks run in this order: a rejected schedule time, no address, no payment
                // method chosen, and deliver now while the store is closed. The first failing
                // check shows its alert and stops there.
                if (mInvalid) {
                    mLayoutConfirm.setEnabled(true);
                    UiUtils.showAlertDialog(this, getResources().getString(R.string.invalid_time), null);
                } else if (mAddressId.equalsIgnoreCase("")) {
                    mLayoutConfirm.setEnabled(true);
                    UiUtils.showAlertDialog(this, "Add Address to continue", null);
                } else if (paymentMethod == PayMethod.ALL) {
                    mLayoutConfirm.setEnabled(true);
                    UiUtils.showAlertDialog(this, getResources().getString(R.string.select_payment), null);
                } else if (groceryCart.deliveryType == DeliveryType.DELIVER_NOW && !groceryCart.grocery.getOstatus()) {
                    mLayoutConfirm.setEnabled(true);
                    UiUtils.showAlertDialog(this, "Grocery is closed right now. Please schedule your delivery.", null);
                } else if (groceryCart.deliveryType == DeliveryType.SCHEDULE_DELIVERY && !mTimeValid) {
                    UiUtils.hideKeyboard(this);
                    confirmOrder();
                } else {
                    UiUtils.hideKeyboard(this);
                    confirmOrder();
                }
                break;
            case R.id.rgb_schedule_delivery:
                bundle = new Bundle();
                bundle.putString("Payment_Method", "payment_schedule");
                mFirebaseAnalytics.logEvent("payment_schedule", bundle);
                // The date picker leads to the time picker, whose callback checks the schedule
                // radio and sets the delivery type once a future time is picked. Until then, an
                // open store keeps deliver now checked.
                showDatePicker();
                if (groceryCart.grocery.getOstatus()) {
                    mRdbDeliverNow.setChecked(true);
                    mRdbScheduleDelivery.setChecked(false);
                    mScheduleDelvery.clearCheck();
                }
                break;
            case R.id.rgb_deliver_now:
                // Dropping the stored time makes the next date pick compute a fresh default start
                // time. Clearing mInvalid stops an earlier rejected schedule from blocking
                // confirmation.
                groceryCart.deliveryTime = null;
                groceryCart.deliveryType = DeliveryType.DELIVER_NOW;
                mInvalid = false;
                mScheduleDelvery.clearCheck();
                mRdbScheduleDelivery.setChecked(false);
                mLAyoutDeliveryDate.setVisibility(View.GONE);
                mLayoutDeliverNow.setVisibility(View.VISIBLE);
                // Shows the store's delivery time estimate again in place of the scheduled label.
                mMaxDeliveryTime.setText(groceryCart.grocery.getManagedDeliveryTime());
                break;
            case R.id.ll_card_on_delivery:
                bundle = new Bundle();
                bundle.putString("Payment_Method", "payment_select_ccd");
                mFirebaseAnalytics.logEvent("payment_select_ccd", bundle);
                // Card on delivery needs no saved card, so cardId is emptied. When online payment
                // is offered, setCardUnchecked also removes the highlight from any saved card.
                paymentMethod = PayMethod.CREDIT_CARD;
                cardId = "";
                mRgbCod.setChecked(false);
                mRgbCcd.setChecked(true);
                mRgbEep.setChecked(false);
                if (groceryCart.grocery.getmPayMethods().contains(PayMethod.ONLINE)) {
                    setCardUnchecked();
                }
                setPayment();
                break;
            case R.id.ll_easy_points:
                bundle = new Bundle();
                bundle.putString("Payment_Method", "payment_select_epp");
                mFirebaseAnalytics.logEvent("payment_select_epp", bundle);
                // Taps are ignored unless the server reported the user eligible; the row itself
                // stays visible.
                if (isEasyPointsEligible) {
                    paymentMethod = PayMethod.EAT_EASILY_POINTS;
                    cardId = "";
                    mRgbCod.setChecked(false);
                    mRgbCcd.setChecked(false);
                    mRgbEep.setChecked(true);
                    if (groceryCart.grocery.getmPayMethods().contains(PayMethod.ONLINE)) {
                        setCardUnchecked();
                    }
                    setPayment();
                }
                break;
            case R.id.ll_cash:
                bundle = new Bundle();
                bundle.putString("Payment_Method", "payment_select_cod");
                mFirebaseAnalytics.logEvent("payment_select_cod", bundle);
                // Cash follows the same steps as card on delivery, with the cash radio checked.
                paymentMethod = PayMethod.CASH;
                cardId = "";
                mRgbCod.setChecked(true);
                mRgbCcd.setChecked(false);
                mRgbEep.setChecked(false);
                if (groceryCart.grocery.getmPayMethods().contains(PayMethod.ONLINE)) {
                    setCardUnchecked();
                }
                setPayment();
                break;
            // Three add-card views, from the checkout sheet and the payment sheet, all open the
            // add card screen.
            case R.id.layout_add_card:
                addNewCard();
                break;
            case R.id.layout_add_new_card:
                addNewCard();
                break;
            case R.id.ll_add_card:
                addNewCard();
                break;
            // Both the chosen-payment row and the select-payment row reopen the payment sheet.
            case R.id.layout_payment:
                bottomSheetPaymentDialog.show();
                break;
            case R.id.layout_payment_type:
                bottomSheetPaymentDialog.show();
                break;
            case R.id.tv_add_comment:
                bundle = new Bundle();
                bundle.putString("Grocery_Cart", "groc_cart_add_instruction");
                mFirebaseAnalytics.logEvent("groc_cart_add_instruction", bundle);
                // Swaps the add-comment label for the instruction field, focuses it and asks for
                // the soft keyboard; goToCheckout reads its text into groceryCart.instruction.
                addComments.setVisibility(View.GONE);
                instuction.setVisibility(View.VISIBLE);
                commentView.setVisibility(View.GONE);
                instuction.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(instuction, InputMethodManager.SHOW_IMPLICIT);
                break;
            case R.id.ll_apply_coupon:
                try {
                    bundle = new Bundle();
                    bundle.putString("Grocery_Cart", "groc_cart_apply_coupon");
                    mFirebaseAnalytics.logEvent("groc_cart_apply_coupon", bundle);
                    // Coupons require a non-guest user whose phone number is present and verified;
                    // anyone else is sent to mobile registration first. The coupon screen receives
                    // the store id and the menu id as cart_id.
                    if (!App.getDataManager().ensureLogin().isGuest &&
                            !TextUtils.isEmpty(App.getDataManager().ensureLogin().phone) && App.getDataManager().ensureLogin().mMobileVerified) {
                        Intent intentManageCoupons = new Intent(this, GroceryApplyCouponActivity.class);
                        intentManageCoupons.putExtra(GroceryCartActivity.KEY_GROCERY_ID, groceryCartData.getGroceryDetails().getId());
                        intentManageCoupons.putExtra("cart_id", groceryCartData.getGroceryDetails().getMenuId());
                        startActivityForResult(intentManageCoupons, REQUEST_CODE_APPLY_COUPON);
                        overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
                    } else {
                        Intent mobileRegistration = new Intent(this, MobileRegistrationActivity.class);
                        startActivityForResult(mobileRegistration, 30);
                        Animatoo.animateSlideLeft(this);
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }
                break;
            case R.id.img_remove_coupon:
                // Clearing the static coupon id and reloading asks the server for the cart without
                // the coupon, and setData then switches back to the apply-coupon row. Progress
                // shows over the current cart because isLoaded is already true.
                mLoaderLayout.showProgressOverContent();
                UiUtils.couponId = "";
                loadCartItem();
                break;
            default:
                break;
        }
    }

    private void sendOtpVerification() {
        try {
            // Asks the server to send a verification code. Only when the request completes without
            // error does the OTP screen open, with the number currently shown on the checkout
            // sheet.
            getApiService().sendVerificationCode(getDataManager().ensureLogin().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mLoaderLayout.showProgressOverContent();
                        }

                        @Override
                        public void onNext(Response<ResponseBody> responseBody) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorHandler.handleErrorStatus(mLoaderLayout, e);
                        }

                        @Override
                        public void onComplete() {
                            mLoaderLayout.showContents();
                            Intent intent = new Intent(GroceryCartActivity.this, OTPVerificationActivity.class);
                            intent.putExtra("key_user_number", userNo.getText().toString());
                            startActivityForResult(intent, REQUEST_CODE_MOBILE_VERIFICATION);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears isDefault on each saved card and rebinds the card list, so no card shows as selected
     * when a non-card payment is picked. It reads savedCards, which getSavedCard fills.
     */
    private void setCardUnchecked() {
        for (int i = 0; i < savedCards.size(); i++) {
            if (savedCards.get(i).isDefault) {
                savedCards.get(i).isDefault = false;
            }
        }
        mCardAdapter.clear();
        mCardAdapter.addAll(savedCards);
        mCardAdapter.notifyDataSetChanged();
    }

    /**
     * Updates the chosen-payment row on the checkout sheet for cash, card on delivery or easy
     * points, then closes the payment sheet. For any other method, including ALL and ONLINE, only
     * the cash icon is hidden before the sheet closes; online cards update the row through setCard
     * instead.
     */
    private void setPayment() {
        mImgCash.setVisibility(View.GONE);
        if (paymentMethod == PayMethod.CASH) {
            mImgCard.setVisibility(View.GONE);
            mImgCash.setVisibility(View.VISIBLE);
            layoutPaymentType.setVisibility(View.GONE);
            mLayoutPayment.setVisibility(View.VISIBLE);
            mLayoutAddNewCard.setVisibility(View.GONE);
            mTxvCardName.setText("Cash On Delivery");
            mImgCard.setImageResource(R.drawable.ic_cash_new);
        } else if (paymentMethod == PayMethod.CREDIT_CARD) {
            mImgCard.setVisibility(View.GONE);
            mLayoutPayment.setVisibility(View.VISIBLE);
            layoutPaymentType.setVisibility(View.GONE);
            mLayoutAddNewCard.setVisibility(View.GONE);
            mTxvCardName.setText(getResources().getString(R.string.card_on_delivery));
        } else if (paymentMethod == PayMethod.EAT_EASILY_POINTS) {
            mImgCard.setVisibility(View.GONE);
            mLayoutPayment.setVisibility(View.VISIBLE);
            layoutPaymentType.setVisibility(View.GONE);
            mLayoutAddNewCard.setVisibility(View.GONE);
            mTxvCardName.setText(getResources().getString(R.string.reedeem_easy_points));
        }
        bottomSheetPaymentDialog.dismiss();
    }

    private void goToCheckout() {
        try {
            // Parses the opening hours into the grocery details first, because that same grocery
            // object is placed in groceryCart and the time picker reads its timings.
            setTimings();
            bundle = new Bundle();
            bundle.putString("Grocery_Cart", "groc_cart_continue_checkout");
            mFirebaseAnalytics.logEvent("groc_cart_continue_checkout", bundle);
            groceryCart.instruction = instuction.getText().toString();
            // groceryCart.grocery is the object from the cart data; showBottomDialogCheckout adds
            // the offered payment methods to this object's list.
            groceryCart.grocery = groceryCartData.getGroceryDetails();
            groceryCart.cartSubTotal = groceryCartData.getCartSummary().getSubTotal();
            groceryCart.deliveryCharge = groceryCartData.getCartSummary().getDeliveryCharges();
            groceryCart.totalPrice = groceryCartData.getCartSummary().getCartTotal();
            groceryCart.totalSavings = groceryCartData.getCartSummary().getTotalSavings();
            if (groceryCartData.getCartDetails() == null || groceryCartData.getCartDetails().isEmpty()) {
                ErrorHandler.showErrorMessage(this, R.string.no_items_in_cart);
            } else if (Double.parseDouble(groceryCartData.getCartSummary().getSubTotal()) < Double.parseDouble(groceryCartData.getGroceryDetails().getMinimumPrice())) {
                UiUtils.showAlertDialog(this, getString(R.string.need_min_order,
                        new BigDecimal(groceryCartData.getGroceryDetails().getMinimumPrice()).subtract(new BigDecimal(groceryCartData.getCartSummary().getSubTotal())).toPlainString())
                        + "\n" + getString(R.string.min_order_value, groceryCartData.getGroceryDetails().getMinimumPrice()), null);
            } else {
                // Only a non-guest user with a phone number reaches the checkout sheet. Others go
                // to mobile registration with the prepared groceryCart, and the cart screen stays
                // open beneath.
                if (!App.getDataManager().ensureLogin().isGuest &&
                        !TextUtils.isEmpty(App.getDataManager().ensureLogin().phone)) {
                    showBottomDialogCheckout();
                } else {
                    Intent intent = new Intent(this, MobileRegistrationActivity.class);
                    intent.putExtra("order", groceryCart);
                    intent.putExtra(KEY_FROM_GROCERY, true);
                    startActivity(intent);
                    overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void showBottomDialogCheckout() {
        // Rebuilds the payment sheet, so each checkout starts with no radio checked and an empty
        // card list.
        loadPaymentView();
        txvPaymentType.setText("Select Payment Type");
        layoutPaymentType.setClickable(true);
        mImgPaymentArrow.setVisibility(View.VISIBLE);
        mImgCash.setVisibility(View.GONE);
        // A closed store disables deliver now and asks for a scheduled order. An open store sets
        // the delivery type to deliver now; in the closed case deliveryType is left as it was.
        if (!groceryCart.grocery.getOstatus()) {
            mRdbDeliverNow.setEnabled(false);
            mRdbDeliverNow.setChecked(false);
            mTxvSelectSchedule.setVisibility(View.VISIBLE);
            mTxvSelectSchedule.setText("This Shop is closed now, you may place advance order by scheduling your delivery.");
            mRdbDeliverNow.setTextColor(getResources().getColor(R.color.text_light, null));
        } else {
            groceryCart.deliveryType = DeliveryType.DELIVER_NOW;
        }
        // The radio buttons only display the choice. The row click handlers check them, so payment
        // can only be chosen by tapping a row.
        mRgbCod.setEnabled(false);
        mRgbCcd.setEnabled(false);
        mRgbEep.setEnabled(false);
        paymentMethod = PayMethod.ALL;
        // Cash and card on delivery are offered only when the store allows them, no easy points
        // are applied and isPaymentAvailable passes. Online card needs only its store flag; easy
        // points need the store flag with none already applied. Each store flag counts only when
        // it equals "1".
        if (groceryCart.grocery.getCashOnDelivery().equalsIgnoreCase("1") && !isEasyPointsApplied && isPaymentAvailable()) {
            groceryCart.grocery.getmPayMethods().add(PayMethod.CASH);
        }
        if (groceryCart.grocery.getCardOnDelivery().equalsIgnoreCase("1") && !isEasyPointsApplied && isPaymentAvailable()) {
            groceryCart.grocery.getmPayMethods().add(PayMethod.CREDIT_CARD);
        }
        if (groceryCart.grocery.getCardOnline().equalsIgnoreCase("1")) {
            groceryCart.grocery.getmPayMethods().add(PayMethod.ONLINE);
        }
        if (groceryCart.grocery.getEasyPointsPayment().equalsIgnoreCase("1") && !isEasyPointsApplied) {
            groceryCart.grocery.getmPayMethods().add(PayMethod.EAT_EASILY_POINTS);
        }
        // Each offered method shows its row and radio; a method that is not offered hides both.
        if (groceryCart.grocery.getmPayMethods().contains(PayMethod.CASH)) {
            mLayoutCash.setVisibility(View.VISIBLE);
            mRgbCod.setVisibility(View.VISIBLE);
        } else {
            mLayoutCash.setVisibility(View.GONE);
            mRgbCod.setVisibility(View.GONE);
        }

        if (groceryCart.grocery.getmPayMethods().contains(PayMethod.CREDIT_CARD)) {
            mLayoutCardOnDelivery.setVisibility(View.VISIBLE);
            mRgbCcd.setVisibility(View.VISIBLE);
        } else {
            mLayoutCardOnDelivery.setVisibility(View.GONE);
            mRgbCcd.setVisibility(View.GONE);
        }

        if (groceryCart.grocery.getmPayMethods().contains(PayMethod.ONLINE)) {
            // Saved cards are requested only when something is left to pay, and getSavedCard may
            // then preselect the first card.
            if (Double.parseDouble(groceryCartData.getCartSummary().getCartTotal()) > 0) {
                getSavedCard();
                layoutCard.setVisibility(View.VISIBLE);
                layoutAddCard.setVisibility(View.VISIBLE);
            }
        } else {
            // Without online payment the card sections are hidden and the select-payment row is
            // shown, with nothing chosen.
            mTxvPayBy.setText("Pay By");
            layoutCard.setVisibility(View.GONE);
            layoutAddCard.setVisibility(View.GONE);
            layoutPaymentType.setVisibility(View.VISIBLE);
            paymentMethod = PayMethod.ALL;
        }
        // When cash is the only method it is chosen automatically, and likewise card on delivery
        // when it is the only one; easy points are not considered in these checks.
        if (groceryCart.grocery.getmPayMethods().contains(PayMethod.CASH) &&
                !groceryCart.grocery.getmPayMethods().contains(PayMethod.ONLINE) &&
                !groceryCart.grocery.getmPayMethods().contains(PayMethod.CREDIT_CARD)) {
            paymentMethod = PayMethod.CASH;
            setPayment();
        }
        if (!groceryCart.grocery.getmPayMethods().contains(PayMethod.CASH) &&
                !groceryCart.grocery.getmPayMethods().contains(PayMethod.ONLINE) &&
                groceryCart.grocery.getmPayMethods().contains(PayMethod.CREDIT_CARD)) {
            paymentMethod = PayMethod.CREDIT_CARD;
            setPayment();
        }
        // When online card is the only method, the other payment section is hidden, leaving only
        // saved and new cards.
        if (!groceryCart.grocery.getmPayMethods().contains(PayMethod.CASH) &&
                groceryCart.grocery.getmPayMethods().contains(PayMethod.ONLINE) &&
                !groceryCart.grocery.getmPayMethods().contains(PayMethod.CREDIT_CARD)) {
            mLinearOtherPayment.setVisibility(View.GONE);
        }
        // A cart total of zero or less, for example "0.00", needs no payment. The row becomes a
        // fixed label, and the method is set to ONLINE with no card, overriding any choice made
        // above.
        if (Double.parseDouble(groceryCartData.getCartSummary().getCartTotal()) <= 0) {
            mImgPaymentArrow.setVisibility(View.GONE);
            layoutPaymentType.setVisibility(View.VISIBLE);
            mLayoutPayment.setVisibility(View.GONE);
            layoutPaymentType.setClickable(false);
            txvPaymentType.setText("No payment required");
            paymentMethod = PayMethod.ONLINE;
            cardId = "";
        }
        mMaxDeliveryTime.setText(groceryCart.grocery.getManagedDeliveryTime());
        // addressList comes from the getUserAddress call started in onResume, so it must have
        // loaded before checkout. A user without addresses is sent to add one first, and the sheet
        // still opens beneath.
        if (addressList.size() < 1) {
            Intent intent = new Intent(this, AddEditAddressActivity.class);
            intent.putExtra("selection_mode", true);
            startActivityForResult(intent, REQ_CODE_ADDRESS);
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
        }
        bottomSheetDialog.show();
    }

    private void setTimings() {
        try {
            // The store's delivery hours arrive as an escaped JSON string. When the string is
            // empty or the text "null", the timings are left as they were.
            String deliveryTimes = groceryCartData.getGroceryDetails().getDeliveryTime();
            if (!TextUtils.isEmpty(deliveryTimes) && !deliveryTimes.equals("null")) {
                // Turns each backslash-quote pair into a plain quote so the string parses as a
                // JSON object.
                deliveryTimes = deliveryTimes.replace("\\\"", "\"");
                JSONObject object = new JSONObject(deliveryTimes);
                List<RestaurantTiming> groceryTimings = new ArrayList<>();
                // Each key is a day name holding open and close arrays, which the time picker
                // pairs by position:
                // {"Monday":{"open":["08:00","17:00"],"close":["13:00","22:00"]}} gives a Monday
                // timing with two shifts.
                Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    String keyValue = keys.next();
                    ArrayList<String> openTimes = new ArrayList<>();
                    ArrayList<String> closeTimes = new ArrayList<>();
                    JSONObject dayTimes = object.getJSONObject(keyValue);
                    JSONArray openArray = dayTimes.optJSONArray("open");
                    if (openArray != null && openArray.length() > 0) {
                        for (int i = 0; i < openArray.length(); i++) {
                            openTimes.add(openArray.getString(i));
                        }
                    }
                    JSONArray closeArray = dayTimes.optJSONArray("close");
                    if (closeArray != null && closeArray.length() > 0) {
                        for (int i = 0; i < closeArray.length(); i++) {
                            closeTimes.add(closeArray.getString(i));
                        }
                    }
                    RestaurantTiming timing = new RestaurantTiming();
                    timing.dayName = keyValue;
                    timing.openTime = openTimes;
                    timing.closeTime = closeTimes;
                    groceryTimings.add(timing);
                }
                // Replaces the grocery's timing list. A parse error stops before this line, so the
                // previous list stays.
                groceryCartData.getGroceryDetails().setGroceryTimings(groceryTimings);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initCheckout() {
        // Inflates the checkout sheet once per activity. Its views are kept in fields and updated
        // by setData, the contact details callback and the pickers.
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_grocery_checkout, null);
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent, null));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            UiUtils.setWhiteNavigationBar(bottomSheetDialog);
        }
        // Opens the sheet fully expanded instead of at its default peek height.
        BottomSheetBehavior.from((View) view.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);

        mLayoutPayment = view.findViewById(R.id.layout_payment);
        layoutPaymentType = view.findViewById(R.id.layout_payment_type);
        txvPaymentType = view.findViewById(R.id.txv_select_payment);
        mRcvAddress = view.findViewById(R.id.rcv_address);
        mLayoutConfirm = view.findViewById(R.id.layout_confirm_order);
        mTxvTotalPayable = view.findViewById(R.id.txv_total_payable);
        userNo = view.findViewById(R.id.txv_phone_number);
        mTxvNotVerified = view.findViewById(R.id.tv_not_verified);
        mVerifyPhone = view.findViewById(R.id.btn_verify_contact);
        mManageNumber = view.findViewById(R.id.txv_change_number);
        mImgCard = view.findViewById(R.id.imv_card_image);
        mTxvCardName = view.findViewById(R.id.tv_card_name);
        mRdbDeliverNow = view.findViewById(R.id.rgb_deliver_now);
        mRdbScheduleDelivery = view.findViewById(R.id.rgb_schedule_delivery);
        mScheduleDelvery = view.findViewById(R.id.radio_group_del_later);
        mDeleverNow = view.findViewById(R.id.radio_group_del_now);
        mLAyoutDeliveryDate = view.findViewById(R.id.layout_delivery_date);
        mTxvSelectSchedule = view.findViewById(R.id.txv_select_schedule);
        mTxvDeliveryDate = view.findViewById(R.id.txv_delivery_date);
        mMaxDeliveryTime = view.findViewById(R.id.txv_max_delivery_time);
        mLayoutDeliverNow = view.findViewById(R.id.layout_delivery_time);
        mLayoutAddNewCard = view.findViewById(R.id.layout_add_new_card);
        mImgPaymentArrow = view.findViewById(R.id.img_payment_arrow);
        mImgCash = view.findViewById(R.id.img_cash);
        mLoaderCheckout = view.findViewById(R.id.ldl_checkout);

        mRdbScheduleDelivery.setOnClickListener(this);
        mManageNumber.setOnClickListener(this);
        mVerifyPhone.setOnClickListener(this);
        mRdbDeliverNow.setOnClickListener(this);
        mLayoutConfirm.setOnClickListener(this);
        layoutPaymentType.setOnClickListener(this);
        mLayoutPayment.setOnClickListener(this);
        mLayoutAddNewCard.setOnClickListener(this);


        // Addresses appear as a single horizontal row. This activity is the adapter's listener and
        // receives setSelectedAddress and openSavedAddressScreen.
        mAddressAdapter = new BaseAdapter<>(this, this);
        mRcvAddress.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));
        mAddressAdapter.register(UserAddress.class, new AddressSelectionViewManager());
        mRcvAddress.setAdapter(mAddressAdapter);
        mRcvAddress.setNestedScrollingEnabled(false);
    }

    public void loadPaymentView() {
        // Each call creates a new payment dialog and points every payment view field at the new
        // views; the previous dialog is dropped along with its checked radios and card list.
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_payment_method, null);
        bottomSheetPaymentDialog = new BottomSheetDialog(this);
        bottomSheetPaymentDialog.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            UiUtils.setWhiteNavigationBar(bottomSheetPaymentDialog);
        }
        layoutCard = view.findViewById(R.id.ll_card_layout);
        layoutAddCard = view.findViewById(R.id.ll_add_card);
        mImvCard = view.findViewById(R.id.imv_card);
        txvCardName = view.findViewById(R.id.txv_card_name);
        txvCardNumber = view.findViewById(R.id.txv_card_number);
        txvExpiryDate = view.findViewById(R.id.txv_expiry_date);
        mRcvCards = view.findViewById(R.id.rcv_saved_cards);
        mRgbCod = view.findViewById(R.id.rgb_cash_on_delivery);
        mRgbCcd = view.findViewById(R.id.rgb_cc_on_delivery);
        mRgbEep = view.findViewById(R.id.rgb_easy_points);
        mLayoutCardOnDelivery = view.findViewById(R.id.ll_card_on_delivery);
        mLayoutCash = view.findViewById(R.id.ll_cash);
        mLayoutEasyPoints = view.findViewById(R.id.ll_easy_points);
        mTxvPointsDesc = view.findViewById(R.id.easy_points_desc);
        mTxvPayBy = view.findViewById(R.id.txv_pay_by);
        mLinearOtherPayment = view.findViewById(R.id.ll_other_payment);
        mTxvManageAddress = view.findViewById(R.id.txv_manage_address);


        mRcvCards.setLayoutManager(new LinearLayoutManager(this));
        // A new card adapter starts empty, so setCardUnchecked and setCard redraw an empty list
        // until getSavedCard refills it.
        mCardAdapter = new BaseAdapter<>(this, this);
        mCardAdapter.register(SavedCard.class, new SavedCardListView());
        mRcvCards.setAdapter(mCardAdapter);
        mLayoutCardOnDelivery.setOnClickListener(this);
        mLayoutCash.setOnClickListener(this);
        mLayoutEasyPoints.setOnClickListener(this);
        layoutAddCard.setOnClickListener(this);
        mTxvManageAddress.setOnClickListener(this);
    }


    /**
     * Shows the given saved card as the chosen payment. It highlights the card in the list by
     * marking only the card whose id matches as default.
     */
    private void setCard(SavedCard mSavedCard) {
        mLayoutPayment.setVisibility(View.VISIBLE);
        layoutPaymentType.setVisibility(View.GONE);
        mLayoutAddNewCard.setVisibility(View.GONE);
        mImgCash.setVisibility(View.GONE);
        mRgbCod.setChecked(false);
        mRgbCcd.setChecked(false);
        mRgbEep.setChecked(false);
        for (int i = 0; i < savedCards.size(); i++) {
            savedCards.get(i).isDefault = savedCards.get(i).id.equalsIgnoreCase(mSavedCard.id);
        }
        mCardAdapter.notifyDataSetChanged();
        mImgCard.setVisibility(View.VISIBLE);
        // A card without a type shows the row but leaves the payment method and cardId unchanged.
        // Types other than the visa, master and "american" values keep the previous icon.
        if (mSavedCard.cardType != null) {
            if (mSavedCard.cardType.equals(getString(R.string.visa))) {
                mImgCard.setImageResource(R.drawable.visa);
            } else if (mSavedCard.cardType.equals(getString(R.string.master))) {
                mImgCard.setImageResource(R.drawable.master);
            } else if (mSavedCard.cardType.equals("american")) {
                mImgCard.setImageResource(R.drawable.ic_american_express);
            }
            String mCardNo = mSavedCard.cardNumber;
            paymentMethod = PayMethod.ONLINE;
            cardId = mSavedCard.id;
            // The label shows the last seven characters of the stored number, so
            // "XXXX-XXXX-XXXX-1234" appears as "XX-1234"; a number shorter than seven characters
            // throws.
            mTxvCardName.setText(mSavedCard.cardName + "(" + mCardNo.substring(mCardNo.length() - 7) + ")");
        }
    }

    private void getUserAddress() {
        try {
            // Loads the user's addresses and hands them to setAddress. It is called on every
            // resume and after returning from an address screen.
            getApiService().getUserAddresses(getDataManager().ensureLogin().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserAddressResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(UserAddressResponse addressResponse) {
                            userAddresses = addressResponse;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorHandler.handleErrorStatus(mLoaderLayout, e);
                        }

                        @Override
                        public void onComplete() {
                            setAddress();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setAddress() {
        mAddressAdapter.clear();
        // The first address from the server becomes the selected one and is marked default
        // locally. Because the list is replaced, any selection made before the reload is lost.
        addressList = userAddresses.getUserAddressData().getAddressList();
        if (addressList.size() > 0) {
            addressList.get(0).setDefault("1");
            mAddressId = addressList.get(0).getAddressId();
        } else {
            mAddressId = "";
        }
        mAddressAdapter.addAll(addressList);
        mRcvAddress.scrollToPosition(0);
        mAddressAdapter.notifyDataSetChanged();
    }

    @Override
    public void openSavedAddressScreen() {
        Intent intent = new Intent(this, UserAddressesActivity.class);
        intent.putExtra("selection_mode", true);
        startActivityForResult(intent, REQ_CODE_ADDRESS);
        overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
    }

    /**
     * Marks the tapped address "1" and every other one "0" so the list shows a single selection.
     * It then stores the address for the order and saves it as the server default.
     */
    @Override
    public void setSelectedAddress(UserAddress address, int postion) {
        for (int i = 0; i < addressList.size(); i++) {
            if (addressList.get(i).getAddressId().equalsIgnoreCase(address.getAddressId())) {
                addressList.get(i).setDefault("1");
            } else {
                addressList.get(i).setDefault("0");
            }
        }
        mRcvAddress.scrollToPosition(postion);
        mAddressAdapter.notifyDataSetChanged();
        mAddressId = address.getAddressId();
        setDefaultAddress(address.getAddressId());
        // The address also becomes the stored delivery location and city. confirmOrder sends
        // ensureLocation().value as location_id, so after this it matches the chosen address.
        Location location = new Location();
        location.city = new City();
        location.value = address.getLocationId();
        location.name = address.getRegion();
        location.nameAr = address.getRegionAr();
        location.city.name = address.getCityName();
        location.city.nameAr = address.getCityNameAr();
        location.city.id = address.getLocCityId();
        getDataManager().setSelectedCity(location.city, true);
        getDataManager().setDeliveryLocation(location, true);
    }

    @Override
    public Boolean isFromRestaurant() {
        return false;
    }

    @Override
    public void onCardClick(SavedCard savedCard) {
        // Applies the selection locally before telling the server, so the row updates at once.
        // Errors from the set-default request are ignored, and its completion only returns the
        // cart loader to its content.
        bottomSheetPaymentDialog.dismiss();
        setCard(savedCard);
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("api_id", getDataManager().ensureLogin().apiId);
            params.put("card_id", savedCard.id);
            getApiService().setAsDefault(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Response<ResponseBody> responseResponse) {
                            responseBody = responseResponse;
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            mLoaderLayout.showContents();
                            try {
                                JSONObject response = getDataManager().getResponseJson(responseBody);
                                getDataManager().ensureNoError(response);
                            } catch (Exception e) {
                                // a failure to store the default card is ignored
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDefaultAddress(String id) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("api_id", getDataManager().ensureLogin().apiId);
            params.put("address_id", id);
            // Fire-and-forget request; neither its result nor an error is reported.
            getApiService().setDefaultAddress(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Response<ResponseBody> responseBodyResponse) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getSavedCard() {
        try {
            getApiService().getUserCards(getDataManager().ensureLogin().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Shows progress over the cart while cards load and returns to the
                            // cart content on completion; parse or error-response failures are
                            // then shown in the loader.
                            mLoaderLayout.showProgressOverContent();
                        }

                        @Override
                        public void onNext(Response<ResponseBody> responseBodyResponse) {
                            cardResponse = responseBodyResponse;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorHandler.handleErrorStatus(mLoaderLayout, e);
                        }

                        @Override
                        public void onComplete() {
                            mLoaderLayout.showContents();
                            try {
                                JSONObject response = getDataManager().getResponseJson(cardResponse);
                                getDataManager().ensureNoError(response);
                                savedCards = JSONParse.parseSavedCards(response);
                                // The first card in the parsed list is selected automatically and
                                // becomes the payment method, overriding an earlier cash or card
                                // on delivery choice.
                                if (savedCards.size() > 0) {
                                    setCard(savedCards.get(0));
                                    layoutCard.setVisibility(View.VISIBLE);
                                    mCardAdapter.clear();
                                    mCardAdapter.addAll(savedCards);
                                    mCardAdapter.notifyDataSetChanged();
                                } else {
                                    // Without saved cards nothing is chosen. If online card is the
                                    // only method, the add-new-card row replaces both payment
                                    // rows; otherwise the select-payment row is shown.
                                    paymentMethod = PayMethod.ALL;
                                    cardId = "";
                                    if (!groceryCart.grocery.getmPayMethods().contains(PayMethod.CASH) &&
                                            groceryCart.grocery.getmPayMethods().contains(PayMethod.ONLINE) &&
                                            !groceryCart.grocery.getmPayMethods().contains(PayMethod.CREDIT_CARD)) {
                                        mLayoutAddNewCard.setVisibility(View.VISIBLE);
                                        mLayoutPayment.setVisibility(View.GONE);
                                        layoutPaymentType.setVisibility(View.GONE);
                                    } else {
                                        mLayoutPayment.setVisibility(View.GONE);
                                        layoutPaymentType.setVisibility(View.VISIBLE);
                                        mLayoutAddNewCard.setVisibility(View.GONE);
                                    }
                                }
                            } catch (Exception e) {
                                ErrorHandler.handleErrorStatus(mLoaderLayout, e);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The payment sheet closes as the card screen opens. On success, onActivityResult reloads the
     * cards and the first parsed card is selected.
     */
    private void addNewCard() {
        Intent intent = new Intent(this, AddCardActivity.class);
        startActivityForResult(intent, REQUEST_ADD_CARD);
        overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
        bottomSheetPaymentDialog.dismiss();
    }

    private void getEasyPoints() {
        try {
            // Fetches whether the user can apply easy points, along with the title and description
            // returned by the getters below; a flag of 1 means eligible.
            getApiService().getEasyPointsToApply(getDataManager().ensureLogin().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Response<ResponseBody> responseBody) {
                            easyPointsResponse = responseBody;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorHandler.handleErrorStatus(mLoaderLayout, e);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject response = getDataManager().getResponseJson(easyPointsResponse);
                                getDataManager().ensureNoError(response);
                                easyPointsToApplyResponse = gson.fromJson(String.valueOf(response),
                                        EasyPointsToApplyResponse.class);
                                isEasyPointsEligible = easyPointsToApplyResponse.getEasyPointsToApplyData().getFlag() == 1;
                                // Rebinds the cart rows after eligibility changes.
                                mAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                ErrorHandler.handleErrorMessage(GroceryCartActivity.this, e);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void confirmOrder() {
        try {
            // Copies the chosen method into groceryCart, so the confirmation screen receives it
            // with the order.
            groceryCart.paymentMethod = paymentMethod;
            HashMap<String, Object> params = new HashMap<>();
            params.put("api_id", getDataManager().ensureLogin().apiId);
            params.put("grocery_id", groceryCart.grocery.getId());
            params.put("payment_type", paymentMethod.getMethodName());
            // The order carries the selected address, the stored delivery location, the
            // instruction text from checkout, the card id or an empty string, and the static
            // coupon and easy points ids as last returned by the cart load.
            params.put("address_id", mAddressId);
            params.put("location_id", getDataManager().ensureLocation().value);
            params.put("user_comments", groceryCart.instruction);
            params.put("card_id", cardId);
            params.put("coupon_id", UiUtils.couponId);
            params.put("epp_transaction_id", UiUtils.eppTransactionId);
            // A schedule time is sent only for a scheduled delivery. It is printed in 24-hour form
            // with seconds, so 6:30 pm appears as "18:30:00" after the date part.
            if (groceryCart.deliveryType == DeliveryType.SCHEDULE_DELIVERY && groceryCart.deliveryTime != null) {
                params.put("order_schedule", DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").print(groceryCart.deliveryTime.getMillis()));
            }
            getApiService().confirmGroceryOrder(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ConfirmGroceryOrderResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Progress shows over the checkout sheet, not the cart, and the
                            // confirm row stays disabled until the request ends.
                            mLoaderCheckout.showProgressOverContent();
                            mLayoutConfirm.setEnabled(false);
                        }

                        @Override
                        public void onNext(ConfirmGroceryOrderResponse confirmOrderResponse) {
                            confirmGroceryOrderResponse = confirmOrderResponse;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorHandler.handleErrorStatus(mLoaderCheckout, e);
                            mLayoutConfirm.setEnabled(true);
                        }

                        @Override
                        public void onComplete() {
                            mLoaderCheckout.showContents();
                            mLayoutConfirm.setEnabled(true);
                            // An error flag of 1 closes the sheet and shows the server's message
                            // over the cart. Otherwise the confirmation screen opens only when
                            // order details are present, and this screen stays in the back stack.
                            if (confirmGroceryOrderResponse.getError() == 1) {
                                bottomSheetDialog.dismiss();
                                ErrorHandler.showSnackBar(GroceryCartActivity.this, confirmGroceryOrderResponse.getMessage());
                            } else {
                                if (confirmGroceryOrderResponse.getOrderDetails() != null) {
                                    Intent confirmationIntent = new Intent(GroceryCartActivity.this, OrderConfirmationActivity.class);
                                    confirmationIntent.putExtra("order_detail", confirmGroceryOrderResponse);
                                    confirmationIntent.putExtra("order", groceryCart);
                                    startActivity(confirmationIntent);
                                    overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            mLayoutConfirm.setEnabled(true);
        }
    }

    private void showDatePicker() {
        DateTime dt = new DateTime();
        DateTime mDate = new DateTime();
        mTimePickerDialog = null;
        // DatePickerDialog months start at 0 while Joda months start at 1, hence the minus one;
        // onDateSet adds it back.
        DatePickerDialog dialog = new DatePickerDialog(this,
                R.style.DatePickerStyle, this, mDate.getYear(), mDate.getMonthOfYear() - 1,
                mDate.getDayOfMonth());
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), this);
        // Using the current instant as the minimum keeps past days out of the picker while today
        // stays selectable.
        dialog.getDatePicker().setMinDate(dt.getMillis());
        dialog.show();
    }

    /**
     * Builds the default time for the time picker from the chosen date, then handles the picked
     * time. The store's maximum delivery time is in minutes, so a value of 75 gives
     * deliveryHours = 1 and deliveryMinutes = 15.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        int deliveryHours = Integer.parseInt(groceryCart.grocery.getMaxDeliveryTime()) / 60;
        int deliveryMinutes = Integer.parseInt(groceryCart.grocery.getMaxDeliveryTime()) % 60;
        String FinalDate = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
        // pickedDate only serves to compare with today and to find the weekday name; the actual
        // time is built later in the time picker callback.
        DateTime pickedDate = new DateTime(FinalDate);
        DateTime now = new DateTime();
        int startHour = 0;
        int startMinute = 0;
        // A time picked earlier is reused as the picker's start. Otherwise the start is computed
        // from the store's opening state and the delivery duration.
        if (groceryCart.deliveryTime == null) {
            if (groceryCart.grocery.getOstatus()) {
                // For today with the store open, the start is now plus the delivery duration, with
                // minutes carried into hours: now 14:50 plus 75 minutes gives 15:65, which becomes
                // 16:05.
                if (UiUtils.compareDates(now, pickedDate) == 0) {
                    startHour = now.getHourOfDay() + deliveryHours;
                    startMinute = now.getMinuteOfHour() + deliveryMinutes;
                    if (startMinute >= 60) {
                        int carriedHours = startMinute / 60;
                        startHour = startHour + carriedHours;
                        startMinute = startMinute % 60;
                    }
                } else {
                    // For another day, the start is that weekday's first opening time plus the
                    // delivery duration. The day name comes from the default locale and is matched
                    // case-insensitively; with no match the picker starts at 0:00.
                    DateTime openTime = null;
                    String dayName = DateTimeFormat.forPattern("EEEE").print(pickedDate);
                    List<RestaurantTiming> timings = groceryCart.grocery.getGroceryTimings();
                    for (RestaurantTiming timing : timings) {
                        if (dayName.equalsIgnoreCase(timing.dayName)) {
                            if (timing.openTime != null && !timing.openTime.isEmpty()) {
                                openTime = DateTimeFormat.forPattern("HH:mm").parseDateTime(timing.openTime.get(0));

                            }
                        }
                    }
                    if (openTime != null) {
                        openTime = openTime.withYear(year);
                        openTime = openTime.withMonthOfYear(month + 1);
                        openTime = openTime.withDayOfMonth(day);
                        startHour = openTime.getHourOfDay() + deliveryHours;
                        startMinute = openTime.getMinuteOfHour() + deliveryMinutes;
                        if (startMinute >= 60) {
                            int carriedHours = startMinute / 60;
                            startHour = startHour + carriedHours;
                            startMinute = startMinute % 60;
                        }
                    }
                }
            } else {
                // When the store is closed now, the start is its next opening time, parsed in
                // 12-hour form, plus the delivery duration. Only that time's hour and minute
                // matter, because the date is replaced by the picked one; an unparsable value
                // leaves the start at 0:00.
                DateTime openTime = UiUtils.tryParseDateTime(groceryCart.grocery.getNextOpentime(), "yyyy-MM-dd hh:mm a");
                if (openTime != null) {
                    openTime = openTime.withYear(year);
                    openTime = openTime.withMonthOfYear(month + 1);
                    openTime = openTime.withDayOfMonth(day);
                    startHour = openTime.getHourOfDay() + deliveryHours;
                    startMinute = openTime.getMinuteOfHour() + deliveryMinutes;
                    if (startMinute >= 60) {
                        int carriedHours = startMinute / 60;
                        startHour = startHour + carriedHours;
                        startMinute = startMinute % 60;
                    }
                }
            }
        } else {
            startHour = groceryCart.deliveryTime.getHourOfDay();
            startMinute = groceryCart.deliveryTime.getMinuteOfHour();
        }
        if (mTimePickerDialog == null) {
            mTimePickerDialog = new TimePickerDialog(this,
                    R.style.DatePickerStyle, (timePicker, hour, minute) -> {
                // The chosen moment starts from now, so the current seconds and milliseconds
                // remain; the hour, minute and picked date are then set on it.
                DateTime mDateTime = new DateTime().withHourOfDay(hour);
                mDateTime = mDateTime.withMinuteOfHour(minute);
                mDateTime = mDateTime.withYear(year);
                mDateTime = mDateTime.withMonthOfYear((month + 1));
                mDateTime = mDateTime.withDayOfMonth(day);
                mInvalid = false;
                // Only times after the present are checked against opening hours; earlier ones go
                // to the rejection branch.
                if (mDateTime.isAfter(DateTime.now().getMillis())) {
                    DateTime firstOpen = null, firstClose = null, secondOpen = null, secondClose = null;
                    String chosenDayName = DateTimeFormat.forPattern("EEEE").print(mDateTime);
                    // find the opening and closing times for the chosen day
                    List<RestaurantTiming> timings = groceryCart.grocery.getGroceryTimings();
                    for (RestaurantTiming timing : timings) {
                        if (chosenDayName.equalsIgnoreCase(timing.dayName)) {
                            // Both lists must be present and non-empty. Otherwise firstOpen stays null
                            // and the time is accepted without any opening-hours check.
                            if (timing.openTime != null && !timing.openTime.isEmpty() && timing.closeTime != null && !timing.closeTime.isEmpty()) {
                                // A second non-empty open time marks a day with two shifts, and
                                // closeTime must then hold a second entry too.
                                if (timing.openTime.size() > 1 && !TextUtils.isEmpty(timing.openTime.get(1))) {
                                    firstOpen = DateTimeFormat.forPattern("HH:mm").parseDateTime(timing.openTime.get(0));
                                    secondOpen = DateTimeFormat.forPattern("HH:mm").parseDateTime(timing.openTime.get(1));
                                    firstClose = DateTimeFormat.forPattern("HH:mm").parseDateTime(timing.closeTime.get(0));
                                    secondClose = DateTimeFormat.forPattern("HH:mm").parseDateTime(timing.closeTime.get(1));
                                } else {
                                    firstOpen = DateTimeFormat.forPattern("HH:mm").parseDateTime(timing.openTime.get(0));
                                    firstClose = DateTimeFormat.forPattern("HH:mm").parseDateTime(timing.closeTime.get(0));
                                }
                            }
                        }
                    }
                    // No timing for that weekday means no window check. mTimeValid then keeps its
                    // previous value.
                    // The time is stored before validation, so a rejected time is still
                    // remembered as the picker's next default.
                    groceryCart.deliveryTime = mDateTime;
                    if (firstOpen != null) {
                        // The parsed HH:mm times carry a default date, so each bound is moved onto
                        // the picked date before comparing.
                        firstOpen = firstOpen.withYear(year).withMonthOfYear(month + 1).withDayOfMonth(day);
                        firstClose = firstClose.withYear(year).withMonthOfYear(month + 1).withDayOfMonth(day);
                        // The first shift's earliest acceptable time is its opening plus the
                        // delivery duration: an opening of 09:00 with 75 minutes gives 10:15.
                        DateTime nOpen = firstOpen.plusHours(deliveryHours).plusMinutes(deliveryMinutes);
                        // A time before that earliest point moves both bounds back one day before
                        // UiUtils.checkValidDate compares them.
                        if (mDateTime.isBefore(nOpen.getMillis())) {
                            nOpen = nOpen.minusDays(1);
                            firstClose = firstClose.minusDays(1);
                        }
                        mTimeValid = UiUtils.checkValidDate(nOpen, firstClose, mDateTime);
                        // The second shift is tried only when the first rejects the time, and its
                        // opening is used as is, without adding the delivery duration.
                        if (!mTimeValid && secondOpen != null) {
                            secondOpen = secondOpen.withYear(year).withMonthOfYear(month + 1).withDayOfMonth(day);
                            secondClose = secondClose.withYear(year).withMonthOfYear(month + 1).withDayOfMonth(day);
                            mTimeValid = UiUtils.checkValidDate(secondOpen, secondClose, mDateTime);
                        }
                        // A rejection sets mInvalid, which blocks confirmation, and shows both an
                        // alert and an error message; the schedule label below is still shown.
                        if (!mTimeValid) {
                            mInvalid = true;
                            UiUtils.showAlertDialog(this, getString(R.string.grocery_closed_more_time), null);
                            ErrorHandler.showErrorMessage(this, R.string.grocery_closed_more_time);
                        }
                    }
                    mLAyoutDeliveryDate.setVisibility(View.VISIBLE);
                    mLayoutDeliverNow.setVisibility(View.GONE);
                    // Today and tomorrow get short labels and other days the full date, so 4:05 pm
                    // today reads "4:05 PM Today". The replacements uppercase a lowercase am or pm
                    // marker.
                    if (UiUtils.compareDates(now, mDateTime) == 0) {
                        DateTimeFormatter fmt = DateTimeFormat.forPattern("h:mm a");
                        String strTime = fmt.print(mDateTime) + " Today";
                        strTime = strTime.replace("am", "AM");
                        strTime = strTime.replace("pm", "PM");
                        mTxvDeliveryDate.setText("Scheduled: " + strTime);
                    } else if (UiUtils.compareDates(now.plusDays(1), mDateTime) == 0) {
                        DateTimeFormatter fmt = DateTimeFormat.forPattern("h:mm a");
                        String strTime = fmt.print(mDateTime) + " Tomorrow";
                        strTime = strTime.replace("am", "AM");
                        strTime = strTime.replace("pm", "PM");
                        mTxvDeliveryDate.setText("Scheduled: " + strTime);
                    } else {
                        DateTimeFormatter fmt = DateTimeFormat.forPattern("h:mm a EEE, dd MMM yyyy");
                        String strTime = fmt.print(mDateTime);
                        strTime = strTime.replace("am", "AM");
                        strTime = strTime.replace("pm", "PM");
                        mTxvDeliveryDate.setText("Scheduled: " + strTime);
                    }
                    // Only a future time switches the delivery type and radios to scheduled.
                    // mDeleverNow is cleared so the two radio groups do not both show a check.
                    groceryCart.deliveryType = DeliveryType.SCHEDULE_DELIVERY;
                    mRdbDeliverNow.setChecked(false);
                    mRdbScheduleDelivery.setChecked(true);
                    mDeleverNow.clearCheck();
                } else {
                    // A past time is stored as the next default and flagged invalid, but the
                    // delivery type and radios stay as they were.
                    mInvalid = true;
                    groceryCart.deliveryTime = mDateTime;
                    UiUtils.showAlertDialog(this, getString(R.string.invalid_time_grocery), null);
                    ErrorHandler.showErrorMessage(this, R.string.invalid_time_grocery);
                }
            }, startHour, startMinute, false);
            mTimePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), this);
            mTimePickerDialog.show();
            // Runs as soon as the picker is shown, before any time is picked, so deliver now
            // appears checked until the callback switches to scheduled.
            mRdbDeliverNow.setChecked(true);
            mRdbScheduleDelivery.setChecked(false);
            mScheduleDelvery.clearCheck();
        }
    }

    /**
     * The cancel buttons of both pickers land here. The dialog closes itself, and the delivery
     * type, stored time and radios stay as they were.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful address result saves the returned address, read from the "address" extra,
        // as the server default and reloads the addresses.
        if (resultCode == Activity.RESULT_OK &&
                requestCode == REQ_CODE_ADDRESS) {
            UserAddress userAddress = null;
            if (data != null) {
                userAddress = (UserAddress) data.getSerializableExtra("address");
            }
            setDefaultAddress(userAddress.getAddressId());
            getUserAddress();
        }

        // Any return from an address screen, cancelled or not, reloads the address list, so after
        // a successful result the list loads twice.
        if (requestCode == REQ_CODE_ADDRESS) {
            getUserAddress();
        } else if (requestCode == REQUEST_ADD_CARD) {
            if (resultCode == Activity.RESULT_OK) {
                getSavedCard();
            }
        } else if (requestCode == REQUEST_CODE_APPLY_COUPON) {
            // A chosen coupon replaces the static coupon id, and the cart reloads so the server
            // prices it with that coupon.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    UiUtils.couponId = data.getStringExtra(KEY_COUPON);
                    loadCartItem();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to this screen. The three requests run
        // independently, so eligibility, addresses and contact details may arrive in any order.
        getEasyPoints();
        getUserAddress();
        getUserDetails();
    }

    /**
     * Easy points count as available only when the store accepts them with "1" and the user is
     * eligible.
     */
    public boolean isEasyPointsAvailable() {
        return groceryCartData.getGroceryDetails().getEasyPointsPayment().equalsIgnoreCase("1") && isEasyPointsEligible;
    }

    public boolean isEasyPointsApplied() {
        return isEasyPointsApplied;
    }

    /**
     * Reads the last easy points response, so it needs getEasyPoints to have completed; the
     * description getter below has the same need.
     */
    public String getEasyTitle() {
        return easyPointsToApplyResponse.getEasyPointsToApplyData().getTitle();
    }

    public String getEasyDescription() {
        return easyPointsToApplyResponse.getEasyPointsToApplyData().getDescription();
    }

    /**
     * Cancels the current easy points transaction on the server. It then clears the flag and the
     * static transaction id before reloading, so the cart comes back priced without points.
     */
    public void removeEasyPoints() {
        try {
            getApiService().removeEasyPointsGrocery(getDataManager().ensureLogin().apiId, UiUtils.eppTransactionId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mLoaderLayout.showProgressOverContent();
                        }

                        @Override
                        public void onNext(Response<ResponseBody> responseBody) {
                            easyPointsResponse = responseBody;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorHandler.handleErrorStatus(mLoaderLayout, e);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject response = getDataManager().getResponseJson(easyPointsResponse);
                                getDataManager().ensureNoError(response);
                                applyEasyPointsResponse = gson.fromJson(String.valueOf(response),
                                        ApplyEasyPointsResponse.class);
                                isEasyPointsApplied = false;
                                UiUtils.eppTransactionId = "";
                                loadCartItem();
                            } catch (Exception e) {
                                ErrorHandler.handleErrorMessage(GroceryCartActivity.this, e);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void applyEasyPoints() {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("api_id", getDataManager().ensureLogin().apiId);
            // Sends the current coupon id so the server applies points alongside it; the location
            // comes from getDeliveryLocation, which setSelectedAddress updates.
            params.put("grocery_id", groceryCartData.getGroceryDetails().getId());
            params.put("location_id", getDataManager().getDeliveryLocation().value);
            params.put("coupon_id", UiUtils.couponId);
            getApiService().applyEasyPointsGrocery(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mLoaderLayout.showProgressOverContent();
                        }

                        @Override
                        public void onNext(Response<ResponseBody> responseBody) {
                            easyPointsResponse = responseBody;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorHandler.handleErrorStatus(mLoaderLayout, e);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject response = getDataManager().getResponseJson(easyPointsResponse);
                                getDataManager().ensureNoError(response);
                                applyEasyPointsResponse = gson.fromJson(String.valueOf(response),
                                        ApplyEasyPointsResponse.class);
                                isEasyPointsApplied = true;
                                // Stores the new transaction id statically, so the next cart load
                                // and confirmOrder carry it.
                                UiUtils.eppTransactionId = applyEasyPointsResponse.getApplyEasyPointsData().getEppTransactionId();
                                loadCartItem();
                            } catch (Exception e) {
                                ErrorHandler.handleErrorMessage(GroceryCartActivity.this, e);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These getters read the summary of the last loaded cart, so their values change only after
     * loadCartItem succeeds.
     */
    public String getEasyDiscount() {
        return groceryCartData.getCartSummary().getTotalRedeemAmount();
    }

    public String getCouponDiscount() {
        return groceryCartData.getCartSummary().getCouponDiscountAmount();
    }

    public String getEasyDescriptionApplied() {
        return groceryCartData.getCartSummary().getEppDescription();
    }

    public String getEasyTitleApplied() {
        return groceryCartData.getCartSummary().getEppTitle();
    }

    /**
     * Decides whether cash and card on delivery can be offered. Without a coupon they are allowed;
     * with one, only when the summary marks the coupon sponsored with "1", so a coupon with
     * sponsored "0" hides both.
     */
    private boolean isPaymentAvailable() {
        if (!UiUtils.couponId.equalsIgnoreCase(""))
            return groceryCartData.getCartSummary().getCouponSponsored().equalsIgnoreCase("1") ? true : false;
        return true;
    }
}
