/*
 * Runs the pickup cart screen: it fetches the cart from the API, shows items, coupon, points,
 * donation and totals, and collects contact details and an optional drive-thru car before
 * checkout. Every change to the cart (quantity, deletion, coupon, points, donation) calls the API
 * and then calls loadCartItemsAndRefresh, so the server recomputes the totals and the screen
 * redraws from the new response. The coupon id and the points transaction id are kept in static
 * fields on DialogUtils. Each cart request reads them, and each cart response writes them back.
 * Checkout goes from startCheckout to confirmOrder, which runs the checks, and then to
 * proceedToPayment. That method either opens PaymentActivity or, for a zero total, places the
 * order directly with points.
 */
package com.lorrovia.androidapp.ui.pickup.pickupcart;

import app.ui.base.DrawerBaseActivity;

import app.ui.binding.ContactsScreenBinding;

import cart.ui.CartItemBinder;
import cart.ui.CartItemListener;
import cart.ui.CartItemListenerHolder;
import cart.ui.GiftPriceBinder;
import cart.ui.GiftPriceListener;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.DeliveryType;
import com.lorrovia.androidapp.models.Order;
import com.lorrovia.androidapp.models.PayMethod;
import com.lorrovia.androidapp.models.RestaurantTiming;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.models.applyeasypoints.ApplyEasyPointsResponse;
import com.lorrovia.androidapp.models.applyeasypoints.EasyPointsToApplyResponse;
import com.lorrovia.androidapp.models.drivethru.CarList;
import com.lorrovia.androidapp.models.drivethru.CarListResponse;
import com.lorrovia.androidapp.models.giftcard.GiftPrice;
import com.lorrovia.androidapp.models.profile.ContactDetailsResponse;
import com.lorrovia.androidapp.models.restaurantcart.CartDetail;
import com.lorrovia.androidapp.models.restaurantcart.DonationInfo;
import com.lorrovia.androidapp.models.restaurantcart.RestaurantCartDetailsResponse;
import com.lorrovia.androidapp.models.restaurantconfirmorder.ConfirmOrderResponse;
import com.lorrovia.androidapp.ui.payment.PaymentActivity;
import com.lorrovia.androidapp.ui.pickup.pickupcoupon.PickupCouponActivity;
import com.lorrovia.androidapp.ui.pickup.pickupmenu.PickupMenuActivity;
import com.lorrovia.androidapp.ui.pickup.pickupsuccess.PickupSuccessActivity;
import com.lorrovia.androidapp.ui.profile.OtpBottomSheet;
import com.lorrovia.androidapp.ui.registration.MobileRegistrationActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import org.joda.time.format.DateTimeFormat;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.error.EmptyListState;
import app.error.ErrorDisplay;

import timber.log.Timber;

import androidx.appcompat.content.res.AppCompatResources;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observer;
import io.reactivex.Observable;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.Response;

import transitions.ActivityTransitions;

/**
 * The activity is also the callback target for item rows (through CartItemListenerHolder), the car
 * sheets, the OTP sheet and the donation chips. It implements two onClick overloads: the View one
 * dispatches by view id, and the DialogInterface one does nothing.
 */
public class PickupCartActivity extends DrawerBaseActivity
        implements View.OnClickListener, CartItemListener, DialogInterface.OnClickListener, OtpBottomSheet.OtpCallback,
        CarListSheet.CarListListener, CarEditSheet.CarSavedListener, GiftPriceListener {
    private final Gson gson = new Gson();
    /**
     * Only the cart-details and contact-details subscriptions add themselves here, in their
     * onSubscribe. onDestroy disposes only what this container holds.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Both watchers are kept in fields so that toggleContactEdit can detach the previous instances
     * before it attaches new ones.
     */
    private TextWatcher nameWatcher;
    private TextWatcher mobileWatcher;
    private ContactsScreenBinding binding;
    /**
     * Holds the latest cart response. onNext assigns it before onComplete runs, and most summary
     * getters dereference it, so they need at least one response to have arrived.
     */
    private RestaurantCartDetailsResponse cartResponse;
    /**
     * Stays null until the first contact-details response arrives. toggleContactEdit refuses to
     * open the editor while it is null.
     */
    private ContactDetailsResponse contactDetails;
    private ConfirmOrderResponse confirmOrderResponse;
    private FirebaseAnalytics analytics;
    private Bundle analyticsBundle;
    /**
     * Shared by the three points calls. Each onNext stores the raw response here, and the matching
     * onComplete parses it.
     */
    private Response pendingResponse;
    private Order order;
    private String restaurantName;
    private String restaurantId;
    private String initialRestaurantId;
    /**
     * Receives the zipped name and mobile update responses in onNext. onComplete then walks them.
     */
    private Object[] pendingResults;
    /**
     * Updated only when the instruction field receives Enter or IME Done. proceedToPayment copies
     * this value into the order, which replaces the text that startCheckout wrote there.
     */
    private String instruction = "";
    /**
     * Becomes true when a cart response carries a non-empty points transaction id or when applying
     * points succeeds. Only removeEasyPoints sets it back to false.
     */
    private boolean easyPointsApplied;
    /**
     * Set from the flag in the points-to-apply response: true only when that flag equals 1.
     * Together with the cart's own setting it decides whether the points rows appear.
     */
    private boolean easyPointsEligible = false;
    /**
     * These are set by the text watchers. The save button calls validateContactFields only when at
     * least one of them is true.
     */
    private boolean nameChanged;
    private boolean mobileChanged;
    /**
     * Replaced in onCreate by the intent extra, which is null when the extra is missing. It is
     * sent with every cart request.
     */
    private String branchId = "";
    private boolean isScheduled;
    private Response phoneVerifyResponse;
    /**
     * True once the car list has at least one car or the user picks one. The drive-thru check in
     * confirmOrder and the car data sent at payment depend on it.
     */
    private boolean hasCarSelected;
    private List cartItems = new ArrayList<>();
    private MultiTypeAdapter cartAdapter;
    private CarListResponse carListResponse;
    private CarList selectedCar;
    private ApplyEasyPointsResponse applyEasyPointsResponse;
    private EasyPointsToApplyResponse easyPointsToApply;
    /**
     * When true, the next cart load skips showing the loader in onSubscribe and resets the flag.
     * The points progress bar then stays the only progress indicator.
     */
    private boolean applyingEasyPoints = false;
    private boolean firstLoad = true;
    private final int REQUEST_CHANGE_NUMBER = 5;
    private final int REQUEST_REGISTRATION_FOR_COUPON = 800;
    /**
     * The value 1000 is also passed literally when updateDeliveryTime and startCheckout launch
     * registration. onActivityResult branches on the other three codes.
     */
    private final int REQUEST_REGISTRATION_CHECKOUT = 1000;
    private final int REQUEST_PICKUP_COUPON = 55;
    /**
     * Backing list for the donation chips. setDonationOptions rebuilds it, and the chip callbacks
     * change its selection flags in place.
     */
    private List giftPrices = new ArrayList<>();
    private MultiTypeAdapter donationAdapter;
    /**
     * Holds "0", one of the server's amount strings, or "Custom". With "Custom", the cart request
     * sends whatever is typed in the custom amount field.
     */
    private String selectedDonation = "0";

    public PickupCartActivity() {
    }

    /**
     * Runs once per car. It resets car's default flag, then sets it to 1 only when its id
     * equals defaultCar's id, ignoring case. Requires a non-null id on car.
     */
    private static void markDefaultCar(CarList defaultCar, CarList car) {
        car.setIsDefault(0);
        if (car.getId().equalsIgnoreCase(defaultCar.getId())) {
            car.setIsDefault(1);
        }
    }

    /**
     * Callback from the dialog shown when checking out while the restaurant is closed. A negative
     * answer does nothing.
     */
    private void onClosedCheckoutConfirmed(boolean confirmed) {
        if (confirmed)
            startCheckout();
    }

    /**
     * Sends the new default car without waiting for a result. Every observer callback is empty, so
     * a server failure is not shown, and only an exception thrown while building the call is
     * logged.
     */
    private void setDefaultCarOnServer(CarList carList) {
        try {
            HashMap params = new HashMap();
            params.put("api_id", getUserSession().getUser().apiId);
            params.put("car_id", carList.getId());
            params.put("default", 1);
            createApiService().setDefaultCar(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onNext(Response response) {
                        }

                        @Override
                        public void onError(Throwable error) {
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } catch (Exception exc) {
            LogUtils.logError("Exception occurred while calling api", exc);
        }
    }

    /**
     * Turns the restaurant's delivery-time string, a JSON object keyed by day, into
     * RestaurantTiming objects. For example, {"Mon":{"open":["9:00 AM"],"close":["10:00 PM"]}}
     * becomes one timing with dayName "Mon", one open time and one close time. An empty string or
     * the literal text "null" is skipped. Any parse error is logged, and the timings already on
     * the restaurant stay as they were.
     */
    private void parseRestaurantTimings() {
        try {
            String deliveryTime = cartResponse.getRestaurant().getDeliveryTime();
            if (!TextUtils.isEmpty(deliveryTime) && !deliveryTime.equals("null")) {
                // The field arrives with backslash-escaped quotes, which JSONObject cannot parse,
                // so each \" is turned into a plain quote first.
                String unescapedTime = deliveryTime.replace("\\\"", "\"");
                JSONObject timesByDay = new JSONObject(unescapedTime);
                ArrayList timings = new ArrayList();
                Iterator<String> keys = timesByDay.keys();
                while (keys.hasNext()) {
                    String dayName = keys.next();
                    ArrayList openTimes = new ArrayList();
                    ArrayList closeTimes = new ArrayList();
                    JSONObject dayTimes = timesByDay.getJSONObject(dayName);
                    JSONArray openArray = dayTimes.optJSONArray("open");
                    // A missing or empty "open" or "close" array leaves that list empty rather
                    // than failing the day.
                    if (openArray != null && openArray.length() > 0) {
                        for (int i = 0; i < openArray.length(); i++) {
                            openTimes.add(openArray.getString(i));
                        }
                    }
                    JSONArray closeArray = dayTimes.optJSONArray("close");
                    if (closeArray != null && closeArray.length() > 0) {
                        for (int j = 0; j < closeArray.length(); j++) {
                            closeTimes.add(closeArray.getString(j));
                        }
                    }
                    RestaurantTiming restaurantTiming = new RestaurantTiming();
                    restaurantTiming.dayName = dayName;
                    restaurantTiming.openTime = openTimes;
                    restaurantTiming.closeTime = closeTimes;
                    timings.add(restaurantTiming);
                }
                // The timings are stored only after every day has parsed, because an exception
                // part-way through skips this line.
                cartResponse.getRestaurant().setRestaurantTimings(timings);
            }
        } catch (Exception exc) {
            LogUtils.logError("Exception occurred while calling api", exc);
        }
    }

    /**
     * Runs after every successful cart load. It builds a fresh adapter with this activity as
     * listener, then one chip per server amount plus a trailing "Custom" chip, and marks as
     * selected the chip that matches selectedDonation, ignoring case. For example, amounts
     * ["5","10"] with selectedDonation "10" give chips 5, 10 (selected) and Custom.
     */
    void setDonationOptions() {
        // Any value other than 1 hides the whole donation block and skips building the chips.
        if (cartResponse.getDonationEnabled().intValue() != 1) {
            binding.cartSummary.donation.getRoot().setVisibility(View.GONE);
            return;
        }
        binding.cartSummary.donation.getRoot().setVisibility(View.VISIBLE);
        DonationInfo donationInfo = cartResponse.getDonationInfo();
        // Passing this as listener routes chip taps to onGiftPriceSelected and
        // onGiftPriceDeselected.
        donationAdapter = new MultiTypeAdapter(this, this);
        binding.cartSummary.donation.amountsRecycler.setFocusable(false);
        binding.cartSummary.donation.amountsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        donationAdapter.register(GiftPrice.class, new GiftPriceBinder());
        binding.cartSummary.donation.amountsRecycler.setAdapter(donationAdapter);
        giftPrices.clear();
        for (String amount : donationInfo.getAmounts()) {
            GiftPrice giftPrice = new GiftPrice();
            giftPrice.setAmount(amount);
            giftPrice.setSelected(amount.equalsIgnoreCase(selectedDonation));
            giftPrices.add(giftPrice);
        }

        // The Custom chip is always added last, and it is selected when selectedDonation is
        // "Custom".
        GiftPrice giftPrice = new GiftPrice();
        giftPrice.setAmount("Custom");
        giftPrice.setSelected("Custom".equalsIgnoreCase(selectedDonation));
        giftPrices.add(giftPrice);
        donationAdapter.clear();
        donationAdapter.addAll(giftPrices);
        donationAdapter.notifyDataSetChanged();
        binding.cartSummary.donation.titleText.setText(donationInfo.getTitle());
        binding.cartSummary.donation.descriptionText.setText(donationInfo.getDescription());
    }

    /**
     * Central reload: fetches the cart for initialRestaurantId and redraws the screen from the
     * response. onNext stores the response and fills the item list. onComplete handles the server
     * error flag, redraws the summary and rebuilds order. Every mutating action in the activity
     * ends by calling this method.
     */
    private void loadCartItemsAndRefresh() {
        try {
            // With the Custom chip selected, the typed text is sent as is, so an empty field sends
            // an empty donation amount.
            String donationAmount = this.selectedDonation;
            if (donationAmount.equalsIgnoreCase("Custom")) {
                donationAmount = this.binding.cartSummary.donation.customAmountInput.getText().toString();
            }

            // The cart is always requested by initialRestaurantId, the id from the launching or
            // latest intent. restaurantId is only overwritten from the response, and onNewIntent sets it
            // too. The coupon id and the EPP transaction id come from static fields on
            // DialogUtils, so whatever the last response or action stored there is sent again.
            createApiService().getPickupCartDetails(this.initialRestaurantId,
                            this.getUserSession().getUser().apiId,
                            "ta",
                            this.getUserSession().getLocation().value,
                            DialogUtils.couponId,
                            donationAmount,
                            DialogUtils.eppTransactionId, "0",
                            this.branchId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<RestaurantCartDetailsResponse>() {
                        @Override
                        public void onNext(RestaurantCartDetailsResponse restaurantCartDetailsResponse) {
                            // Clears any earlier error or empty state first, so each response is
                            // judged on its own.
                            binding.loaderLayout.hideLoader();
                            binding.errorContainer.setVisibility(View.GONE);
                            binding.errorMessage.setVisibility(View.GONE);
                            binding.emptyCart.getRoot().setVisibility(View.GONE);
                            binding.loaderLayout.setVisibility(View.VISIBLE);
                            cartResponse = restaurantCartDetailsResponse;
                            // A null or empty detail list shows the empty-cart view instead of the
                            // items. onComplete makes the same check again and sets the same
                            // views.
                            if (restaurantCartDetailsResponse.getCartDetails() == null || restaurantCartDetailsResponse.getCartDetails().isEmpty()) {
                                binding.emptyCart.getRoot().setVisibility(View.VISIBLE);
                                binding.loaderLayout.setVisibility(View.GONE);
                                binding.loaderLayout.showState(new EmptyListState(0, 2131952267));
                            } else {
                                cartAdapter.clear();
                                cartAdapter.addAll(restaurantCartDetailsResponse.getCartDetails());
                                cartAdapter.notifyDataSetChanged();
                                // restaurantId is updated from the response, while the request
                                // itself keeps using initialRestaurantId.
                                restaurantId = restaurantCartDetailsResponse.getRestaurant().getId();
                                binding.restaurantNameText.setText(restaurantCartDetailsResponse.getRestaurant().getName());
                                // The server's coupon and points ids replace the static ones, so
                                // later requests send back exactly what this response carried.
                                DialogUtils.couponId = restaurantCartDetailsResponse.getRestaurant().getCouponId();
                                DialogUtils.eppTransactionId = restaurantCartDetailsResponse.getRestaurant().getEppTransactionId();
                                // Only a non-empty id sets the flag. An empty id leaves
                                // easyPointsApplied as it was.
                                if (!DialogUtils.eppTransactionId.equalsIgnoreCase(""))
                                    easyPointsApplied = true;

                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            ErrorDisplay.showInLoader(binding.loaderLayout, error);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            disposables.add(disposable);
                            // During apply or remove of points, the progress bar already shows
                            // activity, so the loader is skipped once and the flag is cleared.
                            // Otherwise an empty list gets the full-screen loader and a filled
                            // list gets the lighter loader.
                            if (!applyingEasyPoints) {
                                if (cartAdapter.getItemCount() == 0) {
                                    binding.loaderLayout.showFullLoader();
                                } else {
                                    if (firstLoad) {
                                        binding.loaderLayout.showFullLoader();
                                    }
                                    binding.loaderLayout.showLoader();
                                }
                            } else {
                                applyingEasyPoints = false;
                            }
                        }

                        @Override
                        public void onComplete() {
                            // An error response shows its message, hides the cart content and
                            // returns before order is rebuilt, so order keeps its value from the
                            // last good load.
                            if (cartResponse.getError().intValue() == 1) {
                                binding.loaderLayout.hideLoader();
                                binding.errorContainer.setVisibility(View.VISIBLE);
                                binding.errorMessage.setVisibility(View.VISIBLE);
                                binding.errorMessage.setText(cartResponse.getMessage());
                                binding.cartContent.setVisibility(View.GONE);
                                binding.emptyCart.getRoot().setVisibility(View.GONE);
                                binding.loaderLayout.setVisibility(View.VISIBLE);
                                return;
                            }
                            // The summary and donation block are drawn only when there are items,
                            // because both read restaurant and donation fields of the response.
                            if (cartResponse.getCartDetails() != null && !cartResponse.getCartDetails().isEmpty()) {
                                binding.loaderLayout.hideLoader();
                                updateCartSummary();
                                setDonationOptions();
                                binding.emptyCart.getRoot().setVisibility(View.GONE);
                                binding.loaderLayout.setVisibility(View.VISIBLE);
                            } else {
                                binding.emptyCart.getRoot().setVisibility(View.VISIBLE);
                                binding.loaderLayout.setVisibility(View.GONE);
                                binding.loaderLayout.showState(new EmptyListState(0, 2131952267));
                            }
                            parseRestaurantTimings();
                            // A fresh Order is built on every completed load and always starts as
                            // DELIVER_NOW. Its payable amount is parsed from the grand-total
                            // string, so "12.50" becomes 12.5.
                            Order loadedOrder = new Order();
                            loadedOrder.restaurantCart = cartResponse;
                            loadedOrder.payableAmount = Double.parseDouble(cartResponse.getRestaurant().getGrandTotal());
                            loadedOrder.menuId = cartResponse.getRestaurant().getMenuId();
                            loadedOrder.deliveryType = DeliveryType.DELIVER_NOW;
                            order = loadedOrder;
                            updateOrderButton();
                            // updateDeliveryTime also opens registration for guests or users
                            // without a phone, so this happens again on every completed load.
                            updateDeliveryTime();
                        }
                    });
        } catch (Exception exc) {
            LogUtils.logError("Exception occurred while calling api", exc);
        }
    }

    /**
     * Gives visible feedback when checkout is attempted without ticking the terms box.
     */
    public void playPulseAnimation() {
        binding.termsLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pulse));
    }

    /**
     * Runs the checkout checks in order, and the first one that fails stops checkout. The order
     * is: scheduled-delivery conflict, unselected delivery type, restaurant closed for an
     * immediate order, terms unticked, drive-thru ticked without a car. Only when all of them pass
     * does it hide the keyboard and call proceedToPayment.
     */
    void confirmOrder() {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Cart_Pickup", "confirm_order");
        analytics.logEvent("confirm_order", analyticsBundle);
        if (isScheduled && order.deliveryType == DeliveryType.SCHEDULE_DELIVERY) {
            DialogUtils.showAlert(this, getResources().getString(2131952077), null);
            binding.checkoutButton.setClickable(true);
        } else if (order.deliveryType == DeliveryType.SELECT_DELIVERY) {
            DialogUtils.showAlert(this, getResources().getString(2131952509), null);
            binding.checkoutButton.setClickable(true);
        } else if (order.deliveryType == DeliveryType.DELIVER_NOW && !order.restaurantCart
                .getRestaurant()
                .getOstatus()) {
            DialogUtils.showAlert(this, getString(2131952461), null);
            binding.checkoutButton.setClickable(true);
        } else if (!binding.termsCheckbox.isChecked()) {
            playPulseAnimation();
        } else if (!hasCarSelected && order.restaurantCart.getRestaurant().getDriveThru() == 1 && binding.driveThruSection.driveThruCheckbox.isChecked()) {
            DialogUtils.showAlert(this, getString(2131952510), null);
        } else {
            DialogUtils.hideKeyboard(this);
            proceedToPayment();
        }
    }

    /**
     * A positive grand total goes to PaymentActivity with the order and car extras. A zero total
     * places the order here with points as the payment method. For example, "0.00" parses to 0.0,
     * which is not greater than 0, so the direct confirm path runs.
     */
    private void proceedToPayment() {
        // The instruction saved on Enter or Done replaces the one startCheckout copied from the
        // field.
        order.instruction = instruction;
        if (Double.parseDouble(order.restaurantCart.getRestaurant().getGrandTotal()) > 0.0d) {
            Intent intent = new Intent(this, PaymentActivity.class);
            intent.putExtra("order", order);
            intent.putExtra("is_pickup", true);
            // The car is passed only when all three drive-thru conditions hold. Otherwise
            // is_car_selected is false and no car extra is sent.
            if (hasCarSelected && order.restaurantCart.getRestaurant().getDriveThru() == 1
                    && binding.driveThruSection.driveThruCheckbox.isChecked()) {
                intent.putExtra("is_car_selected", true);
                intent.putExtra("selected_car", selectedCar);
            } else {
                intent.putExtra("is_car_selected", false);
            }
            startActivity(intent);
            return;
        }
        try {
            // The method's name is what goes out as payment_type below.
            order.paymentMethod = PayMethod.EAT_EASILY_POINTS;
            HashMap params = new HashMap();
            params.put("api_id", getUserSession().getUser().apiId);
            // restaurant_id carries the cart's menu id, and branch_id carries the restaurant id
            // taken from the cart response.
            params.put("restaurant_id", order.menuId);
            params.put("branch_id", order.restaurantCart.getRestaurant().getId());
            params.put("order_type", "TA");
            params.put("payment_type", order.paymentMethod.getMethodName());
            params.put("user_comments", order.instruction);
            params.put("contact_number_verify", Boolean.valueOf(false));
            params.put("location_id", getUserSession().getDeliveryLocation().value);
            params.put("card_id", "");
            params.put("coupon_id", order.restaurantCart.getRestaurant().getCouponId());
            params.put("epp_transaction_id", DialogUtils.eppTransactionId);
            params.put("donation_amount", order.restaurantCart.getRestaurant().getDonationAmount());
            // Builds one comma-separated string. A car with plate "A 1", colour "Red" and model
            // "Sedan" gives "car_number:A 1,car_color:Red,car_model:Sedan".
            if (hasCarSelected && order.restaurantCart.getRestaurant().getDriveThru() == 1
                    && binding.driveThruSection.driveThruCheckbox.isChecked())
                params.put("car_data", "car_number:" + selectedCar.getPlateNos()
                        + ",car_color:" + selectedCar.getColor()
                        + ",car_model:" + selectedCar.getModel());
            createApiService().confirmOrder(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ConfirmOrderResponse>() {
                        @Override
                        public void onNext(ConfirmOrderResponse confirmOrderResponse) {
                            PickupCartActivity.this.confirmOrderResponse = confirmOrderResponse;
                        }

                        @Override
                        public void onError(Throwable error) {
                            ErrorDisplay.showInLoader(binding.loaderLayout, error);
                            binding.placeOrderButton.setClickable(true);
                        }

                        // The place-order button stays disabled while the request runs. It is
                        // enabled again on a transport error or on an error response.
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            binding.loaderLayout.showLoader();
                            binding.placeOrderButton.setClickable(false);
                        }

                        @Override
                        public void onComplete() {
                            // An error flag of 1 logs a failure event, shows the server message
                            // and keeps the user on the cart so they can retry.
                            if (confirmOrderResponse
                                        .getError()
                                        .intValue() == 1) {
                                analyticsBundle = new Bundle();
                                analyticsBundle.putString("Restaurant_Cart_Pickup", "Order_Failed_Pickup");
                                analyticsBundle.putString("Restaurant_Name", order.restaurantCart.getRestaurant().getName());
                                analyticsBundle.putString("item_count", String.valueOf(order.restaurantCart.getCartDetails().size()));
                                analyticsBundle.putString("order_amount", String.valueOf(order.payableAmount));
                                analyticsBundle.putString("error", confirmOrderResponse.getMessage());
                                analytics.logEvent("Order_Failed_Pickup", analyticsBundle);
                                binding.loaderLayout.hideLoader();
                                DialogUtils.showAlert(PickupCartActivity.this, confirmOrderResponse.getMessage(), null);
                                binding.placeOrderButton.setClickable(true);
                                return;
                            }
                            // On success it hides the amount in the top bar, opens the success
                            // screen with the response and the order, logs the event, and finishes
                            // the cart.
                            getTopBar().setShowAmount(false);
                            startActivity(new Intent(PickupCartActivity.this, PickupSuccessActivity.class)
                                    .putExtra("order_detail", confirmOrderResponse)
                                    .putExtra("order", order));
                            overridePendingTransition(2130772013, 2130772055);
                            if (order != null) {
                                analyticsBundle = new Bundle();
                                analyticsBundle.putString("Restaurant_Cart_Pickup", "Order_Success_Pickup");
                                analyticsBundle.putString("Restaurant_Name", order.restaurantCart.getRestaurant().getName());
                                analyticsBundle.putString("item_count", String.valueOf(order.restaurantCart.getCartDetails().size()));
                                analyticsBundle.putString("order_amount", String.valueOf(order.payableAmount));
                                analytics.logEvent("Order_Success_Pickup", analyticsBundle);
                            }
                            binding.loaderLayout.hideLoader();
                            finish();
                        }
                    });
        } catch (Exception exc) {
            LogUtils.logError("Exception occurred while calling api", exc);
            binding.placeOrderButton.setClickable(true);
        }
    }

    /**
     * Writes the grand total into the footer. For a closed restaurant it parses the next opening
     * time with pattern "yyyy-M-dd h:mm a", formats it as today, tomorrow or a full date, and
     * forces DELIVER_NOW. It then sends guests and users without a phone to registration.
     */
    private void updateDeliveryTime() {
        binding.grandTotalText.setText(getResources().getString(2131951677, order.restaurantCart.getRestaurant().getGrandTotal()));
        if (!order.restaurantCart.getRestaurant().getOstatus()) {
            DateTime dateTime = new DateTime();
            DateTime nextOpenTime = DateTimeFormat.forPattern("yyyy-M-dd h:mm a").parseDateTime(order.restaurantCart.getRestaurant().getNextOpentime());
            String formattedNextOpenTime = "";
            // DialogUtils.daysBetween returning 0 for now picks the same-day wording. Returning 0
            // for now plus one day picks the next-day wording.
            if (DialogUtils.daysBetween(dateTime, nextOpenTime) == 0) {
                formattedNextOpenTime = DateTimeFormat.forPattern("h:mm a").print(nextOpenTime)
                        + getString(2131952576);
                // Any lower-case "am" or "pm" in the formatted text is upper-cased.
                formattedNextOpenTime = formattedNextOpenTime.replace("am", "AM").replace("pm", "PM");
            } else if (DialogUtils.daysBetween(dateTime.plusDays(1), nextOpenTime) == 0) {
                formattedNextOpenTime = DateTimeFormat.forPattern("h:mm a").print(nextOpenTime)
                        + getString(2131952577);
                formattedNextOpenTime = formattedNextOpenTime.replace("am", "AM").replace("pm", "PM");
            } else {
                formattedNextOpenTime = DateTimeFormat.forPattern("h:mm a EEE, dd MMM yyyy").print(nextOpenTime);
                formattedNextOpenTime = formattedNextOpenTime.replace("am", "AM").replace("pm", "PM");
            }
            order.deliveryType = DeliveryType.DELIVER_NOW;
        }

        try {
            // Reads the user from App's API manager rather than the session. An exception is only
            // printed, so the cart stays on screen.
            if (App.getApiManager().getUser().isGuest || TextUtils.isEmpty(App.getApiManager().getUser().phone)) {
                startActivityForResult(new Intent(this, MobileRegistrationActivity.class), 1000);
                overridePendingTransition(2130772013, 2130772055);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Asks the server to send a verification code. Once the response passes the session checks, it
     * opens the OTP sheet for the number currently typed in the mobile field.
     */
    private void verifyMobileNumber() {
        try {
            createApiService().requestMobileVerification(getUserSession().getUser().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onNext(Response response) {
                            phoneVerifyResponse = response;
                        }

                        @Override
                        public void onError(Throwable error) {
                            ErrorDisplay.showError(PickupCartActivity.this, error);
                            binding.loaderLayout.hideLoader();
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            binding.loaderLayout.showLoader();
                        }

                        @Override
                        public void onComplete() {
                            try {
                                // If parsing or checkApiResponse throws, the error is shown and
                                // the OTP sheet is not opened.
                                JSONObject jsonObject = getUserSession().parseResponse(phoneVerifyResponse);
                                getUserSession().checkApiResponse(jsonObject);
                                // requireNonNull turns a null Editable into an exception, which
                                // the surrounding catch shows as an error.
                                String typedMobile = Objects.requireNonNull(binding.contactSection.mobileInput.getText()).toString();
                                OtpBottomSheet otpBottomSheet = new OtpBottomSheet(typedMobile);
                                otpBottomSheet.setStyle(DialogFragment.STYLE_NORMAL, 2132017454);
                                otpBottomSheet.show(PickupCartActivity.this.getSupportFragmentManager(), otpBottomSheet.getTag());
                                binding.loaderLayout.hideLoader();
                            } catch (Exception exc) {
                                ErrorDisplay.showError(PickupCartActivity.this, exc);
                            }
                        }
                    });
        } catch (Exception exc) {
            LogUtils.logError("Exception occurred while calling api", exc);
        }
    }

    /**
     * Loads the points offer for this user and sets easyPointsEligible from its flag. The points
     * row is redrawn at once only when a cart without an error flag is already loaded. Otherwise
     * the next updateCartSummary picks up the flag.
     */
    private void loadEasyPointsToApply() {
        try {
            createApiService().getEasyPointsToApply(getUserSession().getUser().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onNext(Response response) {
                            pendingResponse = response;
                        }

                        @Override
                        public void onError(Throwable error) {
                            ErrorDisplay.showInLoader(binding.loaderLayout, error);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject jsonObject = getUserSession().parseResponse(pendingResponse);
                                getUserSession().checkApiResponse(jsonObject);
                                easyPointsToApply = gson.fromJson(String.valueOf(jsonObject), EasyPointsToApplyResponse.class);
                                // getFlag returns a boxed value that is unboxed with intValue, so
                                // it must be present in the response.
                                easyPointsEligible = easyPointsToApply
                                        .getEasyPointsToApplyData()
                                        .getFlag()
                                        .intValue() == 1;
                                if (!(cartResponse == null || cartResponse.getError().intValue() == 1)) {
                                    updatePointsRow();
                                }
                            } catch (Exception exc) {
                                ErrorDisplay.showError(PickupCartActivity.this, exc);
                            }
                        }
                    });
        } catch (Exception exc) {
            LogUtils.logError("Exception occurred while calling api", exc);
        }
    }

    /**
     * Fetches the saved cars and redraws the drive-thru section. onError is empty, and onComplete
     * does not run after an error, so the section then keeps its previous content.
     */
    public void loadCarList() {
        try {
            createApiService().getCarList(getUserSession().getUser().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CarListResponse>() {
                        @Override
                        public void onNext(CarListResponse carListResponse) {
                            PickupCartActivity.this.carListResponse = carListResponse;
                        }

                        @Override
                        public void onError(Throwable error) {
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }

                        @Override
                        public void onComplete() {
                            updateCarSection();
                        }
                    });
        } catch (Exception exc) {
            LogUtils.logError("Exception occurred while calling api", exc);
        }
    }

    /**
     * Treats the first car in the list as selected and switches the action button to change-car.
     * An empty list clears the selection and switches it to add-car. carListResponse must already
     * be set.
     */
    private void updateCarSection() {
        if (carListResponse.getCars().size() > 0) {
            hasCarSelected = true;
            selectedCar = (CarList) carListResponse.getCars().get(0);
            binding.driveThruSection.carDetailsText.setText(selectedCar.getColor()
                    + " " + selectedCar.getModel()
                    + ", " + selectedCar.getPlateNos());
            binding.driveThruSection.carActionButton.setText(getString(2131951792));
            // Replaces the select-car listener that onCreate attached, so after a load the button
            // opens either the change sheet with the list or the add sheet.
            binding.driveThruSection.carActionButton.setOnClickListener(view -> onChangeCarClick(view));
        } else {
            hasCarSelected = false;
            binding.driveThruSection.carDetailsText.setText(getString(2131952385));
            binding.driveThruSection.carActionButton.setText(getString(2131951649));
            binding.driveThruSection.carActionButton.setOnClickListener(view -> onAddNewCarClick(view));
        }
    }

    /**
     * Redraws the coupon block, the total and the donation row from cartResponse, then updates the
     * points row and the price breakdown in that order.
     */
    private void updateCartSummary() {
        // A non-empty coupon discount string means a coupon is applied. The name then shows as,
        // for example, "SAVE10 - Applied".
        if (!cartResponse.getRestaurant().getCouponDiscount().equalsIgnoreCase("")) {
            binding.cartSummary.couponAppliedLayout.setVisibility(View.VISIBLE);
            binding.cartSummary.applyCouponLayout.setVisibility(View.GONE);
            binding.cartSummary.couponNameText
                    .setText(cartResponse.getRestaurant().getCouponName() + " - Applied");
            binding.cartSummary.couponDescriptionText
                    .setText(cartResponse.getRestaurant().getCouponDescription());
        } else {
            binding.cartSummary.applyCouponLayout.setVisibility(View.VISIBLE);
            binding.cartSummary.couponAppliedLayout.setVisibility(View.GONE);
        }
        binding.cartSummary.totalText
                .setText(getString(2131951677, cartResponse.getRestaurant().getGrandTotal()));
        // The donation row appears only when the server reports 1 for isDonated, and it shows the
        // restaurant's donation amount.
        if (cartResponse.getDonationInfo().getIsDonated().intValue() == 1) {
            binding.cartSummary.donationRow.setVisibility(View.VISIBLE);
            binding.cartSummary.donationAmountText
                    .setText(getString(2131951677, cartResponse.getRestaurant().getDonationAmount()));
        } else
            binding.cartSummary.donationRow.setVisibility(View.GONE);
        updatePointsRow();
        updateCouponAndTotals();
    }

    /**
     * Has three states. If points can't pay for this cart, all three rows are hidden. If points
     * are applied, it shows the redeemed amount, points used and EPP texts. Otherwise it shows the
     * apply row with the title and HTML from the points-to-apply response, which has already been
     * loaded whenever easyPointsEligible is true.
     */
    private void updatePointsRow() {
        if (isEasyPointsPayment()) {
            if (isEasyPointsApplied()) {
                binding.cartSummary.pointsAppliedRow.setVisibility(View.VISIBLE);
                binding.cartSummary.applyPointsRow.setVisibility(View.GONE);
                binding.cartSummary.pointsUsedRow.setVisibility(View.VISIBLE);
                binding.cartSummary.redeemAmountText
                        .setText(getResources().getString(2131952082, cartResponse.getRestaurant().getTotalRedeemAmount()));
                binding.cartSummary.pointsUsedText
                        .setText(getResources().getString(2131952405, totalPointsUsedText()));
                binding.cartSummary.eppTitleText.setText(eppTitleText());
                // The two-argument Html.fromHtml exists only from API 24, so older devices use the
                // one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.cartSummary.eppDescriptionText
                            .setText(Html.fromHtml(eppDescriptionHtml(), Html.FROM_HTML_MODE_COMPACT));

                } else {
                    binding.cartSummary.eppDescriptionText.setText(Html.fromHtml(eppDescriptionHtml()));
                }
            } else {
                binding.cartSummary.pointsAppliedRow.setVisibility(View.GONE);
                binding.cartSummary.pointsUsedRow.setVisibility(View.GONE);
                binding.cartSummary.applyPointsRow.setVisibility(View.VISIBLE);
                binding.cartSummary.easyPointsTitleText.setText(easyPointsTitle());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.cartSummary.easyPointsDescriptionText.setText(Html.fromHtml(easyPointsDescription(), Html.FROM_HTML_MODE_COMPACT));

                } else {
                    binding.cartSummary.easyPointsDescriptionText.setText(Html.fromHtml(easyPointsDescription()));
                }
            }
        } else {
            binding.cartSummary.pointsAppliedRow.setVisibility(View.GONE);
            binding.cartSummary.applyPointsRow.setVisibility(View.GONE);
            binding.cartSummary.pointsUsedRow.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the price breakdown. A coupon discount such as "5.00" parses above 0 and shows the
     * discount row, while "0" hides it. When the pre-discount subtotal is positive and larger than
     * the current subtotal (for example "40.00" against "35.00"), the original is shown struck
     * through beside the current one.
     */
    private void updateCouponAndTotals() {
        // The discount string is parsed with Double.parseDouble, so it must be numeric. An empty
        // string would throw here.
        final double couponDiscount = Double.parseDouble(couponDiscountText());
        if (couponDiscount > 0) {
            binding.cartSummary.couponDiscountRow.setVisibility(View.VISIBLE);
            binding.cartSummary.couponDiscountText.setText(getResources().getString(2131952082, String.valueOf(couponDiscountText())));
            binding.cartSummary.couponDiscountLabel.setText(getResources().getString(2131951937, cartResponse.getRestaurant().getCouponName()));
        } else {
            binding.cartSummary.couponDiscountRow.setVisibility(View.GONE);
        }
        if (Double.parseDouble(subTotalMainText()) > 0 && Double.parseDouble(subTotalMainText()) > Double.parseDouble(subTotalText())) {
            binding.cartSummary.originalSubTotalText.setVisibility(View.VISIBLE);
            binding.cartSummary.originalSubTotalText.setText(getResources().getString(2131951677, subTotalMainText()));
            // The strike-through flag is assigned as the entire paint flag set of that view.
            binding.cartSummary.originalSubTotalText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            binding.cartSummary.originalSubTotalText.setVisibility(View.GONE);
        }
        binding.cartSummary.subTotalText.setText(getResources().getString(2131951677, subTotalText()));
        // Pickup has no delivery fee, so the delivery row is always hidden here.
        binding.cartSummary.deliveryRow.setVisibility(View.GONE);
        if (cartResponse.getRestaurant().getEasyPointsEarnTextPickup().isEmpty()) {
            binding.cartSummary.earnPointsText.setVisibility(View.GONE);
        } else {
            binding.cartSummary.earnPointsText.setVisibility(View.VISIBLE);
            binding.cartSummary.earnPointsText.setText(cartResponse.getRestaurant().getEasyPointsEarnTextPickup());
        }
    }

    /**
     * Repeats the closed-restaurant handling of updateDeliveryTime, forcing DELIVER_NOW. It then
     * labels the place-order button by whether the grand total is above zero and shows the
     * drive-thru section unless the driveThru flag is 0.
     */
    private void updateOrderButton() {
        if (!order.restaurantCart.getRestaurant().getOstatus()) {
            DateTime dateTime = new DateTime();
            DateTime nextOpenTime = DateTimeFormat.forPattern("yyyy-M-dd h:mm a").parseDateTime(order.restaurantCart.getRestaurant().getNextOpentime());
            String formattedNextOpenTime = "";
            if (DialogUtils.daysBetween(dateTime, nextOpenTime) == 0) {
                formattedNextOpenTime = DateTimeFormat.forPattern("h:mm a").print(nextOpenTime)
                        + getString(2131952576);
                formattedNextOpenTime = formattedNextOpenTime.replace("am", "AM").replace("pm", "PM");
            } else if (DialogUtils.daysBetween(dateTime.plusDays(1), nextOpenTime) == 0) {
                formattedNextOpenTime = DateTimeFormat.forPattern("h:mm a").print(nextOpenTime)
                        + getString(2131952577);
                formattedNextOpenTime = formattedNextOpenTime.replace("am", "AM").replace("pm", "PM");
            } else {
                formattedNextOpenTime = DateTimeFormat.forPattern("h:mm a EEE, dd MMM yyyy").print(nextOpenTime);
                formattedNextOpenTime = formattedNextOpenTime.replace("am", "AM").replace("pm", "PM");
            }
            order.deliveryType = DeliveryType.DELIVER_NOW;
        }
        // The same grand-total threshold as proceedToPayment picks the label, so the button text
        // matches the path that will run.
        if (Double.parseDouble(order.restaurantCart.getRestaurant().getGrandTotal()) > 0.0d) {
            binding.placeOrderButton.setText(getString(2131951616));
        } else {
            binding.placeOrderButton.setText(getString(2131951862));
        }

        if (order.restaurantCart.getRestaurant().getDriveThru() == 0)
            binding.driveThruSection.getRoot().setVisibility(View.GONE);
        else
            binding.driveThruSection.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Copies the typed instruction and the latest cart figures into the order built by the last
     * completed load, so order must be non-null. Guests or users without a phone go to
     * registration and stop. Otherwise confirmOrder runs. An empty cart only shows a message.
     */
    private void startCheckout() {
        try {
            Intent intent = new Intent();
            String chatMessage = binding.instructionInput.getText().toString();
            if (cartResponse.getCartDetails() != null && !cartResponse.getCartDetails().isEmpty()) {
                new Order();
                order.restaurantCart = cartResponse;
                order.payableAmount = Double.parseDouble(cartResponse.getRestaurant().getGrandTotal());
                order.menuId = cartResponse.getRestaurant().getMenuId();
                order.instruction = chatMessage;
                if ((App.getApiManager().getUser().isGuest || TextUtils.isEmpty(App.getApiManager().getUser().phone))) {
                    startActivityForResult(new Intent(this, MobileRegistrationActivity.class), 1000);
                    overridePendingTransition(2130772013, 2130772055);
                    return;
                }
                confirmOrder();
                return;
            }
            ErrorDisplay.showMessage(this, 2131952267);
        } catch (Exception exc) {
            // Any exception, including a missing order, is only logged via Timber.
            Timber.e(exc);
        }
    }

    /**
     * This first car listener opens the list sheet with no arguments. It is active until a
     * car-list load replaces it.
     */
    private void onSelectCarClick(View view) {
        CarListSheet carListSheet = new CarListSheet();
        carListSheet.setStyle(DialogFragment.STYLE_NORMAL, 2132017454);
        carListSheet.show(getSupportFragmentManager(), carListSheet.getTag());
    }

    private void onChangeCarClick(View view) {
        CarListSheet carListSheet = new CarListSheet();
        carListSheet.setStyle(DialogFragment.STYLE_NORMAL, 2132017454);
        Bundle bundle = new Bundle();
        // The cast needs the list object to be Serializable at run time, or it throws
        // ClassCastException.
        bundle.putSerializable("car_list", (Serializable) carListResponse.getCars());
        carListSheet.setArguments(bundle);
        carListSheet.show(getSupportFragmentManager(), carListSheet.getTag());

    }

    /**
     * The is_add_new flag asks the edit sheet to create a car rather than edit one. Saving comes
     * back through onCarSaved.
     */
    private void onAddNewCarClick(View view) {
        CarEditSheet carEditSheet = new CarEditSheet();
        carEditSheet.setStyle(DialogFragment.STYLE_NORMAL, 2132017454);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_add_new", true);
        carEditSheet.setArguments(bundle);
        carEditSheet.show(getSupportFragmentManager(), carEditSheet.getTag());
    }

    /**
     * Logs the toggle and shows or hides the car picker, switching the service-type label to
     * match. confirmOrder and proceedToPayment read this checkbox again later.
     */
    private void onDriveThruChecked(CompoundButton compoundButton, boolean isChecked) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Cart_Pickup", "drive_thru_checkbox");
        analyticsBundle.putBoolean("is_checked", isChecked);
        analytics.logEvent("drive_thru_checkbox", analyticsBundle);
        if (isChecked) {
            binding.driveThruSection.carLayout.setVisibility(View.VISIBLE);
            binding.serviceTypeText.setText(getString(2131951865));
        } else {
            binding.driveThruSection.carLayout.setVisibility(View.GONE);
            binding.serviceTypeText.setText(getString(2131951866));
        }
    }

    /**
     * Accepts either a hardware Enter key or the IME Done action. For example, a null key event
     * with actionId IME_ACTION_DONE stores the text. It returns false in both cases, so the event
     * is never consumed and the platform's default handling still runs.
     */
    private boolean onInstructionEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if ((keyEvent == null || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER) && actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        instruction = binding.instructionInput.getText().toString();
        return false;
    }

    /**
     * Submitting the custom amount reloads the cart, which reads the typed value because
     * selectedDonation is "Custom".
     */
    private boolean onDonationEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if ((keyEvent == null || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER) && actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        loadCartItemsAndRefresh();
        return false;
    }

    private void onVerifyMobileClick(View view) {
        verifyMobileNumber();
    }

    private void onApplyEasyPointsClick(View view) {
        applyEasyPoints();
    }

    private void onCheckoutClick(View view) {
        startCheckout();
    }

    /**
     * Nothing happens unless a watcher has marked the name or the mobile as different from the
     * loaded details.
     */
    private void onSaveContactClick(View view) {
        if (nameChanged || mobileChanged) {
            validateContactFields();
        }
    }

    private void onContactEditClick(View view) {
        toggleContactEdit();
    }

    /**
     * A visibility of 0 (View.VISIBLE) means the editor is open, so the tap closes it and restores
     * the edit icon. Opening needs loaded contact details. It fills both fields with the saved
     * values and attaches fresh watchers.
     */
    private void toggleContactEdit() {
        if (binding.contactSection.editLayout.getVisibility() == 0) {
            binding.contactSection.editLayout.setVisibility(View.GONE);
            binding.contactSection.editIcon.setImageDrawable(AppCompatResources.getDrawable(this, 2131231226));
        } else {
            if (contactDetails == null) {
                return;
            }
            binding.contactSection.editLayout.setVisibility(View.VISIBLE);
            binding.contactSection.editIcon.setImageDrawable(AppCompatResources.getDrawable(this, 2131231469));
            // These setText calls run before the old watchers are removed. Watchers from an
            // earlier open therefore fire with the saved values, which resets both flags to false
            // and the save tint to its default.
            binding.contactSection.nameInput.setText(contactDetails.getContactDetailsData().getFullName());
            binding.contactSection.mobileInput.setText(contactDetails.getContactDetailsData().getMobile());
            // Both watchers compare ignoring case against the loaded details. Each sets the save
            // tint from its own field only, so the tint reflects whichever field was edited last.
            // The previous pair of watchers is replaced every time the edit layout opens.
            binding.contactSection.nameInput.removeTextChangedListener(nameWatcher);
            nameWatcher = new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!contactDetails.getContactDetailsData().getFullName().equalsIgnoreCase(s.toString())) {
                        nameChanged = true;
                        binding.contactSection.saveButton.setBackgroundTintList(AppCompatResources.getColorStateList(PickupCartActivity.this, 2131100883));
                    } else {
                        nameChanged = false;
                        binding.contactSection.saveButton.setBackgroundTintList(AppCompatResources.getColorStateList(PickupCartActivity.this, 2131099677));
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            binding.contactSection.nameInput.addTextChangedListener(nameWatcher);

            binding.contactSection.mobileInput.removeTextChangedListener(mobileWatcher);
            mobileWatcher = new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!contactDetails.getContactDetailsData().getMobile().equalsIgnoreCase(s.toString())) {
                        mobileChanged = true;
                        binding.contactSection.saveButton.setBackgroundTintList(AppCompatResources.getColorStateList(PickupCartActivity.this, 2131100883));
                    } else {
                        mobileChanged = false;
                        binding.contactSection.saveButton.setBackgroundTintList(AppCompatResources.getColorStateList(PickupCartActivity.this, 2131099677));
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            binding.contactSection.mobileInput.addTextChangedListener(mobileWatcher);

        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Checks the name first, then the mobile. The first empty field gets an error and stops the
     * save, and a field that passes has its error cleared.
     */
    private void validateContactFields() {
        if (TextUtils.isEmpty(binding.contactSection.nameInput.getText())) {
            binding.contactSection.nameInput.setError(getString(2131952248));
        } else {
            binding.contactSection.nameInput.setError(null);
            if (TextUtils.isEmpty(binding.contactSection.mobileInput.getText())) {
                binding.contactSection.mobileInput.setError(getString(2131952170));
            } else {
                binding.contactSection.mobileInput.setError(null);
                saveContactDetails();
            }
        }
    }

    /**
     * Returns its argument unchanged, so the zip combiner's array is passed straight through.
     */
    private static Object[] toObjectArray(Object[] results) {
        return results;
    }

    /**
     * Sends only the updates that differ, ignoring case, from the loaded details, and zips them so
     * onNext gets all responses together. onComplete checks each response, refetches the profile,
     * and when the mobile changed opens the OTP sheet for the new number.
     */
    private void saveContactDetails() {
        try {
            analyticsBundle = new Bundle();
            analyticsBundle.putString("Restaurant_Cart_Pickup", "update_user_details");
            analytics.logEvent("update_user_details", analyticsBundle);
            String name = binding.contactSection.nameInput.getText().toString();
            String mobile = binding.contactSection.mobileInput.getText().toString();
            HashMap<String, String> nameParams = new HashMap<>();
            nameParams.put("api_id", getUserSession().getUser().apiId);
            nameParams.put("name", name);
            HashMap<String, String> mobileParams = new HashMap<>();
            mobileParams.put("api_id", getUserSession().getUser().apiId);
            // The mobile is sent with a fixed "971" country code, and the guest flag is sent as
            // the text "true" or "false".
            mobileParams.put("country_code", "971");
            mobileParams.put("contact_number", mobile);
            mobileParams.put("is_guest", String.valueOf(getUserSession().getUser().isGuest));
            ArrayList updateRequests = new ArrayList();
            if (!name.equalsIgnoreCase(contactDetails.getContactDetailsData().getFullName()))
                updateRequests.add(createApiService().updateName(nameParams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()));
            if (!mobile.equalsIgnoreCase(contactDetails.getContactDetailsData().getMobile()))
                updateRequests.add(createApiService().updateContactNumber(mobileParams)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()));
            // zip emits once every source has emitted, and an error from any source ends the whole
            // chain in onError.
            Observable.zip(updateRequests, values -> {
                return toObjectArray((Object[]) values);
            })
                    .subscribe(new Observer<Object[]>() {
                        @Override
                        public void onNext(Object[] objects) {
                            pendingResults = objects;
                        }

                        @Override
                        public void onError(Throwable error) {
                            ErrorDisplay.showInLoader(binding.loaderLayout, error);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            binding.loaderLayout.showLoader();
                        }

                        @Override
                        public void onComplete() {
                            binding.loaderLayout.hideLoader();
                            try {
                                // checkApiResponse is applied to each result, and an exception
                                // from any of them jumps to the catch, which skips the profile
                                // refresh and the OTP sheet.
                                for (Object response : pendingResults) {
                                    JSONObject jsonObject = getUserSession().parseResponse((Response) response);
                                    getUserSession().checkApiResponse(jsonObject);
                                }
                                // The refetch is asynchronous and delivers on the main thread, so
                                // contactDetails still holds the old values when the next line
                                // compares against it.
                                onProfileChanged();
                                if (!mobile.equalsIgnoreCase(contactDetails.getContactDetailsData().getMobile())) {
                                    final String typedMobile = Objects.requireNonNull(binding.contactSection.mobileInput.getText()).toString();
                                    OtpBottomSheet otpBottomSheet = new OtpBottomSheet(typedMobile);
                                    otpBottomSheet.setStyle(DialogFragment.STYLE_NORMAL, 2132017454);
                                    otpBottomSheet.show(PickupCartActivity.this.getSupportFragmentManager(), otpBottomSheet.getTag());
                                    binding.loaderLayout.hideLoader();
                                }
                            } catch (Exception exc) {
                                ErrorDisplay.showError(PickupCartActivity.this, exc);
                            }
                        }
                    });
        } catch (Exception exc) {
            LogUtils.logError("Exception occurred while calling api", exc);
        }
    }

    /**
     * Result of the delete confirmation dialog. Only a positive answer deletes the item.
     */
    private void onDeleteConfirmed(CartDetail cartDetail, boolean confirmed) {
        if (confirmed) {
            deleteCartItem(cartDetail);
        }
    }

    /**
     * Logs the deletion, removes the line on the server, and reloads the cart when the call
     * completes. onNext ignores the response body, so the refreshed cart shows the outcome.
     */
    private void deleteCartItem(CartDetail cartDetail) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Cart_Pickup", "cart_delete");
        analyticsBundle.putString("Restaurant_Name", cartResponse.getRestaurant().getName());
        analyticsBundle.putString("Item_Name", cartDetail.getFoodName());
        analytics.logEvent("cart_delete", analyticsBundle);
        try {
            createApiService().deleteCartItem(getUserSession().getUser().apiId, cartDetail.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onNext(Response response) {
                        }

                        @Override
                        public void onError(Throwable error) {
                            ErrorDisplay.showInLoader(binding.loaderLayout, error);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            binding.loaderLayout.showLoader();
                        }

                        @Override
                        public void onComplete() {
                            loadCartItemsAndRefresh();
                        }
                    });
        } catch (Exception exc) {
            LogUtils.logError("Exception occurred while calling api", exc);
        }
    }

    /**
     * Reverses a points redemption for the current transaction id. Setting applyingEasyPoints
     * keeps the reload from showing the loader, and the remove progress bar steps through 10, 20,
     * 40, 60, 80 and 100 as the call moves through its stages. On success it clears the flag and
     * the static id, then reloads the cart.
     */
    public void removeEasyPoints() {
        try {
            analyticsBundle = new Bundle();
            analyticsBundle.putString("Restaurant_Cart_Pickup", "remove_easy_points");
            analytics.logEvent("remove_easy_points", analyticsBundle);
            applyingEasyPoints = true;
            binding.cartSummary.applyPointsProgress.setVisibility(View.INVISIBLE);
            binding.cartSummary.applyPointsProgress.setProgress(0);
            binding.cartSummary.removePointsProgress.setVisibility(View.VISIBLE);
            DialogUtils.animateProgress(binding.cartSummary.removePointsProgress, 10);
            createApiService().removeEasyPoints(getUserSession().getUser().apiId, DialogUtils.eppTransactionId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onNext(Response response) {
                            pendingResponse = response;
                            DialogUtils.animateProgress(binding.cartSummary.removePointsProgress, 40);
                        }

                        @Override
                        public void onError(Throwable error) {
                            ErrorDisplay.showInLoader(binding.loaderLayout, error);
                            binding.cartSummary.removePointsProgress.setVisibility(View.INVISIBLE);
                            binding.cartSummary.removePointsProgress.setProgress(0);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            DialogUtils.animateProgress(binding.cartSummary.removePointsProgress, 20);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject jsonObject = getUserSession().parseResponse(pendingResponse);
                                getUserSession().checkApiResponse(jsonObject);
                                DialogUtils.animateProgress(binding.cartSummary.removePointsProgress, 60);
                                applyEasyPointsResponse = gson.fromJson(String.valueOf(jsonObject), ApplyEasyPointsResponse.class);
                                easyPointsApplied = false;
                                // An empty id makes the next cart request carry no points
                                // transaction.
                                DialogUtils.eppTransactionId = "";
                                DialogUtils.animateProgress(binding.cartSummary.removePointsProgress, 80);
                                DialogUtils.animateProgress(binding.cartSummary.removePointsProgress, 100);
                                loadCartItemsAndRefresh();
                            } catch (Exception exc) {
                                ErrorDisplay.showError(PickupCartActivity.this, exc);
                                binding.cartSummary.removePointsProgress.setVisibility(View.INVISIBLE);
                                binding.cartSummary.removePointsProgress.setProgress(0);
                            }
                        }
                    });
        } catch (Exception exc) {
            LogUtils.logError("Exception occurred while calling api", exc);
        }
    }

    /**
     * Asks the server to pay part of the cart with points, sending the cart's menu id as cart_id
     * and the current coupon id. On success it stores the returned transaction id in DialogUtils,
     * so the reload and a later confirm both carry it.
     */
    public void applyEasyPoints() {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Cart_Pickup", "apply_easy_points");
        analytics.logEvent("apply_easy_points", analyticsBundle);
        applyingEasyPoints = true;
        binding.cartSummary.removePointsProgress.setVisibility(View.INVISIBLE);
        binding.cartSummary.removePointsProgress.setProgress(0);
        binding.cartSummary.applyPointsProgress.setVisibility(View.VISIBLE);
        DialogUtils.animateProgress(binding.cartSummary.applyPointsProgress, 10);
        try {
            HashMap params = new HashMap();
            params.put("api_id", getUserSession().getUser().apiId);
            params.put("cart_id", cartResponse.getRestaurant().getMenuId());
            params.put("location_id", getUserSession().getDeliveryLocation().value);
            params.put("coupon_id", DialogUtils.couponId);
            createApiService().applyEasyPoints(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onNext(Response response) {
                            pendingResponse = response;
                            DialogUtils.animateProgress(binding.cartSummary.applyPointsProgress, 40);
                        }

                        @Override
                        public void onError(Throwable error) {
                            ErrorDisplay.showInLoader(binding.loaderLayout, error);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            DialogUtils.animateProgress(binding.cartSummary.applyPointsProgress, 20);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject jsonObject = getUserSession().parseResponse(pendingResponse);
                                getUserSession().checkApiResponse(jsonObject);
                                DialogUtils.animateProgress(binding.cartSummary.applyPointsProgress, 60);
                                applyEasyPointsResponse = gson.fromJson(String.valueOf(jsonObject), ApplyEasyPointsResponse.class);
                                easyPointsApplied = true;
                                DialogUtils.eppTransactionId = applyEasyPointsResponse.getApplyEasyPointsData().getEppTransactionId();
                                DialogUtils.animateProgress(binding.cartSummary.applyPointsProgress, 80);
                                DialogUtils.animateProgress(binding.cartSummary.applyPointsProgress, 100);
                                loadCartItemsAndRefresh();
                            } catch (Exception exc) {
                                ErrorDisplay.showError(PickupCartActivity.this, exc);
                            }
                        }
                    });
        } catch (Exception exc) {
            LogUtils.logError("Exception occurred while calling api", exc);
        }
    }

    /**
     * After the edit sheet saves, the list is fetched again, and updateCarSection selects its
     * first car.
     */
    @Override
    public void onCarSaved() {
        loadCarList();
    }

    /**
     * finish runs after the default back handling, and then the shared exit transition is applied.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        ActivityTransitions.applyExitTransition(this);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }

    /**
     * Inflates the screen, builds the item adapter before any load (the load's onSubscribe reads
     * its item count), and wires every listener. It loads the cart only when the intent carried a
     * restaurant id. onResume then starts the points, contact and car loads.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ContactsScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        analytics = FirebaseAnalytics.getInstance(this);
        resetNavigation();
        binding.editCartButton.setOnClickListener(this);
        binding.cartRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The holder passes item-row events (remove, quantity, instruction) back to this activity.
        CartItemListenerHolder cartItemListenerHolder = new CartItemListenerHolder();
        cartItemListenerHolder.setListener(this);
        cartAdapter = new MultiTypeAdapter(this, cartItemListenerHolder);
        cartAdapter.register(CartDetail.class, new CartItemBinder());
        binding.cartRecycler.setAdapter(cartAdapter);
        binding.cartSummary.removeCouponButton.setOnClickListener(this);
        binding.cartSummary.removePointsButton.setOnClickListener(this);
        binding.cartSummary.applyCouponLayout.setOnClickListener(this);
        binding.cartSummary.optionalRow.setVisibility(View.GONE);
        binding.cartSummary.applyPointsButton.setOnClickListener(view -> onApplyEasyPointsClick(view));
        binding.backButton.setOnClickListener(view -> onBackClick(view));
        // Both ids start from the same extra. Later only responses change restaurantId, and only
        // onNewIntent changes initialRestaurantId.
        restaurantId = getIntent().getStringExtra("restaurant_id");
        initialRestaurantId = getIntent().getStringExtra("restaurant_id");
        restaurantName = getIntent().getStringExtra("restaurant_name");
        branchId = getIntent().getStringExtra("branch_id");
        if (!TextUtils.isEmpty(restaurantId)) {
            loadCartItemsAndRefresh();
        }
        binding.serviceTypeText.setText(getString(2131951866));
        binding.instructionInput
                .setOnEditorActionListener((textView, actionId, keyEvent) -> onInstructionEditorAction(textView, actionId, keyEvent));
        binding.contactSection.editIcon
                .setOnClickListener(view -> onContactEditClick(view));
        binding.contactSection.verifyButton
                .setOnClickListener(view -> onVerifyMobileClick(view));
        binding.contactSection.saveButton
                .setOnClickListener(view -> onSaveContactClick(view));
        binding.checkoutButton
                .setOnClickListener(view -> onCheckoutClick(view));
        binding.driveThruSection.carActionButton
                .setOnClickListener(view -> onSelectCarClick(view));
        binding.driveThruSection.driveThruCheckbox
                .setOnCheckedChangeListener((button, isChecked) -> onDriveThruChecked(button, isChecked));
        binding.cartSummary.donation.customAmountInput
                .setOnEditorActionListener((textView, actionId, keyEvent) -> onDonationEditorAction(textView, actionId, keyEvent));
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * Reloads only for a different, non-empty restaurant id. The same id or a missing one keeps
     * the current cart.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String stringExtra = intent.getStringExtra("restaurant_id");
        if (!TextUtils.isEmpty(stringExtra) && !stringExtra.equals(restaurantId)) {
            restaurantId = stringExtra;
            initialRestaurantId = stringExtra;
            loadCartItemsAndRefresh();
        }
    }

    /**
     * On every resume, points eligibility, contact details and cars are refetched. The cart is
     * reloaded only by onCreate, onNewIntent, refreshContent and the cart actions.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadEasyPointsToApply();
        onProfileChanged();
        loadCarList();
    }

    /**
     * These getters read straight from cartResponse or easyPointsToApply, so they need a loaded
     * response of that kind.
     */
    public String couponDiscountText() {
        return cartResponse.getRestaurant().getCouponDiscountAmount();
    }

    public String subTotalText() {
        return cartResponse.getRestaurant().getSubTotal();
    }

    public String subTotalMainText() {
        return cartResponse.getRestaurant().getSubTotalMain();
    }

    public boolean isEasyPointsApplied() {
        return easyPointsApplied;
    }

    /**
     * Points are offered only when the cart's setting is "1" and the separate eligibility call set
     * easyPointsEligible. For example, "1" with eligibility false hides every points row.
     */
    public boolean isEasyPointsPayment() {
        return cartResponse.getRestaurant().getEasyPointsPayment().equalsIgnoreCase("1") && easyPointsEligible;
    }

    public String easyPointsTitle() {
        return easyPointsToApply.getEasyPointsToApplyData().getTitle();
    }

    public String easyPointsDescription() {
        return easyPointsToApply.getEasyPointsToApplyData().getDescriptionHtml();
    }

    public String eppTitleText() {
        return cartResponse.getRestaurant().getEppTitle();
    }

    public String eppDescriptionHtml() {
        return cartResponse.getRestaurant().getEppDescriptionHtml();
    }

    public String totalPointsUsedText() {
        return cartResponse.getRestaurant().getTotalPointsUsed();
    }

    /**
     * The confirmation text is the food name followed by a string resource. The answer is handled
     * by onDeleteConfirmed.
     */
    @Override
    public void removeItem(int position, CartDetail cartDetail) {
        DialogUtils.showConfirmDialog(this, cartDetail.getFoodName() + getString(2131951786), confirmed -> onDeleteConfirmed(cartDetail, confirmed));
    }

    /**
     * Logs the change, increments the line on the server, then reloads the cart so the quantities
     * and totals come from the server.
     */
    @Override
    public void increaseQuantity(int position, CartDetail cartDetail) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Cart_Pickup", "cart_increase");
        analyticsBundle.putString("Restaurant_Name", cartResponse.getRestaurant().getName());
        analyticsBundle.putString("Item_name", cartDetail.getFoodName());
        analytics.logEvent("cart_increase", analyticsBundle);

        try {
            createApiService().increaseCartItem(getUserSession().getUser().apiId, cartDetail.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onNext(Response response) {
                        }

                        @Override
                        public void onError(Throwable error) {
                            ErrorDisplay.showInLoader(binding.loaderLayout, error);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            binding.loaderLayout.showLoader();
                        }

                        @Override
                        public void onComplete() {
                            loadCartItemsAndRefresh();
                        }
                    });
        } catch (Exception exc) {
            LogUtils.logError("Exception occurred while calling api", exc);
        }
    }

    /**
     * Same flow as increaseQuantity, but the server is asked to decrement the line.
     */
    @Override
    public void decreaseQuantity(int position, CartDetail cartDetail) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Cart_Pickup", "cart_reduce");
        analyticsBundle.putString("Restaurant_Name", cartResponse.getRestaurant().getName());
        analyticsBundle.putString("Item_Name", cartDetail.getFoodName());
        analytics.logEvent("cart_reduce", analyticsBundle);

        try {
            createApiService().decreaseCartItem(getUserSession().getUser().apiId, cartDetail.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onNext(Response response) {
                        }

                        @Override
                        public void onError(Throwable error) {
                            ErrorDisplay.showInLoader(binding.loaderLayout, error);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            binding.loaderLayout.showLoader();
                        }

                        @Override
                        public void onComplete() {
                            loadCartItemsAndRefresh();
                        }
                    });
        } catch (Exception exc) {
            LogUtils.logError("Exception occurred while calling api", exc);
        }
    }

    @Override
    public void onVerificationComplete() {
    }

    /**
     * Fetches contact details and copies them into the session user. onError is empty, so on
     * failure the previous details stay. The verify button shows only for an unverified, non-empty
     * mobile. Missing detail data shows the default empty state in the loader.
     */
    @Override
    public void onProfileChanged() {
        try {
            // The user object is read once before the request and then updated in place in
            // onComplete before saveUser.
            final User user = this.getUserSession().getUser();
            createApiService().getContactDetails(getUserSession().getUser().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ContactDetailsResponse>() {
                        @Override
                        public void onNext(ContactDetailsResponse contactDetailsResponse) {
                            contactDetails = contactDetailsResponse;
                        }

                        @Override
                        public void onError(Throwable error) {

                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            disposables.add(disposable);
                        }

                        @Override
                        public void onComplete() {
                            if (contactDetails.getContactDetailsData() != null) {
                                String mobile = contactDetails.getContactDetailsData().getMobile();
                                // A leading "971" is removed before the number is stored as
                                // user.phone. For example, "971" followed by nine digits keeps
                                // only the nine digits.
                                if (mobile.startsWith("971"))
                                    mobile = mobile.substring(3);
                                user.name = contactDetails.getContactDetailsData().getFullName();
                                user.email = contactDetails.getContactDetailsData().getEmail();
                                user.phone = mobile;
                                // A missing verification value counts as unverified.
                                if (contactDetails.getContactDetailsData().getMobileVerified() != null)
                                    user.mMobileVerified = contactDetails.getContactDetailsData().getMobileVerified().intValue() == 1;
                                else
                                    user.mMobileVerified = false;
                                if (user.mMobileVerified) {
                                    binding.contactSection.verifyButton.setVisibility(View.GONE);
                                } else if (mobile.isEmpty()) {
                                    binding.contactSection.verifyButton.setVisibility(View.GONE);
                                } else
                                    binding.contactSection.verifyButton.setVisibility(View.VISIBLE);
                                getUserSession().saveUser(user);
                                // The contact label shows the mobile as received, so any "971"
                                // prefix is still visible here.
                                binding.contactSection.contactText.setText(contactDetails.getContactDetailsData().getFullName() + "\n" + contactDetails.getContactDetailsData().getMobile());
                            } else
                                binding.loaderLayout.showState(EmptyListState.DEFAULT_STATE);
                        }
                    });
        } catch (Exception exc) {
            LogUtils.logError("Exception occurred while calling api", exc);
        }
    }

    /**
     * Called through the base class's refresh. It reloads everything that onCreate and onResume
     * load together, and it loads the cart only when a restaurant id is known.
     */
    @Override
    protected void refreshContent() {
        if (!TextUtils.isEmpty(restaurantId)) {
            loadCartItemsAndRefresh();
        }
        loadEasyPointsToApply();
        onProfileChanged();
        loadCarList();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return binding.loaderLayout;
    }

    /**
     * Called by the car sheet with its latest list, which is then redrawn the same way as after
     * loadCarList.
     */
    @Override
    public void updateCars(CarListResponse response) {
        carListResponse = response;
        updateCarSection();
    }

    /**
     * Logs the selection, shows the chosen car, marks it as the default in the local list, and
     * sends the default to the server.
     */
    @Override
    public void setDefaultCar(CarList carList, boolean isNew) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Cart_Pickup", "drive_thru_car_selected");
        analyticsBundle.putString("Car_Details", selectedCar.getColor() + " " + selectedCar.getModel() + ", " + selectedCar.getPlateNos());
        analytics.logEvent("drive_thru_car_selected", analyticsBundle);
        selectedCar = carList;
        binding.driveThruSection.carDetailsText.setText(selectedCar.getColor()
                + " " + selectedCar.getModel()
                + ", " + selectedCar.getPlateNos());
        hasCarSelected = true;
        // Marks the default in the list held in carListResponse, so a change sheet opened later
        // shows the new default without a refetch.
        carListResponse.getCars().forEach(car -> markDefaultCar(carList, car));
        setDefaultCarOnServer(carList);
    }

    /**
     * Saves one item's note on the server. After the call completes, the unsaved note becomes the
     * saved one and the list redraws without reloading the whole cart.
     */
    @Override
    public void onInstructionChanged(int position, CartDetail cartDetail) {
        DialogUtils.hideKeyboard(this);
        try {
            HashMap params = new HashMap();
            params.put("api_id", getUserSession().getUser().apiId);
            params.put("cart_id", cartDetail.getId());
            params.put("instruction", cartDetail.getUnsavedInstruction());
            createApiService().updateCartInstruction(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onNext(Response response) {
                        }

                        @Override
                        public void onError(Throwable error) {
                            ErrorDisplay.showInLoader(binding.loaderLayout, error);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            binding.loaderLayout.showLoader();
                        }

                        @Override
                        public void onComplete() {
                            cartDetail.setInstruction(cartDetail.getUnsavedInstruction());
                            cartAdapter.notifyDataSetChanged();
                            binding.loaderLayout.hideLoader();
                        }
                    });
        } catch (Exception exc) {
            LogUtils.logError("Exception occurred while calling api", exc);
        }
    }

    /**
     * Clears every chip's selection, sets the donation to "0", hides the custom field and reloads,
     * so the next request sends "0" as the donation amount.
     */
    @Override
    public void onGiftPriceSelected(GiftPrice giftPrice) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Cart_Pickup", "donation_price_removed");
        analytics.logEvent("donation_price_removed", analyticsBundle);
        for (GiftPrice price : (List<GiftPrice>) giftPrices) {
            price.setSelected(false);
        }
        selectedDonation = "0";
        donationAdapter.notifyDataSetChanged();
        binding.cartSummary.donation.customAmountLayout.setVisibility(View.GONE);
        loadCartItemsAndRefresh();
    }

    /**
     * Selects exactly the chip whose amount equals the tapped one, stores its amount and reloads
     * the cart. For example, tapping "10" sends "10" on the reload, while tapping Custom opens the
     * custom field and sends whatever it contains.
     */
    @Override
    public void onGiftPriceDeselected(GiftPrice giftPrice) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Cart_Pickup", "donation_price_added");
        analyticsBundle.putString("Selected_amount", giftPrice.getAmount());
        analytics.logEvent("donation_price_added", analyticsBundle);
        for (GiftPrice price : (List<GiftPrice>) giftPrices) {
            price.setSelected(giftPrice.getAmount().equals(price.getAmount()));
        }
        selectedDonation = giftPrice.getAmount();
        if (giftPrice.getAmount().equalsIgnoreCase("Custom")) {
            binding.cartSummary.donation.customAmountLayout.setVisibility(View.VISIBLE);
            selectedDonation = "Custom";
        } else {
            binding.cartSummary.donation.customAmountLayout.setVisibility(View.GONE);
        }
        // The reload is asynchronous, so redrawing the chips after starting it does not change
        // what the request sends.
        loadCartItemsAndRefresh();
        donationAdapter.notifyDataSetChanged();
    }

    /**
     * Dispatches clicks by view id. Every branch logs an analytics event first, and most read
     * cartResponse for the restaurant name.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.change_auth_number) {
            analyticsBundle = new Bundle();
            analyticsBundle.putString("Restaurant_Cart_Pickup", "change_number");
            analytics.logEvent("change_number", analyticsBundle);
            startActivityForResult(new Intent(this, MobileRegistrationActivity.class), REQUEST_CHANGE_NUMBER);
        } else if (id == R.id.edit_cart_button) {
            analyticsBundle = new Bundle();
            analyticsBundle.putString("Restaurant_Cart_Pickup", "cart_menu");
            analyticsBundle.putString("Restaurant_Name", restaurantName);
            analytics.logEvent("cart_menu", analyticsBundle);
            // With a restaurant-name extra this returns via back navigation. Without one it opens
            // PickupMenuActivity for restaurantId and finishes the cart.
            if (restaurantName != null) {
                onBackPressed();
            } else {
                Intent intent = new Intent(this, PickupMenuActivity.class);
                intent.putExtra("restaurant_id", restaurantId);
                startActivity(intent);
                finish();
            }
        } else if (id == R.id.contact_number_verification) {
            analyticsBundle = new Bundle();
            analyticsBundle.putString("Restaurant_Cart_Pickup", "Verify_Contact_Clicked");
            analytics.logEvent("Payment_Method", analyticsBundle);
            verifyMobileNumber();
        } else if (id == R.id.apply_coupon_layout) {
            analyticsBundle = new Bundle();
            analyticsBundle.putString("Restaurant_Cart_Pickup", "cart_apply_coupon");
            analyticsBundle.putString("Restaurant_Name", cartResponse.getRestaurant().getName());
            analytics.logEvent("cart_apply_coupon", analyticsBundle);
            try {
                // Coupons require a registered user with a phone and a verified mobile. Otherwise
                // registration opens, and a successful result continues to the coupon screen in
                // onActivityResult.
                if ((App.getApiManager().getUser().isGuest || TextUtils.isEmpty(App.getApiManager().getUser().phone)) || !App.getApiManager().getUser().mMobileVerified) {
                    startActivityForResult(new Intent(this, MobileRegistrationActivity.class), REQUEST_REGISTRATION_FOR_COUPON);
                    ActivityTransitions.playOpenTransition(this);
                    return;
                }
                Intent couponIntent = new Intent(this, PickupCouponActivity.class);
                couponIntent.putExtra("restaurant_id", cartResponse.getRestaurant().getId());
                couponIntent.putExtra("cart_id", cartResponse.getRestaurant().getMenuId());
                startActivityForResult(couponIntent, REQUEST_PICKUP_COUPON);
                overridePendingTransition(2130772013, 2130772055);
            } catch (Exception exc) {
                Timber.e(exc);
            }
        } else if (id == R.id.remove_points_button) {
            analyticsBundle = new Bundle();
            analyticsBundle.putString("Restaurant_Cart_Pickup", "cart_remove_points");
            analyticsBundle.putString("Restaurant_Name", cartResponse.getRestaurant().getName());
            analytics.logEvent("cart_remove_points", analyticsBundle);
            removeEasyPoints();
        } else if (id == R.id.remove_coupon_button) {
            analyticsBundle = new Bundle();
            analyticsBundle.putString("Restaurant_Cart_Pickup", "cart_remove_coupon");
            analyticsBundle.putString("Restaurant_Name", cartResponse.getRestaurant().getName());
            analytics.logEvent("cart_remove_coupon", analyticsBundle);
            // Clearing the static coupon id makes the reload send no coupon, so the server returns
            // the cart without a discount.
            DialogUtils.couponId = "";
            loadCartItemsAndRefresh();
        } else if (id == R.id.continue_checkout_cart) {
            analyticsBundle = new Bundle();
            analyticsBundle.putString("Restaurant_Cart_Pickup", "cart_continue_checkout");
            analyticsBundle.putString("Restaurant_Name", cartResponse.getRestaurant().getName());
            analytics.logEvent("cart_continue_checkout", analyticsBundle);
            // When the restaurant is closed, the user must confirm before checkout, and
            // onClosedCheckoutConfirmed then starts it.
            if (!cartResponse.getRestaurant().getOstatus()) {
                DialogUtils.showConfirmDialog(this, getString(2131952454), confirmed -> onClosedCheckoutConfirmed(confirmed));
            } else {
                startCheckout();
            }
        }
    }

    /**
     * A coupon result stores the returned key as the static coupon id and reloads the cart. A
     * successful number change refreshes the contact details and points eligibility. A successful
     * registration started for a coupon goes on to open the coupon screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_PICKUP_COUPON && resultCode == RESULT_OK && intent != null) {
            DialogUtils.couponId = intent.getStringExtra("coupon_encrypted_key");
            loadCartItemsAndRefresh();
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CHANGE_NUMBER) {
            onProfileChanged();
            loadEasyPointsToApply();
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_REGISTRATION_FOR_COUPON) {
            Intent couponIntent = new Intent(this, PickupCouponActivity.class);
            couponIntent.putExtra("restaurant_id", cartResponse.getRestaurant().getId());
            couponIntent.putExtra("cart_id", cartResponse.getRestaurant().getMenuId());
            startActivityForResult(couponIntent, REQUEST_PICKUP_COUPON);
            overridePendingTransition(2130772013, 2130772055);
        }
        // The base class gets every result after the branches here have run.
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
