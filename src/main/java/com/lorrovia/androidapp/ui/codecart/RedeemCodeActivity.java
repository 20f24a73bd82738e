/*
 * Lets the user redeem part of their codes balance at one restaurant branch, paying any shortfall
 * with a saved card. The codes, restaurant and branch come in as intent extras. Saved cards load
 * into a bottom sheet, and the amount field is kept formatted as a number followed by AED.
 * Pressing done or enter asks the server to verify the amount; the breakdown it returns decides
 * whether card rows are shown, and it enables confirm. Confirm either opens a no-payment dialog or
 * sends the redeem request with the verify step's transaction code. Each network call stores its
 * Response in a field from onNext and parses it in onComplete on the main thread.
 */
package com.lorrovia.androidapp.ui.codecart;

import binders.SavedCardSelectListener;
import binders.SavedCardBinder;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiParser;
import app.error.ErrorDisplay;
import app.ui.base.DrawerBaseActivity;
import app.ui.reviewgallery.TabKeys;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.PayMethod;
import com.lorrovia.androidapp.models.SavedCard;
import com.lorrovia.androidapp.models.coderestaurant.CodeBranchDetails;
import com.lorrovia.androidapp.models.coderestaurant.CodeRestaurantDetails;
import com.lorrovia.androidapp.models.coderestaurant.CodesAvailable;
import com.lorrovia.androidapp.models.codesorder.CodesOrderPlacedResponse;
import com.lorrovia.androidapp.models.codesorder.VerifyCodesBalance;
import com.lorrovia.androidapp.models.codesorder.VerifyCodesBalanceResponse;
import com.lorrovia.androidapp.ui.card.AddCardActivity;
import com.lorrovia.androidapp.ui.card.SavedCardActivity;
import com.lorrovia.androidapp.ui.order.code.CodeDiscOrderSuccessActivity;
import com.lorrovia.androidapp.ui.order.code.CodeOrderHistoryActivity;
import com.lorrovia.androidapp.ui.order.code.CodeOrderSuccessActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Acts as its own click listener for the screen and sheet buttons, and as a
 * SavedCardSelectListener it receives onCardSelected, which changes the card used for payment.
 */
public class RedeemCodeActivity extends DrawerBaseActivity implements View.OnClickListener, SavedCardSelectListener {
    /**
     * Null until the card list loads. loadSavedCards sets ALL when the user has no cards and
     * displaySelectedCard sets ONLINE; onClick checks for ALL to decide whether to show the
     * no-payment dialog.
     */
    private PayMethod payMethod;
    private TextView restaurantNameView, branchNameView, termsView, feeView, confirmButton, sheetTitleView, sheetSubtitleView, sheetHintView, selectedCardView;
    private SimpleDraweeView sheetCardImageView, cardTypeImageView;
    private CodesAvailable codesAvailable;
    private CodeBranchDetails branchDetails;
    private CodeRestaurantDetails restaurantDetails;
    private CodesOrderPlacedResponse orderPlacedResponse;
    /**
     * Id of the card shown as selected, sent as card_id when redeeming; set to empty when the card
     * list comes back empty.
     */
    private String cardId;
    private LoaderLayout loader;
    private LinearLayout cardSelectedLayout, sheetSavedCardsLayout, sheetAddCardButton, cardDeductionLayout, paymentSectionLayout, addCardLayout,
            bonusLayout, balanceSectionLayout, cardAddPromptLayout;
    private RecyclerView sheetCardsRecycler;
    /**
     * Filled by loadSavedCards; showVerifyBalance reads its size to choose between the
     * selected-card row and the add-card row.
     */
    private List savedCards;
    private MultiTypeAdapter cardsAdapter;
    private BottomSheetDialog paymentSheet;
    /**
     * Request code for SavedCardActivity; onActivityResult reloads cards when it returns
     * RESULT_OK. AddCardActivity is launched with the literal 1111 instead.
     */
    private int savedCardRequestCode = 223;
    /**
     * A fresh bundle is built for each analytics event, each carrying the Code_Redeem_Screen key
     * with the event name as its value.
     */
    private Bundle eventBundle;
    private FirebaseAnalytics analytics;
    /**
     * Each holds the last Response delivered by onNext of one request until that request's
     * onComplete parses it; redeemResponse is written and read by both verifyCodesBalance and
     * redeemCodes.
     */
    private Response redeemResponse, cardSaveResponse, cardsResponse;
    private VerifyCodesBalanceResponse verifyCodesBalanceResponse;
    private Gson gson = new Gson();
    private TextView balanceText, deductedBalanceView, cardDeductionView, redeemAmountView, codesBalanceView, cardDeductionAmountView, bonusView;
    private EditText redeemCodeInput;
    /**
     * Amount text with spaces and the letters A, E and D removed, kept in step with the field by
     * the text watcher; empty means nothing entered and blocks verification.
     */
    private String redeemAmount = "";
    private TextInputLayout redeemCodeInputLayout;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_redeem_codes);
        analytics = FirebaseAnalytics.getInstance(this);
        getTopBar().setShowNavCart(false);
        setNavigationEnabled(false);
        getTopBar().setTitle("");
        // Built before loadSavedCards runs, because loadSavedCards fills cardsAdapter, which only
        // exists once the sheet is set up.
        setupPaymentSheet();
        // These three extras must be present: setupViews, verifyCodesBalance and redeemCodes call
        // methods on them without null checks.
        codesAvailable = (CodesAvailable) getIntent().getSerializableExtra(TabKeys.productKey);
        restaurantDetails = (CodeRestaurantDetails) getIntent().getSerializableExtra(TabKeys.restDetailsKey);
        branchDetails = (CodeBranchDetails) getIntent().getSerializableExtra(TabKeys.branchDetailsKey);
        loader = findViewById(R.id.loading_dialog);
        restaurantNameView = findViewById(R.id.restTitle);
        branchNameView = findViewById(R.id.txt_locationName);
        termsView = findViewById(R.id.tvTitleText);
        feeView = findViewById(R.id.txPrice);
        confirmButton = findViewById(R.id.confirmBtn);
        cardSelectedLayout = findViewById(R.id.ll_payment);
        cardTypeImageView = findViewById(R.id.image_cardBrand);
        selectedCardView = findViewById(R.id.tv_cardDetails);
        paymentSectionLayout = findViewById(R.id.ll_payment_card);
        addCardLayout = findViewById(R.id.ll_add_card);
        redeemCodeInput = findViewById(R.id.ed_redeemCodes);
        balanceText = findViewById(R.id.tv_currentBalance);
        redeemCodeInputLayout = findViewById(R.id.ll_edit_txt);
        cardAddPromptLayout = findViewById(R.id.ll_prompt_card);
        deductedBalanceView = findViewById(R.id.txt__deductedBalance);
        cardDeductionView = findViewById(R.id.txt__cardDeduction);
        codesBalanceView = findViewById(R.id.tv_codesBalance);
        balanceSectionLayout = findViewById(R.id.ll_balance_section);
        LinearLayout redeemCodeLayout = findViewById(R.id.ll_currentBalance);
        redeemCodeInputLayout = findViewById(R.id.ll_edit_txt);
        redeemAmountView = findViewById(R.id.tv_paidAmount);
        bonusView = findViewById(R.id.tv_bonus);
        bonusLayout = findViewById(R.id.ll_bonus);
        bonusView = findViewById(R.id.tv_bonus);
        cardDeductionLayout = findViewById(R.id.ll_card_balance_section);
        cardDeductionAmountView = findViewById(R.id.tv_cardDeductionAmount);
        confirmButton.setOnClickListener(this);
        cardSelectedLayout.setOnClickListener(this);
        addCardLayout.setOnClickListener(this);
        // Confirm stays off until a verify response is shown by showVerifyBalance; the text
        // watcher turns it off again on every edit.
        confirmButton.setEnabled(false);
        // Cards load in the background and setupViews runs right after, so the amount field is
        // usable before the card list arrives.
        loadSavedCards();
        setupViews();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return loader;
    }

    @Override
    protected void refreshContent() {
        loadSavedCards();
    }

    /**
     * Fetches the user's saved cards. In onComplete it either shows the first card as selected and
     * fills the sheet adapter, or switches the screen to the add-card row with payMethod ALL.
     * Unlike the verify and redeem calls, it does not show the loader on subscribe, though
     * onComplete hides it.
     */
    public void loadSavedCards() {
        try {
            createApiService().getSavedCards(getUserSession().getUser().apiId).
                    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onComplete() {
                    loader.hideLoader();
                    try {
                        // The response is captured in onNext and parsed here in onFinish. A
                        // parse or check failure is shown in the loader layout.
                        JSONObject userJson = getUserSession().parseResponse(cardsResponse);
                        getUserSession().checkApiResponse(userJson);
                        savedCards = ApiParser.parseSavedCards(userJson);
                        // With cards, the first one returned becomes the selected card;
                        // displaySelectedCard sets payMethod and cardId only if that card has a
                        // cardType.
                        if (savedCards.size() > 0) {
                            displaySelectedCard((SavedCard) savedCards.get(0));
                            cardsAdapter.clearItems();
                            cardsAdapter.addItems(savedCards);
                            cardsAdapter.notifyDataSetChanged();
                        } else {
                            // No cards: ALL makes confirm open the no-payment dialog, and the
                            // add-card row replaces the selected-card row.
                            payMethod = PayMethod.ALL;
                            cardId = "";
                            cardSelectedLayout.setVisibility(View.GONE);
                            addCardLayout.setVisibility(View.VISIBLE);
                            cardAddPromptLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        ErrorDisplay.showErrorInLayout(loader, e);
                    }
                }

                @Override
                public void onNext(Object o) {
                    // Only stores the Response; parsing waits for onComplete, which runs after the
                    // single emission.
                    onSuccess((Response) o);
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                }

                public void onSuccess(Response response) {
                    cardsResponse = response;
                }

                @Override
                public void onError(Throwable e) {
                    // Under the RxJava contract onComplete is not called after onError, so no
                    // parse is attempted and the error goes to the loader layout.
                    ErrorDisplay.showErrorInLayout(loader, e);

                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building or subscribing the request are only logged; nothing
            // is shown to the user.
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Inflates the payment-method bottom sheet once and wires its card list. The activity is
     * passed to MultiTypeAdapter, and SavedCard items are drawn with SavedCardBinder.
     */
    public void setupPaymentSheet() {
        View sheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_payment_method, null);
        paymentSheet = new BottomSheetDialog(this);
        paymentSheet.setContentView(sheetView);
        ((View) sheetView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // The light navigation bar is applied only from API 27 up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            DialogUtils.setLightNavigationBar(paymentSheet);
        }
        sheetSavedCardsLayout = sheetView.findViewById(R.id.ll_saved_cards);
        sheetAddCardButton = sheetView.findViewById(R.id.add_card);
        sheetCardImageView = sheetView.findViewById(R.id.image_card);
        sheetTitleView = sheetView.findViewById(R.id.txtPaymentTitle2);
        sheetSubtitleView = sheetView.findViewById(R.id.txtPaymentSubtitle2);
        sheetHintView = sheetView.findViewById(R.id.txtPaymentMethod);
        sheetCardsRecycler = sheetView.findViewById(R.id.card_concept);
        sheetCardsRecycler.setLayoutManager(new LinearLayoutManager(this));
        cardsAdapter = new MultiTypeAdapter(this, this);
        cardsAdapter.register(SavedCard.class, new SavedCardBinder());
        sheetCardsRecycler.setAdapter(cardsAdapter);
        sheetAddCardButton.setOnClickListener(this);
    }

    /**
     * Fills the static text from the intent extras, then attaches the amount formatter and the
     * done/enter handler.
     */
    private void setupViews() {
        balanceText.setText("Available Balance " + getString(R.string.Rs, codesAvailable.getAvailableBalance()));
        restaurantNameView.setText(restaurantDetails.getName());
        termsView.setText(codesAvailable.getTerms());
        branchNameView.setText(branchDetails.getLocationName());
        redeemCodeInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Skips text that already equals redeemAmount, so a field holding just the stored
                // amount is not rewritten.
                if (!s.toString().equals(redeemAmount)) {
                    // The listener is detached while setText runs so its own change does not
                    // re-enter this method, and it is reattached at the end.
                    redeemCodeInput.removeTextChangedListener(this);
                    // Any edit invalidates the last verification, so confirm needs a fresh verify
                    // before redeemCodes can send a matching amount and transaction code.
                    confirmButton.setEnabled(false);
                    // Keep only the amount, then re-append the currency suffix
                    String cleanString = s.toString().replaceAll(" ", "");
                    // Only upper-case A, E and D are stripped; other letters or symbols stay in
                    // the amount.
                    cleanString = cleanString.replaceAll("A", "");
                    cleanString = cleanString.replaceAll("E", "");
                    cleanString = cleanString.replaceAll("D", "");
                    // Example: typing 0 after 5 in "5 AED" gives "50 AED", which is cleaned to
                    // "50", stored, and redisplayed as "50 AED".
                    redeemAmount = cleanString;
                    redeemCodeInput.setText(String.format("%s AED", cleanString));
                    // The cursor is placed right after the number so the next keystroke lands
                    // before " AED". Clearing the field yields " AED", the cursor at 0 and an
                    // empty redeemAmount.
                    redeemCodeInput.setSelection(cleanString.length());
                    redeemCodeInput.addTextChangedListener(this);

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        redeemCodeInput.setOnEditorActionListener((v, actionId, event) -> {
            // Operator precedence groups this as (an enter key event) or (the IME done action);
            // other actions are ignored.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                // An empty amount shows the error under the field, and no request is sent.
                if (redeemAmount.equalsIgnoreCase("")) {
                    redeemCodeInputLayout.setError(getString(R.string.redeem_amount_error));
                    redeemCodeInput.requestFocus();
                } else {
                    verifyCodesBalance();
                }
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false;
        });
    }

    /**
     * Asks the server to price redeemAmount, sent as the cleaned string, against the codes balance
     * for this restaurant and branch, with the loader shown during the call. A successful response
     * becomes verifyCodesBalanceResponse and is rendered by showVerifyBalance.
     */
    private void verifyCodesBalance() {
        try {
            createApiService().verifyCodesBalance(getUserSession().getUser().apiId, restaurantDetails.getId(), branchDetails.getId(), redeemAmount).
                    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onComplete() {
                    loader.hideLoader();
                    try {
                        JSONObject userJson = getUserSession().parseResponse(redeemResponse);
                        getUserSession().checkApiResponse(userJson);
                        // Gson maps the whole checked JSON object. redeemCodes later reads its
                        // transaction code, so confirm is only useful after this succeeds.
                        verifyCodesBalanceResponse = gson.fromJson(String.valueOf(userJson), VerifyCodesBalanceResponse.class);
                        showVerifyBalance();

                    } catch (Exception e) {
                        ErrorDisplay.showErrorInLayout(loader, e);
                    }
                }

                @Override
                public void onNext(Object o) {
                    onSuccess((Response) o);
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    loader.showLoader();
                }

                public void onSuccess(Response response) {
                    redeemResponse = response;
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
     * Shows the balance breakdown from the verify response and uses the card deduction amount to
     * decide whether a card payment row is needed.
     */
    private void showVerifyBalance() {
        VerifyCodesBalance verifyCodesBalance = verifyCodesBalanceResponse.getVerifyCodesBalance();
        balanceSectionLayout.setVisibility(View.VISIBLE);
        deductedBalanceView.setText("-" + getString(R.string.Rs, verifyCodesBalance.getDeductedBalance()));
        codesBalanceView.setText("(Codes Balance:" + getString(R.string.Rs, verifyCodesBalance.getAvailableBalance()) + ")");
        redeemAmountView.setText(getString(R.string.Rs, verifyCodesBalance.getRedeemAmount()));
        // Parsed only for the sign test; the original string is what is displayed. Example:
        // "25.00" gives 25 > 0, so card rows appear, while "0" hides them and shows the prompt
        // layout. A non-numeric value throws NumberFormatException, which the caller's onComplete
        // catches.
        double payableAmount = Double.parseDouble(verifyCodesBalance.getCardDeductionAmount());
        if (payableAmount > 0) {
            cardDeductionView.setVisibility(View.VISIBLE);
            cardDeductionLayout.setVisibility(View.VISIBLE);
            cardDeductionView.setText(getString(R.string.tv_AX, verifyCodesBalance.getCardDeductionAmount()));
            cardDeductionAmountView.setText(getString(R.string.Rs, verifyCodesBalance.getCardDeductionAmount()));
            // Which card row appears depends on whether the last card load returned any cards.
            if (savedCards.size() > 0) {
                cardSelectedLayout.setVisibility(View.VISIBLE);
            } else {
                addCardLayout.setVisibility(View.VISIBLE);
            }
            cardAddPromptLayout.setVisibility(View.GONE);
        } else {
            cardDeductionView.setVisibility(View.GONE);
            cardDeductionLayout.setVisibility(View.GONE);
            cardSelectedLayout.setVisibility(View.GONE);
            addCardLayout.setVisibility(View.GONE);
            cardAddPromptLayout.setVisibility(View.VISIBLE);
        }
        // Confirm is enabled in both branches; onClick then relies on payMethod to choose between
        // redeeming and the no-payment dialog.
        confirmButton.setEnabled(true);
    }

    @Override
    public void onCardSelected(SavedCard savedCard) {
        eventBundle = new Bundle();
        eventBundle.putString("Code_Redeem_Screen", "card_click");
        analytics.logEvent("card_click", eventBundle);
        paymentSheet.dismiss();
        displaySelectedCard(savedCard);
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("api_id", getUserSession().getUser().apiId);
            params.put("card_id", savedCard.id);
            createApiService().selectCard(params).
                    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onComplete() {
                    loader.hideLoader();
                    try {
                        JSONObject userJson = getUserSession().parseResponse(cardSaveResponse);
                        getUserSession().checkApiResponse(userJson);
                        loadSavedCards();
                    } catch (Exception e) {
                        ErrorDisplay.showErrorInLayout(loader, e);
                    }
                }

                @Override
                public void onNext(Object o) {
                    onSuccess((Response) o);
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                }

                public void onSuccess(Response response) {
                    cardSaveResponse = response;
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
     * Shows the given card as the payment choice. Only a card with a non-null cardType sets
     * payMethod to ONLINE and updates cardId; otherwise the row becomes visible but the previous
     * payment state is kept.
     */
    private void displaySelectedCard(SavedCard card) {
        cardSelectedLayout.setVisibility(View.VISIBLE);
        addCardLayout.setVisibility(View.GONE);
        cardAddPromptLayout.setVisibility(View.GONE);
        if (card.cardType != null) {
            // Brand names are matched exactly against string resources, and "american" is matched
            // without regard to case; an unmatched brand keeps whatever icon was set before.
            if (card.cardType.equals(getString(R.string.card_mastercard))) {
                cardTypeImageView.setImageResource(R.drawable.ic_mastercard);
            } else if (card.cardType.equals(getString(R.string.card_visa))) {
                cardTypeImageView.setImageResource(R.drawable.ic_visa);
            } else if (card.cardType.equalsIgnoreCase("american")) {
                cardTypeImageView.setImageResource(R.drawable.amex);
            }
            String cardNumber = card.cardNumber;
            payMethod = PayMethod.ONLINE;
            cardId = card.id;
            // Shows the last seven characters of cardNumber, so the number must be at least seven
            // long or substring throws; for a 16-character number these are the 10th through 16th
            // characters.
            selectedCardView.setText(card.cardName + "(" + cardNumber.substring(cardNumber.length() - 7) + ")");
        }
    }

    /**
     * Reloads cards after AddCardActivity (1111) returns OK with a true "result" extra, or after
     * SavedCardActivity returns OK; every result is still passed to the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode == 1111) && (resultCode == RESULT_OK)) {
            if ((data != null) && (data.getBooleanExtra("result", false))) {
                loadSavedCards();
            }
        } else if (resultCode == RESULT_OK && requestCode == savedCardRequestCode) {
            loadSavedCards();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // onCreate wires confirmBtn, ll_payment and ll_add_card to this listener, and
        // setupPaymentSheet wires add_card.
        switch (v.getId()) {
            case R.id.txtSeeHistory:
                startActivity(new Intent(RedeemCodeActivity.this, CodeOrderHistoryActivity.class));
                break;
            // Tapping the selected-card row opens the sheet to pick another card.
            case R.id.ll_payment:
                eventBundle = new Bundle();
                eventBundle.putString("Code_Redeem_Screen", "layout_payment");
                analytics.logEvent("layout_payment", eventBundle);
                paymentSheet.show();
                break;
            case R.id.add_card:
            // The sheet's add button and the screen's add-card row share one path.
            case R.id.ll_add_card:
                eventBundle = new Bundle();
                eventBundle.putString("Code_Redeem_Screen", "add_card");
                analytics.logEvent("add_card", eventBundle);
                openAddCard();
                break;
            case R.id.ll_manage_card:
                eventBundle = new Bundle();
                eventBundle.putString("Code_Redeem_Screen", "manage_card");
                analytics.logEvent("manage_card", eventBundle);
                openSavedCards();
                break;
            case R.id.confirmBtn:
                eventBundle = new Bundle();
                eventBundle.putString("Code_Redeem_Screen", "confirm_click");
                analytics.logEvent("confirm_click", eventBundle);
                // Only ALL, set when the card list came back empty, opens the dialog; any other
                // value, ONLINE included, sends the redeem request.
                if (payMethod == PayMethod.ALL) {
                    showNoPaymentDialog();
                } else {
                    redeemCodes();
                }
                break;
        }
    }

    /**
     * Asks the user to add a card; its add_payment button opens AddCardActivity and then dismisses
     * the dialog.
     */
    private void showNoPaymentDialog() {
        Dialog dialog = new Dialog(RedeemCodeActivity.this, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_no_payment);
        TextView addPayment = dialog.findViewById(R.id.add_payment);
        addPayment.setOnClickListener(v -> openAddCardFromDialog(dialog, v));
        dialog.show();
    }

    private void openAddCard() {
        // Request code 1111 is the one onActivityResult checks for AddCardActivity.
        startActivityForResult(new Intent(RedeemCodeActivity.this, AddCardActivity.class), 1111);
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        paymentSheet.dismiss();
    }

    private void openSavedCards() {
        // Launched with savedCardRequestCode so that a RESULT_OK return reloads the card list.
        startActivityForResult(new Intent(RedeemCodeActivity.this, SavedCardActivity.class), savedCardRequestCode);
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        paymentSheet.dismiss();
    }

    private void openAddCardFromDialog(Dialog dialog, View v) {
        openAddCard();
        dialog.dismiss();
    }

    /**
     * Sends the redeem request with the verified amount, the selected card and the transaction
     * code from the last verify response. On success it opens CodeOrderSuccessActivity; this
     * activity is not finished, so it stays on the back stack.
     */
    private void redeemCodes() {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("api_id", getUserSession().getUser().apiId);
            params.put("rest_id", restaurantDetails.getId());
            params.put("branch_id", branchDetails.getId());
            params.put("redeem_amount", redeemAmount);
            // cardId is empty when the card list came back empty.
            params.put("card_id", cardId);
            // Depends on a completed verify. Confirm is only enabled by showVerifyBalance and
            // every edit turns it off, so this transaction code belongs to the amount being sent.
            params.put("transaction_code", verifyCodesBalanceResponse.getVerifyCodesBalance().getTransactionCode());
            createApiService().redeemCodes(params).
                    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {

                @Override
                public void onComplete() {
                    loader.hideLoader();
                    try {
                        JSONObject userJson = getUserSession().parseResponse(redeemResponse);
                        getUserSession().checkApiResponse(userJson);
                        orderPlacedResponse = gson.fromJson(String.valueOf(userJson), CodesOrderPlacedResponse.class);
                        // The success screen receives the order response, the restaurant, the
                        // branch and the deducted balance from the verify step.
                        Intent intent = new Intent(RedeemCodeActivity.this, CodeOrderSuccessActivity.class);
                        intent.putExtra(CodeDiscOrderSuccessActivity.orderResponseKey, orderPlacedResponse);
                        intent.putExtra(TabKeys.restDetailsKey, restaurantDetails);
                        intent.putExtra("deducted_bal", verifyCodesBalanceResponse.getVerifyCodesBalance().getDeductedBalance());
                        intent.putExtra(TabKeys.branchDetailsKey, branchDetails);
                        startActivity(intent);
                    } catch (Exception e) {
                        // Parse or API failures here go to ErrorDisplay.showError on the activity,
                        // not into the loader layout used by the other calls.
                        ErrorDisplay.showError(RedeemCodeActivity.this, e);
                    }

                }

                @Override
                public void onNext(Object o) {
                    onSuccess((Response) o);
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    loader.showLoader();
                }

                public void onSuccess(Response response) {
                    redeemResponse = response;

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
}
