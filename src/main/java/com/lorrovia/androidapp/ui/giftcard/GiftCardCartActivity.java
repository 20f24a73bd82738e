/*
 * Shows the signed-in user's gift card cart, lets them choose or add a saved payment card, and
 * starts payment. Every server call follows one pattern: it runs on the io scheduler and is
 * observed on the main thread. onNext stores the raw Response in a field, and onComplete parses it
 * through the user session, which also saves the user from the result. The pay button in the card
 * sheet leads to placeOrder, which opens GiftCardWebFragment with the payment URL; that fragment
 * reports back through onPaymentSuccess. Removing an order reloads the cart and remaining
 * allowance, and a null order list sends the user back to the gift card home screen.
 */
package com.lorrovia.androidapp.ui.giftcard;

import binders.SavedCardBinder;
import binders.SavedCardSelectListener;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiParser;
import app.error.ErrorDisplay;
import app.ui.base.DrawerBaseActivity;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.PayMethod;
import com.lorrovia.androidapp.models.SavedCard;
import com.lorrovia.androidapp.models.giftcard.ConfirmOrderList;
import com.lorrovia.androidapp.models.giftcard.GiftCardCartResponse;
import com.lorrovia.androidapp.models.giftcard.GiftCardRemains;
import com.lorrovia.androidapp.models.giftcard.GiftCardRemainsResponse;
import com.lorrovia.androidapp.models.giftcard.GiftCardResponse;
import com.lorrovia.androidapp.models.giftcard.GiftCardSuccessResponse;
import com.lorrovia.androidapp.models.giftcard.PaymentUrlResponse;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import binders.ConfirmOrderViewBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observer;

import payment.cards.AddCardSheet;

import transitions.ActivityTransitions;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Besides handling its own clicks, the activity is the listener for card selection
 * (onCardSelected), payment success from the web fragment (onPaymentSuccess) and card list
 * refreshes (refreshCards).
 */
public class GiftCardCartActivity extends DrawerBaseActivity implements View.OnClickListener, SavedCardSelectListener, GiftCardWebFragment.GiftCardPaymentListener, AddCardSheet.RefreshListener {

    private RecyclerView recyclerView;
    private MultiTypeAdapter orderAdapter, cardAdapter;
    /**
     * Holds the raw saved-cards response from onNext until onComplete parses it; onEditOrder also
     * reuses this field for the gift card response.
     */
    private Response savedCardsResponse;
    private PayMethod payMethod;
    /**
     * Null until a card is selected and set to "" when the user has no saved cards; the pay button
     * treats both as "no card".
     */
    private String selectedCardId;
    private LinearLayout savedCardsLayout, addCardLayout, sheetAddCardLayout;
    private SimpleDraweeView cardImageView;
    private TextView titleView;
    private BottomSheetDialog cardSheet;
    private RecyclerView sheetRecyclerView;
    /**
     * Raw response of the set-default-card call, kept only between onNext and onComplete.
     */
    private Response selectCardResponse;
    /**
     * Shared by loadCart and removeOrder; removeOrder calls loadCart only after it has parsed its
     * own response, so the two uses follow one another.
     */
    private Response cartResponse;
    /**
     * Null until the first cart response is parsed; placeOrder reads the total amount from it.
     */
    private GiftCardCartResponse cart;
    private GiftCardResponse giftCardResponse;
    private LoaderLayout loader;
    private TextView totalView;
    private MaterialButton buyMoreButton;
    /**
     * Raw remains response, parsed in loadRemains' onComplete.
     */
    private Response remainsResponse;
    private TextView remainsLeftView, remainsTotalView, itemCountView, totalAmountView;
    /**
     * Raw payWithCard response; placeOrder turns it into paymentUrlResponse.
     */
    private Response paymentResponse;
    private PaymentUrlResponse paymentUrlResponse;

    private Gson gson = new Gson();
    private List<SavedCard> savedCards = new ArrayList<>();
    /**
     * Chooses between the full loader and the smaller progress indicator in loadCart; the first
     * completed cart load sets it to false.
     */
    private boolean firstLoad = true;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_giftcard_cart);
        // The cart icon is hidden on the cart screen itself, and drawer navigation is turned off.
        getTopBar().setShowNavCart(false);
        setNavigationEnabled(false);
        getTopBar().setTitle("Your Order");
        recyclerView = findViewById(R.id.order_list);
        View cardSelectLayout = (LinearLayout)findViewById(R.id.select_card_layout);
        savedCardsLayout = findViewById(R.id.saved_cards_layout);
        addCardLayout = findViewById(R.id.add_card_layout);
        cardImageView = findViewById(R.id.card_image);
        titleView = findViewById(R.id.title_view);
        loader = findViewById(R.id.loader);
        totalView = findViewById(R.id.total_amount);
        buyMoreButton = findViewById(R.id.buy_more);
        remainsLeftView = findViewById(R.id.gift_card_left);
        remainsTotalView = findViewById(R.id.gift_card_total);
        itemCountView = findViewById(R.id.items_count_text);
        totalAmountView = findViewById(R.id.total_amount_text);

        cardSelectLayout.setOnClickListener(this);
        buyMoreButton.setOnClickListener(this);
        // Must run before loadSavedCards, because cardAdapter is created here and both
        // loadSavedCards and selectCard use it.
        setupCardSheet();
        orderAdapter = new MultiTypeAdapter(this, this);
        recyclerView.setFocusable(false);
        // A grid with a span count of 1 lays the order items out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        orderAdapter.register(ConfirmOrderList.class, new ConfirmOrderViewBinder());
        recyclerView.setAdapter(orderAdapter);

        // The saved-cards and cart requests run at the same time, and either may finish first;
        // remains are fetched by onResume, which follows onCreate.
        loadSavedCards();
        loadCart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the remaining gift card count stays current
        // after visiting other screens.
        loadRemains();
    }

    @Override
    public void onPaymentSuccess(GiftCardSuccessResponse data) {
        // This activity is not finished here, so it stays beneath the success screen.
        Intent intent = new Intent(GiftCardCartActivity.this, GiftCardSuccessActivity.class);
        intent.putExtra(GiftCardSuccessActivity.SUCCESS_DATA_EXTRA, data);
        startActivity(intent);
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        // Hands the base activity the loader view from this layout.
        return loader;
    }

    /**
     * Errors from this request are shown as a message, and the previous card list and selection
     * stay as they were.
     */
    public void loadSavedCards() {
        try {
            // If the session has no user, the exception is caught by the outer catch and only
            // logged.
            createApiService().getSavedCards(getUserSession().getUser().apiId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                    new Observer() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        }

                        @Override
                        public void onNext(Object value) {
                            // The observer is raw-typed, so each emitted value is cast to a
                            // Retrofit Response.
                            savedCardsResponse = (Response) value;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showError(GiftCardCartActivity.this, e);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                // Parsing and saving may throw; the catch shows the error and
                                // leaves the old list and selection in place.
                                JSONObject result = getUserSession().parseResponse(savedCardsResponse);
                                getUserSession().saveUser(result);
                                savedCards = ApiParser.parseSavedCards(result);
                                // With at least one card, the first card becomes the selection
                                // before the adapter gets the new list. For example, with cards
                                // [A, B], A is marked default and selectedCardId becomes A's id.
                                if (savedCards.size() > 0) {
                                    selectCard(savedCards.get(0));
                                    cardAdapter.clear();
                                    cardAdapter.addAll(savedCards);
                                    cardAdapter.notifyDataSetChanged();
                                } else {
                                    // With no cards, the card id is cleared so the pay button asks
                                    // for a card, and the add-card row replaces the saved-cards
                                    // row.
                                    payMethod = PayMethod.ALL;
                                    selectedCardId = "";
                                    savedCardsLayout.setVisibility(View.GONE);
                                    addCardLayout.setVisibility(View.VISIBLE);
                                }

                            } catch (Exception e) {
                                ErrorDisplay.showError(GiftCardCartActivity.this, e);
                            }
                        }
                    }
            );
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    public void setupCardSheet() {
        // Inflated without a parent; the bottom sheet becomes the view's container in
        // setContentView.
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_select_card, null);
        cardSheet = new BottomSheetDialog(this);
        cardSheet.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        // Extra sheet configuration is applied only on API 27 (O_MR1) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
            DialogUtils.configureSheet(cardSheet);

        sheetAddCardLayout = view.findViewById(R.id.sheet_add_card_layout);
        sheetRecyclerView = view.findViewById(R.id.cards_list);
        MaterialButton payBtn = view.findViewById(R.id.pay_btn);

        sheetAddCardLayout.setOnClickListener(this);
        payBtn.setOnClickListener(this);
        sheetRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This adapter shows SavedCard items in the sheet, and the activity is passed in as well.
        cardAdapter = new MultiTypeAdapter(this, this);
        cardAdapter.register(SavedCard.class, new SavedCardBinder());
        sheetRecyclerView.setAdapter(cardAdapter);
    }

    @Override
    public void onCardSelected(SavedCard card) {
        // The local selection changes at once, before the server answers; if setDefaultCard fails,
        // an error is shown but the local selection stays.
        selectCard(card);
        try {
            HashMap<String, Object> postData = new HashMap<>();
            postData.put("api_id", getUserSession().getUser().apiId);
            postData.put("card_id", card.id);

            // Tells the server which card is now the default, keyed by the user's api id and the
            // chosen card's id.
            createApiService().setDefaultCard(postData)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                    new Observer() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        }

                        @Override
                        public void onNext(Object value) {
                            selectCardResponse = (Response) value;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showError(GiftCardCartActivity.this, e);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject result = getUserSession().parseResponse(selectCardResponse);
                                // Only the user is saved from the result; the card list is not
                                // reloaded.
                                getUserSession().saveUser(result);
                            } catch (Exception e) {
                                ErrorDisplay.showError(GiftCardCartActivity.this, e);
                            }
                        }
                    }
            );

        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    private void selectCard(SavedCard card) {
        // A card whose cardType is null is ignored, leaving both the default flags and
        // selectedCardId unchanged.
        if (card.cardType != null) {
            for (int i = 0; i < savedCards.size(); i++) {
                // Exactly the cards whose id matches (ignoring case) become default, and every
                // other card is cleared. For example, selecting "b2" from ids ["A1", "B2"] marks
                // only the second card.
                savedCards.get(i).isDefault = savedCards.get(i).id.equalsIgnoreCase(card.id);
            }
            cardAdapter.notifyDataSetChanged();
            selectedCardId = card.id;
        }
    }

    @Override
    public void refreshCards() {
        // Reloading also re-selects the first card in the returned list, replacing any earlier
        // selection.
        loadSavedCards();
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the home screen is started with CLEAR_TOP. If it is
        // already in the task, the activities above it are removed, and this activity finishes.
        super.onBackPressed();
        Intent intent = new Intent(GiftCardCartActivity.this, GiftCardHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        ActivityTransitions.applyTransition(GiftCardCartActivity.this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_card_layout:
                // Opens the bottom sheet that lists saved cards and holds the pay button.
                cardSheet.show();
                break;
            case R.id.buy_more:
                // Leaves the cart the same way as back: home screen with CLEAR_TOP, then finish
                // with the app's transition.
                Intent buyMoreIntent = new Intent(GiftCardCartActivity.this, GiftCardHomeActivity.class);
                buyMoreIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(buyMoreIntent);
                finish();
                ActivityTransitions.applyTransition(GiftCardCartActivity.this);
                break;
            case R.id.add_card_layout:
            // The add-card rows on the screen and in the sheet both open the same full-screen
            // add-card sheet.
            case R.id.sheet_add_card_layout:
                showAddCard();
                break;
            case R.id.pay_btn:
                // no card id yet while saved cards are loading or when none could be selected
                if (selectedCardId == null || selectedCardId.equalsIgnoreCase("")) {
                    ErrorDisplay.showSnackbarMessage(this, "Add Card to continue");
                } else {
                    placeOrder();
                }
        }
    }

    private void showAddCard() {
        // The activity is passed to the sheet's constructor, and refreshCards is the activity's
        // RefreshListener method.
        AddCardSheet addCardSheet = new AddCardSheet(this);
        addCardSheet.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
        addCardSheet.show(getSupportFragmentManager(), addCardSheet.getTag());
    }

    private void loadCart() {
        try {
            HashMap<String, Object> postData = new HashMap<>();
            // The cart is fetched for the session user's api id.
            postData.put("api_id", getUserSession().getUser().apiId);
            createApiService().getCart(postData)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                    new Observer() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                            // full loader on the first load, progress indicator on reloads
                            if(firstLoad) {
                                loader.showLoading();
                            } else {
                                loader.showProgress();
                            }
                        }

                        @Override
                        public void onNext(Object value) {
                            cartResponse = (Response) value;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network errors replace the content with an error inside the loader
                            // layout instead of a passing message.
                            ErrorDisplay.showErrorInLayout(loader, e);
                        }

                        @Override
                        public void onComplete() {
                            // Cleared before parsing, so even a failed parse makes later reloads
                            // use the progress indicator.
                            firstLoad = false;
                            try {
                                JSONObject result = getUserSession().parseResponse(cartResponse);
                                getUserSession().saveUser(result);
                                // Adding "" turns the JSONObject into its JSON text for Gson to
                                // map onto GiftCardCartResponse.
                                cart = gson.fromJson(result+"", GiftCardCartResponse.class);
                                updateCartUi();
                                loader.hideLoading();
                            } catch (Exception e) {
                                ErrorDisplay.showErrorInLayout(loader, e);
                            }
                        }
                    }
            );

        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    private void updateCartUi() {
        // A null order list is treated as no cart. The user is sent to the home screen, so after
        // the last order is removed the screen closes itself.
        if(cart.getConfirmOrderList() != null) {
            orderAdapter.clear();
            // The same formatted total is shown in two places, totalView and totalAmountView, both
            // using R.string.amount_text.
            totalView.setText(getResources().getString(R.string.amount_text, cart.getTotalAmount()));
            orderAdapter.addAll(cart.getConfirmOrderList());
            orderAdapter.notifyDataSetChanged();
            totalAmountView.setText(getString(R.string.amount_text, cart.getTotalAmount()));
            // The count comes from the list size, so three orders show "3 Gift Card".
            itemCountView.setText(String.valueOf(cart.getConfirmOrderList().size()) + " Gift Card");
            loader.hideLoading();
        } else {
            Intent intent = new Intent(GiftCardCartActivity.this, GiftCardHomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            ActivityTransitions.applyTransition(GiftCardCartActivity.this);
        }
    }

    private void placeOrder() {
        try {
            HashMap<String, Object> postData = new HashMap<>();
            postData.put("api_id", getUserSession().getUser().apiId);
            // onClick calls placeOrder only after checking that selectedCardId is neither null nor
            // "".
            postData.put("card_id", selectedCardId);
            // If the cart has not loaded yet, cart is null; the exception is caught by the outer
            // catch and only logged, and no request is sent.
            postData.put("total_amount", cart.getTotalAmount());

            createApiService().payWithCard(postData)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                            loader.showProgress();
                        }

                        @Override
                        public void onNext(Object value) {
                            paymentResponse = (Response) value;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(loader, e);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject result = getUserSession().parseResponse(paymentResponse);
                                getUserSession().saveUser(result);
                                paymentUrlResponse = gson.fromJson(result + "", PaymentUrlResponse.class);
                                GiftCardWebFragment giftCardWebFragment = new GiftCardWebFragment();
                                Bundle data = new Bundle();
                                // The URL, order reference and transaction id from the payment
                                // response go to the web fragment under these keys, together with
                                // the chosen card id.
                                data.putString("url", paymentUrlResponse.getPaymentUrl().getUrl());
                                data.putString("order_ref", paymentUrlResponse.getPaymentUrl().getOrderRef());
                                data.putString("trans_id", paymentUrlResponse.getPaymentUrl().getTransId());
                                data.putString("card_id", selectedCardId);
                                giftCardWebFragment.setArguments(data);
                                giftCardWebFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
                                giftCardWebFragment.show(getSupportFragmentManager(), giftCardWebFragment.getTag());
                                // The card sheet is dismissed only after the payment fragment has
                                // been shown.
                                cardSheet.dismiss();
                                loader.hideLoading();
                            } catch (Exception e) {
                                // Any parse or missing-field failure shows a short toast and the
                                // error, and hides the loader so the screen can be used again.
                                DialogUtils.showToast(GiftCardCartActivity.this, "card data not found", null);
                                ErrorDisplay.showError(GiftCardCartActivity.this, e);
                                loader.hideLoading();
                            }
                        }
                    }
            );
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    public void onRemoveOrder(final ConfirmOrderList item) {
        // The order item's id is sent to the server as "card_id".
        removeOrder(item.getId());
    }

    private void removeOrder(final String cardId) {
        try {
            HashMap<String, Object> postData = new HashMap<>();
            postData.put("api_id", getUserSession().getUser().apiId);
            postData.put("card_id", cardId);

            createApiService().deleteOrder(postData)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                    new Observer() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                            loader.showProgress();
                        }

                        @Override
                        public void onNext(Object value) {
                            // The delete response reuses cartResponse; loadCart overwrites it
                            // again only after this parse has finished.
                            cartResponse = (Response) value;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(loader, e);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject result = getUserSession().parseResponse(cartResponse);
                                getUserSession().saveUser(result);
                                // Reloads the cart and the remaining allowance, because deleting
                                // an order changes both; the cart reload hides the progress
                                // indicator.
                                loadCart();
                                loadRemains();
                            } catch (Exception e) {
                                ErrorDisplay.showError(GiftCardCartActivity.this , e);
                                loader.hideLoading();
                            }
                        }
                    }
            );
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    public void onEditOrder(final ConfirmOrderList item) {
        try {
            // Fetches the full gift card behind this order, so the home screen can open it for
            // editing.
            createApiService().getGiftCard(item.getId())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                    new Observer() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                            loader.showProgress();
                        }

                        @Override
                        public void onNext(Object value) {
                            savedCardsResponse = (Response) value;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(loader, e);
                        }

                        @Override
                        public void onComplete() {
                            // The loader is hidden before parsing, and parse errors are shown
                            // as a message while the user stays on this screen.
                            loader.hideLoading();
                            try {
                                JSONObject result = getUserSession().parseResponse(savedCardsResponse);
                                getUserSession().saveUser(result);
                                giftCardResponse = gson.fromJson(result+"", GiftCardResponse.class);

                                Intent intent = new Intent(GiftCardCartActivity.this, GiftCardHomeActivity.class);
                                // The home screen receives the gift card and an is_edit flag, and
                                // this activity finishes, so the cart is reloaded when it is
                                // opened again.
                                intent.putExtra("gift_card", giftCardResponse.getGiftCard());
                                intent.putExtra("is_edit", true);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();

                            } catch (Exception e) {
                                ErrorDisplay.showError(GiftCardCartActivity.this, e);
                            }
                        }
                    }
            );
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    private void showRemains(GiftCardRemains remains) {
        // The first character of the "left" text is drawn at 1.5 times its size. If the text is
        // empty, setSpan throws, and loadRemains' catch shows the error.
        Spannable giftLeft = new SpannableString(remains.getGiftCardLeftText());
        giftLeft.setSpan(new RelativeSizeSpan(1.5f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        remainsLeftView.setText(giftLeft);
        remainsTotalView.setText(remains.getGiftCardTotalText());
        // Buy more is hidden when the remaining count is 0 or less, and shown when it is 1 or
        // more.
        if(remains.getGiftCardLeft() < 1) {
            buyMoreButton.setVisibility(View.GONE);
        } else {
            buyMoreButton.setVisibility(View.VISIBLE);
        }
    }

    private void loadRemains() {
        try {
            // Remains are requested by the user's api id; errors from the call and from parsing
            // are both shown inside the loader layout.
            createApiService().getGiftCardRemains(getUserSession().getUser().apiId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                    new Observer() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        }

                        @Override
                        public void onNext(Object value) {
                            remainsResponse = (Response) value;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(loader, e);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject result = getUserSession().parseResponse(remainsResponse);
                                getUserSession().saveUser(result);
                                GiftCardRemainsResponse response = gson.fromJson(result+"", GiftCardRemainsResponse.class);
                                showRemains(response.getGiftCardRemains());
                            } catch (Exception e) {
                                ErrorDisplay.showErrorInLayout(loader, e);
                            }
                        }
                    }
            );
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    @Override
    protected void refreshContent() {
        loadSavedCards();
        loadCart();
        loadRemains();
    }
}
