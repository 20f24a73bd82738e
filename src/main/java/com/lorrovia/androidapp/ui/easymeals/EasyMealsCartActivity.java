/*
 * Shows the signed-in user's easy-meals cart and runs checkout. Item changes and instructions go
 * to the server, and a checkout bottom sheet collects a delivery address, a saved card and the
 * contact number before the order is placed. Every server call subscribes on the io scheduler and
 * observes on the main thread. In each call, onNext stores the response in a field, and onComplete
 * parses it through the user session and redraws the views. selectedCardId, payMethod and
 * selectedAddressId are filled by the card and address loaders and read by placeOrder. Both sheets
 * must be built before those loaders run, because the loaders' callbacks write into sheet views.
 */
package com.lorrovia.androidapp.ui.easymeals;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import app.ui.base.DrawerBaseActivity;

import binders.SavedCardBinder;
import binders.SavedCardSelectListener;

import adapters.AddressActionListener;
import adapters.AddressDelegate;
import adapters.CartItemBinder;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.PayMethod;
import com.lorrovia.androidapp.models.SavedCard;
import com.lorrovia.androidapp.models.card.AddCardResponse;
import com.lorrovia.androidapp.models.easymealscart.EasyCartDetail;
import com.lorrovia.androidapp.models.easymealscart.EasyCartResponse;
import com.lorrovia.androidapp.models.easymealscart.EasyMealsOrderPlacedResponse;
import com.lorrovia.androidapp.models.profile.ContactDetailsResponse;
import com.lorrovia.androidapp.models.useraddress.UserAddress;
import com.lorrovia.androidapp.models.useraddress.UserAddressResponse;
import com.lorrovia.androidapp.ui.card.AddCardActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import app.error.EmptyListState;
import app.error.ErrorDisplay;

import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observer;

import org.json.JSONObject;

import app.api.ApiParser;

import retrofit2.Response;

import io.reactivex.schedulers.Schedulers;

import transitions.ActivityTransitions;

/**
 * Listens for address-card actions, saved-card picks and clicks on the checkout button and sheet
 * rows, through the interfaces it implements.
 */
public class EasyMealsCartActivity extends DrawerBaseActivity implements AddressActionListener, View.OnClickListener, SavedCardSelectListener {

    /**
     * Holds the last raw response from the cart endpoints (load, increase, decrease, remove). Each
     * subscriber writes it in onNext and reads it back in onComplete.
     */
    private Response cartRawResponse;
    /**
     * Holds the raw saved-cards response, written in onNext and parsed in onComplete of
     * loadSavedCards.
     */
    private Response savedCardsResponse;
    /**
     * Shared by the default-card, instruction and place-order calls to carry a response from
     * onNext to onComplete.
     */
    private Response cartUpdateResponse;
    /**
     * One Gson instance, reused to turn the checked JSON into EasyCartResponse and
     * EasyMealsOrderPlacedResponse.
     */
    private Gson gson = new Gson();

    /**
     * Wraps the cart list and switches between loading, content, error and the empty-cart state.
     * getLoaderLayout also returns it.
     */
    private LoaderLayout mainLoader;
    private MultiTypeAdapter cartAdapter;
    private TextView cartTotalText;

    /**
     * Checkout sheet holding the address carousel, the selected card, the contact number, the
     * total and the place-order button. setupCheckoutSheet builds a new one on every refresh.
     */
    private BottomSheetDialog checkoutSheet;

    /**
     * Loader inside the checkout sheet, used by the saved-card, default-card and place-order
     * calls.
     */
    private LoaderLayout sheetLoader;
    private TextView sheetTotalText;

    private LinearLayout addCardOptionLayout;
    private LinearLayout selectedCardLayout;
    private LinearLayout addCardLayout;
    private LinearLayout paymentOptionLayout;

    private TextView paymentNameText;
    private TextView paymentDetailText;
    private TextView paymentHintText;

    /**
     * Sheet listing the saved cards plus an add-new-card row; it opens from the selected-card row.
     */
    private BottomSheetDialog paymentSheet;
    private RecyclerView savedCardRecycler;

    private SimpleDraweeView paymentCardImage;
    /**
     * Lists the saved cards in the payment sheet; it is cleared and refilled on each non-empty
     * reload.
     */
    private MultiTypeAdapter savedCardAdapter;

    /**
     * Set to ONLINE once showSelectedCard shows a card, and to ALL when the user has no saved
     * cards. placeOrder sends it as payment_type.
     */
    private PayMethod payMethod;
    private TextView contactMobileText;

    /**
     * Latest address-list response, stored in onNext and consumed by updateAddresses.
     */
    private UserAddressResponse addressResponse;

    /**
     * Address carousel adapter, holding the saved addresses plus one trailing blank entry.
     */
    private MultiTypeAdapter addressAdapter;
    private RecyclerView addressRecycler;
    /**
     * Holds the saved addresses only, without the blank entry added to the adapter.
     * onAddressAction edits these objects in place.
     */
    private List addresses;

    /**
     * Request code whose OK result makes onActivityResult reload the addresses.
     */
    private int addressRequestCode = 222;
    /**
     * Sent as address_id. An empty string means there is no address, and the place-order click
     * then stops with a message.
     */
    private String selectedAddressId;

    /**
     * Last parsed cart; showCart reads it.
     */
    private EasyCartResponse cartResponse;
    private SimpleDraweeView selectedCardImage;
    private TextView selectedCardName;
    /**
     * Sent as card_id. When it is null or empty, the place-order click opens the no-card dialog
     * instead of ordering.
     */
    private String selectedCardId;
    /**
     * Add-card URL reply, stored in onNext and read in onComplete of requestAddCard.
     */
    private AddCardResponse addCardResponse;

    private ContactDetailsResponse contactResponse;
    private String contactMobile;

    /**
     * Rebuilt before each logged event. Its Smart_Meal_Cart key carries the action name, which is
     * also used as the event name.
     */
    private Bundle analyticsBundle;
    private FirebaseAnalytics analytics;


    /**
     * Sets up the toolbar with no cart icon and navigation turned off, and a vertical cart list
     * whose EasyCartDetail rows are drawn by CartItemBinder.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_meals_cart);
        analytics = FirebaseAnalytics.getInstance(this);
        getTopBar().setShowNavCart(false);
        setNavigationEnabled(false);
        getTopBar().setTitle("Cart Details");

        RecyclerView cartRecycler = findViewById(R.id.rv_cart);
        mainLoader = findViewById(R.id.loader);
        cartTotalText = findViewById(R.id.tv_cart_total);
        Button checkoutButton = findViewById(R.id.btn_checkout);

        checkoutButton.setOnClickListener(this);
        cartRecycler.setLayoutManager(new LinearLayoutManager(this));


        cartAdapter = new MultiTypeAdapter(this, this);
        cartAdapter.register(EasyCartDetail.class, new CartItemBinder());
        cartRecycler.setAdapter(cartAdapter);

        // Order matters here. RxJava calls onSubscribe synchronously inside subscribe, so
        // loadSavedCards touches sheetLoader at once and needs setupCheckoutSheet to run first.
        // setupPaymentSheet must also come before loadSavedCards, because its onComplete fills
        // savedCardAdapter.
        setupCheckoutSheet();
        loadCart();
        loadAddresses();
        setupPaymentSheet();
        loadSavedCards();

    }
    /**
     * Repeats the whole startup sequence: it creates fresh sheet dialogs and fetches the cart,
     * addresses and cards again.
     */
    @Override
    protected void refreshContent() {

        setupCheckoutSheet();
        loadCart();
        loadAddresses();
        setupPaymentSheet();
        loadSavedCards();

    }


    /**
     * Fetches the cart for the user's api id and delivery location. onComplete parses the reply
     * into cartResponse and redraws through showCart; request and parse errors are shown inside
     * mainLoader.
     */
    public void loadCart() {
        try {
            createApiService().getEasyCart(getUserSession().getUser().apiId, getUserSession().getDeliveryLocation().value).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onNext(Object value) {
                    handleResponse((Response<?>) value);
                }

                public void handleResponse(Response<?> response) {
                    cartRawResponse = response;

                }

                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(mainLoader, e);

                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    // Runs during subscribe, so the spinner appears before the request leaves.
                    mainLoader.showLoading();
                }

                @Override
                public void onComplete() {
                    try {
                        mainLoader.showContent();
                        // Any exception from parsing or the session's status check falls into the
                        // catch below and is shown in mainLoader in place of the content.
                        JSONObject json = getUserSession().parseResponse(cartRawResponse);
                        getUserSession().checkApiResponse(json);

                        cartResponse = gson.fromJson(String.valueOf(json), EasyCartResponse.class);
                        showCart();

                    } catch (Exception e) {
                        ErrorDisplay.showErrorInLayout(mainLoader, e);
                    }
                }

            });
        } catch (Exception e) {
            // Only exceptions thrown while building or subscribing the request reach here. They
            // are logged, not shown.
            LogUtils.logError("Exception occurred while calling api", e);

        }
    }

    /**
     * Inflates the checkout sheet, finds its views, routes its rows and the place-order button to
     * onClick, and builds the horizontal address carousel.
     */
    private void setupCheckoutSheet() {

        View view = getLayoutInflater().inflate(R.layout.view_cart_checkout_sheet, null);

        checkoutSheet = new BottomSheetDialog(this);
        checkoutSheet.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        // The extra sheet styling is applied only on API 27 (O_MR1) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) DialogUtils.styleBottomSheet(checkoutSheet);


        selectedCardLayout = view.findViewById(R.id.ll_selected_card);
        addCardLayout = view.findViewById(R.id.ll_add_card);
        addressRecycler = view.findViewById(R.id.rv_address);
        LinearLayout addressLayout = view.findViewById(R.id.ll_add_address);
        sheetTotalText = view.findViewById(R.id.tv_sheet_total);
        sheetLoader = view.findViewById(R.id.sheet_loader);
        contactMobileText = view.findViewById(R.id.tv_mobile);
        selectedCardImage = view.findViewById(R.id.iv_card);
        selectedCardName = view.findViewById(R.id.tv_selected_card);
        TextView placeOrderButton = view.findViewById(R.id.btn_place_order);


        addressLayout.setOnClickListener(this);
        addCardLayout.setOnClickListener(this);
        selectedCardLayout.setOnClickListener(this);
        placeOrderButton.setOnClickListener(this);

        // LinearSnapHelper settles the carousel on the address card nearest the centre after a
        // scroll or fling.
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(addressRecycler);

        addressAdapter = new MultiTypeAdapter(this, this);
        // A GridLayoutManager with a span count of 1 and horizontal orientation lays the addresses
        // out in a single row.
        addressRecycler.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));
        addressAdapter.register(UserAddress.class, new AddressDelegate());
        addressRecycler.setAdapter(addressAdapter);
        // With nested scrolling off, the carousel does not pass its scrolls on to the enclosing
        // sheet.
        addressRecycler.setNestedScrollingEnabled(false);


    }

    /**
     * Builds the payment-options sheet the same way as the checkout sheet: a transparent
     * container, optional styling, a vertical list of SavedCard rows, and an add-new-card row
     * routed to onClick.
     */
    public void setupPaymentSheet() {

        View view = getLayoutInflater().inflate(R.layout.view_cart_payment_options, null);

        paymentSheet = new BottomSheetDialog(this);
        paymentSheet.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) DialogUtils.styleBottomSheet(paymentSheet);


        paymentOptionLayout = view.findViewById(R.id.ll_payment_options);
        addCardOptionLayout = view.findViewById(R.id.ll_add_new_card);
        paymentCardImage = view.findViewById(R.id.iv_payment_card);
        paymentNameText = view.findViewById(R.id.tv_card_name);
        paymentDetailText = view.findViewById(R.id.tv_card_details);
        paymentHintText = view.findViewById(R.id.tv_payment_options_hint);

        savedCardRecycler = view.findViewById(R.id.rv_cards);

        savedCardRecycler.setLayoutManager(new LinearLayoutManager(this));

        savedCardAdapter = new MultiTypeAdapter(this, this);
        savedCardAdapter.register(SavedCard.class, new SavedCardBinder());
        savedCardRecycler.setAdapter(savedCardAdapter);

        addCardOptionLayout.setOnClickListener(this);


    }

    /**
     * Fetches the saved cards and preselects the first one. With no cards it falls back to
     * PayMethod.ALL and an empty card id, so a later place-order click asks for a card. Progress
     * and errors appear in the checkout sheet's loader.
     */
    public void loadSavedCards() {

        try {
            createApiService().getSavedCards(getUserSession().getUser().apiId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onNext(Object value) {
                    handleResponse((Response<?>) value);
                }

                public void handleResponse(Response<?> response) {
                    savedCardsResponse = response;
                }

                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(sheetLoader, e);

                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    sheetLoader.showLoading();
                }

                @Override
                public void onComplete() {
                    // Content is shown before parsing, so a parse error then replaces it with the
                    // error view.
                    sheetLoader.showContent();
                    try {

                        JSONObject json = getUserSession().parseResponse(savedCardsResponse);
                        getUserSession().checkApiResponse(json);

                        List cards = ApiParser.parseSavedCards(json);
                        // Example: if three cards come back, the first is shown as selected
                        // (payMethod ONLINE, with its id), and all three fill the payment sheet
                        // list.
                        if (cards.size() > 0) {
                            SavedCard mainCard = (SavedCard) cards.get(0);
                            showSelectedCard(mainCard);
                            savedCardAdapter.clear();
                            savedCardAdapter.addAll(cards);

                            savedCardAdapter.notifyDataSetChanged();
                        }
                        else {
                            // Empty list: the add-card row replaces the selected-card row in the
                            // checkout sheet.
                            payMethod = PayMethod.ALL;
                            selectedCardId = "";
                            selectedCardLayout.setVisibility(View.GONE);
                            addCardLayout.setVisibility(View.VISIBLE);

                        }


                    } catch (Exception e) {
                        ErrorDisplay.showErrorInLayout(sheetLoader, e);
                    }
                }

            });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);

        }

    }


    /**
     * Called when a row in the payment sheet is picked. The sheet closes and the card shows at
     * once, then the server is asked to make it the default.
     */
    @Override
    public void onCardSelected(SavedCard savedCard) {
        paymentSheet.dismiss();
        showSelectedCard(savedCard);


        try {

            HashMap<String, Object> params = new HashMap<>();
            params.put("api_id", getUserSession().getUser().apiId);
            params.put("card_id", savedCard.id);



            createApiService().setDefaultCard(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onNext(Object value) {
                    handleResponse((Response<?>) value);
                }

                public void handleResponse(Response<?> response) {
                    cartUpdateResponse = response;
                }

                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(sheetLoader, e);

                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    // The progress shows in the checkout sheet, not in the payment sheet just
                    // dismissed.
                    sheetLoader.showLoading();
                }

                @Override
                public void onComplete() {
                    sheetLoader.showContent();
                    try {
                        JSONObject json = getUserSession().parseResponse(cartUpdateResponse);
                        getUserSession().checkApiResponse(json);
                        // The reload reselects whichever card the server now lists first, so the
                        // shown choice follows the server's order.
                        loadSavedCards();

                    } catch (Exception e) {
                        ErrorDisplay.showError(EasyMealsCartActivity.this, e);
                        // Cards are reloaded after a failure too, which brings the shown selection
                        // back in line with the server.
                        loadSavedCards();
                    }
                }

            });

        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);

        }
    }


    /**
     * Shows the selected-card row and hides the add-card row. Only a card with a non-null cardType
     * changes the icon, payMethod, selectedCardId and label, so a null type keeps the earlier
     * selection.
     */
    private void showSelectedCard(SavedCard mainCard) {
        selectedCardLayout.setVisibility(View.VISIBLE);
        addCardLayout.setVisibility(View.GONE);

        if (mainCard.cardType != null) {

            // Card types are matched exactly against string resources; any other type keeps
            // whatever icon was already set.
            if (mainCard.cardType.equals(getString(R.string.cart_type_master))) {
                selectedCardImage.setImageResource(R.drawable.ic_master_card);

            } else if (mainCard.cardType.equals(getString(R.string.cart_type_visa))) {
                selectedCardImage.setImageResource(R.drawable.ic_visa_card);
            }

            String cardNumber = mainCard.cardNumber;
            payMethod = PayMethod.ONLINE;
            selectedCardId = mainCard.id;


            // The label is the card name plus the last seven characters of the number. For
            // example, the 16-character number 1234567890123456 gives substring(9) = 0123456, so
            // the name Card shows as Card(0123456).
            selectedCardName.setText(mainCard.cardName + "(" + cardNumber.substring(cardNumber.length() - 7) + ")");
        }
    }

    /**
     * Redraws from cartResponse. With at least one item it shows the items and totals; with none
     * it shows the empty-cart state in mainLoader.
     */
    private void showCart() {
        if (cartResponse.getEasyCartResult().getCartDetails().size() > 0) {
            cartAdapter.clear();
            List cartItems = cartResponse.getEasyCartResult().getCartDetails();
            cartAdapter.addAll(cartItems);
            cartAdapter.notifyDataSetChanged();

            String cartTotal = cartResponse.getEasyCartResult().getCartSummary().getTotalAmount();
            cartTotalText.setText(getString(R.string.label_cart_total, cartTotal));
            // Example: a total of 45.00 shows as Total, a line break, then 45.00 AED in the sheet.
            sheetTotalText.setText("Total \n" + cartTotal + " AED");

            // Contact details are fetched only for a non-empty cart, once on each redraw.
            loadContactDetails();
        }
        else {
            mainLoader.showEmptyState(new EmptyListState(0, R.string.empty_msg_cart));
        }

    }

    /**
     * Sends the row's current instruction for its cart id. No loader is shown, and success only
     * redraws the list from the items already held; the cart is not fetched again.
     */
    public void updateInstruction(EasyCartDetail cartDetail) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Smart_Meal_Cart", "update_instruction");
        analytics.logEvent("update_instruction", analyticsBundle);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("api_id", getUserSession().getUser().apiId);
            params.put("cart_id", cartDetail.getId());
            params.put("instruction", cartDetail.getInstruction());
            createApiService().updateQuickMealInstruction(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onNext(Object value) {
                    handleResponse((Response<?>) value);
                }

                public void handleResponse(Response<?> response) {
                    cartUpdateResponse = response;
                }

                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(mainLoader, e);

                }

                @Override
                public void onComplete() {

                    try {
                        JSONObject json = getUserSession().parseResponse(cartUpdateResponse);
                        getUserSession().checkApiResponse(json);
                        cartAdapter.notifyDataSetChanged();

                    } catch (Exception e) {
                        // A failure shows as a dialog, and the cart list stays on screen.
                        ErrorDisplay.showError(EasyMealsCartActivity.this, e);
                    }

                }

            });

        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);

        }
    }

    /**
     * Calls the increase endpoint for the item's id. The reply is parsed as a full
     * EasyCartResponse and redrawn, with no separate cart fetch.
     */
    public void increaseCartItem(EasyCartDetail cartDetail) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Smart_Meal_Cart", "increase_cart_item");
        analytics.logEvent("increase_cart_item", analyticsBundle);
        try {
            createApiService().increaseEasyCartItem(getUserSession().getUser().apiId, cartDetail.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    mainLoader.showLoading();
                }

                @Override
                public void onNext(Object value) {
                    handleResponse((Response<?>) value);
                }

                public void handleResponse(Response<?> response) {
                    cartRawResponse = response;
                }

                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(mainLoader, e);

                }

                @Override
                public void onComplete() {

                    try {
                        mainLoader.showContent();
                        JSONObject json = getUserSession().parseResponse(cartRawResponse);
                        getUserSession().checkApiResponse(json);
                        cartResponse = gson.fromJson(String.valueOf(json), EasyCartResponse.class);
                        showCart();

                    } catch (Exception e) {
                        // Because the content is already visible, parse or status failures appear
                        // as a dialog over the current list.
                        ErrorDisplay.showError(EasyMealsCartActivity.this, e);
                    }

                }

            });

        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);

        }
    }

    /**
     * Same flow as increaseCartItem against the decrease endpoint; its reply is also parsed as the
     * whole cart.
     */
    public void decreaseCartItem(EasyCartDetail cartDetail) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Smart_Meal_Cart", "decrease_cart_item");
        analytics.logEvent("decrease_cart_item", analyticsBundle);
        try {
            createApiService().decreaseEasyCartItem(getUserSession().getUser().apiId, cartDetail.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    mainLoader.showLoading();
                }

                @Override
                public void onNext(Object value) {
                    handleResponse((Response<?>) value);
                }

                public void handleResponse(Response<?> response) {
                    cartRawResponse = response;
                }

                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(mainLoader, e);

                }

                @Override
                public void onComplete() {

                    try {
                        mainLoader.showContent();
                        JSONObject json = getUserSession().parseResponse(cartRawResponse);
                        getUserSession().checkApiResponse(json);
                        cartResponse = gson.fromJson(String.valueOf(json), EasyCartResponse.class);
                        showCart();

                    } catch (Exception e) {
                        ErrorDisplay.showError(EasyMealsCartActivity.this, e);
                    }

                }

            });

        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);

        }
    }

    /**
     * Unlike increase and decrease, this reply is only status-checked, and the cart is then
     * fetched again through loadCart.
     */
    public void removeCartItem(EasyCartDetail cartDetail) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Smart_Meal_Cart", "remove_cart_item");
        analytics.logEvent("remove_cart_item", analyticsBundle);
        try {
            createApiService().removeEasyCartItem(getUserSession().getUser().apiId, cartDetail.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    mainLoader.showLoading();
                }

                @Override
                public void onNext(Object value) {
                    handleResponse((Response<?>) value);
                }

                public void handleResponse(Response<?> response) {
                    cartRawResponse = response;
                }

                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(mainLoader, e);

                }

                @Override
                public void onComplete() {

                    try {
                        mainLoader.showContent();
                        JSONObject json = getUserSession().parseResponse(cartRawResponse);
                        getUserSession().checkApiResponse(json);
                        loadCart();

                    } catch (Exception e) {
                        ErrorDisplay.showError(EasyMealsCartActivity.this, e);
                    }

                }

            });

        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);

        }
    }

    /**
     * Handles every click registered in this activity and its sheets; each branch logs an
     * analytics event first.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_checkout:
                analyticsBundle = new Bundle();
                analyticsBundle.putString("Smart_Meal_Cart", "checkout_click");
                analytics.logEvent("checkout_click", analyticsBundle);
                checkoutSheet.show();
                break;
            case R.id.btn_place_order:
                analyticsBundle = new Bundle();
                analyticsBundle.putString("Smart_Meal_Cart", "confirm_click");
                analytics.logEvent("confirm_click", analyticsBundle);

                // The card is checked before the address, so with neither set, the user is first
                // sent to add a card.
                if (selectedCardId == null || selectedCardId.equalsIgnoreCase("")) {
                    showNoCardDialog();
                } else if (selectedAddressId == null || selectedAddressId.equalsIgnoreCase("")) {
                    DialogUtils.showMessageDialog(this, "Add Address to continue", null);
                } else {
                    placeOrder();
                }

                break;
            case R.id.ll_selected_card:
                analyticsBundle = new Bundle();
                analyticsBundle.putString("Smart_Meal_Cart", "payment_click");
                analytics.logEvent("payment_click", analyticsBundle);
                paymentSheet.show();
                break;

            // The add-card row in the checkout sheet and the add-new-card row in the payment sheet
            // share one path.
            case R.id.ll_add_card:
            case R.id.ll_add_new_card:
                analyticsBundle = new Bundle();
                analyticsBundle.putString("Smart_Meal_Cart", "add_card_click");
                analytics.logEvent("add_card_click", analyticsBundle);
                requestAddCard();

                break;

        }

    }

    /**
     * Closes the payment sheet, asks the server for an add-card page URL and opens AddCardActivity
     * with it under request code 1111. onActivityResult then reloads the saved cards.
     */
    private void requestAddCard() {
        paymentSheet.dismiss();
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("api_id", getUserSession().getUser().apiId);

            createApiService().getAddCardUrl(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onNext(Object value) {
                    handleResponse((AddCardResponse) value);
                }

                public void handleResponse(AddCardResponse response) {

                    addCardResponse = response;

                }

                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(mainLoader, e);

                }

                @Override
                public void onSubscribe(Disposable disposable) {

                    mainLoader.showLoading();

                }

                @Override
                public void onComplete() {
                    mainLoader.showContent();

                    // When the reply has no add-card data, nothing opens and the loader just
                    // returns to content.
                    if (addCardResponse.getAddCardData() != null) {
                        Intent addCardIntent = new Intent(EasyMealsCartActivity.this, AddCardActivity.class);
                        addCardIntent.putExtra("add_card_url", addCardResponse.getAddCardData().getUrl());
                        startActivityForResult(addCardIntent, 1111);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }


                }
            });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);

        }

    }

    /**
     * Shows a title-less dialog whose continue button starts the add-card flow.
     */
    private void showNoCardDialog() {


        Dialog errorDialog = new Dialog(this, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
        errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        errorDialog.setContentView(R.layout.view_error_dialog);

        TextView tv_continue = errorDialog.findViewById(R.id.tv_continue);
        tv_continue.setOnClickListener((View v) -> onAddCardConfirmed(errorDialog, v));

        errorDialog.show();
    }

    /**
     * Starts the add-card request before closing the dialog.
     */
    private void onAddCardConfirmed(Dialog errorDialog, View v) {
        requestAddCard();
        errorDialog.dismiss();
    }

    /**
     * Acts on three OK results. The address request code reloads addresses, 1111 reloads saved
     * cards after a card is added, and 1002 selects the returned address on the server.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK && requestCode == addressRequestCode) {

            UserAddress address = (UserAddress) ((data != null) ? data.getSerializableExtra("address") : null);
            // The reload resets selectedAddressId to the first address in the fresh list.
            loadAddresses();

        } else if (requestCode == 1111 && resultCode == RESULT_OK) {

            loadSavedCards();

        } else if (resultCode == RESULT_OK && data != null && requestCode == 1002) {
            UserAddress selectedAddress = (UserAddress) data.getSerializableExtra("address");
            // changeAddress reloads the list afterwards, so the selection becomes whatever address
            // the server then lists first.
            changeAddress(selectedAddress.getAddressId());
        }

        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Posts the chosen address id. The reply body is ignored, and completion reloads the address
     * list.
     */
    public void changeAddress(String addressId) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("api_id", getUserSession().getUser().apiId);
            params.put("address_id", addressId);

            createApiService().selectAddress(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onNext(Object value) {
                    handleResponse((Response<?>) value);
                }

                public void handleResponse(Response<?> response) {

                }

                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(mainLoader, e);
                }

                @Override
                public void onComplete() {
                    loadAddresses();
                }

            });

        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);

        }
    }


    /**
     * Fetches the user's addresses with no loading indicator. Completion passes them to
     * updateAddresses, and errors show in mainLoader.
     */
    private void loadAddresses() {
        try {

            createApiService().getUserAddresses(getUserSession().getUser().apiId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onNext(Object value) {
                    handleResponse((UserAddressResponse) value);
                }

                public void handleResponse(UserAddressResponse response) {

                    addressResponse = response;

                }

                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(mainLoader, e);

                }

                @Override
                public void onSubscribe(Disposable disposable) {


                }

                @Override
                public void onComplete() {

                    updateAddresses();

                }
            });

        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);

        }
    }


    private void updateAddresses() {

        // Clearing first keeps a reload from adding a second copy of every card.
        addressAdapter.clear();
        addresses = addressResponse.getUserAddressData().getAddressList();
        addressAdapter.addAll(addresses);
        // A blank entry is appended after the saved addresses
        addressAdapter.add(new UserAddress());
        addressAdapter.notifyDataSetChanged();
        addressRecycler.scrollToPosition(0);
        // The first address becomes the selection. Two saved addresses give three adapter rows and
        // the first one's id; none gives an empty id, which blocks ordering.
        if (addresses.size() > 0)
            selectedAddressId = ((UserAddress) addresses.get(0)).getAddressId();
        else {
            selectedAddressId = "";
        }

    }

    /**
     * Marks the tapped address as default ("1") and all others "0", matching ids
     * case-insensitively, then scrolls to it and makes it the selection. This stays on the device;
     * no request is sent.
     */
    @Override
    public void onAddressAction(UserAddress address, int position) {
        for (int i = 0; i < addresses.size(); i++) {
            if (((UserAddress) addresses.get(i)).getAddressId().equalsIgnoreCase(address.getAddressId())) {
                ((UserAddress) addresses.get(i)).setDefault("1");
            } else {
                ((UserAddress) addresses.get(i)).setDefault("0");
            }
        }
        addressAdapter.notifyDataSetChanged();
        addressRecycler.smoothScrollToPosition(position);
        selectedAddressId = address.getAddressId();
    }

    /**
     * Fetches contact details for the checkout sheet. Errors are ignored, and the mobile field
     * keeps its previous text.
     */
    private void loadContactDetails() {
        try {
            getUserSession().getUser();
            createApiService().getContactDetails(getUserSession().getUser().apiId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onNext(Object value) {
                    handleResponse((ContactDetailsResponse) value);
                }

                public void handleResponse(ContactDetailsResponse response) {
                    contactResponse = response;
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                    // The number is shown only when the reply carries contact data.
                    if (contactResponse.getContactDetailsData() != null) {
                        contactMobile = contactResponse.getContactDetailsData().getMobile();
                        contactMobileText.setText(contactMobile);
                    }

                }

            });

        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);

        }
    }


    /**
     * Sends the order built from the current selections. The place-order click reaches this only
     * with a non-empty card id, and only showSelectedCard sets one, so payMethod is ONLINE on that
     * path.
     */
    public void placeOrder() {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("api_id", getUserSession().getUser().apiId);
            params.put("payment_type", payMethod.getMethodName());
            params.put("address_id", selectedAddressId);
            // Uses the same delivery location that loadCart used to fetch the cart.
            params.put("location_id", getUserSession().getDeliveryLocation().value);
            params.put("card_id", selectedCardId);




            createApiService().placeEasyMealsOrder(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onNext(Object value) {
                    handleResponse((Response<?>) value);
                }

                public void handleResponse(Response<?> response) {
                    cartUpdateResponse = response;
                }

                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(sheetLoader, e);

                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    sheetLoader.showLoading();
                }

                @Override
                public void onComplete() {
                    sheetLoader.showContent();
                    try {
                        // The checkout sheet closes before the reply is checked, so on failure the
                        // error dialog appears over the cart screen.
                        checkoutSheet.dismiss();
                        JSONObject json = getUserSession().parseResponse(cartUpdateResponse);
                        getUserSession().checkApiResponse(json);
                        EasyMealsOrderPlacedResponse orderResponse = gson.fromJson(String.valueOf(json), EasyMealsOrderPlacedResponse.class);

                        Intent nextIntent = new Intent(EasyMealsCartActivity.this, EasyMealsOrderPlacedActivity.class);
                        nextIntent.putExtra("order_response", orderResponse);
                        startActivity(nextIntent);

                        ActivityTransitions.applyTransition(EasyMealsCartActivity.this);
                        // Finishing removes the cart from the back stack, so pressing back from
                        // the confirmation screen does not return here.
                        finish();

                    } catch (Exception e) {
                        ErrorDisplay.showError(EasyMealsCartActivity.this, e);
                    }
                }

            });

        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);

        }
    }


    /**
     * Gives mainLoader to the base activity as this screen's loader.
     */
    @Override
    protected LoaderLayout getLoaderLayout() {
        return mainLoader;
    }
}
