/*
 * Lets the user top up a code: it shows restaurant, branch and top-up text from the intent, keeps
 * an amount field suffixed with " AED", and manages the card used to pay. Saved cards are fetched
 * from the API. The first card is shown in the main row and the full list fills a bottom sheet,
 * or, when there are none, the add-card row is shown instead. Picking a card in the sheet shows it
 * at once, sends it to the API as the default card and then reloads the list. Adding a card first
 * requests a URL, then opens AddCardActivity with it. Results from that screen or from
 * SavedCardActivity trigger another load. Each call delivers on the main thread, stores the raw
 * response in onNext and parses it in onComplete. setupBottomSheet must run before anything
 * touches bottomSheet, cardImage or cardsAdapter, and onCreate calls it first.
 */
package com.lorrovia.androidapp.ui.codecart;

import binders.SavedCardBinder;
import binders.SavedCardSelectListener;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.PayMethod;
import com.lorrovia.androidapp.models.SavedCard;
import com.lorrovia.androidapp.models.card.AddCardResponse;
import com.lorrovia.androidapp.models.card.DefaultCardResponse;
import com.lorrovia.androidapp.models.coderestaurant.CodeBranchDetails;
import com.lorrovia.androidapp.models.coderestaurant.CodeRestaurantDetails;
import com.lorrovia.androidapp.models.coderestaurant.TopupCode;
import com.lorrovia.androidapp.ui.card.AddCardActivity;
import com.lorrovia.androidapp.ui.card.SavedCardActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import app.ui.base.DrawerBaseActivity;

import app.ui.reviewgallery.TabKeys;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.error.ErrorDisplay;

import java.util.HashMap;
import java.util.List;

import app.api.ApiParser;

import io.reactivex.Observer;

import org.json.JSONObject;

import retrofit2.Response;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.google.gson.Gson;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import transitions.ActivityTransitions;

public class CodeTopUpActivity extends DrawerBaseActivity implements View.OnClickListener,
        SavedCardSelectListener {

    private LinearLayout            savedCardsLayout;
    private LinearLayout            addCardLayout;
    private BottomSheetDialog       bottomSheet;
    private LinearLayout            addCardButton;
    private RecyclerView            cardsRecycler;
    private MultiTypeAdapter        cardsAdapter;
    private TextView                sheetTitleText;
    private TextView                sheetSubtitleText;
    private TextView                sheetAmountText;
    private LinearLayout            sheetCardsLayout;
    private SimpleDraweeView        cardImageAlt;
    private SimpleDraweeView        cardImage;
    private TextView                restaurantNameText;
    private TextView                locationText;
    private TextView                termsText;
    private TextView                saveText;
    private TextView                submitButton;
    private TextView                topupNameText;

    private TextView cardNameText;
    private TopupCode               topupCode;
    private CodeRestaurantDetails   restaurantDetails;
    private CodeBranchDetails branchDetails;
    private AddCardResponse         addCardResponse;
    private LinearLayout            amountErrorLayout;
    /**
     * Raw saved-cards response, read in onComplete through CodeTopUpActivity.this because a local
     * variable there has the same name.
     */
    private Response                response;
    private EditText                amountInput;
    private PayMethod               payMethod;
    private String                  selectedCardId;
    /**
     * Raw response of the set-default-card call, kept apart from response so the two calls do not
     * overwrite each other's data.
     */
    private Response                cardResponse;
    /**
     * Request code for SavedCardActivity, matched in onActivityResult. The add-card flow uses 1111
     * instead.
     */
    private int                     requestCode                = 223;

    private Gson                gson                   = new Gson();
    private TextView           cardTitleText;
    private TextView           cardNumberText;
    private TextView           cardExpiryText;
    private TextView           cardHolderText;
    private DefaultCardResponse defaultCard            = new DefaultCardResponse();

    /**
     * Set only on Enter or Done with a non-empty field, and holds the field text as shown. After
     * the watcher runs that includes the suffix, for example "50 AED".
     */
    private String amountValue;
    /**
     * Last amount written by the watcher, without the " AED" suffix. Incoming text equal to it is
     * left untouched.
     */
    private String sanitizedAmount = "";

    private LoaderLayout loader;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private void requestAddCard() {

        // The sheet is dismissed before the request because this runs both from the sheet's add
        // button and from the add-card row on the screen.
        bottomSheet.dismiss();

        try {
            HashMap<String, Object> requestBody = new HashMap<>();
            requestBody.put("api_id", getUserSession().getUser().apiId);

            createApiService().addCard(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Shows progress while the add-card URL is requested, and onComplete
                            // returns the loader to content.
                            loader.showProgress();
                        }

                        @Override
                        public void onNext(Object data) {
                            handleResponse((AddCardResponse) data);
                        }

                        public void handleResponse(AddCardResponse data) {
                            addCardResponse = data;
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            ErrorDisplay.showErrorInLayout(loader,throwable);
                        }

                        @Override
                        public void onComplete() {
                            loader.showContent();
                            // addCardResponse is the value stored in onNext. When it carries no
                            // add-card data, the screen just returns to content and nothing opens.
                            if(addCardResponse.getAddCardData() != null) {
                                Intent intent = new Intent(CodeTopUpActivity.this, AddCardActivity.class);
                                intent.putExtra("add_card_url", addCardResponse.getAddCardData().getUrl());
                                // Request code 1111 routes the result to the branch in
                                // onActivityResult that also requires the "result" extra to be
                                // true.
                                startActivityForResult(intent, 1111);
                                overridePendingTransition(R.anim.app_slide_in_left, R.anim.app_slide_out_left);
                                bottomSheet.dismiss();
                            }
                        }
                    });
        }catch (Exception exp){
            LogUtils.logError("Exception occurred while calling api",exp);
        }
    }

    private boolean handleAmountAction(TextView view, int actionId, KeyEvent event) {

        // && binds tighter than ||, so this reads as (a non-null Enter key event) or (IME Done).
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER ||
                actionId == EditorInfo.IME_ACTION_DONE) {

            // An empty field hides the amount error row and asks for an amount with a snackbar
            // instead.
            if (amountInput.getText().toString().isEmpty()) {
                amountErrorLayout.setVisibility(View.GONE);
                ErrorDisplay.showSnackbarMessage(this, "Enter amount");

            } else {
                amountValue = amountInput.getText().toString();
            }
        }

        // Returning false leaves the event unconsumed, so the editor's default action for Done or
        // Enter still runs.
        return false;
    }

    private void openSavedCards() {

        // Started with requestCode (223), so any RESULT_OK coming back reloads the saved cards.
        startActivityForResult(new Intent(this, SavedCardActivity.class),requestCode);
        overridePendingTransition(R.anim.app_slide_in_left, R.anim.app_slide_out_left);

        bottomSheet.dismiss();
    }

    /**
     * Switches the screen from the add-card row to the selected-card row. cardImage belongs to the
     * bottom sheet and cardImageAlt to the screen layout, so both show the same logo.
     */
    private void showCard(SavedCard savedCard) {

        savedCardsLayout.setVisibility(View.VISIBLE);
        addCardLayout.setVisibility(View.GONE);

        String cardType = savedCard.cardType;

        // A null cardType skips everything below, including payMethod and selectedCardId, which
        // keep their earlier values. Types other than the visa and master strings leave the images
        // unchanged.
        if (cardType != null) {
            if (cardType.equals(getString(R.string.visa))) {
                cardImage.setImageResource(R.drawable.visa);
                cardImageAlt.setImageResource(R.drawable.visa);
            } else if (savedCard.cardType.equals(getString(R.string.master))) {
                cardImage.setImageResource(R.drawable.master);
                cardImageAlt.setImageResource(R.drawable.master);
            }

            String number = savedCard.cardNumber;

            payMethod = PayMethod.ONLINE;
            selectedCardId = savedCard.id;
            // Shows the last seven characters of the number, so a 16-character number keeps
            // characters 9 to 15. cardNumber must be non-null and at least seven characters long,
            // or substring throws.
            cardNameText.setText(savedCard.cardName + "(" + number.substring(number.length() - 7) + ")");
        }
    }

    @Override public void onClick(View view) {

        // Both the on-screen add-card row and the sheet's add button start the add-card request.
        // The selected-card row opens the sheet so another card can be chosen.
        switch (view.getId()) {
            case R.id.layout_add_card:
            case R.id.add_card:
                requestAddCard();
                break;
            case R.id.layout_selected_card:
                bottomSheet.show();
                break;
            case R.id.view_saved_cards:
                openSavedCards();
                break;
            default:
                break;
        }
    }

    /**
     * Needs all three intent extras to be non-null and the text views already found, so onCreate
     * calls it after both.
     */
    private void bindTopupDetails() {

        restaurantNameText.setText(restaurantDetails.getName());
        termsText.setText(topupCode.getTerms());
        saveText.setText(topupCode.getSaveText());
        locationText.setText(branchDetails.getLocationName());
        topupNameText.setText(topupCode.getName());
    }


    @Override protected void refreshContent() {
        loadSavedCards();
    }

    /**
     * Called from onCreate, refreshContent, after a default card is set, and after either card
     * screen returns RESULT_OK.
     */
    public void loadSavedCards() {

        try {
            createApiService()
                    .getSavedCards(getUserSession().getUser().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            disposables.add(disposable);
                        }

                        @Override
                        public void onNext(Object data) {
                            handleResponse((Response) data);
                        }

                        public void handleResponse(Response data) {
                            response = data;
                        }

                        @Override
                        public void onError(Throwable error) {
                            ErrorDisplay.showErrorInLayout(loader,error);
                        }

                        @Override
                        public void onComplete() {

                            // Content is shown before parsing. If parsing or the status check
                            // throws, the catch replaces it with the error view.
                            loader.showContent();

                            try {

                                JSONObject response =
                                        getUserSession().parseResponse(CodeTopUpActivity.this.response);

                                getUserSession().checkStatus(response);
                                List<SavedCard> cardsList = ApiParser.parseSavedCards(response);

                                // With cards, the first one goes to the main row, which sets
                                // payMethod to ONLINE and selectedCardId, and the sheet list is
                                // replaced with the new list. With none, payMethod becomes ALL and
                                // selectedCardId is emptied, so no card is selected.
                                if (cardsList.size() > 0) {
                                    showCard(cardsList.get(0));
                                    cardsAdapter.clear();
                                    cardsAdapter.addAll(cardsList);
                                    cardsAdapter.notifyDataSetChanged();
                                } else {
                                    payMethod = PayMethod.ALL;
                                    selectedCardId = "";
                                    savedCardsLayout.setVisibility(View.GONE);
                                    addCardLayout.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception exp) {
                                LogUtils.logError("Exception occurred while parsing saved cards", exp);
                                ErrorDisplay.showErrorInLayout(loader, exp);
                            }
                        }
                    });
        } catch (Exception exp) {
            LogUtils.logError("Exception occurred while calling api", exp);
        }
    }

    public void setupBottomSheet() {

        // The view is inflated without a parent because the dialog supplies one in setContentView,
        // and only then does view.getParent() exist.
        View view =
                getLayoutInflater().inflate(R.layout.bottomsheet_view_payment_order, null);
        bottomSheet = new BottomSheetDialog(this);
        bottomSheet.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(
                ContextCompat.getColor(this, android.R.color.transparent));
        // The extra dialog styling is applied only on API 27 (O_MR1) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
            DialogUtils.applyDialogStyle(bottomSheet);

        sheetCardsLayout = view.findViewById(R.id.layout_sheet_cards);
        addCardButton = view.findViewById(R.id.add_card);

        // cardImage is looked up in the sheet's view, not the activity layout, so it is valid only
        // after this method has run.
        cardImage = view.findViewById(R.id.simpleDraweeView);
        sheetTitleText = view.findViewById(R.id.restaurant_name);
        sheetSubtitleText = view.findViewById(R.id.branch_name);
        sheetAmountText = view.findViewById(R.id.password);

        cardsRecycler = view.findViewById(R.id.cards_list);

        cardsRecycler.setLayoutManager(new LinearLayoutManager(this));

        // The activity implements SavedCardSelectListener, and onCardSelected is where a card
        // picked from this list arrives.
        cardsAdapter = new MultiTypeAdapter(this,this);
        cardsAdapter.register(SavedCard.class, new SavedCardBinder());
        cardsRecycler.setAdapter(cardsAdapter);

        addCardButton.setOnClickListener(this);
    }

    /**
     * The chosen card is shown and the sheet closed before the server answers. If the call fails,
     * the screen keeps showing the chosen card while the error appears in the loader.
     */
    @Override public void onCardSelected(SavedCard savedCard) {

        bottomSheet.dismiss();
        showCard(savedCard);

        try {

            HashMap<String, Object> requestBody = new HashMap<>();
            requestBody.put("api_id", getUserSession().getUser().apiId);
            requestBody.put("card_id", savedCard.id);
            createApiService().setDefaultCard(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onNext(Object data) {
                            handleResponse((Response) data);
                        }

                        public void handleResponse(Response data) {
                            cardResponse = data;
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            ErrorDisplay.showErrorInLayout(loader,throwable);
                        }

                        @Override
                        public void onComplete() {
                            loader.showContent();

                            try {
                                JSONObject jsonObject = getUserSession().parseResponse(cardResponse);
                                getUserSession().checkStatus(jsonObject);
                                // Reloading after a successful status check makes the main row
                                // show the first card of the refreshed list.
                                loadSavedCards();
                            } catch (Exception exp) {
                                LogUtils.logError("Exception occurred while setting default card", exp);
                                ErrorDisplay.showErrorInLayout(loader, exp);
                            }
                        }
                    });
        } catch (Exception exp) {
            LogUtils.logError("Exception occurred while calling api", exp);
        }
    }

    /**
     * Returns from the add-card screen reload only when the "result" extra is true. Returns from
     * the saved-cards screen reload on RESULT_OK alone.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 1111  && resultCode == RESULT_OK) {

            if (data != null && data.getBooleanExtra("result", false)) {
                loadSavedCards();
            }
        }else if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            loadSavedCards();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        finish();
        ActivityTransitions.animateBack(this);
    }

    @Override public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topup_code);
        getTopBar().setShowNavCart(false);
        setNavigationEnabled(false);
        getTopBar().setTitle("");

        // Must run before any network callback, because showCard and loadSavedCards write to views
        // and the adapter created here.
        setupBottomSheet();

        topupCode = (TopupCode)
                getIntent().getSerializableExtra(TabKeys.productKey);

        restaurantDetails = (CodeRestaurantDetails)
                getIntent().getSerializableExtra(TabKeys.restDetailsKey);

        branchDetails = (CodeBranchDetails)
                getIntent().getSerializableExtra(TabKeys.branchDetailsKey);

        loader = findViewById(R.id.topup_loader);
        restaurantNameText = findViewById(R.id.topup_restaurant_name);
        locationText       = findViewById(R.id.topup_location);
        termsText          = findViewById(R.id.topup_terms);
        saveText           = findViewById(R.id.topup_save_text);
        submitButton       = findViewById(R.id.submit_to_top);
        amountInput        = findViewById(R.id.amount_text);
        savedCardsLayout   = findViewById(R.id.layout_selected_card);
        cardImageAlt       = findViewById(R.id.simpleDraweeViewAlt);
        cardNameText       = findViewById(R.id.name_of_card);
        topupNameText      = findViewById(R.id.top_up_name);
        amountErrorLayout  = findViewById(R.id.layout_amount_error);
        cardTitleText      = findViewById(R.id.name);
        cardNumberText     = findViewById(R.id.number);
        cardExpiryText     = findViewById(R.id.expiry_date);
        cardHolderText     = findViewById(R.id.card_holder_name_address);
        addCardLayout      = findViewById(R.id.layout_add_card);

        // Enter or Done in the amount field goes to handleAmountAction.
        amountInput.setOnEditorActionListener(this::handleAmountAction);

        amountInput.addTextChangedListener(new TextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!s.toString().equals(sanitizedAmount)) {

                    // The watcher removes itself before setText so its own edit does not call
                    // onTextChanged again, and adds itself back afterwards.
                    amountInput.removeTextChangedListener(this);

                    // Strip the currency suffix before appending it again
                    sanitizedAmount = s.toString().replaceAll(" ", "")
                            .replaceAll("A", "")
                            .replaceAll("E", "")
                            .replaceAll("D", "");

                    CodeTopUpActivity.this.amountInput.setText(sanitizedAmount + " AED");
                    // The cursor goes right after the digits, before " AED", so the next keystroke
                    // lands in the number.
                    CodeTopUpActivity.this.amountInput.setSelection(sanitizedAmount.length());

                    amountInput.addTextChangedListener(this);
                }
            }

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void afterTextChanged(Editable editable) {

            }
        });

        submitButton.setOnClickListener(this);
        savedCardsLayout.setOnClickListener(this);
        addCardLayout.setOnClickListener(this);

        // The submit button starts disabled.
        submitButton.setEnabled(false);

        // Runs after every view is found and the extras are read.
        bindTopupDetails();

        loadSavedCards();
    }

    @Override protected void onDestroy() {
        // clear cancels the current subscriptions but, unlike dispose, keeps the container usable.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return loader;
    }
}
