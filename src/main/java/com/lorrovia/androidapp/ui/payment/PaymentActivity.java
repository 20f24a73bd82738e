/*
 * Runs the payment step for a restaurant order: the user picks a saved card, then places either a
 * home-delivery or a pickup order. onCreate reads the order and the pickup and car flags from the
 * intent, and onResume loads the saved cards. The first saved card is selected; if there are none,
 * the add-card screen opens once. Tapping a card marks it as the default locally and on the
 * server. The action button checks that a card id is chosen, then sends the order query; on
 * success it opens the summary or pickup success screen and finishes. Each Observer stores its
 * result in a field from onNext and reads it back in onComplete.
 */
package com.lorrovia.androidapp.ui.payment;

import app.ui.binding.DetailPageBinding;

import binders.SavedCardBinder;
import binders.SavedCardSelectListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.error.ErrorDisplay;
import app.api.ApiParser;
import app.ui.base.DrawerBaseActivity;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.DeliveryType;
import com.lorrovia.androidapp.models.Order;
import com.lorrovia.androidapp.models.PayMethod;
import com.lorrovia.androidapp.models.SavedCard;
import com.lorrovia.androidapp.models.drivethru.CarList;
import com.lorrovia.androidapp.models.restaurantconfirmorder.ConfirmOrderResponse;
import com.lorrovia.androidapp.ui.card.AddCardActivity;
import com.lorrovia.androidapp.ui.order.OrderSummaryActivity;
import com.lorrovia.androidapp.ui.pickup.pickupsuccess.PickupSuccessActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.joda.time.format.DateTimeFormat;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Payment screen; it also acts as the listener for taps on saved cards in the list.
 */
public class PaymentActivity extends DrawerBaseActivity implements SavedCardSelectListener {

  private DetailPageBinding binding;
  private MultiTypeAdapter cardAdapter;
  private Bundle analyticsBundle;
  private FirebaseAnalytics analytics;
  /**
   * Holds the raw saved-cards reply between onNext and onComplete of loadSavedCards.
   */
  private Response cardsResponse;
  /**
   * Holds the raw reply to the set-default-card call until that observer's onComplete parses it.
   */
  private Response cardUpdateResponse;
  /**
   * Parsed saved cards; stays null until the first load completes, so selectCard must not run
   * before then.
   */
  private List savedCards;
  private PayMethod paymentMethod;
  private Order order;
  /**
   * Null before any card is selected and set to "" when the server returns no cards; openChat
   * refuses to place an order in either case.
   */
  private String selectedCardId;
  /**
   * Written by the order observers' onNext and read in their onComplete to decide between error
   * and success.
   */
  private ConfirmOrderResponse orderResponse;
  private boolean isPickup = false;
  private boolean isCarSelected;
  private CarList selectedCar;
  /**
   * Makes the add-card screen open automatically at most once for this activity instance, even
   * though cards reload on every resume.
   */
  private boolean isAddCardShown = false;
  /**
   * Request code 1111 is the one onActivityResult checks before reloading cards.
   */
  private void openAddCard() {
    startActivityForResult(new Intent(this, AddCardActivity.class), 1111);
    overridePendingTransition(R.anim.anm_slide_in_right, R.anim.anm_slide_out_left);
  }
  @Override protected void refreshContent() {

  }

  /**
   * Builds the "HD" order query from the order, the user session and the chosen card, then submits
   * it. The button stays disabled from subscription until an error or a rejected order re-enables
   * it.
   */
  private void placeDeliveryOrder() {
    try {
      // Stores the chosen method on the order, because the order object is passed on to the
      // summary screen.
      order.paymentMethod = paymentMethod;
      HashMap<String, Object> query = new HashMap<>();
      query.put("api_id", getUserSession().getUser().apiId);
      query.put("restaurant_id", order.menuId);
      query.put("branch_id", order.branchId);
      query.put("order_type", "HD");
      query.put("payment_type", paymentMethod.getMethodName());
      query.put("address_id", order.addressId);
      query.put("location_id", getUserSession().getDeliveryLocation().value);
      query.put("user_comments", order.instruction);
      query.put("contact_number_verify", false);
      query.put("card_id", selectedCardId);
      query.put("coupon_id", order.restaurantCart.getRestaurant().getCouponId());
      query.put("epp_transaction_id", DialogUtils.eppTransactionId);
      query.put("delivry_instructions", order.delInstruction);
      query.put("tip_amount", order.selectedTipAmount);
      query.put("donation_amount", order.restaurantCart.getRestaurant().getDonationAmount());
      query.put("recipient_name", order.recipientName);
      query.put("recipient_number", order.recipientNumber);
      // Adds a schedule only for scheduled delivery with a time set; the pattern gives a 24-hour
      // time with seconds.
      if (order.deliveryType == DeliveryType.SCHEDULE_DELIVERY && order.deliveryTime != null) {
        query.put("order_schedule",
            DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                .print(order.deliveryTime)); // delivery schedule
      }
      // The request runs on the IO scheduler, and the callbacks come back on the main thread so
      // they can update views.
      createApiService().confirmDeliveryOrder(query)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer() {
            @Override public void onSubscribe(Disposable d) {
              // Disabling the button while the request runs stops a second tap from sending a
              // duplicate order.
              binding.loaderLayout.showProgress();
              binding.actionButton.setClickable(false);
            }

            public void handleResponse(ConfirmOrderResponse response) {
              orderResponse = response;
            }

            // An error value of 1 means the server rejected the order. Its message is logged,
            // shown in a dialog and the button is re-enabled. Any other value counts as success.
            @Override public void onComplete() {
              if (orderResponse.getError() == 1) {
                analyticsBundle = new Bundle();
                analyticsBundle.putString("Payment_Method", "Order_Error");
                analyticsBundle.putString("error_message", orderResponse.getMessage());
                analytics.logEvent("Order_Error", analyticsBundle);
                binding.loaderLayout.hideLoading();

                DialogUtils.showMessage(PaymentActivity.this, orderResponse.getMessage(), null);
                binding.actionButton.setClickable(true);
              } else {
                // Hides the amount in the top bar before leaving, then finishes this screen after
                // starting the summary, so Back does not return to payment.
                getTopBar().setShowAmount(false);
                Intent intent = new Intent(PaymentActivity.this, OrderSummaryActivity.class);
                intent.putExtra("order_detail", orderResponse);
                intent.putExtra("order", order);
                startActivity(intent);
                overridePendingTransition(R.anim.anm_slide_in_right, R.anim.anm_slide_out_left);
                if (order != null) {
                  analyticsBundle = new Bundle();
                  analyticsBundle.putString("Payment_Method", "Order_Success");
                  analyticsBundle.putString("Restaurant_Name",
                      order.restaurantCart.getRestaurant().getName());
                  analyticsBundle.putString("order_number",
                      orderResponse.getOrderDetails().getOrderNumber());
                  analyticsBundle.putString("item_count",
                      String.valueOf(order.restaurantCart.getCartDetails().size()));
                  analyticsBundle.putString("order_amount",
                      String.valueOf(order.payableAmount));
                  analytics.logEvent("Order_Success", analyticsBundle);
                }
                binding.loaderLayout.hideLoading();
                PaymentActivity.this.finish();
              }
            }

            @Override public void onNext(Object value) {
              handleResponse((ConfirmOrderResponse) value);
            }

            // On a network or stream error the loader layout shows the error, and the button is
            // re-enabled so the user can retry.
            @Override public void onError(Throwable e) {
              ErrorDisplay.showErrorInLayout(binding.loaderLayout, e);
              binding.actionButton.setClickable(true);
            }
          });
    } catch (Exception e) {
      LogUtils.logError("Exception occurred while calling api", e);
      binding.actionButton.setClickable(true);
    }
  }

  /**
   * Same flow as placeDeliveryOrder, with these differences: order type "TA", branch id taken from
   * the restaurant, no address, tip, recipient or schedule fields, an optional car description,
   * and PickupSuccessActivity as the success screen.
   */
  private void placePickupOrder() {
    try {
      order.paymentMethod = paymentMethod;
      HashMap<String, Object> query = new HashMap<>();
      query.put("api_id", getUserSession().getUser().apiId);
      query.put("restaurant_id", order.menuId);
      query.put("branch_id", order.restaurantCart.getRestaurant().getId());
      query.put("order_type", "TA");
      query.put("payment_type", paymentMethod.getMethodName());

      query.put("user_comments", order.instruction);
      query.put("contact_number_verify", false);
      query.put("location_id", getUserSession().getDeliveryLocation().value);
      query.put("card_id", selectedCardId);
      query.put("coupon_id", order.restaurantCart.getRestaurant().getCouponId());
      query.put("epp_transaction_id", DialogUtils.eppTransactionId);
      query.put("donation_amount", order.restaurantCart.getRestaurant().getDonationAmount());
      // car_data is sent only when a car came with the intent and the restaurant's drive-thru flag
      // equals 1. It is one string of the form "car_number:...,car_color:...,car_model:...".
      if (isCarSelected && order.restaurantCart.getRestaurant().getDriveThru() == 1){
        query.put("car_data", "car_number:"+selectedCar.getPlateNos()+",car_color:"+selectedCar.getColor()
        +",car_model:"+selectedCar.getModel());
      }
      createApiService().confirmPickupOrder(query)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer() {
            @Override public void onSubscribe(Disposable d) {
              binding.loaderLayout.showProgress();
              binding.actionButton.setClickable(false);
            }

            public void handleResponse(ConfirmOrderResponse response) {
              orderResponse = response;
            }

            @Override public void onComplete() {
              // Same error check as delivery, but the analytics events use the pickup event names.
              if (orderResponse.getError() == 1) {
                analyticsBundle = new Bundle();
                analyticsBundle.putString("Payment_Method", "Order_Error_Pickup");
                analyticsBundle.putString("error_message", orderResponse.getMessage());
                analytics.logEvent("Order_Error_Pickup", analyticsBundle);
                binding.loaderLayout.hideLoading();

                DialogUtils.showMessage(PaymentActivity.this, orderResponse.getMessage(), null);
                binding.actionButton.setClickable(true);
              } else {
                getTopBar().setShowAmount(false);
                Intent intent = new Intent(PaymentActivity.this, PickupSuccessActivity.class);
                intent.putExtra("order_detail", orderResponse);
                intent.putExtra("order", order);
                startActivity(intent);
                overridePendingTransition(R.anim.anm_slide_in_right, R.anim.anm_slide_out_left);
                if (order != null) {
                  analyticsBundle = new Bundle();
                  analyticsBundle.putString("Payment_Method", "Order_Success_Pickup");
                  analyticsBundle.putString("Restaurant_Name",
                      order.restaurantCart.getRestaurant().getName());
                  analyticsBundle.putString("order_number",
                      orderResponse.getOrderDetails().getOrderNumber());
                  analyticsBundle.putString("item_count",
                      String.valueOf(order.restaurantCart.getCartDetails().size()));
                  analyticsBundle.putString("order_amount",
                      String.valueOf(order.payableAmount));
                  analytics.logEvent("Order_Success_Pickup", analyticsBundle);
                }
                binding.loaderLayout.hideLoading();
                PaymentActivity.this.finish();
              }
            }

            @Override public void onNext(Object value) {
              handleResponse((ConfirmOrderResponse) value);
            }

            @Override public void onError(Throwable e) {
              ErrorDisplay.showErrorInLayout(binding.loaderLayout, e);
              binding.actionButton.setClickable(true);
            }
          });
    } catch (Exception e) {
      LogUtils.logError("Exception occurred while calling api", e);
      binding.actionButton.setClickable(true);
    }
  }

  /**
   * Footer row handler: logs the click, then opens the add-card screen.
   */
  private void onAddCardClick(View v) {
    analyticsBundle = new Bundle();
    analyticsBundle.putString("Payment_Screen", "add_new_card_click");
    analytics.logEvent("add_new_card_click", analyticsBundle);
    openAddCard();
  }

  /**
   * Marks only the card whose id matches, ignoring case, as default and clears the flag on every
   * other card. It then redraws the list and switches payment to ONLINE with that card's id.
   */
  private void selectCard(SavedCard card) {
    for (int i = 0; i < savedCards.size(); i++) {
      ((SavedCard) savedCards.get(i)).isDefault =
          ((SavedCard) savedCards.get(i)).id.equalsIgnoreCase(card.id);
    }
    cardAdapter.notifyDataSetChanged();
    paymentMethod = PayMethod.ONLINE;
    selectedCardId = card.id;
  }

  /**
   * Action button handler. With no card id it shows a prompt and places nothing. Otherwise it logs
   * the click and routes to the pickup or delivery order according to the is_pickup extra.
   */
  private void openChat(View v) {
    if(selectedCardId == null || selectedCardId.isEmpty()){
      DialogUtils.showMessage(this, getString(R.string.please_select_card), null);
      return;
    }
    analyticsBundle = new Bundle();
    analyticsBundle.putString("Payment_Screen", "pay_now_click");
    analytics.logEvent("pay_now_click", analyticsBundle);
    if(isPickup)
      placePickupOrder();
    else
      placeDeliveryOrder();
  }

  /**
   * Fetches the user's saved cards. It runs on every resume and again after a card is added
   * successfully.
   */
  public void loadSavedCards() {
    try {
      createApiService().getSavedCards(getUserSession().getUser().apiId)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer() {
            @Override public void onSubscribe(Disposable d) {

            }

            public void handleResponse(Response cardsResponse) {
              PaymentActivity.this.cardsResponse = cardsResponse;
            }

            @Override public void onComplete() {
              // The initial loading state from onCreate is cleared here, before parsing, so a
              // parse failure can replace it with an error view.
              binding.loaderLayout.hideLoading();
              try {
                JSONObject cardsResponse = getUserSession().parseResponse(PaymentActivity.this.cardsResponse);
                // Any exception from parsing, checking or reading the list lands in the catch
                // below and is shown in the loader layout.
                getUserSession().checkApiResponse(cardsResponse);
                savedCards = ApiParser.parseSavedCards(cardsResponse);
                // Select the first saved card; with none saved, open the add-card screen once
                if (savedCards.size() > 0) {
                  // Selection is applied to savedCards before the adapter is refilled with the
                  // same list, so the first card appears marked as default.
                  selectCard((SavedCard) savedCards.get(0));
                  cardAdapter.clear();
                  cardAdapter.addAll(savedCards);
                  cardAdapter.notifyDataSetChanged();
                }else{
                  // Setting the id to "" makes openChat block ordering until the user adds a card.
                  selectedCardId = "";
                  cardAdapter.clear();
                  cardAdapter.notifyDataSetChanged();
                  if(!isAddCardShown) {
                    openAddCard();
                    isAddCardShown = true;
                  }
                }
              } catch (Exception e) {
                ErrorDisplay.showErrorInLayout(binding.loaderLayout, e);
              }
            }

            @Override public void onNext(Object value) {
              handleResponse((Response) value);
            }

            @Override public void onError(Throwable e) {
              ErrorDisplay.showErrorInLayout(binding.loaderLayout, e);
            }
          });
    } catch (Exception e) {
      LogUtils.logError("Exception occurred while calling api", e);
    }
  }

  /**
   * Applies the selection locally first, so the list updates at once, and then asks the server to
   * make the card the default. If that call fails an error is shown, but the local selection and
   * selectedCardId stay as chosen.
   */
  @Override public void onCardSelected(SavedCard card) {
    analyticsBundle = new Bundle();
    analyticsBundle.putString("Payment_Screen", "card_click");
    analyticsBundle.putString("card_name", card.cardName);
    analytics.logEvent("card_click", analyticsBundle);
    selectCard(card);
    try {
      HashMap<String, Object> query = new HashMap<>();
      query.put("api_id", getUserSession().getUser().apiId);
      query.put("card_id", card.id);
      createApiService().setDefaultCard(query)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer() {
            @Override public void onSubscribe(Disposable d) {

            }

            public void handleResponse(Response cardUpdateResponse) {
              PaymentActivity.this.cardUpdateResponse = cardUpdateResponse;
            }

            @Override public void onComplete() {
              try {
                // Only success or failure is checked; the parsed reply is not used further.
                JSONObject cardsResponse = getUserSession().parseResponse(PaymentActivity.this.cardUpdateResponse);
                getUserSession().checkApiResponse(cardsResponse);
              } catch (Exception e) {
                ErrorDisplay.showError(PaymentActivity.this, e);
              }
            }

            @Override public void onNext(Object value) {
              handleResponse((Response) value);
            }

            @Override public void onError(Throwable e) {
              ErrorDisplay.showError(PaymentActivity.this, e);
            }
          });
    } catch (Exception e) {
      LogUtils.logError("Exception occurred while calling api", e);
    }
  }

  /**
   * Cards reload only when the add-card screen returns RESULT_OK under request code 1111. Other
   * results just pass to the superclass.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == RESULT_OK) {
      if (requestCode == 1111) {
        loadSavedCards();
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Sets up the screen from the intent. The "order" extra is required, because its restaurant is
   * read straight away for the subtitle and price.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DetailPageBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    order = (Order) getIntent().getSerializableExtra("order");
    isPickup = getIntent().getBooleanExtra("is_pickup", false);
    isCarSelected = getIntent().getBooleanExtra("is_car_selected", false);
    // The selected_car extra is read only when is_car_selected is true; otherwise selectedCar
    // stays null, and placePickupOrder checks that same flag before using it.
    if (isCarSelected)
      selectedCar = (CarList) getIntent().getSerializableExtra("selected_car");
    analytics = FirebaseAnalytics.getInstance(this);
    getTopBar().setShowNavCart(false);
    getTopBar().setMenuNavEnabled(false);
    getTopBar().setTitle(getString(R.string.payment_upper_case));
    // Drawer navigation is turned off so the user stays in the payment flow.
    setNavigationEnabled(false);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    cardAdapter = new MultiTypeAdapter(this, this);
    // SavedCard items in the list are drawn by SavedCardBinder.
    cardAdapter.register(SavedCard.class, new SavedCardBinder());
    binding.recyclerView.setAdapter(cardAdapter);
    // The loading state stays until loadSavedCards completes and hides it.
    binding.loaderLayout.showLoading();
    binding.subtitleText.setText(order.restaurantCart.getRestaurant().getName()
        + " - "
        + order.restaurantCart.getRestaurant().getLocatedIn());
    // Shows the restaurant's grand total through the top_cart_amount string format.
    binding.priceText.setText(
        getString(R.string.top_cart_amount, order.restaurantCart.getRestaurant().getGrandTotal()));
    binding.footerRow.setOnClickListener(this::onAddCardClick);

    binding.actionButton.setOnClickListener(this::openChat);
  }

  /**
   * Reloads cards on each resume, so the list stays current after returning from other screens.
   */
  @Override protected void onResume() {
    super.onResume();
    loadSavedCards();
  }

  /**
   * Gives the base activity this screen's loader layout.
   */
  @Override protected LoaderLayout getLoaderLayout() {
    return binding.loaderLayout;
  }
}
