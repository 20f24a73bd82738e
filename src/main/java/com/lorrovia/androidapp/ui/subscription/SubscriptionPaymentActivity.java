/*
 * Lets the user pay for a new or renewed subscription with a saved card. On creation and on every
 * resume it loads the saved cards and selects the first one; if there are none, it opens the
 * add-card screen once per activity instance. Tapping a card selects it locally and asks the
 * server to make it the default. The pay button requires a non-empty selectedCardId, then calls
 * the create or renew endpoint depending on isRenew. An error code of 0 opens
 * SubscriptionSuccessActivity with the response and finishes this screen; any other code shows the
 * server message and logs an analytics event.
 */
package com.lorrovia.androidapp.ui.subscription;

import app.ui.binding.LoaderListBinding;

import binders.SavedCardBinder;
import binders.SavedCardSelectListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.PayMethod;
import com.lorrovia.androidapp.models.SavedCard;
import com.lorrovia.androidapp.models.subscription.CancelSubscriptionResponse;
import com.lorrovia.androidapp.models.subscription.SubscriptionResponse;
import com.lorrovia.androidapp.models.subscription.SubscriptionSuccessResponse;
import com.lorrovia.androidapp.ui.card.AddCardActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observer;

import app.ui.base.DrawerBaseActivity;

import app.api.ApiParser;

import app.error.ErrorDisplay;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

import retrofit2.Response;

public class SubscriptionPaymentActivity extends DrawerBaseActivity implements SavedCardSelectListener {

    private LoaderListBinding binding;
    /**
     * SavedCard items parsed from the last card-list response; selectCard flags them in place, and
     * they are also the items added to the adapter.
     */
    private List savedCards;
    private MultiTypeAdapter cardAdapter;

    /**
     * Sent as card_id. It is null before any load and empty after an empty load, and either state
     * makes openChat refuse to pay.
     */
    private String selectedCardId;
    private PayMethod payMethod;

    /**
     * loadResponse and cardResponse each hold the single emission from onNext until the matching
     * onComplete parses it.
     */
    private Response loadResponse;
    private Response cardResponse;
    private SubscriptionResponse subscription;
    /**
     * Shared by the create and renew observers; their onComplete reads the error code and message
     * from it.
     */
    private SubscriptionSuccessResponse successResponse;
    private CancelSubscriptionResponse cancelResponse;

    /**
     * Set the first time an empty card list opens the add-card screen, so later reloads from
     * onResume don't open it again.
     */
    private boolean addCardPrompted;
    /**
     * Read from the is_renew extra; it picks renew over create and decides which name and price
     * onCreate shows.
     */
    private boolean isRenew;

    private FirebaseAnalytics analytics;
    private Bundle eventBundle;

    /**
     * Holds the card-list loads added in loadSubscription's onSubscribe; disposed in onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Opens the add-card screen with request code 1111. When this activity returns to the
     * foreground, onResume reloads the card list.
     */
    private void openAddCardScreen() {
        startActivityForResult(new Intent(this, AddCardActivity.class), 1111);
        overridePendingTransition(R.anim.anim_content_in, R.anim.anim_transition_out);
    }

    /**
     * Builds the create payload from the user's api id, the subs_id from getSubscriptionResult and
     * the selected card. An exception while building or subscribing, such as a missing user or
     * subscription, is only logged, so the screen shows nothing.
     */
    private void createSubscription() {
        HashMap<String, Object> payload = new HashMap<>();
        try {
            payload.put("api_id", getUserSession().getUser().apiId);

            payload.put("subs_id", subscription.getSubscriptionResult()
                    .getSubsId());

            payload.put("card_id", selectedCardId);
            createApiService().createSubscription(payload)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SubscriptionSuccessResponse>() {
                        @Override
                        public void onNext(SubscriptionSuccessResponse response) {
                            successResponse = response;
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // Shows the loader's progress state for the length of the payment
                            // call.
                            binding.loader.showProgress();
                        }

                        @Override
                        public void onError(Throwable t) {
                            ErrorDisplay.showErrorInLayout(binding.loader, t);
                        }

                        @Override
                        public void onComplete() {
                            binding.loader.hide();

                            // Success sends the response to the success screen and finishes this
                            // activity, so back doesn't return to payment. Any other code leaves
                            // the user here to retry with another card.
                            if (successResponse.getError() == 0) {
                                Intent intent = new Intent(SubscriptionPaymentActivity.this, SubscriptionSuccessActivity.class);
                                intent.putExtra("success_response", successResponse);
                                startActivity(intent);
                                finish();

                            } else {
                                eventBundle = new Bundle();
                                eventBundle.putString("Subscription_Payment_Screen", "create_subscription_error");
                                eventBundle.putString("error_message", successResponse.getMessage());
                                analytics.logEvent("create_subscription_error", eventBundle);

                                ErrorDisplay.showSnackbarMessage(SubscriptionPaymentActivity.this, successResponse.getMessage());
                            }
                        }
                    });

        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Fetches the user's saved cards. It is called from onCreate and again from every onResume,
     * and onResume also follows the first onCreate, so on first display the request runs twice;
     * addCardPrompted keeps the add-card screen from opening twice.
     */
    public void loadSubscription() {
        try {
            createApiService().getSavedCards(getUserSession().getUser().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onNext(Response response) {
                            loadResponse = response;
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // Registered so onDestroy can dispose a load that is still running.
                            disposables.add(disposable);
                        }

                        @Override
                        public void onError(Throwable t) {
                            ErrorDisplay.showErrorInLayout(binding.loader, t);
                        }

                        @Override
                        public void onComplete() {
                            binding.loader.hide();
                            try {
                                // parseResponse turns the raw Response into JSON and
                                // checkApiResponse checks it. An exception from either, or from
                                // parsing the cards, lands in the catch and is shown in the
                                // loader.
                                JSONObject response = getUserSession().parseResponse(loadResponse);
                                getUserSession().checkApiResponse(response);

                                savedCards = ApiParser.parseSavedCards(response);
                                // With cards present, the first one is selected before the adapter
                                // is refilled, so the list appears with that card flagged as
                                // default and selectedCardId already set.
                                if (savedCards.size() > 0) {
                                    selectCard(((SavedCard) savedCards.get(0)));
                                    cardAdapter.clear();
                                    cardAdapter.addAll(savedCards);
                                    cardAdapter.notifyDataSetChanged();

                                } else {
                                    // Set to empty rather than null so openChat still blocks
                                    // payment; the adapter is emptied so no card from an earlier
                                    // load stays visible.
                                    selectedCardId = "";
                                    cardAdapter.clear();
                                    cardAdapter.notifyDataSetChanged();
                                    // Without saved cards, open the add-card screen only once
                                    if (!addCardPrompted) {
                                        openAddCardScreen();
                                        addCardPrompted = true;
                                    }
                                }

                            } catch (Exception ex) {
                                ErrorDisplay.showErrorInLayout(binding.loader, ex);
                            }
                        }
                    });

        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Works like createSubscription, except that subs_id and order_id both come from
     * getSubscriptionOrderData and the renew endpoint and analytics names are used.
     */
    public void renewSubscription() {
        HashMap<String, Object> payload = new HashMap<>();
        try {
            payload.put("api_id", getUserSession().getUser().apiId);

            payload.put("subs_id", subscription.getSubscriptionOrderData()
                    .getSubsId());

            payload.put("order_id", subscription.getSubscriptionOrderData()
                    .getId());

            payload.put("card_id", selectedCardId);

            createApiService().renewSubscription(payload)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SubscriptionSuccessResponse>() {
                        @Override
                        public void onNext(SubscriptionSuccessResponse response) {
                            successResponse = response;
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            binding.loader.showProgress();
                        }

                        @Override
                        public void onError(Throwable t) {
                            ErrorDisplay.showErrorInLayout(binding.loader, t);
                        }

                        @Override
                        public void onComplete() {
                            binding.loader.hide();

                            if (successResponse.getError() == 0) {
                                Intent intent = new Intent(SubscriptionPaymentActivity.this, SubscriptionSuccessActivity.class);
                                intent.putExtra("success_response", successResponse);
                                startActivity(intent);
                                finish();

                            } else {
                                eventBundle = new Bundle();
                                eventBundle.putString("Subscription_Payment_Screen", "renew_subscription_error");
                                eventBundle.putString("error_message", successResponse.getMessage());
                                analytics.logEvent("renew_subscription_error", eventBundle);

                                ErrorDisplay.showSnackbarMessage(SubscriptionPaymentActivity.this, successResponse.getMessage());
                            }
                        }
                    });

        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Logs the tap, then opens the add-card screen whatever the value of addCardPrompted.
     */
    private void onAddNewCardClick(View view) {
        eventBundle = new Bundle();
        eventBundle.putString("Payment_Screen", "add_new_card_click");
        analytics.logEvent("add_new_card_click", eventBundle);

        openAddCardScreen();
    }

    /**
     * Flags as default every card whose id matches card.id, ignoring case, and clears the rest;
     * for ids A, B, C and a pick of B, the flags become false, true, false. It relies on
     * savedCards having been loaded, which holds because cards are only shown after a load.
     */
    private void selectCard(SavedCard card) {
        for (int i = 0; i < savedCards.size(); i++) {
            ((SavedCard) savedCards.get(i)).isDefault = ((SavedCard) savedCards.get(i)).id.equalsIgnoreCase(card.id);
        }

        cardAdapter.notifyDataSetChanged();
        // Paying with a saved card always uses the online method.
        payMethod = PayMethod.ONLINE;
        selectedCardId = card.id;
    }

    /**
     * Pay button handler. With no card chosen it shows an alert; otherwise it logs an event and
     * then renews or creates according to isRenew.
     */
    private void openChat(View view) {
        if (selectedCardId == null || selectedCardId.isEmpty()) {
            DialogUtils.showAlert(this, getString(R.string.toast_payment_method), null);

        } else {
            if (isRenew) {
                eventBundle = new Bundle();
                eventBundle.putString("Subscription_Payment_Screen", "renew_subscription");
                analytics.logEvent("renew_subscription", eventBundle);

                renewSubscription();

            } else {
                eventBundle = new Bundle();
                eventBundle.putString("Subscription_Payment_Screen", "create_subscription");
                analytics.logEvent("create_subscription", eventBundle);

                createSubscription();
            }
        }
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return binding.loader;
    }

    @Override
    protected void refreshContent() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoaderListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        analytics = FirebaseAnalytics.getInstance(this);
        getTopBar().setShowNavCart(false);
        getTopBar().setMenuNavEnabled(false);
        getTopBar().setTitle(getString(R.string.caption_payment));

        setNavigationEnabled(false);

        // SubscriptionTermsActivity passes both extras. The subscription must be present, because
        // the texts below and both payment payloads dereference it.
        subscription = (SubscriptionResponse) getIntent()
                .getSerializableExtra("subscription");
        isRenew = getIntent().getBooleanExtra("is_renew", false);

        binding.recycler.setLayoutManager(new LinearLayoutManager(this));

        // Renders SavedCard items with SavedCardBinder.
        cardAdapter = new MultiTypeAdapter(this, this);
        cardAdapter.register(SavedCard.class, new SavedCardBinder());
        binding.recycler.setAdapter(cardAdapter);

        // Shows the loader before the first load, because loadSubscription's onSubscribe doesn't;
        // its onComplete hides it.
        binding.loader.show();
        loadSubscription();

        // A renewal shows the plan name and renew price, and a new subscription shows the pay text
        // and regular price; both prices are formatted with price_with_currency.
        if (isRenew) {
            binding.subtitleText.setText(subscription.getSubscriptionResult()
                    .getSubName());
            binding.priceText.setText(getString(R.string.price_with_currency, subscription.getSubscriptionResult()
                    .getRenewPrice()));

        } else {
            binding.subtitleText.setText(subscription.getSubscriptionResult()
                    .getPayText());
            binding.priceText.setText(getString(R.string.price_with_currency, subscription.getSubscriptionResult()
                    .getPrice()));
        }

        binding.linearContent.setOnClickListener(this::onAddNewCardClick);
        binding.button.setOnClickListener(this::openChat);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the cards each time the screen returns, so the list reflects changes made while
        // it was hidden, such as on the add-card screen.
        loadSubscription();
    }

    @Override
    protected void onDestroy() {
        // Disposed before super, so a pending card load can no longer reach the binding.
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * Marks the card locally first so the list updates at once, then asks the server to make it
     * the default. A failure shows an error but leaves the local flags and selectedCardId as they
     * are.
     */
    @Override
    public void onCardSelected(SavedCard card) {
        eventBundle = new Bundle();
        eventBundle.putString("Subscription_Payment_Screen", "card_click");
        eventBundle.putString("card_name", card.cardName);
        analytics.logEvent("card_click", eventBundle);

        selectCard(card);

        try {
            HashMap<String, Object> payload = new HashMap<>();
            payload.put("api_id", getUserSession().getUser().apiId);
            payload.put("card_id", card.id);

            createApiService().setDefaultCard(payload)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onNext(Response response) {
                            cardResponse = response;
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onError(Throwable t) {
                            ErrorDisplay.showError(SubscriptionPaymentActivity.this, t);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject response = getUserSession().parseResponse(cardResponse);
                                getUserSession().checkApiResponse(response);

                            } catch (Exception e) {
                                ErrorDisplay.showError(SubscriptionPaymentActivity.this, e);
                            }
                        }
                    });

        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }
}
