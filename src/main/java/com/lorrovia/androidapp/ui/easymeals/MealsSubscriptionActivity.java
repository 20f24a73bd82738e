/*
 * Lets the user pick a meal subscription plan, choose meal preferences as tags, pick or add a
 * payment card, and submit the subscription. onCreate wires the views and then starts
 * loadMealSubscription (plans and preference chips), loadSavedCards (card list, defaulting to the
 * first card) and setupPaymentSheet (the card bottom sheet); refreshContent repeats the same
 * three. Each request runs on the io scheduler and reports on the main thread, keeping the server
 * reply in a field during onNext and parsing it in onComplete. The submit path reads state that
 * earlier steps set: subscriptionId (the first plan unless selectSubscription changed it), cardId
 * (set by showSelectedCard, emptied when no cards exist) and selectedPreferences (moved there from
 * preferenceItems).
 */
package com.lorrovia.androidapp.ui.easymeals;

import binders.SavedCardBinder;
import binders.SavedCardSelectListener;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.DrawerBaseActivity;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.PayMethod;
import com.lorrovia.androidapp.models.SavedCard;
import com.lorrovia.androidapp.models.card.AddCardResponse;
import com.lorrovia.androidapp.models.mealssubscription.MealSubscriptionResponse;
import com.lorrovia.androidapp.models.mealssubscription.PreferenceList;
import com.lorrovia.androidapp.models.mealssubscription.Subscription;
import com.lorrovia.androidapp.ui.card.AddCardActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;

import app.error.ErrorDisplay;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import mabbas007.tagsedittext.TagsEditText;

import adapters.PreferenceListAdapter;
import adapters.PreferenceSelectListener;
import adapters.SubscriptionDelegate;

import io.reactivex.Observer;

import org.json.JSONObject;

import app.api.ApiParser;

import retrofit2.Response;

public class MealsSubscriptionActivity extends DrawerBaseActivity implements PreferenceSelectListener, View.OnClickListener, SavedCardSelectListener {

    private TagsEditText preferenceTags;
    private RecyclerView preferenceChips;
    private LinearLayout paymentLayout, addCardLayout;
    private SimpleDraweeView cardTypeImage;
    private TextView cardLabel, subscribeButton, sheetTitle, sheetSubtitle, sheetFooter, titleText, subtitleText, saveText;
    private RecyclerView subscriptionList, sheetCardList;
    /**
     * Preference chips not yet chosen. PreferenceListAdapter is built over this list object, so it
     * is only ever cleared and refilled, never reassigned.
     */
    private List preferenceItems = new ArrayList();
    /**
     * Extra key under which AddCardActivity receives the add-card URL.
     */
    private final String addCardUrlKey = "add_card_url";
    private BottomSheetDialog paymentSheet;
    private LinearLayout sheetCardLayout, sheetAddCard;
    private SimpleDraweeView sheetCardImage;
    private Gson gson = new Gson();
    /**
     * PreferenceList entries the user has chosen; the subscribe button sends their names.
     */
    private List selectedPreferences = new ArrayList();
    /**
     * Each holds the raw reply from onNext until the matching onComplete parses it.
     */
    private Response preferencesResponse, subscribeResponse, savedCardsResponse, cardSelectResponse;
    private AddCardResponse addCardResponse;
    /**
     * subscriptionId starts empty and cardId starts null; both get values only after the loads
     * complete or the user picks something.
     */
    private String subscriptionId = "", cardId;
    private MultiTypeAdapter subscriptionAdapter, sheetCardAdapter;
    private PreferenceListAdapter preferenceAdapter;
    /**
     * Rebuilt from selectedPreferences on each subscribe press, then sent as preferred_meal.
     */
    private List preferredMeals = new ArrayList();
    private List selectedTags;
    private PayMethod payMethod;
    private MealSubscriptionResponse mealSubscriptionResponse;
    private LoaderLayout loader;
    private FirebaseAnalytics analytics;
    private Bundle analyticsBundle;

    /**
     * Shown when subscribe is pressed without a card. Its only button starts the add-card flow and
     * closes the dialog.
     */
    private void showNoCardDialog() {
        Dialog popUp = new Dialog(this, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
        popUp.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popUp.setContentView(R.layout.no_card_dialog);

        TextView button = popUp.findViewById(R.id.add_card);
        button.setOnClickListener(v -> dismissNoCardDialog(popUp, v));

        popUp.show();
    }

    /**
     * The payment sheet is dismissed first so the add-card screen does not open on top of it.
     */
    private void requestAddCard() {
        paymentSheet.dismiss();
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("api_id", getUserSession().getUser().apiId);
            createApiService().getAddCardUrl(data)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<AddCardResponse>() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                            loader.showLoader();
                        }

                        @Override
                        public void onNext(AddCardResponse data) {
                            addCardResponse = data;
                        }

                        // If the reply has no add-card data, nothing is opened, but the loader is
                        // still hidden.
                        @Override
                        public void onComplete() {
                            if (addCardResponse.getAddCardData() != null) {
                                Intent nextActivity = new Intent(MealsSubscriptionActivity.this, AddCardActivity.class);
                                nextActivity.putExtra(addCardUrlKey, addCardResponse.getAddCardData().getUrl());
                                // Request code 1111 is the one onActivityResult checks before
                                // reloading cards.
                                startActivityForResult(nextActivity, 1111);
                                overridePendingTransition(R.anim.stay, R.anim.footer_slide_up);
                            }
                            loader.hideLoader();
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(loader, e);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * The body carries the chosen plan id, card id and preferred meal names.
     */
    private void submitSubscription() {
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("api_id", getUserSession().getUser().apiId);
            data.put("subscription_id", subscriptionId);
            data.put("card_id", cardId);
            data.put("preferred_meal", preferredMeals);
            createApiService().subscribeMeals(data)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                            loader.showLoader();
                        }

                        @Override
                        public void onNext(Response data) {
                            subscribeResponse = data;
                        }

                        @Override
                        public void onComplete() {
                            // A reply that fails checkApiResponse shows an error dialog and keeps
                            // the screen open. Only a passing reply closes the screen through
                            // onBackPressed.
                            try {
                                loader.hideLoader();
                                JSONObject responseObject = getUserSession().parseResponse(subscribeResponse);
                                getUserSession().checkApiResponse(responseObject);
                                onBackPressed();
                            } catch (Exception e) {
                                ErrorDisplay.showError(MealsSubscriptionActivity.this, e);
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(loader, e);

                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    private void loadMealSubscription() {
        try {
            // Uses the full-page loader rather than the overlay loader used by the other calls.
            createApiService().getMealSubscription(getUserSession().getUser().apiId, "1")
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                            loader.showPageLoader();
                        }

                        @Override
                        public void onNext(Response data) {
                            preferencesResponse = data;
                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject responseObject = getUserSession().parseResponse(preferencesResponse);
                                getUserSession().checkApiResponse(responseObject);
                                // The checked JSONObject is turned back into a string so Gson can
                                // map it onto MealSubscriptionResponse.
                                mealSubscriptionResponse = gson.fromJson(String.valueOf(responseObject), MealSubscriptionResponse.class);
                                loader.hideLoader();
                                // Must come after mealSubscriptionResponse is assigned, because
                                // populating reads it and the tag listener later relies on it.
                                populateSubscriptionData();
                            } catch (Exception e) {
                                ErrorDisplay.showErrorInLayout(loader, e);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(loader, e);

                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * The view argument is not used; it only fits the click lambda.
     */
    private void dismissNoCardDialog(Dialog popUp, View view) {
        requestAddCard();
        popUp.dismiss();
    }

    /**
     * The card summary row is shown and the add-card row hidden even when cardType is null. In
     * that case cardId and the label stay unchanged.
     */
    private void showSelectedCard(SavedCard savedCard) {
        paymentLayout.setVisibility(View.VISIBLE);
        addCardLayout.setVisibility(View.GONE);
        String cardType = savedCard.cardType;
        if (cardType != null) {
            // Only the Visa and InstaPay labels map to an icon; any other type leaves the previous
            // image.
            if (cardType.equals(getString(R.string.lbl_card_type_visa))) {
                cardTypeImage.setImageResource(R.drawable.ic_visa_card);
            } else if (savedCard.cardType.equals(getString(R.string.lbl_card_type_instapay))) {
                cardTypeImage.setImageResource(R.drawable.ic_instapay);

            }
            String cardNumber = savedCard.cardNumber;
            payMethod = PayMethod.ONLINE;
            cardId = savedCard.id;
            // cardNumber must be at least seven characters, since only its last seven are shown.
            // For example, name "Main" and number "XXXX-XXXX-1234" give "Main(XX-1234)".
            cardLabel.setText(savedCard.cardName + "(" + cardNumber.substring(cardNumber.length() - 7) + ")");
        }
    }

    /**
     * Preferences from the server replace preferenceItems, and the subscription adapter is cleared
     * before the plans are added.
     */
    private void populateSubscriptionData() {
        titleText.setText(mealSubscriptionResponse.getMealSubscriptionData().getTitle());
        subtitleText.setText(mealSubscriptionResponse.getMealSubscriptionData().getSubTitle());
        saveText.setText(mealSubscriptionResponse.getMealSubscriptionData().getSaveText());
        // The adapter is cleared before adding, so a refresh replaces the plans instead of
        // appending to them.
        subscriptionAdapter.clearItems();
        subscriptionAdapter.addItems(mealSubscriptionResponse.getMealSubscriptionData().getSubscriptionList());
        preferenceItems.clear();
        preferenceItems.addAll(mealSubscriptionResponse.getMealSubscriptionData().getPreferenceList());
        preferenceAdapter.notifyDataSetChanged();
        subscriptionAdapter.notifyDataSetChanged();
        // Defaults the plan to the first one returned; the plan list must not be empty or get(0)
        // throws.
        subscriptionId = mealSubscriptionResponse.getMealSubscriptionData().getSubscriptionList().get(0).getId();
    }


    @Override
    public void onPreferenceSelected(int pos) {
        selectedTags = preferenceTags.getTags();
        selectedTags.add(((PreferenceList) preferenceItems.get(pos)).getName());
        selectedPreferences.add(preferenceItems.get(pos));
        preferenceItems.remove(pos);
        preferenceAdapter.notifyItemRemoved(pos);
        String[] arr = new String[selectedTags.size()];
        // TagsEditText.setTags takes an array, so the tag list is copied into a String array of
        // equal size.
        arr = (String[]) selectedTags.toArray(arr);
        preferenceTags.setTags(arr);
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return loader;
    }

    @Override
    protected void refreshContent() {
        loadMealSubscription();
        loadSavedCards();
        setupPaymentSheet();
    }

    @Override
    public void onCardSelected(SavedCard savedCard) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Meal_subscription", "card_click");
        analytics.logEvent("card_click", analyticsBundle);
        paymentSheet.dismiss();
        showSelectedCard(savedCard);
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("api_id", getUserSession().getUser().apiId);
            data.put("card_id", savedCard.id);
            createApiService().selectCard(data)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        }

                        @Override
                        public void onNext(Response data) {
                            cardSelectResponse = data;
                        }

                        @Override
                        public void onComplete() {
                            loader.hideLoader();
                            try {
                                JSONObject responseObject = getUserSession().parseResponse(cardSelectResponse);
                                getUserSession().checkApiResponse(responseObject);
                                // Cards are reloaded after both a passing and a failing reply. The
                                // reload then shows the first card of the returned list.
                                loadSavedCards();
                            } catch (Exception e) {
                                ErrorDisplay.showError(MealsSubscriptionActivity.this, e);
                                loadSavedCards();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(loader, e);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // reload the saved cards after a card was added in AddCardActivity
        if (requestCode == 1111 && resultCode == RESULT_OK && data != null) {
            // Only a true "result" extra triggers the reload; a missing extra reads as false.
            Boolean result = data.getBooleanExtra("result", false);
            if (result) {
                loadSavedCards();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // The add-card row on the page and the add-card button in the sheet share one branch.
        switch (v.getId()) {
            case R.id.payment_layout:
                analyticsBundle = new Bundle();
                analyticsBundle.putString("Meal_subscription", "layout_payment");
                analytics.logEvent("layout_payment", analyticsBundle);
                paymentSheet.show();
                break;
            case R.id.add_card_layout:
            case R.id.sheet_add_card:
                analyticsBundle = new Bundle();
                analyticsBundle.putString("Meal_subscription", "add_card_click");
                analytics.logEvent("add_card_click", analyticsBundle);
                requestAddCard();
                break;
            case R.id.subscribe_button:
                analyticsBundle = new Bundle();
                analyticsBundle.putString("Meal_subscription", "btn_subscribe_click");
                analytics.logEvent("btn_subscribe_click", analyticsBundle);
                preferredMeals = new ArrayList();
                for (PreferenceList preferenceList : (List<PreferenceList>) selectedPreferences) {
                    preferredMeals.add(preferenceList.getName());
                }
                // A null cardId (cards not loaded yet) and an empty one (server returned no cards)
                // both lead to the no-card dialog instead of submitting.
                if (cardId == null || cardId.equalsIgnoreCase("")) {
                    showNoCardDialog();
                } else {
                    submitSubscription();
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meals_subscription);
        analytics = FirebaseAnalytics.getInstance(this);
        getTopBar().setShowNavCart(false);
        setNavigationEnabled(false);
        loader = findViewById(R.id.loader);
        preferenceTags = findViewById(R.id.preference_tags);
        preferenceChips = findViewById(R.id.preference_list);
        paymentLayout = findViewById(R.id.payment_layout);
        addCardLayout = findViewById(R.id.add_card_layout);
        cardTypeImage = findViewById(R.id.card_image);
        cardLabel = findViewById(R.id.card_label);
        subscribeButton = findViewById(R.id.subscribe_button);
        subscriptionList = findViewById(R.id.subscription_list);
        titleText = findViewById(R.id.preference_title);
        subtitleText = findViewById(R.id.preference_subtitle);
        saveText = findViewById(R.id.save_text);

        subscribeButton.setOnClickListener(this);
        addCardLayout.setOnClickListener(this);
        paymentLayout.setOnClickListener(this);
        subscriptionList.setLayoutManager(new LinearLayoutManager(this));
        // Plans are drawn by SubscriptionDelegate for every Subscription item added to this
        // adapter.
        subscriptionAdapter = new MultiTypeAdapter(this, this);
        subscriptionAdapter.register(Subscription.class, new SubscriptionDelegate());
        subscriptionList.setAdapter(subscriptionAdapter);
        preferenceAdapter = new PreferenceListAdapter(preferenceItems, this);
        // Lays preference chips out in horizontal rows that wrap, spaced by item_spacing both
        // ways.
        ChipsLayoutManager cml = ChipsLayoutManager.newBuilder(this)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();
        preferenceChips.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelOffset(R.dimen.item_spacing), getResources().getDimensionPixelOffset(R.dimen.item_spacing)));
        preferenceChips.setLayoutManager(cml);
        preferenceChips.setAdapter(preferenceAdapter);

        // Keeps the two lists in step with the tag field after a manual edit.
        preferenceTags.setTagsListener(new TagsEditText.TagsEditListener() {
            @Override
            public void onTagsChanged(Collection tags) {
                // Rebuilds both lists from the full server list by name. For example, with server
                // list [A, B, C] and tags ["C"], selectedPreferences becomes [C] and
                // preferenceItems becomes [A, B]. This needs mealSubscriptionResponse to be loaded
                // already.
                selectedTags = (List) tags;
                preferenceItems.clear();
                selectedPreferences.clear();
                for (PreferenceList item : mealSubscriptionResponse.getMealSubscriptionData().getPreferenceList()) {
                    if (selectedTags.contains(item.getName())) {
                        selectedPreferences.add(item);
                    } else {
                        preferenceItems.add(item);
                    }
                }
                preferenceAdapter.notifyDataSetChanged();
            }

            @Override
            public void onEditingFinished() {

            }
        });
        // setupPaymentSheet runs right after these requests are started, so sheetCardAdapter and
        // sheetAddCard exist before the main-thread callback of loadSavedCards can use them.
        loadMealSubscription();
        loadSavedCards();
        setupPaymentSheet();
    }

    /**
     * Reloads the saved cards and resets the selected card each time it runs.
     */
    public void loadSavedCards() {
        try {
            createApiService().getSavedCards(getUserSession().getUser().apiId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        }

                        @Override
                        public void onNext(Response data) {
                            savedCardsResponse = data;
                        }

                        @Override
                        public void onComplete() {
                            loader.hideLoader();
                            try {
                                JSONObject responseObject = getUserSession().parseResponse(savedCardsResponse);
                                getUserSession().checkApiResponse(responseObject);
                                List<SavedCard> savedCards = ApiParser.parseSavedCards(responseObject);
                                // With cards, the first one becomes the selection and the sheet
                                // lists all of them. Without cards, cardId is emptied so
                                // subscribing asks to add a card, and the page's add-card row is
                                // shown instead of the sheet's.
                                if (savedCards.size() > 0) {
                                    showSelectedCard(savedCards.get(0));
                                    sheetCardAdapter.clearItems();
                                    sheetCardAdapter.addItems(savedCards);
                                    sheetCardAdapter.notifyDataSetChanged();
                                } else {
                                    payMethod = PayMethod.ALL;
                                    cardId = "";
                                    sheetAddCard.setVisibility(View.GONE);
                                    addCardLayout.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                ErrorDisplay.showErrorInLayout(loader, e);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(loader, e);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Builds a new sheet and new adapters on each call, replacing the fields used by the card
     * callbacks.
     */
    public void setupPaymentSheet() {
        View view = getLayoutInflater().inflate(R.layout.fragment_bottom_cart_sheet, null);
        paymentSheet = new BottomSheetDialog(this);
        paymentSheet.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // The navigation bar style is applied only on API 27 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            DialogUtils.applyNavigationBarStyle(paymentSheet);
        }
        sheetCardLayout = view.findViewById(R.id.card_layout);
        sheetAddCard = view.findViewById(R.id.sheet_add_card);
        sheetCardImage = view.findViewById(R.id.card_icon);
        sheetTitle = view.findViewById(R.id.add_card_title);
        sheetSubtitle = view.findViewById(R.id.add_card_subtitle);
        sheetFooter = view.findViewById(R.id.card_footer_notice);
        sheetCardList = view.findViewById(R.id.cards_list);
        sheetCardList.setLayoutManager(new LinearLayoutManager(this));
        sheetCardAdapter = new MultiTypeAdapter(this, this);
        sheetCardAdapter.register(SavedCard.class, new SavedCardBinder());
        sheetCardList.setAdapter(sheetCardAdapter);
        // Only the sheet's add-card button is wired to onClick here.
        sheetAddCard.setOnClickListener(this);

    }

    /**
     * Replaces the default first-plan id with the chosen plan's id, which the next submit sends.
     */
    public void selectSubscription(Subscription subscription) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Meal_subscription", "subscription_click");
        analytics.logEvent("subscription_click", analyticsBundle);
        subscriptionId = subscription.getId();
    }
}
