/*
 * Drives a restaurant delivery cart screen. It loads one restaurant branch's cart from the API and
 * shows the items, totals, coupon, points, tip and donation sections. The user picks an address,
 * contact details and an optional scheduled time, and the order then goes to the payment screen
 * or, when nothing is left to pay, is confirmed directly. Item, coupon, points, tip and donation
 * changes each end in fetchRestaurantCart, which rebuilds cartResponse, a fresh Order and the
 * summary views from the server's figures. Coupon and points transaction ids live in static
 * DialogUtils fields and are sent with every cart reload. Scheduling runs showDatePicker, then
 * onDateSet, then applyScheduledTime, which checks the pick against the weekday timings that
 * prepareDeliveryTimes parsed from the cart.
 */
package com.lorrovia.androidapp.ui.cart;

import app.ui.binding.MainScreenBinding;

import cart.ui.CartItemBinder;
import cart.ui.CartItemListener;
import cart.ui.CartItemListenerHolder;
import cart.ui.DeliveryInstructionBinder;
import cart.ui.GiftPriceBinder;
import cart.ui.GiftPriceListener;
import cart.ui.RestaurantGiftPriceBinder;
import cart.ui.TooltipPopup;

import binders.SavedCardSelectListener;

import java8.util.stream.StreamSupport;
import java8.util.stream.Collectors;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.DrawerBaseActivity;
import app.error.EmptyListState;
import app.error.ErrorDisplay;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.Address;
import com.lorrovia.androidapp.models.City;
import com.lorrovia.androidapp.models.DeliveryType;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.models.Order;
import com.lorrovia.androidapp.models.PayMethod;
import com.lorrovia.androidapp.models.RestaurantTiming;
import com.lorrovia.androidapp.models.SavedCard;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.models.applyeasypoints.ApplyEasyPointsResponse;
import com.lorrovia.androidapp.models.applyeasypoints.EasyPointsToApplyResponse;
import com.lorrovia.androidapp.models.deliveryinstruction.DeliveryInstructionData;
import com.lorrovia.androidapp.models.deliveryinstruction.DeliveryInstructionResponse;
import com.lorrovia.androidapp.models.giftcard.GiftPrice;
import com.lorrovia.androidapp.models.profile.ContactDetailsResponse;
import com.lorrovia.androidapp.models.referral.ReferralStatusResponse;
import com.lorrovia.androidapp.models.restaurantcart.CartDetail;
import com.lorrovia.androidapp.models.restaurantcart.DonationInfo;
import com.lorrovia.androidapp.models.restaurantcart.RestaurantCartDetailsResponse;
import com.lorrovia.androidapp.models.restaurantcart.TipInfo;
import com.lorrovia.androidapp.models.restaurantconfirmorder.ConfirmOrderResponse;
import com.lorrovia.androidapp.models.useraddress.UserAddress;
import com.lorrovia.androidapp.models.useraddress.UserAddressResponse;
import com.lorrovia.androidapp.ui.address.AddEditAddressActivity;
import com.lorrovia.androidapp.ui.address.UserAddressesActivity;
import com.lorrovia.androidapp.ui.applycoupon.RestaurantApplyCouponActivity;
import com.lorrovia.androidapp.ui.order.OrderSummaryActivity;
import com.lorrovia.androidapp.ui.payment.PaymentActivity;
import com.lorrovia.androidapp.ui.profile.OtpBottomSheet;
import com.lorrovia.androidapp.ui.registration.MobileRegistrationActivity;
import com.lorrovia.androidapp.ui.restaurant.RestaurantMenuActivity;
import com.lorrovia.androidapp.ui.subscription.SubscriptionHomeActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observer;
import io.reactivex.Observable;

import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;
import org.json.JSONArray;
import org.json.JSONObject;

import productflavor.MapsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.Response;

import transitions.ActivityTransitions;

import org.joda.time.format.DateTimeFormat;

import adapters.AddressActionListener;


/**
 * One activity is the listener for the cart item rows, the address sheet, the OTP sheet, the tip
 * and donation chips, the saved card picker and the date and time dialogs. Every callback lands
 * here and works on the shared fields below, always on the main thread, because each API call is
 * observed there.
 */
public class RestaurantCartActivity extends DrawerBaseActivity implements View.OnClickListener, CartItemListener, AddressActionListener, SavedCardSelectListener, DialogInterface.OnClickListener, DatePickerDialog.OnDateSetListener, AddressBottomSheet.AddressChangeListener, OtpBottomSheet.OtpCallback, GiftPriceListener {

    private MainScreenBinding binding;
    /**
     * Replaced by the restaurant id the server returns once a cart loads, so it can differ from
     * restaurantIdExtra. onNewIntent compares against this value, and refreshContent reloads only
     * when it is non-empty.
     */
    private String restaurantId;
    /**
     * The id exactly as passed in the launching intent or a later onNewIntent. This, not
     * restaurantId, is what fetchRestaurantCart sends to the cart API.
     */
    private String restaurantIdExtra;
    private String restaurantName;
    /**
     * Sent with every cart request and copied into the order in submitOrder. It starts as the
     * intent extra and follows the loaded restaurant's id after each non-empty cart load.
     */
    private String branchId = "";
    private double minAmount;
    private double totalAmount;
    private MultiTypeAdapter cartAdapter;
    private MultiTypeAdapter instructionAdapter;
    /**
     * Request codes for startActivityForResult. onActivityResult branches on them to decide which
     * follow-up call runs.
     */
    private final int REQUEST_ADDRESS = 222;
    private final int REQUEST_CHANGE_NUMBER = 5;
    private final int REQUEST_MAPS = 500;
    private final int REQUEST_COUPON_LOGIN = 800;
    private final int REQUEST_REGISTRATION = 1000;
    private Bundle bundle;
    private FirebaseAnalytics analytics;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog;
    private final int REQUEST_APPLY_COUPON = 55;
    private String text = "";
    private ReferralStatusResponse referralStatus;
    private TimePickerDialog timePicker;
    /**
     * Set only from the points status response. isPointsPaymentEnabled also needs the restaurant's
     * own flag, so both must agree before a points section is shown.
     */
    private boolean easyPointsEnabled = false;
    private Gson gson = new Gson();
    /**
     * Rebuilt from scratch each time a cart load succeeds, with deliveryType reset to DELIVER_NOW.
     * The schedule flow and checkout read and write it.
     */
    private Order order;
    /**
     * Raw list of UserAddress objects from the last address load. It is null until then, which
     * onChangeAddressClick treats like an empty list.
     */
    private List addresses;
    /**
     * deliveryValid records whether the last picked slot fell inside an opening window.
     * scheduleInvalid is cleared on each pick and set again when the slot is in the past, outside
     * the windows, or before the next opening while closed.
     */
    private boolean deliveryValid;
    private boolean scheduleInvalid;
    /**
     * An empty string means no deliverable address is chosen, which onConfirmOrderClick rejects
     * before anything is sent.
     */
    private String addressId;
    private String cardId;
    private UserAddressResponse userAddressResponse;
    private PayMethod payMethod;
    private boolean addressChanged;
    private boolean checkoutStarted = false;
    /**
     * Set by the text watchers when an input differs from the loaded contact details.
     * onUpdateContactClick does nothing unless one of them is true.
     */
    private boolean mobileChanged, nameChanged;
    /**
     * Each holds the Response emitted by one call's onNext so that call's onComplete can parse it.
     * onCardSelected reuses geocodeResponse for its own call.
     */
    private Response addressResponse, geocodeResponse, verifyResponse, pendingResponse;
    /**
     * True while a points transaction is on the cart. redeemPoints sets it, removePoints clears
     * it, and a cart load that returns a non-empty transaction id also sets it.
     */
    private boolean pointsApplied;
    /**
     * Updated only when the instruction field sends Enter or Done. submitOrder copies this value
     * into the order and into the zero-total request.
     */
    private String userComments = "";
    /**
     * Chosen delivery instruction chips, joined by heading in joinDeliveryInstructions and changed
     * only through addInstruction and removeInstruction.
     */
    private List<DeliveryInstructionData> selectedInstructions = new ArrayList<>();
    private RestaurantCartDetailsResponse cartResponse;
    private DeliveryInstructionResponse deliveryInstructionResponse;
    private EasyPointsToApplyResponse easyPointsToApply;
    private ApplyEasyPointsResponse applyPointsResponse;
    private ContactDetailsResponse contactDetails;
    private TextWatcher nameWatcher;
    private TextWatcher mobileWatcher;
    private ConfirmOrderResponse confirmOrderResponse;
    /**
     * True until the first cart load completes. Addresses are therefore fetched once, after that
     * first load, and the loader overlay appears only before it.
     */
    private boolean needsRefresh = true;
    /**
     * Set by the points calls so the next fetchRestaurantCart skips its shimmer and loader while
     * the points progress bar shows instead. That reload's onSubscribe clears it.
     */
    private boolean loading = false;
    private AddressBottomSheet addressSheet;
    private UserAddress selectedAddress;
    private String locationId;
    /**
     * Responses of the zipped contact updates, stored in onNext and checked one by one in
     * onComplete of saveContactDetails.
     */
    private Object[] callResults;
    private List<GiftPrice> tipAmounts = new ArrayList<>();
    private List<GiftPrice> donationAmounts = new ArrayList<>();
    private MultiTypeAdapter tipAdapter;
    private MultiTypeAdapter donationAdapter;
    /**
     * Kept as strings because they are sent straight to the cart API. "0" means none, and
     * donationAmount may be "Custom", in which case the typed amount is sent instead.
     */
    private String tipAmount = "0";
    private String donationAmount = "0";
    /**
     * Next opening time, parsed in onDateSet. applyScheduledTime adds the maximum delivery time to
     * it and rejects picks before the result while the restaurant is closed.
     */
    DateTime maxDeliveryTime = null;

    /**
     * Finishes explicitly after the default back handling and plays the close transition, so
     * leaving this way always ends this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        ActivityTransitions.applyCloseTransition(this);
    }

    /**
     * Negative-button listener for the date and time dialogs. Cancelling does nothing beyond the
     * dialog closing.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

    }

    /**
     * Called when a day is picked. It works out the time the time picker should open at, then
     * shows one time picker whose choice goes to applyScheduledTime.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int hour = 0, minute = 0;
        // The maximum delivery time is a string of minutes split into hours and leftover minutes,
        // e.g. "75" gives 1 hour and 15 minutes.
        int maxDeliveryHours = Integer.parseInt(order.restaurantCart.getRestaurant().getMaxDeliveryTime()) / 60;
        int maxDeliveryMin = Integer.parseInt(order.restaurantCart.getRestaurant().getMaxDeliveryTime()) % 60;
        // Android date picker months start at 0, hence the +1 so the text carries the calendar
        // month.
        String aDateString = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
        //  Convert chosen date to joda time
        DateTime chosenDateYMD = new DateTime(aDateString);
        //  Current date in joda time
        DateTime currentDateTime = new DateTime();
        //  Next open time in joda time
        maxDeliveryTime = DialogUtils.parseDateTime(order.restaurantCart.getRestaurant().getNextOpentime(), "yyyy-MM-dd hh:mm a");

        // With no earlier pick, the suggested time depends on whether the restaurant is open now
        // and on which day was chosen. An earlier pick keeps its clock time instead.
        if (order.deliveryTime == null) {
            //  Restaurant is currently open
            if (order.restaurantCart.getRestaurant().getOstatus()) {
                /**
                 *  Default time is the opening time of the chosen day plus the maximum delivery time
                 */
                if (DialogUtils.compareDays(currentDateTime, chosenDateYMD) == 0) {//  Same as current date
                    // Today while open: now plus the maximum delivery time. For example, 10:50
                    // plus 75 minutes gives hour 11 and minute 65, which is carried below to
                    // 12:05.
                    hour = currentDateTime.getHourOfDay() + maxDeliveryHours;
                    minute = currentDateTime.getMinuteOfHour() + maxDeliveryMin;
                    // Carries whole hours out of the minute count so the picker gets a minute from
                    // 0 to 59.
                    if (minute >= 60) {
                        hour += minute / 60;
                        minute = minute % 60;
                    }
                } else {
                    // The chosen day's weekday name (pattern EEEE) is matched, ignoring case,
                    // against the day names parsed by prepareDeliveryTimes.
                    String itemDate = DateTimeFormat.forPattern("EEEE").print(chosenDateYMD);
                    DateTime openDate = null;
                    // Takes the first opening time of the matching weekday; if several entries
                    // match, the last one wins. With no match, or no opening times, the suggestion
                    // stays at 0:00.
                    for (RestaurantTiming timing : order.restaurantCart.getRestaurant().getRestaurantTimings()) {
                        if (itemDate.equalsIgnoreCase(timing.dayName)) {
                            if (timing.openTime != null && !timing.openTime.isEmpty()) {
                                // An HH:mm parse yields only a clock time; only its hour and
                                // minute feed the suggestion below.
                                openDate = DateTimeFormat.forPattern("HH:mm").parseDateTime(timing.openTime.get(0));
                            }
                        }
                    }
                    if (openDate != null) {
                        openDate = openDate.withYear(year);
                        openDate = openDate.withMonthOfYear(month + 1);
                        openDate = openDate.withDayOfMonth(dayOfMonth);
                        // Opening time plus maximum delivery time, e.g. opening 11:00 with 45
                        // minutes suggests 11:45.
                        hour = openDate.getHourOfDay() + maxDeliveryHours;
                        minute = openDate.getMinuteOfHour() + maxDeliveryMin;
                        if (minute >= 60) {
                            hour += minute / 60;
                            minute = minute % 60;
                        }
                    }
                }
            } else {
                // Closed now: the clock time of the next opening, plus the maximum delivery time,
                // is suggested for whichever day was picked.
                DateTime nextDate = DialogUtils.parseDateTime(order.restaurantCart.getRestaurant().getNextOpentime(), "yyyy-MM-dd hh:mm a");
                if (nextDate != null) {
                    nextDate = nextDate.withYear(year);
                    nextDate = nextDate.withMonthOfYear(month + 1);
                    nextDate = nextDate.withDayOfMonth(dayOfMonth);
                    hour = nextDate.getHourOfDay() + maxDeliveryHours;
                    minute = nextDate.getMinuteOfHour() + maxDeliveryMin;
                    if (minute >= 60) {
                        hour += minute / 60;
                        minute = minute % 60;
                    }
                }
            }
        } else {
            //  Keep the time previously selected by the user in the time picker dialog
            hour = order.deliveryTime.getHourOfDay();
            minute = order.deliveryTime.getMinuteOfHour();
        }

        // showDatePicker clears timePicker, so a fresh dialog is built for each date pick. The
        // lambda captures this pick's date, the delivery time split and the current moment.
        if (timePicker == null) {
            timePicker = new TimePickerDialog(this, 2132017467, (view, hourOfDay, min) -> {
                applyScheduledTime(year, month, dayOfMonth, maxDeliveryHours, maxDeliveryMin, currentDateTime, view, hourOfDay, min);
            }, hour, minute, false);
            timePicker.setButton(DialogInterface.BUTTON_NEGATIVE, getString(2131951771), this);
            timePicker.show();
            order.restaurantCart.getRestaurant().getOstatus();
        }
    }

    /**
     * Logs the removal, deletes the line item on the server, then reloads the whole cart so
     * totals, coupon and points come from the server again. Failures show in the loader layout.
     */
    private void removeCartItem(CartDetail cartDetail) {
        bundle = new Bundle();
        bundle.putString("Cart_Screen", "cart_remove_item");
        bundle.putString("Restaurant_Name", cartResponse.getRestaurant().getName());
        bundle.putString("food_name", cartDetail.getFoodName());
        analytics.logEvent("cart_remove_item", bundle);
        try {
            // Subscribed on the io scheduler and observed on the main thread, so every callback
            // may touch views. The other API calls in this class use the same arrangement.
            createApiService().deleteCartItem(getUserSession().getUser().apiId, cartDetail.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response>() {
                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(binding.loader, e);
                }

                @Override
                public void onComplete() {
                    // Runs only after a successful delete; a failed request ends in onError and
                    // does not reload.
                    fetchRestaurantCart();
                }

                @Override
                public void onSubscribe(Disposable d) {
                    binding.loader.showLoading();
                }

                @Override
                public void onNext(Response result) {
                }
            });

        } catch (Exception ex) {
            // Only exceptions thrown while building the call land here; failures of the request
            // itself go to onError.
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Turns the restaurant's delivery-time JSON string into RestaurantTiming objects stored back
     * on the restaurant. The JSON maps each day name to optional "open" and "close" arrays of
     * HH:mm strings, and the schedule code reads the result through order.restaurantCart.
     */
    private void prepareDeliveryTimes() {
        try {
            String deliveryTimes = cartResponse.getRestaurant().getDeliveryTime();
            // An empty value or the literal text "null" leaves the previous timings untouched.
            if (!TextUtils.isEmpty(deliveryTimes) && !deliveryTimes.equals("null")) {
                // Replaces each backslash-quote pair with a plain quote, so text that arrives with
                // escaped quotes parses as a JSON object.
                deliveryTimes = deliveryTimes.replace("\\\"", "\"");
                //  Parse the json response
                JSONObject deliveryJson = new JSONObject(deliveryTimes);
                //  Keep the data in model to make it easy
                List<RestaurantTiming> timings = new ArrayList<>();
                //  From the json data just pick up all the week day names
                Iterator<String> keysIterator = deliveryJson.keys();
                // Each top-level key becomes one RestaurantTiming, and the key itself is kept as
                // the day name.
                while (keysIterator.hasNext()) {
                    String key = keysIterator.next();
                    ArrayList<String> openTime = new ArrayList<>();
                    ArrayList<String> closeTime = new ArrayList<>();
                    JSONObject dayObj = deliveryJson.getJSONObject(key);
                    //  Get the opening time for this day
                    JSONArray openTimeJson = dayObj.optJSONArray("open");
                    // A missing or empty array leaves an empty list, so readers must check isEmpty
                    // before taking index 0.
                    if (openTimeJson != null && openTimeJson.length() > 0) {
                        for (int i = 0; i < openTimeJson.length(); i++) {
                            openTime.add(openTimeJson.getString(i));
                        }
                    }
                    //  Get the closing time for this day
                    JSONArray closeTimeJson = dayObj.optJSONArray("close");
                    if (closeTimeJson != null && closeTimeJson.length() > 0) {
                        for (int j = 0; j < closeTimeJson.length(); j++) {
                            closeTime.add(closeTimeJson.getString(j));
                        }
                    }
                    // Index i of openTime pairs with index i of closeTime when applyScheduledTime
                    // builds the opening windows.
                    RestaurantTiming restaurantTiming = new RestaurantTiming();
                    restaurantTiming.dayName = key;
                    restaurantTiming.openTime = openTime;
                    restaurantTiming.closeTime = closeTime;
                    timings.add(restaurantTiming);
                }
                // Timings are replaced only when the whole string parses. Any JSON error jumps to
                // the catch, is logged, and the old list stays.
                cartResponse.getRestaurant().setRestaurantTimings(timings);
            }
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Builds the picked date and time and rejects it if it is not in the future. It then checks
     * the pick against the chosen weekday's one or two opening windows, shifted by the maximum
     * delivery time, and records the outcome in deliveryValid and scheduleInvalid. A future pick
     * is then always shown in the schedule section.
     */
    private void applyScheduledTime(int year, int month, int day, int maxDeliveryHours, int maxDeliveryMin, DateTime currentDateTime, TimePicker view, int hourOfDay, int min) {
        // Starts from now, so seconds and milliseconds are those of the current moment. Only the
        // hour, minute and date are replaced, with the day set last after the year and month.
        DateTime scheduledDate = new DateTime();
        scheduledDate = scheduledDate.withHourOfDay(hourOfDay);
        scheduledDate = scheduledDate.withMinuteOfHour(min);
        scheduledDate = scheduledDate.withYear(year);
        scheduledDate = scheduledDate.withMonthOfYear(month + 1);
        scheduledDate = scheduledDate.withDayOfMonth(day);
        // Cleared on every pick; each failed check below sets it again.
        scheduleInvalid = false;
        // A pick at or before the current moment skips to the final else, where it is stored but
        // marked invalid.
        if (scheduledDate.isAfter(DateTime.now().getMillis())) {
            // Weekday name used to find the matching timing entry, as in onDateSet.
            String itemDate = DateTimeFormat.forPattern("EEEE").print(scheduledDate);
            //  Second opening time, when the restaurant opens twice on the selected day
            DateTime nextOpenTime = null;
            //  Second closing time, when the restaurant opens twice on the selected day
            DateTime secondCloseTime = null;
            //  Selected restaurant opening timings
            DateTime restaurantOpenTime = null;
            //  Selected restaurant closing timings
            DateTime restaurantCloseTime = null;

            for (RestaurantTiming restaurantTiming : order.restaurantCart.getRestaurant().getRestaurantTimings()) {
                //  Process the data only for the day user selects from the schedule date dialog
                if (itemDate.equalsIgnoreCase(restaurantTiming.dayName)) {
                    // Needs at least one opening time. A second, non-empty opening time means two
                    // windows that day, so both closing times are read as well.
                    if (restaurantTiming.openTime != null && !restaurantTiming.openTime.isEmpty() && restaurantTiming.closeTime != null) {
                        //  Check if restaurant opens multiple times
                        if (restaurantTiming.openTime.size() > 1 && !TextUtils.isEmpty(restaurantTiming.openTime.get(1))) {
                            //  Parse opening time
                            restaurantOpenTime = DateTimeFormat.forPattern("HH:mm").parseDateTime(restaurantTiming.openTime.get(0));
                            //  Parse second opening time
                            nextOpenTime = DateTimeFormat.forPattern("HH:mm").parseDateTime(restaurantTiming.openTime.get(1));
                            //  Parse first closing time
                            restaurantCloseTime = DateTimeFormat.forPattern("HH:mm").parseDateTime(restaurantTiming.closeTime.get(0));
                            //  Parse second closing time
                            secondCloseTime = DateTimeFormat.forPattern("HH:mm").parseDateTime(restaurantTiming.closeTime.get(1));
                        } else {
                            //  Parse opening time
                            restaurantOpenTime = DateTimeFormat.forPattern("HH:mm").parseDateTime(restaurantTiming.openTime.get(0));
                            //  Parse closing time
                            restaurantCloseTime = DateTimeFormat.forPattern("HH:mm").parseDateTime(restaurantTiming.closeTime.get(0));
                        }
                    }
                }
            }

            // Without a timing for that weekday, the window checks are skipped. Otherwise the pick
            // is stored on the order before validation.
            if (restaurantOpenTime != null) {
                order.deliveryTime = scheduledDate;
                // The parsed times carry no real date, so the picked year, month and day are
                // copied onto them before comparing.
                restaurantOpenTime = restaurantOpenTime.withYear(year);
                restaurantOpenTime = restaurantOpenTime.withMonthOfYear(month + 1);
                restaurantOpenTime = restaurantOpenTime.withDayOfMonth(day);

                restaurantCloseTime = restaurantCloseTime.withYear(year);
                restaurantCloseTime = restaurantCloseTime.withMonthOfYear(month + 1);
                restaurantCloseTime = restaurantCloseTime.withDayOfMonth(day);

                // The first window starts at opening time plus maximum delivery time, e.g. 11:00
                // with 75 minutes gives 12:15.
                DateTime startTimeMaxDeliveryTime = restaurantOpenTime.plusHours(maxDeliveryHours);
                startTimeMaxDeliveryTime = startTimeMaxDeliveryTime.plusMinutes(maxDeliveryMin);
                // A pick before that start moves both the start and the first closing time back
                // one day, so the window that began the previous day is checked. For example, a
                // 10:00 pick against a 12:15 start is compared with the previous day's 12:15 up to
                // the previous day's closing time.
                if (scheduledDate.isBefore(startTimeMaxDeliveryTime.getMillis())) {
                    startTimeMaxDeliveryTime = startTimeMaxDeliveryTime.minusDays(1);
                    restaurantCloseTime = restaurantCloseTime.minusDays(1);
                }

                //  Check if the selected date and time is within the first opening period
                deliveryValid = DialogUtils.isTimeBetween(startTimeMaxDeliveryTime, restaurantCloseTime, scheduledDate);
                if (!deliveryValid) {
                    //  Not within the first period, check the second opening period if there is one
                    if (nextOpenTime != null) {
                        // Second window: the second opening time plus the maximum delivery time,
                        // up to the second closing time, on the picked day.
                        nextOpenTime = nextOpenTime.plusHours(maxDeliveryHours);
                        nextOpenTime = nextOpenTime.plusMinutes(maxDeliveryMin);
                        nextOpenTime = nextOpenTime.withYear(year);
                        nextOpenTime = nextOpenTime.withMonthOfYear(month + 1);
                        nextOpenTime = nextOpenTime.withDayOfMonth(day);
                        secondCloseTime = secondCloseTime.withYear(year);
                        secondCloseTime = secondCloseTime.withMonthOfYear(month + 1);
                        secondCloseTime = secondCloseTime.withDayOfMonth(day);
                        deliveryValid = DialogUtils.isTimeBetween(nextOpenTime, secondCloseTime, scheduledDate);
                    }
                }

                //  Show the error message about slot not available
                if (!deliveryValid) {
                    // The slot is still shown below. scheduleInvalid is what later blocks checkout
                    // in onConfirmOrderClick.
                    scheduleInvalid = true;
                    DialogUtils.showMessage(this, getString(2131952459), null);
                }
            }

            //  Show the chosen delivery time in the 'Schedule your order'
            String monthDate = DateTimeFormat.forPattern("dd MMM yy").print(scheduledDate);
            String time = DateTimeFormat.forPattern("h:mm a").print(scheduledDate);
            // Any lowercase am or pm from the formatter is switched to uppercase for display.
            String timeUpperCase = time.replace("am", "AM").replace("pm", "PM");
            //  Check if it is same day
            if (DialogUtils.compareDays(currentDateTime, scheduledDate) == 0) {
                String newTime = DateTimeFormat.forPattern("h:mm a").print(scheduledDate);
                newTime += getString(2131952576);
                newTime = newTime.replace("am", "AM").replace("pm", "PM");
                binding.includedThree.scheduleSection.deliveryTimeText.setText(getString(2131952481, newTime));
            } else if (DialogUtils.compareDays(currentDateTime.plusDays(1), scheduledDate) == 0) {
                String newTime = DateTimeFormat.forPattern("h:mm a").print(scheduledDate);
                newTime += getString(2131952577);
                newTime = newTime.replace("am", "AM").replace("pm", "PM");
                binding.includedThree.scheduleSection.deliveryTimeText.setText(getString(2131952481, newTime));
            } else {
                String pickedTime = DateTimeFormat.forPattern("h:mm a EEE, dd MMM yyyy").print(scheduledDate);
                pickedTime = pickedTime.replace("am", "AM").replace("pm", "PM");
                binding.includedThree.scheduleSection.deliveryTimeText.setText(getString(2131952481, pickedTime));
            }
            // Marks the order as scheduled; onScheduleClick uses this to flip back to immediate
            // delivery on the next tap.
            order.deliveryType = DeliveryType.SCHEDULE_DELIVERY;
            binding.includedThree.scheduleSection.scheduledLayout.setVisibility(View.VISIBLE);
            binding.includedThree.scheduleSection.scheduledDateText.setText(monthDate);
            binding.includedThree.scheduleSection.scheduledTimeText.setText(timeUpperCase);
            binding.includedThree.scheduleSection.scheduleButton.setText(getString(2131952413));
            // maxDeliveryTime comes from onDateSet, and adding the delivery time moves it forward.
            // For example, a next opening of 18:00 plus 45 minutes gives 18:45, so a pick at 18:30
            // while closed is rejected.
            if (maxDeliveryTime != null) {
                int hour = Integer.parseInt(order.restaurantCart.getRestaurant().getMaxDeliveryTime()) / 60;
                int minute = Integer.parseInt(order.restaurantCart.getRestaurant().getMaxDeliveryTime()) % 60;
                maxDeliveryTime = maxDeliveryTime.plusHours(hour);
                maxDeliveryTime = maxDeliveryTime.plusMinutes(minute);
                if (scheduledDate.isBefore(maxDeliveryTime)) {
                    if (!order.restaurantCart.getRestaurant().getOstatus()) {
                        scheduleInvalid = true;
                        DialogUtils.showMessage(this, getString(2131952459), null);
                        order.deliveryTime = scheduledDate;
                    }
                }
            }
        } else {
            // Past pick: kept on the order but marked invalid, with its own message.
            scheduleInvalid = true;
            order.deliveryTime = scheduledDate;
            DialogUtils.showMessage(this, getString(2131952077), null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * A reused instance given a different restaurant id switches the cart to that restaurant. The
     * same id, or a missing one, is ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String id = intent.getStringExtra("restaurant_id");
        if (!TextUtils.isEmpty(id) && !id.equals(restaurantId)) {
            restaurantId = id;
            restaurantIdExtra = id;
            // The branch is taken from the new intent as well, so the reload asks for the matching
            // branch.
            branchId = intent.getStringExtra("branch_id");
            fetchRestaurantCart();
        }
    }

    /**
     * Points status and contact details are reloaded every time the screen comes to the front, for
     * example after returning from registration or payment.
     */
    @Override
    protected void onResume() {
        super.onResume();
        fetchEasyPointsStatus();
        onProfileChanged();
    }

    /**
     * Sends only the fields that differ, ignoring case, from the loaded contact details, and runs
     * those calls together with zip. It then checks each response, reloads the profile and opens
     * the OTP sheet if the mobile number changed.
     */
    private void saveContactDetails() {
        try {
            String fullName = binding.includedThree.contactSection.nameInput.getText().toString();
            String phone = binding.includedThree.contactSection.mobileInput.getText().toString();
            HashMap<String, String> nameRequest = new HashMap<>();
            nameRequest.put("api_id", getUserSession().getUser().apiId);
            nameRequest.put("name", fullName);
            HashMap<String, String> phoneRequest = new HashMap<>();
            phoneRequest.put("api_id", getUserSession().getUser().apiId);
            // Mobile updates always go out with country code "971" and the guest flag of the
            // session user.
            phoneRequest.put("country_code", "971");
            phoneRequest.put("contact_number", phone);
            phoneRequest.put("is_guest", String.valueOf(getUserSession().getUser().isGuest));
            // Raw list of observables: it holds one call when only the name or only the mobile
            // changed, and two when both did.
            List updateRequests = new ArrayList();
            if (!fullName.equalsIgnoreCase(contactDetails.getContactDetailsData().getFullName())) {
                updateRequests.add(createApiService().updateName(nameRequest).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()));
            }
            if (!phone.equalsIgnoreCase(contactDetails.getContactDetailsData().getMobile())) {
                updateRequests.add(createApiService().updateContactNumber(phoneRequest).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()));
            }
            // zip waits for every listed call and emits their responses as one array, in the order
            // they were added.
            Observable.zip(updateRequests, results -> (Object[]) results).subscribe(new Observer<Object[]>() {
                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(binding.loader, e);
                }

                @Override
                public void onComplete() {
                    binding.loader.hideLoading();
                    try {
                        // Each element is a retrofit Response. Any failure raised while parsing or
                        // checking drops into the catch and is shown as an error.
                        for (Object object : callResults) {
                            JSONObject jsonObject = getUserSession().parseResponse((Response) object);
                            getUserSession().checkApiResponse(jsonObject);
                        }
                        // Reloads the contact details so contactDetails and the session user match
                        // the saved values.
                        onProfileChanged();
                        // contactDetails still holds the copy from before this save, because
                        // onProfileChanged replaces it only when its own call finishes. A
                        // differing phone therefore opens the OTP sheet.
                        if (!phone.equalsIgnoreCase(contactDetails.getContactDetailsData().getMobile())) {
                            Editable mobileText = binding.includedThree.contactSection.mobileInput.getText();
                            Objects.requireNonNull(mobileText);
                            // The OTP sheet gets the number exactly as typed in the field.
                            OtpBottomSheet otpSheet = new OtpBottomSheet(mobileText.toString());
                            otpSheet.setStyle(DialogFragment.STYLE_NORMAL, 2132017454);
                            otpSheet.show(getSupportFragmentManager(), otpSheet.getTag());
                            binding.loader.hideLoading();
                        }
                    } catch (Exception e) {
                        ErrorDisplay.showError(RestaurantCartActivity.this, e);
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    binding.loader.showLoading();
                }

                @Override
                public void onNext(Object[] result) {
                    RestaurantCartActivity.this.callResults = result;
                }
            });

        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Asks the server to send a verification code, then opens the OTP sheet for the number
     * currently in the mobile field. The loader is hidden on both success and error.
     */
    private void verifyContactNumber() {
        try {
            createApiService().sendVerificationCode(getUserSession().getUser().apiId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response>() {
                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showError(RestaurantCartActivity.this, e);
                    binding.loader.hideLoading();
                }

                @Override
                public void onComplete() {
                    try {
                        JSONObject jsonObject = getUserSession().parseResponse(verifyResponse);
                        getUserSession().checkApiResponse(jsonObject);
                        Editable mobileText = binding.includedThree.contactSection.mobileInput.getText();
                        Objects.requireNonNull(mobileText);
                        OtpBottomSheet otpSheet = new OtpBottomSheet(mobileText.toString());
                        otpSheet.setStyle(DialogFragment.STYLE_NORMAL, 2132017454);
                        otpSheet.show(getSupportFragmentManager(), otpSheet.getTag());
                        binding.loader.hideLoading();
                    } catch (Exception e) {
                        ErrorDisplay.showError(RestaurantCartActivity.this, e);
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    binding.loader.showLoading();
                }

                @Override
                public void onNext(Response result) {
                    verifyResponse = result;
                }
            });

        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    @Override
    public void onVerificationComplete() {
    }

    /**
     * Saves one cart line's note. The row keeps an unsaved copy, and only after the server accepts
     * it is that copy promoted to the saved instruction and the list redrawn.
     */
    @Override
    public void onInstructionChanged(int index, CartDetail cartDetail) {
        DialogUtils.hideKeyboard(this);
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("api_id", getUserSession().getUser().apiId);
            map.put("cart_id", cartDetail.getId());
            map.put("instruction", cartDetail.getUnsavedInstruction());
            createApiService().updateCartInstruction(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response>() {
                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(binding.loader, e);
                }

                @Override
                public void onComplete() {
                    cartDetail.setInstruction(cartDetail.getUnsavedInstruction());
                    cartAdapter.notifyDataSetChanged();
                    binding.loader.hideLoading();
                }

                @Override
                public void onSubscribe(Disposable d) {
                    binding.loader.showLoading();
                }

                @Override
                public void onNext(Response result) {

                }
            });

        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Loads the contact details, copies name, email, stripped phone and verified flag into the
     * session user, saves it, and updates the contact section. Request errors are ignored and
     * leave the screen as it was.
     */
    @Override
    public void onProfileChanged() {
        try {
            // The user object is taken before the call, so onComplete updates and saves this same
            // instance.
            User user = getUserSession().getUser();
            createApiService().getContactDetails(getUserSession().getUser().apiId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ContactDetailsResponse>() {
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                    // A response without data switches the loader to the no-data state instead.
                    if (contactDetails.getContactDetailsData() != null) {
                        String phoneNumber = contactDetails.getContactDetailsData().getMobile();
                        // A leading "971" is dropped, e.g. "971123456" becomes "123456". Other
                        // numbers are kept as they are.
                        if (phoneNumber.startsWith("971")) {
                            phoneNumber = phoneNumber.substring(3);
                        }

                        user.name = contactDetails.getContactDetailsData().getFullName();
                        user.email = contactDetails.getContactDetailsData().getEmail();
                        user.phone = phoneNumber;
                        // A missing flag counts as not verified; only the value 1 counts as
                        // verified.
                        if (contactDetails.getContactDetailsData().getMobileVerified() != null) {
                            user.mMobileVerified = contactDetails.getContactDetailsData().getMobileVerified() == 1;
                        } else {
                            user.mMobileVerified = false;
                        }
                        // The verify button shows only for an unverified, non-empty number.
                        if (user.mMobileVerified) {
                            binding.includedThree.contactSection.verifyButton.setVisibility(View.GONE);
                        } else {
                            if (phoneNumber.isEmpty()) {
                                binding.includedThree.contactSection.verifyButton.setVisibility(View.GONE);
                            } else {
                                binding.includedThree.contactSection.verifyButton.setVisibility(View.VISIBLE);
                            }
                        }
                        getUserSession().saveUser(user);
                        // Shows the mobile as the server sent it, prefix included, under the name.
                        binding.includedThree.contactSection.contactText.setText(contactDetails.getContactDetailsData().getFullName() + "\n" + contactDetails.getContactDetailsData().getMobile());
                    } else {
                        binding.loader.showState(EmptyListState.NO_DATA);
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(ContactDetailsResponse result) {
                    contactDetails = result;
                }
            });

        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Logs the tap, then runs the same path as the system back button.
     */
    private void onBackButtonClick(View view) {
        bundle = new Bundle();
        bundle.putString("Restaurant_Cart_Screen", "back_button_click");
        analytics.logEvent("back_button_click", bundle);
        onBackPressed();
    }

    /**
     * Shows or hides the delivery instruction list and swaps the arrow drawable to match.
     */
    private void onToggleInstructions(View view) {
        if (binding.includedThree.instructionsSection.instructionsList.getVisibility() == View.VISIBLE) {
            binding.includedThree.instructionsSection.instructionsList.setVisibility(View.GONE);
            binding.includedThree.instructionsSection.toggleIcon.setImageDrawable(AppCompatResources.getDrawable(this, 2131231226));
        } else {
            binding.includedThree.instructionsSection.toggleIcon.setImageDrawable(AppCompatResources.getDrawable(this, 2131231469));
            binding.includedThree.instructionsSection.instructionsList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Acts as a toggle. A scheduled order goes back to immediate delivery with the default texts;
     * anything else opens the date picker to start scheduling.
     */
    private void onScheduleClick(View view) {
        bundle = new Bundle();
        bundle.putString("Restaurant_Cart_Screen", "schedule_order_click");
        analytics.logEvent("schedule_order_click", bundle);

        //  Revert the schedule delivery
        if (order.deliveryType == DeliveryType.SCHEDULE_DELIVERY) {
            // order.deliveryTime is left as it was, so the next onDateSet offers the previously
            // picked clock time.
            order.deliveryType = DeliveryType.DELIVER_NOW;
            binding.includedThree.scheduleSection.scheduleButton.setText(getString(2131952478));
            binding.includedThree.scheduleSection.scheduledLayout.setVisibility(View.GONE);
            binding.includedThree.scheduleSection.deliveryTimeText.setText(getString(2131952315));
        } else {
            showDatePicker();
        }
        cartResponse.getRestaurant().getOstatus();
    }

    /**
     * Opens the subscription home screen; onCreate attaches it to the free delivery banner.
     */
    private void onSubscribeClick(View view) {
        Intent intent = new Intent(RestaurantCartActivity.this, SubscriptionHomeActivity.class);
        startActivity(intent);
    }

    /**
     * Same destination as onSubscribeClick; toggleContactEditor attaches this one to the free
     * delivery banner.
     */
    private void onSubscriptionBannerClick(View view) {
        Intent intent = new Intent(RestaurantCartActivity.this, SubscriptionHomeActivity.class);
        startActivity(intent);
    }

    /**
     * Checkout button handler. It goes straight to startCheckout, without the closed-restaurant
     * confirmation used by the place-order case in onClick.
     */
    private void onCheckoutClick(View view) {
        startCheckout();
    }

    /**
     * Sends nothing unless a watcher has flagged a change to the name or the mobile.
     */
    private void onUpdateContactClick(View v) {
        if (nameChanged || mobileChanged) {
            bundle = new Bundle();
            bundle.putString("Restaurant_Cart_Screen", "update_contact_details_click");
            analytics.logEvent("update_contact_details_click", bundle);
            validateContactDetails();
        }
    }

    /**
     * The recipient name and number fields show only while the box is ticked. onConfirmOrderClick
     * and submitOrder read them under the same condition.
     */
    private void onRecipientToggled(CompoundButton button, boolean checked) {
        if (checked){
            binding.includedThree.recipientSection.recipientFields.setVisibility(View.VISIBLE);
        }else {
            binding.includedThree.recipientSection.recipientFields.setVisibility(View.GONE);
        }
    }

    /**
     * Logs the tap and sends a verification code.
     */
    private void onVerifyNumberClick(View v) {
        bundle = new Bundle();
        bundle.putString("Restaurant_Cart_Screen", "verify_number_click");
        analytics.logEvent("verify_number_click", bundle);
        verifyContactNumber();
    }

    /**
     * With no saved addresses loaded, the add-address screen opens. Otherwise the address sheet opens
     * over this screen.
     */
    private void onChangeAddressClick(View v) {
        bundle = new Bundle();
        bundle.putString("Restaurant_Cart_Screen", "change_address_click");
        analytics.logEvent("change_address_click", bundle);
        if (addresses == null || addresses.size() < 1) {
            Intent intent = new Intent(RestaurantCartActivity.this, AddEditAddressActivity.class);
            intent.putExtra("selection_mode", true);
            // The new address comes back in the "address" extra and is saved as the selection in
            // onActivityResult.
            startActivityForResult(intent, REQUEST_ADDRESS);
            overridePendingTransition(2130772013, 2130772055);
        } else {
            // The sheet receives this activity, the loaded address list and the restaurant id.
            addressSheet = new AddressBottomSheet(this, addresses, cartResponse.getRestaurant().getId());
            addressSheet = new AddressBottomSheet(this, addresses, cartResponse.getRestaurant().getId());
            addressSheet.setStyle(DialogFragment.STYLE_NORMAL, 2132017454);
            addressSheet.show(getSupportFragmentManager(), addressSheet.getTag());
        }
    }

    /**
     * Logs the tap and opens or closes the inline contact editor.
     */
    private void onChangeUserDetailsClick(View v) {
        bundle = new Bundle();
        bundle.putString("Restaurant_Cart_Screen", "change_user_details_click");
        analytics.logEvent("change_user_details_click", bundle);
        toggleContactEditor();
    }

    /**
     * Opens the contact editor prefilled from contactDetails, or closes it. Opening is refused
     * while the contact details have not loaded yet.
     */
    private void toggleContactEditor() {
        if (binding.includedThree.contactSection.editLayout.getVisibility() == View.VISIBLE) {
            binding.includedThree.contactSection.editLayout.setVisibility(View.GONE);
            binding.includedThree.contactSection.toggleIcon.setImageDrawable(AppCompatResources.getDrawable(this, 2131231226));
        } else {
            if (contactDetails == null) {
                return;
            }
            binding.includedThree.contactSection.editLayout.setVisibility(View.VISIBLE);
            binding.includedThree.contactSection.toggleIcon.setImageDrawable(AppCompatResources.getDrawable(this, 2131231469));
            binding.includedThree.contactSection.nameInput.setText(contactDetails.getContactDetailsData().getFullName());
            binding.includedThree.contactSection.mobileInput.setText(contactDetails.getContactDetailsData().getMobile());
            // The previous watcher is removed first, so repeated openings never stack several
            // watchers on the same field.
            binding.includedThree.contactSection.nameInput.removeTextChangedListener(nameWatcher);
            binding.includedThree.contactSection.nameInput.addTextChangedListener(nameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Compares with the loaded name, ignoring case. A change sets nameChanged and
                    // gives the update button one tint; a match clears it and restores the other
                    // tint.
                    if (!contactDetails.getContactDetailsData().getFullName().equalsIgnoreCase(s.toString())) {
                        nameChanged = true;
                        binding.includedThree.contactSection.updateButton.setBackgroundTintList(AppCompatResources.getColorStateList(RestaurantCartActivity.this, 2131100883));
                    } else {
                        nameChanged = false;
                        binding.includedThree.contactSection.updateButton.setBackgroundTintList(AppCompatResources.getColorStateList(RestaurantCartActivity.this, 2131099677));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // While the editor is open, the free delivery banner opens the subscription screen
            // through onSubscriptionBannerClick, which goes to the same place as the listener set
            // in onCreate.
            binding.includedOne.freeDeliveryLayout.setOnClickListener(view -> onSubscriptionBannerClick(view));

            binding.includedThree.contactSection.mobileInput.removeTextChangedListener(mobileWatcher);
            binding.includedThree.contactSection.mobileInput.addTextChangedListener(mobileWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Same rule for the mobile number. The button tint reflects only the field
                    // just edited, not both flags together.
                    if (!contactDetails.getContactDetailsData().getMobile().equalsIgnoreCase(s.toString())) {
                        mobileChanged = true;
                        binding.includedThree.contactSection.updateButton.setBackgroundTintList(AppCompatResources.getColorStateList(RestaurantCartActivity.this, 2131100883));
                    } else {
                        mobileChanged = false;
                        binding.includedThree.contactSection.updateButton.setBackgroundTintList(AppCompatResources.getColorStateList(RestaurantCartActivity.this, 2131099677));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    /**
     * Checks the name first, then the mobile, showing one field error at a time. Only when both
     * are filled are the details saved.
     */
    private void validateContactDetails() {
        if (TextUtils.isEmpty(binding.includedThree.contactSection.nameInput.getText())) {
            binding.includedThree.contactSection.nameInput.setError(getString(2131952248));
        } else {
            binding.includedThree.contactSection.nameInput.setError(null);
            if (TextUtils.isEmpty(binding.includedThree.contactSection.mobileInput.getText())) {
                binding.includedThree.contactSection.mobileInput.setError(getString(2131952170));
            } else {
                binding.includedThree.contactSection.mobileInput.setError(null);
                saveContactDetails();
            }
        }
    }

    /**
     * Central reload. It asks the server for the cart with the current coupon, points transaction,
     * donation, tip and branch. It then rebuilds the list, summary, tip and donation sections and
     * a fresh Order from the answer.
     */
    private void fetchRestaurantCart() {
        try {
            // A "Custom" donation sends whatever is typed in the custom amount field, possibly
            // empty. Any other value is sent as it is, with "0" meaning none.
            String donation = donationAmount;
            if (donationAmount.equalsIgnoreCase("Custom")) {
                donation = binding.includedOne.donationSection.customAmountInput.getText().toString();
            }
            // "hd" is a fixed argument, sent with the session's delivery location value.
            // DialogUtils.couponId and eppTransactionId are the shared values updated by the
            // coupon and points actions.
            createApiService().getCartDetailsV1(restaurantIdExtra, getUserSession().getUser().apiId, "hd", getUserSession().getDeliveryLocation().value, DialogUtils.couponId, donation, DialogUtils.eppTransactionId, tipAmount, branchId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RestaurantCartDetailsResponse>() {
                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(binding.loader, e);
                }

                @Override
                public void onComplete() {
                    // Hides the first-load shimmer whatever the outcome.
                    binding.shimmer.setVisibility(View.GONE);
                    binding.shimmer.stopShimmer();
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    // Addresses are loaded once, after the first completed load, since that
                    // request needs the restaurant id from cartResponse.
                    if (needsRefresh) {
                        fetchUserAddresses();
                    }
                    needsRefresh = false;
                    // An error value of 1 replaces the screen with the server message and hides
                    // the bottom bar. No new Order is built in this case.
                    if (cartResponse.getError() == 1) {
                        binding.loader.hideLoading();
                        binding.errorLayout.setVisibility(View.VISIBLE);
                        binding.errorText.setVisibility(View.VISIBLE);
                        binding.errorText.setText(cartResponse.getMessage());
                        binding.bottomBar.setVisibility(View.GONE);
                        binding.emptyCartLayout.getRoot().setVisibility(View.GONE);
                        binding.loader.setVisibility(View.VISIBLE);
                    } else {
                        // An empty cart shows the empty layout; a cart with items fills the
                        // summary, tips and donations.
                        if (cartResponse.getCartDetails() == null || cartResponse.getCartDetails().isEmpty()) {
                            binding.emptyCartLayout.getRoot().setVisibility(View.VISIBLE);
                            binding.loader.setVisibility(View.GONE);
                            binding.loader.showState(new EmptyListState(0, 2131952267));
                        } else {
                            // From here on, branchId follows the restaurant id the server
                            // returned, so later requests use it.
                            branchId = cartResponse.getRestaurant().getId();
                            binding.loader.hideLoading();
                            updateCartSummary();
                            // Tip options appear only when live tracking equals 1.
                            if (cartResponse.getRestaurant().getLiveTracking()==1){
                                binding.includedFour.getRoot().setVisibility(View.VISIBLE);
                                showTipOptions(cartResponse.getTipInfo());
                            }else {
                                binding.includedFour.getRoot().setVisibility(View.GONE);
                            }
                            showDonationOptions();
                            binding.emptyCartLayout.getRoot().setVisibility(View.GONE);
                            binding.loader.setVisibility(View.VISIBLE);
                        }
                        // Timings are parsed before the Order is built because the schedule code
                        // reads them through order.restaurantCart, the same object as
                        // cartResponse.
                        prepareDeliveryTimes();
                        // A new Order on each load resets the delivery type to DELIVER_NOW and
                        // drops any scheduled time, so a reload after scheduling returns to
                        // immediate delivery.
                        order = new Order();
                        order.restaurantCart = cartResponse;
                        order.payableAmount = Double.parseDouble(cartResponse.getRestaurant().getGrandTotal());
                        order.menuId = cartResponse.getRestaurant().getMenuId();
                        order.deliveryType = DeliveryType.DELIVER_NOW;
                        updateOrderButtonText();
                        // May open mobile registration for guests or for users without a phone.
                        checkPhoneForGuest();
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    // loading is set by the points calls. When it is true, the usual indicators
                    // are skipped once and the flag is cleared.
                    if (!loading) {
                        // An empty list means nothing has been shown yet, so a shimmer placeholder
                        // replaces the content. Otherwise the loader is shown, with an overlay
                        // only before the first completed load.
                        if (cartAdapter.getItemCount() == 0) {
                            binding.shimmer.setVisibility(View.VISIBLE);
                            binding.shimmer.startShimmer();
                            binding.contentLayout.setVisibility(View.GONE);
                        } else {
                            if (needsRefresh) {
                                binding.loader.showOverlay();
                            }
                            binding.loader.showLoading();
                        }
                    } else {
                        loading = false;
                    }
                }

                @Override
                public void onNext(RestaurantCartDetailsResponse result) {
                    // Stored first, so onComplete and every getter read the same cart.
                    cartResponse = result;
                    if (cartResponse.getCartDetails() == null || cartResponse.getCartDetails().isEmpty()) {
                        binding.emptyCartLayout.getRoot().setVisibility(View.VISIBLE);
                        binding.loader.setVisibility(View.GONE);
                        binding.loader.showState(new EmptyListState(0, 2131952267));
                    } else {
                        cartAdapter.clear();
                        cartAdapter.addAll(cartResponse.getCartDetails());
                        cartAdapter.notifyDataSetChanged();
                        // restaurantId moves to the server's id here, while restaurantIdExtra
                        // keeps the requested id for the next call.
                        restaurantId = cartResponse.getRestaurant().getId();
                        binding.restaurantNameText.setText(cartResponse.getRestaurant().getName());
                        // The coupon and points transaction ids are copied into the shared
                        // DialogUtils fields so the next request repeats them.
                        DialogUtils.couponId = cartResponse.getRestaurant().getCouponId();
                        DialogUtils.eppTransactionId = cartResponse.getRestaurant().getEppTransactionId();
                        // A non-empty transaction id means points are on this cart. An empty one
                        // leaves pointsApplied unchanged.
                        if (!DialogUtils.eppTransactionId.equalsIgnoreCase("")) {
                            pointsApplied = true;
                        }
                    }
                }
            });

        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Loads the user's addresses for the current restaurant and refreshes the address header.
     * Failures are ignored and keep the previous state. It needs cartResponse loaded, because it
     * sends that cart's restaurant id.
     */
    private void fetchUserAddresses() {
        try {
            createApiService().getUserAddresses(getUserSession().getUser().apiId, cartResponse.getRestaurant().getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserAddressResponse>() {
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                    updateAddressSummary();
                    // Clears the flag that saveAddress sets, once the list has been refreshed.
                    addressChanged = false;
                }

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(UserAddressResponse result) {
                    userAddressResponse = result;
                }
            });

        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Handles a tap on an address in a list. An address without coordinates, or with location id
     * "0", is first sent to the map to be placed. A complete, deliverable one becomes the default,
     * and the session's city and location follow it. An address that is not delivering is ignored.
     */
    @Override
    public void onAddressAction(UserAddress userAddress, int requestCode) {
        bundle = new Bundle();
        bundle.putString("Cart_Screen", "set_selected_address");
        bundle.putString("Address_Id", userAddress.getAddressId());
        analytics.logEvent("set_selected_address", bundle);
        if (userAddress.getLatitude() == null || userAddress.getLongitude() == null || userAddress.getLocationId().equalsIgnoreCase("0")) {
            selectedAddress = userAddress;
            // Clears the map screen's stored last query. The address waits in selectedAddress
            // until the map result arrives under REQUEST_MAPS.
            MapsActivity.lastQuery = "";
            startActivityForResult(new Intent(this, MapsActivity.class), REQUEST_MAPS);
            overridePendingTransition(2130772013, 2130772055);
        } else {
            if (userAddress.getDelivering().equalsIgnoreCase("1")) {
                // Marks exactly the tapped address as default in the local list, matching what the
                // server call below records.
                for (int i = 0; i < addresses.size(); i++) {
                    if (((UserAddress) addresses.get(i)).getAddressId().equalsIgnoreCase(userAddress.getAddressId())) {
                        ((UserAddress) addresses.get(i)).setDefault("1");
                    } else {
                        ((UserAddress) addresses.get(i)).setDefault("0");
                    }
                }
                addressId = userAddress.getAddressId();
                saveAddressSelection(userAddress.getAddressId());
                // The session's city and location are rebuilt from the address fields, with the
                // address's location id as the location value.
                Location city = new Location();
                city.city = new City();
                city.value = userAddress.getLocationId();
                city.name = userAddress.getRegion();
                city.nameAr = userAddress.getRegionAr();
                city.city.name = userAddress.getCityName();
                city.city.nameAr = userAddress.getCityNameAr();
                city.city.id = userAddress.getLocCityId();
                getUserSession().saveCity(city.city, true);
                getUserSession().saveLocation(city, true);
            }
        }
    }

    /**
     * Shows the chosen address in the header and swaps the edited copy into the address list.
     * Depending on the flags, it closes the sheet and saves the address as the default.
     */
    @Override
    public void onAddressChanged(UserAddress address, boolean dismiss, boolean saveSelection) {
        addressId = address.getAddressId();
        // Joins the non-empty parts with commas and no spaces. For example, room "12", an empty
        // building, street "Main" and an empty landmark give "12,Main".
        String addressText = StreamSupport.stream(Arrays.asList(address.getRoom(), address.getBuilding(), address.getStreet(), address.getLandMark())).filter(RestaurantCartActivity::isNonEmpty).collect(Collectors.joining(","));
        binding.title.setText("Delivery at " + address.getAddressTitle());
        binding.textE.setText(addressText);
        // saveSelection only closes the sheet; the server call below depends on dismiss.
        if (saveSelection) {
            addressSheet.dismiss();
        }
        // If several entries share the id, the last match is the one replaced.
        int index = -1;
        for (int i = 0; i < addresses.size(); i++) {
            if (((UserAddress) addresses.get(i)).getAddressId().equals(address.getAddressId())) {
                index = i;
            }
        }
        // An address not already in the list is not added.
        if (index >= 0) {
            addresses.remove(index);
            addresses.add(index, address);
        }

        if (dismiss) {
            saveAddressSelection(address.getAddressId());
        }
    }

    /**
     * TextUtils.isEmpty treats null and empty alike, so both kinds of part are dropped from the
     * join.
     */
    private static boolean isNonEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * Opens a date picker on today. timePicker is cleared so onDateSet builds a new time picker
     * for this pick, and the minimum date is now, so earlier days cannot be chosen.
     */
    private void showDatePicker() {
        BaseDateTime mydate = new DateTime();
        final DateTime date = new DateTime();
        timePicker = null;
        DatePickerDialog datePicker;
        // Joda months are 1-based and Android date picker months 0-based, hence the -1.
        datePicker = new DatePickerDialog(this, 2132017467, this, date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth());
        datePicker.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(2131951771), this);
        datePicker.getDatePicker().setMinDate(mydate.getMillis());
        datePicker.show();
    }

    /**
     * Callback of the remove confirmation; only a confirmed dialog deletes the item.
     */
    private void removeItemIfConfirmed(CartDetail cartDetail, boolean confirmed) {
        if (confirmed) {
            removeCartItem(cartDetail);
        }
    }

    /**
     * Fills the address header from the first address in the last loaded list. A deliverable first
     * address becomes addressId. An undeliverable one gets a different title and colour and leaves
     * addressId empty. An empty list shows the session's area instead.
     */
    private void updateAddressSummary() {
        addresses = userAddressResponse.getUserAddressData().getAddressList();
        if (addresses.size() > 0) {
            // Same comma join as onAddressChanged, applied to the first address.
            String address = StreamSupport.stream(Arrays.asList(((UserAddress) addresses.get(0)).getRoom(), ((UserAddress) addresses.get(0)).getBuilding(), ((UserAddress) addresses.get(0)).getStreet(), ((UserAddress) addresses.get(0)).getLandMark())).filter(RestaurantCartActivity::isNonEmpty).collect(Collectors.joining(","));
            binding.title.setText(getString(2131951901, ((UserAddress) addresses.get(0)).getAddressTitle()));
            binding.textE.setText(address);
            binding.title.setTextColor(this.getColor(2131100883));
            binding.textF.setText(getString(2131951792));
            // Delivering must equal "1" ignoring case; any other value counts as outside the
            // delivery area.
            if (((UserAddress) addresses.get(0)).getDelivering().equalsIgnoreCase("1")) {
                ((UserAddress) addresses.get(0)).setDefault("1");
                addressId = ((UserAddress) addresses.get(0)).getAddressId();
            } else {
                //  The first address is outside the delivery area
                binding.title.setText(getString(2131952279, ((UserAddress) addresses.get(0)).getAddressTitle()));
                binding.title.setTextColor(this.getColor(2131099722));
                // An empty addressId makes onConfirmOrderClick refuse checkout until another
                // address is chosen.
                addressId = "";
            }
        } else {
            addressId = "";
            binding.title.setText(getString(2131952507));
            binding.title.setTextColor(this.getColor(2131099722));
            binding.textF.setText(getString(2131951649));
            // The area text is built only when both session values exist; names A and B give "A,
            // B". A missing name is skipped, but the comma still precedes the city, e.g. ", B".
            if (getUserSession().getDeliveryLocation() != null && getUserSession().getSelectedCity() != null) {
                String currentAdress = "";
                if (getUserSession().getDeliveryLocation().name != null) {
                    currentAdress += getUserSession().getDeliveryLocation().name;
                }
                if (getUserSession().getSelectedCity().name != null) {
                    currentAdress += ", " + getUserSession().getSelectedCity().name;
                }
                binding.textE.setText(currentAdress);
            }
        }
    }

    /**
     * Refreshes the coupon, tip, donation, points and totals rows from cartResponse. It is called
     * after each non-empty cart load.
     */
    private void updateCartSummary() {
        // A non-empty coupon discount string means a coupon is applied. The applied card then
        // shows its name and description, and the apply button is hidden.
        if (!cartResponse.getRestaurant().getCouponDiscount().equalsIgnoreCase("")) {
            binding.includedOne.couponAppliedLayout.setVisibility(View.VISIBLE);
            binding.includedOne.applyCouponLayout.setVisibility(View.GONE);
            binding.includedOne.couponNameText.setText(cartResponse.getRestaurant().getCouponName() + " - Applied");
            binding.includedOne.couponNameText.setText(getString(2131951688, cartResponse.getRestaurant().getCouponName()));
            binding.includedOne.couponDescriptionText.setText(cartResponse.getRestaurant().getCouponDescription());
        } else {
            binding.includedOne.applyCouponLayout.setVisibility(View.VISIBLE);
            binding.includedOne.couponAppliedLayout.setVisibility(View.GONE);
        }
        binding.includedOne.grandTotalText.setText(getString(2131951677, cartResponse.getRestaurant().getGrandTotal()));

        // The tip row follows the locally chosen tipAmount, parsed as a whole number, while the
        // amount shown is the one the server returned.
        if (Integer.parseInt(tipAmount)>0) {
            binding.includedOne.tipRow.setVisibility(View.VISIBLE);
            binding.includedOne.tipAmountText.setText(getString(2131951677, cartResponse.getRestaurant().getTipAmount()));
        }else {
            binding.includedOne.tipRow.setVisibility(View.GONE);
        }

        // The donation row follows the server's isDonated flag rather than the local choice.
        if (cartResponse.getDonationInfo().getIsDonated() == 1) {
            binding.includedOne.donationRow.setVisibility(View.VISIBLE);
            binding.includedOne.donationAmountText.setText(getString(2131951677, cartResponse.getRestaurant().getDonationAmount()));
        } else {
            binding.includedOne.donationRow.setVisibility(View.GONE);
        }

        updatePointsViews();

        updateTotalsViews();
    }

    /**
     * Shows one of three points states: hidden when points payment is off, the applied summary
     * with redeemed amount and points used, or the redeem offer with its title and HTML
     * description.
     */
    private void updatePointsViews() {
        if (isPointsPaymentEnabled()) {
            if (isPointsApplied()) {
                binding.includedOne.pointsAppliedLayout.setVisibility(View.VISIBLE);
                binding.includedOne.pointsAvailableLayout.setVisibility(View.GONE);
                binding.includedOne.pointsSummaryLayout.setVisibility(View.VISIBLE);
                binding.includedOne.redeemAmountText.setText(getResources().getString(2131952082, cartResponse.getRestaurant().getTotalRedeemAmount()));
                binding.includedOne.pointsUsedText.setText(getResources().getString(2131952405, getTotalPointsUsed()));
                binding.includedOne.eppTitleText.setText(getEppTitle());
                // Html.fromHtml with a mode flag exists from Android N onward; older versions use
                // the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.includedOne.eppDescriptionText.setText(Html.fromHtml(getEppDescriptionHtml(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    binding.includedOne.eppDescriptionText.setText(Html.fromHtml(getEppDescriptionHtml()));
                }
            } else {
                binding.includedOne.pointsAppliedLayout.setVisibility(View.GONE);
                binding.includedOne.pointsSummaryLayout.setVisibility(View.GONE);
                binding.includedOne.pointsAvailableLayout.setVisibility(View.VISIBLE);
                binding.includedOne.pointsTitleText.setText(getEasyPointsTitle());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.includedOne.pointsDescriptionText.setText(Html.fromHtml(getEasyPointsDescriptionHtml(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    binding.includedOne.pointsDescriptionText.setText(Html.fromHtml(getEasyPointsDescriptionHtml()));
                }
            }
        } else {
            binding.includedOne.pointsAppliedLayout.setVisibility(View.GONE);
            binding.includedOne.pointsAvailableLayout.setVisibility(View.GONE);
            binding.includedOne.pointsSummaryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the totals rows from the cartResponse strings, parsing each amount as a double before
     * comparing it.
     */
    private void updateTotalsViews() {
        // The coupon discount row shows only for a positive amount.
        if (Double.parseDouble(getCouponDiscountAmount()) > 0) {
            binding.includedOne.couponDiscountRow.setVisibility(View.VISIBLE);
            binding.includedOne.couponDiscountText.setText(getResources().getString(2131952082, String.valueOf(getCouponDiscountAmount())));
            binding.includedOne.couponLabelText.setText(getResources().getString(2131951937, cartResponse.getRestaurant().getCouponName()));
        } else {
            binding.includedOne.couponDiscountRow.setVisibility(View.GONE);
        }
        // The pre-discount subtotal is shown struck through only when it is positive and larger
        // than the subtotal, e.g. 50.00 above 42.00.
        if (Double.parseDouble(getSubTotalMain()) > 0 && Double.parseDouble(getSubTotalMain()) > Double.parseDouble(getSubTotal())) {
            binding.includedOne.subTotalMainText.setVisibility(View.VISIBLE);
            binding.includedOne.subTotalMainText.setText(getResources().getString(2131951677, getSubTotalMain()));
            binding.includedOne.subTotalMainText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            binding.includedOne.subTotalMainText.setVisibility(View.GONE);
        }

        binding.includedOne.subTotalText.setText(getResources().getString(2131951677, getSubTotal()));
        // Formats the charge to two decimals with Locale.ENGLISH, so the separator is always a
        // point, e.g. "5" becomes "5.00".
        binding.includedOne.deliveryChargeText.setText(getResources().getString(2131951677, String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(getDeliveryCharge()))));
        // With the free delivery subscription flag at 1, the normal charge is shown struck through
        // next to the charged one.
        if (getFreeDeliverySubscribe() == 1) {
            binding.includedOne.deliveryChargeActualText.setVisibility(View.VISIBLE);
            binding.includedOne.deliveryChargeActualText.setText(getResources().getString(2131951677, String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(getDeliveryChargeActual()))));
            binding.includedOne.deliveryChargeActualText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            binding.includedOne.deliveryChargeActualText.setVisibility(View.GONE);
        }
        // The points earn text shows only when it is non-empty.
        if (cartResponse.getRestaurant().getEasyPointsEarnText().isEmpty()) {
            binding.includedOne.pointsEarnText.setVisibility(View.GONE);
        } else {
            binding.includedOne.pointsEarnText.setVisibility(View.VISIBLE);
            binding.includedOne.pointsEarnText.setText(cartResponse.getRestaurant().getEasyPointsEarnText());
        }
    }

    /**
     * When the restaurant is closed, shows the next opening time in the schedule section and keeps
     * the order on DELIVER_NOW. It then labels the order button by whether anything remains to
     * pay.
     */
    private void updateOrderButtonText() {
        if (!order.restaurantCart.getRestaurant().getOstatus()) {
            DateTime currentTime = new DateTime();
            // The next opening text is parsed with the pattern yyyy-M-dd h:mm a.
            DateTime nextOpenTime = DateTimeFormat.forPattern("yyyy-M-dd h:mm a").parseDateTime(order.restaurantCart.getRestaurant().getNextOpentime());
            String timeStr;
            // Today and tomorrow use the short time plus a suffix string; later days get the full
            // date, as in applyScheduledTime.
            if (DialogUtils.compareDays(currentTime, nextOpenTime) == 0) {
                timeStr = DateTimeFormat.forPattern("h:mm a").print(nextOpenTime) + getString(2131952576);
                timeStr = timeStr.replace("am", "AM").replace("pm", "PM");
            } else if (DialogUtils.compareDays(currentTime.plusDays(1), nextOpenTime) == 0) {
                timeStr = DateTimeFormat.forPattern("h:mm a").print(nextOpenTime) + getString(2131952577);
                timeStr = timeStr.replace("am", "AM").replace("pm", "PM");
            } else {
                timeStr = DateTimeFormat.forPattern("h:mm a EEE, dd MMM yyyy").print(nextOpenTime);
                timeStr = timeStr.replace("am", "AM").replace("pm", "PM");
            }
            binding.includedThree.scheduleSection.deliveryTimeText.setText(getString(2131952457, timeStr));
            order.deliveryType = DeliveryType.DELIVER_NOW;
        }
        double grandTotal = Double.parseDouble(order.restaurantCart.getRestaurant().getGrandTotal());
        // A grand total of zero or less gets the other label. This matches submitOrder, which
        // confirms such orders directly instead of opening payment.
        if (grandTotal > 0) {
            binding.textG.setText(getString(2131951616));
        } else {
            binding.textG.setText(getString(2131951862));
        }
    }

    /**
     * Runs after each successful cart load. It marks checkout as started, shows the grand total in
     * the bottom bar, keeps a closed restaurant on DELIVER_NOW, and sends guests or users without
     * a phone to mobile registration.
     */
    private void checkPhoneForGuest() {
        checkoutStarted = true;

        binding.textJ.setText(getResources().getString(2131951677, order.restaurantCart.getRestaurant().getGrandTotal()));
        if (!order.restaurantCart.getRestaurant().getOstatus()) {
            DateTime currentTime = new DateTime();
            DateTime nextOpenTime = DateTimeFormat.forPattern("yyyy-M-dd h:mm a").parseDateTime(order.restaurantCart.getRestaurant().getNextOpentime());
            if (DialogUtils.compareDays(currentTime, nextOpenTime) == 0) {
                DateTimeFormat.forPattern("h:mm a").print(nextOpenTime);
                getString(2131952576);
            } else if (DialogUtils.compareDays(currentTime.plusDays(1), nextOpenTime) == 0) {
                DateTimeFormat.forPattern("h:mm a").print(nextOpenTime);
                getString(2131952577);
            } else {
                DateTimeFormat.forPattern("h:mm a EEE, dd MMM yyyy").print(nextOpenTime);
            }
            order.deliveryType = DeliveryType.DELIVER_NOW;
        }

        try {

            // Either the guest flag or an empty phone starts registration, which returns under
            // REQUEST_REGISTRATION.
            if (App.getApiManager().getUser().isGuest || TextUtils.isEmpty(App.getApiManager().getUser().phone)) {
                startActivityForResult(new Intent(RestaurantCartActivity.this, MobileRegistrationActivity.class), REQUEST_REGISTRATION);
                overridePendingTransition(2130772013, 2130772055);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The list allows duplicates, so adding the same instruction twice joins its heading twice.
     */
    public void addInstruction(DeliveryInstructionData deliveryInstruction) {
        selectedInstructions.add(deliveryInstruction);
    }

    /**
     * Removes one matching entry, compared with the element's equals.
     */
    public void removeInstruction(DeliveryInstructionData deliveryInstruction) {
        selectedInstructions.remove(deliveryInstruction);
    }

    /**
     * Tells the server which address is the default and reloads the address list afterwards.
     * Errors are ignored.
     */
    public void saveAddressSelection(String addressId) {
        try {
            HashMap<String, Object> request = new HashMap<>();
            request.put("api_id", getUserSession().getUser().apiId);
            request.put("address_id", addressId);
            createApiService().setDefaultAddress(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response>() {
                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                    fetchUserAddresses();
                }

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Response result) {

                }
            });

        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Sends selectedAddress with its new coordinates and the locationId from geocoding. It then
     * makes the returned address id the default and moves the session's city and location to that
     * address.
     */
    private void saveAddress() {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("api_id", getUserSession().getUser().apiId);
            map.put("address_id", selectedAddress.getAddressId());
            map.put("address_title", selectedAddress.getAddressTitle());
            map.put("region", selectedAddress.getRegion());
            map.put("street", selectedAddress.getStreet());
            map.put("building", selectedAddress.getBuilding());
            map.put("floor", selectedAddress.getFloor());
            map.put("room", selectedAddress.getRoom());
            map.put("land_mark", selectedAddress.getLandMark());
            map.put("lat", selectedAddress.getLatitude());
            map.put("lng", selectedAddress.getLongitude());
            map.put("location_id", locationId);
            createApiService().updateAddress(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response>() {
                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(binding.loader, e);
                }

                @Override
                public void onComplete() {
                    binding.loader.hideLoading();
                    try {
                        JSONObject jsonObject = getUserSession().parseResponse(addressResponse);
                        getUserSession().checkApiResponse(jsonObject);
                        // Uses the id in the response's "addressID" key rather than the one sent.
                        saveAddressSelection(jsonObject.optString("addressID"));
                        Location city = new Location();
                        city.city = new City();
                        city.value = locationId;
                        city.name = selectedAddress.getRegion();
                        city.nameAr = selectedAddress.getRegionAr();
                        city.city.name = selectedAddress.getCityName();
                        city.city.nameAr = selectedAddress.getCityNameAr();
                        city.city.id = selectedAddress.getLocCityId();
                        getUserSession().saveCity(city.city, true);
                        getUserSession().saveLocation(city, true);
                        addressChanged = true;
                    } catch (Exception e) {
                        ErrorDisplay.showError(RestaurantCartActivity.this, e);
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Response result) {
                    addressResponse = result;
                }
            });

        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Looks up the location for selectedAddress's coordinates. The first result supplies
     * locationId and the region name before saveAddress runs; no result shows a message and saves
     * nothing.
     */
    private void geocodeSelectedAddress() {
        try {
            // The coordinates are stored as strings and parsed here; they come from the map result
            // in onActivityResult.
            createApiService().getLocationByCoordinates(Double.parseDouble(selectedAddress.getLatitude()), Double.parseDouble(selectedAddress.getLongitude()), getUserSession().getUser().apiId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response>() {
                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(binding.loader, e);
                }

                @Override
                public void onComplete() {
                    try {
                        JSONObject jsonObject = getUserSession().parseResponse(geocodeResponse);
                        getUserSession().checkApiResponse(jsonObject);
                        JSONArray result = jsonObject.optJSONArray("results");
                        if (result != null && result.length() > 0) {
                            locationId = result.getJSONObject(0).getString("id");
                            selectedAddress.setRegion(result.getJSONObject(0).getString("loc_name"));
                            saveAddress();
                        } else {
                            Context context = RestaurantCartActivity.this;
                            DialogUtils.showMessage(context, context.getString(2131952632), null);
                        }
                    } catch (Exception e) {
                        ErrorDisplay.showError(RestaurantCartActivity.this, e);
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Response result) {
                    geocodeResponse = result;
                }
            });

        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Copies instructions, payment method, address, comments, branch, tip and recipient into the
     * order. A positive grand total goes on to PaymentActivity, while zero or less is confirmed
     * right away as a points payment.
     */
    private void submitOrder() {
        String instructions = joinDeliveryInstructions();
        order.delInstruction = instructions;
        order.paymentMethod = payMethod;
        order.addressId = addressId;
        // userComments holds the text only as of the last Enter or Done in the instruction field.
        order.instruction = userComments;
        order.branchId = branchId;
        order.selectedTipAmount = tipAmount;
        // Recipient values are cleared when the box is unticked, so earlier entries are not sent.
        if (binding.includedThree.recipientSection.recipientCheck.isChecked()) {
            order.recipientName = binding.includedThree.recipientSection.recipientNameInput.getText().toString();
            order.recipientNumber = binding.includedThree.recipientSection.recipientNumberInput.getText().toString();
        }else {
            order.recipientName = "";
            order.recipientNumber = "";
        }
        if (Double.parseDouble(order
                .restaurantCart.getRestaurant().getGrandTotal()) > 0) {
            Intent intent = new Intent(this, PaymentActivity.class);
            intent.putExtra("order", order);
            startActivity(intent);
        } else {
            // Nothing is left to pay, so the method becomes points and no card is sent.
            payMethod = PayMethod.EAT_EASILY_POINTS;
            cardId = "";
            order.paymentMethod = payMethod;
            try {
                final HashMap<String, Object> request = new HashMap<>();
                request.put("api_id", getUserSession().getUser().apiId);
                request.put("restaurant_id", order.menuId);
                request.put("branch_id", order.branchId);
                request.put("order_type", "HD");
                request.put("payment_type", payMethod.getMethodName());
                request.put("address_id", addressId);
                request.put("location_id", getUserSession().getDeliveryLocation().value);
                request.put("user_comments", userComments);
                request.put("contact_number_verify", false);
                request.put("card_id", cardId);
                request.put("coupon_id", order.restaurantCart.getRestaurant().getCouponId());
                request.put("epp_transaction_id", DialogUtils.eppTransactionId);
                request.put("delivry_instructions", instructions);
                request.put("tip_amount",tipAmount);
                // The donation sent here is the server's amount from the last cart load, not the
                // local selection.
                request.put("donation_amount", order.restaurantCart.getRestaurant().getDonationAmount());
                if (binding.includedThree.recipientSection.recipientCheck.isChecked()) {
                    request.put("recipient_name", binding.includedThree.recipientSection.recipientNameInput.getText().toString());
                    request.put("recipient_number", binding.includedThree.recipientSection.recipientNumberInput.getText().toString());
                }else {
                    request.put("recipient_name", "");
                    request.put("recipient_number","");
                }
                // The schedule is sent only for scheduled orders with a stored time. It is
                // formatted as yyyy-MM-dd HH:mm:ss in 24-hour time, so 7:30 PM becomes 19:30:00.
                if (order.deliveryType==DeliveryType.SCHEDULE_DELIVERY){
                    if (order.deliveryTime!=null){
                        request.put("order_schedule", DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").print(order.deliveryTime.getMillis()));
                    }
                }
                // The order button is disabled while the request runs and made clickable again on
                // any failure, so the user can retry.
                createApiService().confirmOrder(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ConfirmOrderResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        ErrorDisplay.showErrorInLayout(binding.loader, e);
                        binding.textG.setClickable(true);
                    }

                    @Override
                    public void onComplete() {
                        // An error value of 1 logs the failure with the server message and shows
                        // it. Otherwise the summary screen opens and this activity finishes.
                        if (confirmOrderResponse.getError() == 1) {
                            bundle = new Bundle();
                            bundle.putString("Cart_Screen", "Order_Error");
                            bundle.putString("Restaurant_Name", order.restaurantCart.getRestaurant().getName());
                            bundle.putString("item_count", String.valueOf(order.restaurantCart.getCartDetails().size()));
                            bundle.putString("order_amount", String.valueOf(order.payableAmount));
                            bundle.putString("error_message", confirmOrderResponse.getMessage());
                            analytics.logEvent("Cart_Screen", bundle);
                            binding.loader.hideLoading();
                            DialogUtils.showMessage(RestaurantCartActivity.this, confirmOrderResponse.getMessage(), null);
                            binding.textG.setClickable(true);
                        } else {
                            getTopBar().setShowAmount(false);
                            Intent intent = new Intent(RestaurantCartActivity.this, OrderSummaryActivity.class);
                            intent.putExtra("order_detail", confirmOrderResponse);
                            intent.putExtra("order", order);
                            startActivity(intent);
                            overridePendingTransition(2130772013, 2130772055);
                            if (order != null) {
                                bundle = new Bundle();
                                bundle.putString("Cart_Screen", "Order_Success");
                                bundle.putString("Restaurant_Name", order.restaurantCart.getRestaurant().getName());
                                bundle.putString("item_count", String.valueOf(order.restaurantCart.getCartDetails().size()));
                                bundle.putString("order_amount", String.valueOf(order.payableAmount));
                                analytics.logEvent("Cart_Screen", bundle);
                            }
                            binding.loader.hideLoading();
                            RestaurantCartActivity.this.finish();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        binding.loader.showLoading();
                        binding.textG.setClickable(false);
                    }

                    @Override
                    public void onNext(ConfirmOrderResponse result) {
                        confirmOrderResponse = result;
                    }
                });

            } catch (Exception ex) {
                LogUtils.logError("Exception occurred while calling api", ex);
                binding.textG.setClickable(true);
            }
        }
    }

    /**
     * Joins the headings of the selected instructions with commas and no spaces, e.g. two chips
     * give "First,Second". No selection gives an empty string.
     */
    private String joinDeliveryInstructions() {
        List<String> strings = new ArrayList<>();
        if (selectedInstructions.size() > 0) {
            for (DeliveryInstructionData instruction : selectedInstructions) {
                strings.add(instruction.getHeading());
            }
        }
        String instructions = "";
        if (strings.size() == 0) return instructions;
        return TextUtils.join(",", strings);
    }

    /**
     * Loads the delivery instruction chips; an empty list hides the whole section. The response is
     * parsed through the session and then mapped with Gson.
     */
    public void loadDeliveryInstructions() {
        try {
            createApiService().getDeliveryInstructions(getUserSession().getUser().apiId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response>() {
                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(binding.loader, e);
                }

                @Override
                public void onComplete() {
                    try {
                        // pendingResponse is also written by the points calls; each call reads it
                        // in its own onComplete, after its own onNext.
                        JSONObject jsonObject = getUserSession().parseResponse(pendingResponse);
                        getUserSession().checkApiResponse(jsonObject);
                        deliveryInstructionResponse = gson.fromJson(String.valueOf(jsonObject), DeliveryInstructionResponse.class);
                        if (deliveryInstructionResponse.getDeliveryInstructionData().size() > 0) {
                            instructionAdapter.clear();
                            instructionAdapter.addAll(deliveryInstructionResponse.getDeliveryInstructionData());
                            instructionAdapter.notifyDataSetChanged();
                        } else {
                            binding.includedThree.instructionsSection.getRoot().setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        ErrorDisplay.showError(RestaurantCartActivity.this, e);
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Response result) {
                    pendingResponse = result;
                }
            });

        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    private void initDefaults() {
    }

    /**
     * Logs the tap and applies points to the cart.
     */
    private void onRedeemPointsClick(View v) {
        bundle = new Bundle();
        bundle.putString("Restaurant_Cart_Screen", "redeem_points_click");
        analytics.logEvent("redeem_points_click", bundle);
        redeemPoints();
    }

    /**
     * Asks whether the user can pay with points; a flag of 1 enables them. The points section is
     * refreshed only when a cart has loaded without error, since updatePointsViews reads
     * cartResponse.
     */
    private void fetchEasyPointsStatus() {
        try {
            createApiService().getEasyPointsToApply(getUserSession().getUser().apiId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response>() {
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                    try {
                        JSONObject jsonObject = getUserSession().parseResponse(pendingResponse);
                        getUserSession().checkApiResponse(jsonObject);
                        // This response also supplies the title and description that
                        // getEasyPointsTitle and getEasyPointsDescriptionHtml read.
                        easyPointsToApply = gson.fromJson(String.valueOf(jsonObject), EasyPointsToApplyResponse.class);
                        easyPointsEnabled = easyPointsToApply.getEasyPointsToApplyData().getFlag() == 1;
                        if (cartResponse != null) {
                            if (cartResponse.getError() != 1) {
                                updatePointsViews();
                            }
                        }
                    } catch (Exception e) {
                        ErrorDisplay.showError(RestaurantCartActivity.this, e);
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Response result) {
                    pendingResponse = result;
                }
            });

        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Applies points to the cart. The progress bar advances at each stage (10, 20, 40, 60, 80,
     * 100), the new transaction id goes into DialogUtils.eppTransactionId, and the cart reload
     * then picks up the new totals.
     */
    public void redeemPoints() {
        // Suppresses the shimmer and loader of the reload that follows, since the progress bar
        // shows progress instead.
        loading = true;
        binding.includedOne.removePointsProgress.setVisibility(View.INVISIBLE);
        binding.includedOne.removePointsProgress.setProgress(0);
        binding.includedOne.redeemProgress.setVisibility(View.VISIBLE);
        DialogUtils.setProgressAnimated(binding.includedOne.redeemProgress, 10);
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("api_id", getUserSession().getUser().apiId);
            // The cart id sent is the menu id of the loaded restaurant.
            data.put("cart_id", cartResponse.getRestaurant().getMenuId());
            data.put("location_id", getUserSession().getDeliveryLocation().value);
            data.put("coupon_id", DialogUtils.couponId);
            createApiService().applyEasyPoints(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response>() {
                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(binding.loader, e);
                }

                @Override
                public void onComplete() {
                    try {
                        JSONObject jsonObject = getUserSession().parseResponse(pendingResponse);
                        getUserSession().checkApiResponse(jsonObject);
                        DialogUtils.setProgressAnimated(binding.includedOne.redeemProgress, 60);
                        applyPointsResponse = gson.fromJson(String.valueOf(jsonObject), ApplyEasyPointsResponse.class);
                        pointsApplied = true;
                        DialogUtils.eppTransactionId = applyPointsResponse.getApplyEasyPointsData().getEppTransactionId();
                        DialogUtils.setProgressAnimated(binding.includedOne.redeemProgress, 80);
                        /**
                         * Now reload the cart data to sync coupons and other details changed after this points operation
                         */
                        DialogUtils.setProgressAnimated(binding.includedOne.redeemProgress, 100);
                        fetchRestaurantCart();
                    } catch (Exception e) {
                        ErrorDisplay.showError(RestaurantCartActivity.this, e);
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    DialogUtils.setProgressAnimated(binding.includedOne.redeemProgress, 20);
                }

                @Override
                public void onNext(Response result) {
                    pendingResponse = result;
                    DialogUtils.setProgressAnimated(binding.includedOne.redeemProgress, 40);
                }
            });

        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Reverses redeemPoints. It sends the current transaction id, clears it and pointsApplied on
     * success, and reloads the cart. On failure, the remove progress bar is reset.
     */
    public void removePoints() {
        try {
            loading = true;
            binding.includedOne.redeemProgress.setVisibility(View.INVISIBLE);
            binding.includedOne.redeemProgress.setProgress(0);
            binding.includedOne.removePointsProgress.setVisibility(View.VISIBLE);
            DialogUtils.setProgressAnimated(binding.includedOne.removePointsProgress, 10);
            createApiService().removeEasyPoints(getUserSession().getUser().apiId, DialogUtils.eppTransactionId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response>() {
                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(binding.loader, e);
                    binding.includedOne.removePointsProgress.setVisibility(View.INVISIBLE);
                    binding.includedOne.removePointsProgress.setProgress(0);
                }

                @Override
                public void onComplete() {
                    try {
                        JSONObject jsonObject = getUserSession().parseResponse(pendingResponse);
                        getUserSession().checkApiResponse(jsonObject);
                        DialogUtils.setProgressAnimated(binding.includedOne.removePointsProgress, 60);
                        applyPointsResponse = gson.fromJson(String.valueOf(jsonObject), ApplyEasyPointsResponse.class);
                        pointsApplied = false;
                        DialogUtils.eppTransactionId = "";
                        DialogUtils.setProgressAnimated(binding.includedOne.removePointsProgress, 80);
                        /**
                         * Now reload the cart data to sync coupons and other details changed after this points operation
                         */
                        DialogUtils.setProgressAnimated(binding.includedOne.removePointsProgress, 100);
                        fetchRestaurantCart();
                    } catch (Exception e) {
                        ErrorDisplay.showError(RestaurantCartActivity.this, e);
                        binding.includedOne.removePointsProgress.setVisibility(View.INVISIBLE);
                        binding.includedOne.removePointsProgress.setProgress(0);
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    DialogUtils.setProgressAnimated(binding.includedOne.removePointsProgress, 20);
                }

                @Override
                public void onNext(Response result) {
                    pendingResponse = result;
                    DialogUtils.setProgressAnimated(binding.includedOne.removePointsProgress, 40);
                }
            });

        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Validates the cart before confirming. An empty cart shows a message, and a total below the
     * minimum order shows how much is missing. Guests or users without a phone go to registration,
     * and everyone else proceeds to onConfirmOrderClick. It relies on order having been built by a
     * successful cart load.
     */
    private void startCheckout() {
        try {
            new Intent();
            String instruction = binding.includedThree.instructionInput.getText().toString();
            if (cartResponse.getCartDetails() == null || cartResponse.getCartDetails().isEmpty()) {
                ErrorDisplay.showErrorMessage(RestaurantCartActivity.this, 2131952267);
            } else {
                // The minimum order check value must reach the minimum price; equal values pass,
                // e.g. 30 against 30.
                if (Double.parseDouble(cartResponse.getRestaurant().getMinOrderCheck()) >= Double.parseDouble(cartResponse.getRestaurant().getMinimumPrice())) {
                    new Order();
                    // The order from the last load is updated in place, so its delivery type and
                    // schedule are kept.
                    order.restaurantCart = cartResponse;
                    order.payableAmount = Double.parseDouble(cartResponse.getRestaurant().getGrandTotal());
                    order.menuId = cartResponse.getRestaurant().getMenuId();
                    order.instruction = instruction;
                    if (App.getApiManager().getUser().isGuest || TextUtils.isEmpty(App.getApiManager().getUser().phone)) {
                        startActivityForResult(new Intent(RestaurantCartActivity.this, MobileRegistrationActivity.class), REQUEST_REGISTRATION);
                        overridePendingTransition(2130772013, 2130772055);
                    } else {
                        onConfirmOrderClick();
                    }
                } else {
                    // The shortfall is shown with grouping and two decimals, e.g. a minimum of 30
                    // with 22.5 in the cart gives "7.50". The minimum itself is shown as received.
                    DialogUtils.showMessage(this, getString(2131952453, String.format("%1$,.2f", Double.parseDouble(cartResponse.getRestaurant().getMinimumPrice()) - Double.parseDouble(cartResponse.getRestaurant().getMinOrderCheck())), String.valueOf(cartResponse.getRestaurant().getMinimumPrice())), null);
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * These getters read the last loaded cart, so they are valid only once cartResponse is set.
     */
    public String getDeliveryCharge() {
        return cartResponse.getRestaurant().getDeliveryCharge();
    }

    /**
     * Converted with String.valueOf so callers can parse it like the other amounts.
     */
    public String getDeliveryChargeActual() {
        return String.valueOf(cartResponse.getRestaurant().getDeliveryChargeActual());
    }

    public String getCouponDiscountAmount() {
        return cartResponse.getRestaurant().getCouponDiscountAmount();
    }

    public String getSubTotal() {
        return cartResponse.getRestaurant().getSubTotal();
    }

    public String getSubTotalMain() {
        return cartResponse.getRestaurant().getSubTotalMain();
    }

    /**
     * These two read the points status response. updatePointsViews calls them only when
     * easyPointsEnabled is true, which is set only after that response was parsed.
     */
    public String getEasyPointsTitle() {
        return easyPointsToApply.getEasyPointsToApplyData().getTitle();
    }

    public String getEasyPointsDescriptionHtml() {
        return easyPointsToApply.getEasyPointsToApplyData().getDescriptionHtml();
    }

    public String getEppDescriptionHtml() {
        return cartResponse.getRestaurant().getEppDescriptionHtml();
    }

    public String getTotalPointsUsed() {
        return cartResponse.getRestaurant().getTotalPointsUsed();
    }

    public String getEppTitle() {
        return cartResponse.getRestaurant().getEppTitle();
    }

    public int getFreeDeliverySubscribe() {
        return cartResponse.getFreeDeliverySubscribe();
    }

    /**
     * Needs both the restaurant's flag, equal to "1" ignoring case, and the user's points status.
     */
    public boolean isPointsPaymentEnabled() {
        return cartResponse.getRestaurant().getEasyPointsPayment().equalsIgnoreCase("1") && easyPointsEnabled;
    }

    public boolean isPointsApplied() {
        return pointsApplied;
    }

    /**
     * Runs the final checks in a fixed order before submitOrder: invalid schedule, missing
     * address, unselected delivery type, immediate delivery while closed, then the recipient
     * details if that box is ticked. Each rejection shows a message and makes the order button
     * clickable again.
     */
    void onConfirmOrderClick() {
        bundle = new Bundle();
        bundle.putString("Cart_Screen", "confirm_order_click");
        analytics.logEvent("confirm_order_click", bundle);
        // The invalid-schedule check comes first, so a bad slot is reported even when other data
        // is also missing.
        if (scheduleInvalid && order.deliveryType == DeliveryType.SCHEDULE_DELIVERY) {
            DialogUtils.showMessage(this, getResources().getString(2131952077), null);
            binding.textG.setClickable(true);
        } else if (addressId.equalsIgnoreCase("")) {
            DialogUtils.showMessage(this, getString(2131951651), null);
            binding.textG.setClickable(true);
        } else if (order.deliveryType == DeliveryType.SELECT_DELIVERY) {
            DialogUtils.showMessage(this, getResources().getString(2131952509), null);
            binding.textG.setClickable(true);
        } else if (order.deliveryType == DeliveryType.DELIVER_NOW && !order.restaurantCart.getRestaurant().getOstatus()) {
            DialogUtils.showMessage(this, getResources().getString(2131952458), null);
            binding.textG.setClickable(true);
        } else if (order.deliveryType == DeliveryType.SCHEDULE_DELIVERY && !deliveryValid) {
            // A ticked recipient box needs both a name and a number; the first empty one gets
            // focus and the keyboard.
            if (binding.includedThree.recipientSection.recipientCheck.isChecked()){
                if (binding.includedThree.recipientSection.recipientNameInput.getText().toString().equalsIgnoreCase("")){
                    DialogUtils.showMessage(this, getString(2131951976),null);
                    binding.includedThree.recipientSection.recipientNameInput.requestFocus();
                    DialogUtils.showKeyboard(this);
                    binding.textG.setClickable(true);
                    return;
                }
                if (binding.includedThree.recipientSection.recipientNumberInput.getText().toString().equalsIgnoreCase("")){
                    DialogUtils.showMessage(this, getString(2131951977),null);
                    binding.includedThree.recipientSection.recipientNumberInput.requestFocus();
                    DialogUtils.showKeyboard(this);
                    binding.textG.setClickable(true);
                    return;
                }
            }
            DialogUtils.hideKeyboard(this);
            submitOrder();
        }
        else {
            if (binding.includedThree.recipientSection.recipientCheck.isChecked()){
                if (binding.includedThree.recipientSection.recipientNameInput.getText().toString().equalsIgnoreCase("")){
                    DialogUtils.showMessage(this, getString(2131951976),null);
                    binding.includedThree.recipientSection.recipientNameInput.requestFocus();
                    DialogUtils.showKeyboard(this);
                    binding.textG.setClickable(true);
                    return;
                }
                if (binding.includedThree.recipientSection.recipientNumberInput.getText().toString().equalsIgnoreCase("")){
                    DialogUtils.showMessage(this, getString(2131951977),null);
                    binding.includedThree.recipientSection.recipientNumberInput.requestFocus();
                    DialogUtils.showKeyboard(this);
                    binding.textG.setClickable(true);
                    return;
                }
            }
            DialogUtils.hideKeyboard(this);
            submitOrder();
        }
    }

    /**
     * Builds the donation chips from the server amounts plus a trailing "Custom" chip, marking the
     * one that equals donationAmount ignoring case. The section stays hidden unless donation is
     * enabled with the value 1.
     */
    void showDonationOptions() {
        if (cartResponse.getDonationEnabled()!=1){
            binding.includedOne.donationSection.getRoot().setVisibility(View.GONE);
            return;
        }
        binding.includedOne.donationSection.getRoot().setVisibility(View.VISIBLE);
        DonationInfo donationInfo = cartResponse.getDonationInfo();
        // A new adapter is made on every cart load, so chip state comes only from donationAmount.
        donationAdapter = new MultiTypeAdapter(this, this);
        binding.includedOne.donationSection.amountList.setFocusable(false);
        binding.includedOne.donationSection.amountList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        donationAdapter.register(GiftPrice.class, new GiftPriceBinder());
        binding.includedOne.donationSection.amountList.setAdapter(donationAdapter);
        donationAmounts.clear();
        for (String amount : donationInfo.getAmounts()) {
            GiftPrice giftPrice = new GiftPrice();
            giftPrice.setAmount(amount);
            giftPrice.setSelected(amount.equalsIgnoreCase(donationAmount));
            donationAmounts.add(giftPrice);
        }
        // The custom chip is always last; choosing it shows the typed-amount field.
        GiftPrice customPrice = new GiftPrice();
        customPrice.setAmount("Custom");
        customPrice.setSelected("Custom".equalsIgnoreCase(donationAmount));
        donationAmounts.add(customPrice);
        donationAdapter.clear();
        donationAdapter.addAll(donationAmounts);
        donationAdapter.notifyDataSetChanged();
        binding.includedOne.donationSection.titleText.setText(donationInfo.getTitle());
        binding.includedOne.donationSection.descriptionText.setText(donationInfo.getDescription());
    }

    /**
     * Builds the tip chips from the server amounts, selecting the one exactly equal to tipAmount.
     * It also wires the info icon to a tooltip with the tip description.
     */
    void showTipOptions(TipInfo tipInfo) {

        tipAdapter = new MultiTypeAdapter(this, this);
        binding.includedFour.tipList.setFocusable(false);
        binding.includedFour.tipList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        tipAdapter.register(GiftPrice.class, new RestaurantGiftPriceBinder());
        binding.includedFour.tipList.setAdapter(tipAdapter);
        tipAmounts.clear();
        for (String amount : tipInfo.getAmounts()) {
            GiftPrice giftPrice = new GiftPrice();
            giftPrice.setAmount(amount);
            giftPrice.setSelected(amount.equals(tipAmount));
            tipAmounts.add(giftPrice);
        }

        tipAdapter.clear();
        tipAdapter.addAll(tipAmounts);
        tipAdapter.notifyDataSetChanged();
        binding.includedFour.tipTitle.setText(tipInfo.getTitle());
        binding.includedFour.infoIcon.setOnClickListener(view -> onTipSelected(tipInfo,view));
    }

    /**
     * Shows the description from the same TipInfo the chips were built from.
     */
    private void onTipSelected(TipInfo tipInfo, View view) {
        showTipInfo(tipInfo.getDescription());
    }

    /**
     * The tooltip is anchored to the info icon.
     */
    void showTipInfo(String info){
        new TooltipPopup(this, info)
                .show(binding.includedFour.infoIcon);
    }

    /**
     * Supplies binding.loader as this screen's loader layout.
     */
    @Override
    protected LoaderLayout getLoaderLayout() {
        return binding.loader;
    }

    /**
     * Closes the card sheet and tells the server which saved card was picked; the response is
     * checked only for errors.
     */
    @Override
    public void onCardSelected(SavedCard card) {
        bottomSheetDialog.dismiss();
        try {
            final HashMap<String, Object> request = new HashMap<>();
            request.put("api_id", getUserSession().getUser().apiId);
            request.put("card_id", card.id);
            createApiService().updateSavedCard(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response>() {
                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showError(RestaurantCartActivity.this, e);
                }

                @Override
                public void onComplete() {
                    try {
                        JSONObject jsonObject = getUserSession().parseResponse(geocodeResponse);
                        getUserSession().checkApiResponse(jsonObject);
                    } catch (Exception e) {
                        ErrorDisplay.showError(RestaurantCartActivity.this, e);
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Response result) {
                    geocodeResponse = result;
                }
            });

        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Marks the tapped donation chip as the only selected one and stores its amount. For "Custom"
     * it shows the custom field. It then reloads the cart with the new donation.
     */
    @Override
    public void onGiftPriceDeselected(GiftPrice category) {
        for (GiftPrice price : donationAmounts) {
            // Selection is by exact amount text, so chips with equal text would all be marked.
            price.setSelected(category.getAmount().equals(price.getAmount()));
        }
        donationAmount = category.getAmount();
        if (category.getAmount().equalsIgnoreCase("Custom")) {
            binding.includedOne.donationSection.customAmountLayout.setVisibility(View.VISIBLE);
            donationAmount = "Custom";
        } else {
            binding.includedOne.donationSection.customAmountLayout.setVisibility(View.GONE);
        }
        // With "Custom", the reload sends the current text of the custom field, which may still be
        // empty at this point.
        fetchRestaurantCart();
        donationAdapter.notifyDataSetChanged();
    }

    /**
     * Clears every donation chip, sets the donation to "0", hides the custom field, and reloads
     * the cart without a donation.
     */
    @Override
    public void onGiftPriceSelected(GiftPrice category) {
        for (GiftPrice price : donationAmounts) {
            price.setSelected(false);
        }
        donationAmount = "0";
        donationAdapter.notifyDataSetChanged();
        binding.includedOne.donationSection.customAmountLayout.setVisibility(View.GONE);
        fetchRestaurantCart();
    }

    /**
     * Makes the tapped tip the only selected chip, logs it, and reloads the cart so the server
     * adds the tip to the totals.
     */
    public void selectTip(GiftPrice category){
        for (GiftPrice price:tipAmounts) {
            price.setSelected(category.getAmount().equals(price.getAmount()));
        }
        tipAmount = category.getAmount();
        tipAdapter.notifyDataSetChanged();
        bundle = new Bundle();
        bundle.putString("Restaurant_Cart_Screen", "tip_price_selected");
        bundle.putString("Tip_Amount", tipAmount);
        analytics.logEvent("tip_price_selected", bundle);
        fetchRestaurantCart();
    }

    /**
     * Clears all tip chips, sets tipAmount to "0", and reloads the cart without a tip.
     */
    public void clearTipSelection(GiftPrice category){
        for (GiftPrice price:tipAmounts) {
            price.setSelected(false);
        }
        tipAmount = "0";
        tipAdapter.notifyDataSetChanged();
        fetchRestaurantCart();
    }

    /**
     * Routes results by request code. Address picks are saved and reloaded, and a coupon result
     * stores the coupon key and reloads the cart. A map result geocodes the pending address, and a
     * changed number reloads profile, addresses and points. A login started from the coupon button
     * continues to the coupon screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == REQUEST_ADDRESS) {
            // The picked address arrives as a serializable extra. With no data nothing is saved,
            // but the list is still reloaded.
            UserAddress userAddress = data != null ? (UserAddress) data.getSerializableExtra("address") : null;
            if (userAddress != null) {
                saveAddressSelection(userAddress.getAddressId());
                Location city = new Location();
                city.city = new City();
                city.value = userAddress.getLocationId();
                city.name = userAddress.getRegion();
                city.nameAr = userAddress.getRegionAr();
                city.city.name = userAddress.getCityName();
                city.city.nameAr = userAddress.getCityNameAr();
                city.city.id = userAddress.getLocCityId();
                getUserSession().saveCity(city.city, true);
                getUserSession().saveLocation(city, true);
            }
            fetchUserAddresses();
        }
        // Runs for every result of the address request, cancelled ones included, so the header
        // matches the server list.
        if (requestCode == REQUEST_ADDRESS) {
            fetchUserAddresses();
        } else if (requestCode != 1111 || resultCode != RESULT_OK) {
            if (requestCode == REQUEST_APPLY_COUPON && resultCode == RESULT_OK && data != null) {
                // The coupon key becomes the shared coupon id that the next cart request sends.
                DialogUtils.couponId = data.getStringExtra("coupon_encrypted_key");
                fetchRestaurantCart();
            } else if (resultCode == RESULT_OK && requestCode == REQUEST_MAPS && data != null) {
                Address address = (Address) data.getSerializableExtra("address");
                // Missing lat or long extras give 0. The map's region replaces the address region
                // until geocoding supplies its own name.
                selectedAddress.setLatitude(String.valueOf(data.getDoubleExtra("lat", 0)));
                selectedAddress.setLongitude(String.valueOf(data.getDoubleExtra("long", 0)));
                selectedAddress.setRegion(address.region);
                geocodeSelectedAddress();
            } else if (resultCode == RESULT_OK && requestCode == REQUEST_CHANGE_NUMBER) {
                onProfileChanged();
                fetchUserAddresses();
                fetchEasyPointsStatus();
            } else if (resultCode == RESULT_OK && requestCode == REQUEST_COUPON_LOGIN) {
                Intent intent = new Intent(RestaurantCartActivity.this, RestaurantApplyCouponActivity.class);
                intent.putExtra("restaurant_id", cartResponse.getRestaurant().getId());
                intent.putExtra("cart_id", cartResponse.getRestaurant().getMenuId());
                intent.putExtra("branch_id", branchId);
                startActivityForResult(intent, REQUEST_APPLY_COUPON);
                overridePendingTransition(2130772013, 2130772055);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Inflates the layout and sets up the cart and instruction lists. It reads the restaurant,
     * branch and amounts from the intent and starts the cart load when a restaurant id is present.
     * It also loads the free delivery status and delivery instructions, then attaches the
     * remaining listeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        analytics = FirebaseAnalytics.getInstance(this);
        resetNavigation();
        binding.textH.setOnClickListener(this);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        // Cart rows reach this activity's CartItemListener methods through a holder rather than
        // directly.
        CartItemListenerHolder holder = new CartItemListenerHolder();
        holder.setListener(this);
        cartAdapter = new MultiTypeAdapter(this, holder);
        cartAdapter.register(CartDetail.class, new CartItemBinder());
        binding.list.setAdapter(cartAdapter);
        instructionAdapter = new MultiTypeAdapter(this, this);
        binding.includedThree.instructionsSection.instructionsList.setLayoutManager(new LinearLayoutManager(this));
        instructionAdapter.register(DeliveryInstructionData.class, new DeliveryInstructionBinder());
        binding.includedThree.instructionsSection.instructionsList.setAdapter(instructionAdapter);
        binding.includedOne.removeCouponButton.setOnClickListener(this);
        binding.includedOne.removePointsButton.setOnClickListener(this);
        binding.includedOne.applyCouponLayout.setOnClickListener(this);
        binding.includedOne.redeemPointsButton.setOnClickListener(view -> onRedeemPointsClick(view));
        binding.imageB.setOnClickListener(view -> onBackButtonClick(view));
        // Both ids start from the same extra; only restaurantId is later replaced by the server's
        // id.
        restaurantId = getIntent().getStringExtra("restaurant_id");
        restaurantIdExtra = getIntent().getStringExtra("restaurant_id");
        branchId = getIntent().getStringExtra("branch_id");
        restaurantName = getIntent().getStringExtra("restaurant_name");
        minAmount = getIntent().getDoubleExtra("restaurant_min_amount", 0);
        totalAmount = getIntent().getDoubleExtra("restaurant_total_amount", 0);

        // Without a restaurant id no cart is requested, and the lists stay empty.
        if (!TextUtils.isEmpty(restaurantId)) {
            fetchRestaurantCart();
        }

        binding.includedThree.instructionInput.setOnEditorActionListener((textView, actionId, keyEvent) -> onInstructionEditorAction(textView,actionId,keyEvent));
        fetchFreeDeliveryStatus();
        loadDeliveryInstructions();
        initDefaults();
        binding.includedThree.recipientSection.recipientCheck.setOnCheckedChangeListener((compoundButton, isChecked) -> onRecipientToggled(compoundButton,isChecked));
        binding.includedThree.instructionsSection.toggleIcon.setOnClickListener(view -> onToggleInstructions(view));
        binding.includedThree.scheduleSection.scheduleButton.setOnClickListener(view -> onScheduleClick(view));
        binding.includedThree.contactSection.toggleIcon.setOnClickListener(view -> onChangeUserDetailsClick(view));
        binding.textF.setOnClickListener(view -> onChangeAddressClick(view));
        binding.includedThree.contactSection.verifyButton.setOnClickListener(view -> onVerifyNumberClick(view));
        binding.includedThree.contactSection.updateButton.setOnClickListener(view -> onUpdateContactClick(view));
        binding.textG.setOnClickListener(view -> onCheckoutClick(view));
        binding.includedOne.freeDeliveryLayout.setOnClickListener(view -> onSubscribeClick(view));
        binding.includedOne.donationSection.customAmountInput.setOnEditorActionListener((textView, actionId, keyEvent) -> onCustomDonationSubmit(textView,actionId,keyEvent));
    }

    /**
     * Reloads the cart with the typed custom donation when the keyboard sends Enter or Done. The
     * test groups as (event present and Enter) or Done. Returning false leaves the default editor
     * action handling in place.
     */
    private boolean onCustomDonationSubmit(TextView textView, int actionId, KeyEvent keyEvent) {
        if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
            fetchRestaurantCart();
        }
        return false;
    }

    /**
     * Same key test; stores the instruction text in userComments, which submitOrder sends.
     */
    private boolean onInstructionEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
            userComments = binding.includedThree.instructionInput.getText().toString();
        }
        return false;
    }

    /**
     * Shows the free delivery banner, with title and description on two lines, when the referral
     * status allows it with the value 1. Any error or exception hides it.
     */
    private void fetchFreeDeliveryStatus() {
        try {
            createApiService().getReferralStatus(getUserSession().getUser().apiId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ReferralStatusResponse>() {
                @Override
                public void onError(Throwable e) {
                    binding.includedOne.freeDeliveryLayout.setVisibility(View.GONE);
                }

                @Override
                public void onComplete() {
                    if (referralStatus.getAllowFreeDelivery() == 1) {
                        String title = referralStatus.getFreeDeliveryTitle() + "\n" + referralStatus.getFreeDeliveryDesc();
                        binding.includedOne.freeDeliveryLayout.setVisibility(View.VISIBLE);
                        binding.includedOne.freeDeliveryText.setText(title);
                    } else {
                        binding.includedOne.freeDeliveryLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ReferralStatusResponse result) {
                    referralStatus = result;
                }
            });

        } catch (Exception ex) {
            binding.includedOne.freeDeliveryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Logs the change, asks the server to lower this line's quantity, and reloads the cart when
     * done.
     */
    @Override
    public void decreaseQuantity(int index, CartDetail cartDetail) {
        bundle = new Bundle();
        bundle.putString("Cart_Screen", "cart_reduce_item");
        bundle.putString("Restaurant_Name", cartResponse.getRestaurant().getName());
        bundle.putString("food_name", cartDetail.getFoodName());
        analytics.logEvent("cart_reduce_item", bundle);
        try {
            createApiService().decreaseCartItem(getUserSession().getUser().apiId, cartDetail.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response>() {
                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(binding.loader, e);
                }

                @Override
                public void onComplete() {
                    fetchRestaurantCart();
                }

                @Override
                public void onSubscribe(Disposable d) {
                    binding.loader.showLoading();
                }

                @Override
                public void onNext(Response result) {
                }
            });

        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Asks for confirmation with the food name followed by a string resource;
     * removeItemIfConfirmed deletes only on a positive answer.
     */
    @Override
    public void removeItem(int index, CartDetail cartDetail) {
        DialogUtils.showConfirmation(this, cartDetail.getFoodName() + getString(2131951786), confirm -> removeItemIfConfirmed(cartDetail, confirm));
    }

    /**
     * Mirror of decreaseQuantity for raising the quantity.
     */
    @Override
    public void increaseQuantity(int index, CartDetail cartDetail) {
        bundle = new Bundle();
        bundle.putString("Cart_Screen", "cart_increase_item");
        bundle.putString("Restaurant_Name", cartResponse.getRestaurant().getName());
        bundle.putString("food_name", cartDetail.getFoodName());
        analytics.logEvent("cart_increase_item", bundle);
        try {
            createApiService().increaseCartItem(getUserSession().getUser().apiId, cartDetail.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response>() {
                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(binding.loader, e);
                }

                @Override
                public void onComplete() {
                    fetchRestaurantCart();
                }

                @Override
                public void onSubscribe(Disposable d) {
                    binding.loader.showLoading();
                }

                @Override
                public void onNext(Response result) {
                }
            });

        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Opens the saved address list in selection mode; the pick returns under REQUEST_ADDRESS.
     */
    public void openAddressList() {
        Intent intent = new Intent(this, UserAddressesActivity.class);
        intent.putExtra("selection_mode", true);
        startActivityForResult(intent, REQUEST_ADDRESS);
        overridePendingTransition(2130772013, 2130772055);
    }

    /**
     * Reloads everything the screen shows: the cart (when a restaurant id is known), delivery
     * instructions, addresses, points status and contact details.
     */
    @Override
    protected void refreshContent() {
        if (!TextUtils.isEmpty(restaurantId)) {
            fetchRestaurantCart();
        }
        loadDeliveryInstructions();
        initDefaults();
        // fetchUserAddresses sends cartResponse's restaurant id, so it expects a cart to have
        // loaded before.
        fetchUserAddresses();
        fetchEasyPointsStatus();
        onProfileChanged();
    }

    /**
     * Handles the views that registered this activity as their click listener, dispatching by view
     * id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_h:
                bundle = new Bundle();
                bundle.putString("Cart_Screen", "cart_menu_click");
                bundle.putString("Restaurant_Name", restaurantName);
                analytics.logEvent("cart_menu_click", bundle);
                // With a restaurant name from the intent, back returns to the previous screen.
                // Without one, the menu for restaurantId opens and the cart closes.
                if (restaurantName != null) {
                    onBackPressed();
                } else {
                    Intent intent = new Intent(RestaurantCartActivity.this, RestaurantMenuActivity.class);
                    intent.putExtra("restaurant_id", restaurantId);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.btn_manage_address:
                bundle = new Bundle();
                bundle.putString("Cart_Screen", "manage_address_click");
                analytics.logEvent("manage_address_click", bundle);
                openAddressList();
                break;
            case R.id.apply_coupon_layout:
                bundle = new Bundle();
                bundle.putString("Cart_Screen", "cart_apply_coupon");
                bundle.putString("Restaurant_Name", cartResponse.getRestaurant().getName());
                analytics.logEvent("cart_apply_coupon", bundle);
                try {
                    // Coupons need a registered, non-guest user with a verified phone. Anyone else
                    // goes to mobile registration first and continues in onActivityResult under
                    // REQUEST_COUPON_LOGIN.
                    if (!App.getApiManager().getUser().isGuest && !TextUtils.isEmpty(App.getApiManager().getUser().phone) && App.getApiManager().getUser().mMobileVerified) {
                        Intent intent = new Intent(RestaurantCartActivity.this, RestaurantApplyCouponActivity.class);
                        intent.putExtra("restaurant_id", cartResponse.getRestaurant().getId());
                        intent.putExtra("cart_id", cartResponse.getRestaurant().getMenuId());
                        intent.putExtra("branch_id", branchId);
                        startActivityForResult(intent, REQUEST_APPLY_COUPON);
                        overridePendingTransition(2130772013, 2130772055);
                    } else {
                        Intent intent = new Intent(this, MobileRegistrationActivity.class);
                        startActivityForResult(intent, REQUEST_COUPON_LOGIN);
                        ActivityTransitions.slideUp(this);
                    }

                } catch (Exception e) {
                    Timber.e(e);
                }
                break;
            case R.id.remove_coupon_button:
                bundle = new Bundle();
                bundle.putString("Cart_Screen", "cart_remove_coupon");
                bundle.putString("Restaurant_Name", cartResponse.getRestaurant().getName());
                analytics.logEvent("cart_remove_coupon", bundle);
                // Clearing the shared coupon id removes the coupon on the next cart load.
                DialogUtils.couponId = "";
                fetchRestaurantCart();
                break;
            case R.id.txt_place_order:
                bundle = new Bundle();
                bundle.putString("Cart_Screen", "cart_continue_checkout");
                bundle.putString("Restaurant_Name", cartResponse.getRestaurant().getName());
                analytics.logEvent("cart_continue_checkout", bundle);
                // A closed restaurant asks for confirmation first; proceedToCheckout continues
                // only on yes.
                if (!cartResponse.getRestaurant().getOstatus()) {
                    DialogUtils.showConfirmation(this, getString(2131952454), this::proceedToCheckout);
                } else {
                    startCheckout();
                }
                break;
            case R.id.btn_verify_contact:
                bundle = new Bundle();
                bundle.putString("Cart_Screen", "Verify_Contact_Clicked");
                analytics.logEvent("Verify_Contact_Clicked", bundle);
                verifyContactNumber();
                break;
            case R.id.text_contact_action:
                bundle = new Bundle();
                bundle.putString("Cart_Screen", "Verify_Contact_Clicked");
                analytics.logEvent("change_number_click", bundle);
                // The result comes back as REQUEST_CHANGE_NUMBER and reloads the profile,
                // addresses and points.
                startActivityForResult(new Intent(this, MobileRegistrationActivity.class), REQUEST_CHANGE_NUMBER);
                break;
            case R.id.remove_points_button:
                bundle = new Bundle();
                bundle.putString("Cart_Screen", "cart_remove_points");
                bundle.putString("Restaurant_Name", cartResponse.getRestaurant().getName());
                analytics.logEvent("cart_remove_points", bundle);
                removePoints();
                break;
            default:
                break;
        }
    }

    /**
     * Continues to startCheckout only when the closed-restaurant dialog was confirmed.
     */
    private void proceedToCheckout(boolean confirmed) {
        if (confirmed) {
            startCheckout();
        }
    }

}
