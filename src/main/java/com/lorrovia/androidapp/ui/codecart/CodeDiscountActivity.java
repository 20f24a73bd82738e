/*
 * Runs a checkout screen where the user types an amount to spend at a restaurant branch, has the
 * server verify a discount voucher for that amount, picks a saved card and places a code order.
 * onCreate reads the product, restaurant and branch from intent extras, then starts the
 * product-details and saved-card loads. Pressing Done or Enter in the amount field calls
 * verifyVoucher, whose result fills the totals and enables Confirm; Confirm then either places the
 * order or, when no card exists, offers to add one. Every API call takes the same path: it runs on
 * the io scheduler, delivers on the main thread, keeps the Response in a field in onNext, and in
 * onComplete parses it through the user session, saves the session and binds the result. payMethod
 * and cardId are written by showSelectedCard or by the empty branch of loadSavedCards, and
 * placeOrder reads them.
 */
package com.lorrovia.androidapp.ui.codecart;

import binders.SavedCardBinder;
import binders.SavedCardSelectListener;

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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.PayMethod;
import com.lorrovia.androidapp.models.SavedCard;
import com.lorrovia.androidapp.models.card.DefaultCardResponse;
import com.lorrovia.androidapp.models.codediscount.VerifyDiscountVoucher;
import com.lorrovia.androidapp.models.codediscount.VerifyDiscountVoucherResponse;
import com.lorrovia.androidapp.models.codeproductdetails.CodeProductDetails;
import com.lorrovia.androidapp.models.codeproductdetails.CodeProductDetailsResponse;
import com.lorrovia.androidapp.models.coderestaurant.CodeBranchDetails;
import com.lorrovia.androidapp.models.coderestaurant.CodeRestaurantDetails;
import com.lorrovia.androidapp.models.coderestaurant.CodesAvailable;
import com.lorrovia.androidapp.models.codesorder.CodesOrderPlacedResponse;
import com.lorrovia.androidapp.ui.card.AddCardActivity;
import com.lorrovia.androidapp.ui.card.SavedCardActivity;
import com.lorrovia.androidapp.ui.order.code.CodeDiscOrderSuccessActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import app.ui.base.DrawerBaseActivity;

import io.reactivex.disposables.Disposable;

import app.error.ErrorDisplay;

import java.util.HashMap;
import java.util.List;

import app.ui.reviewgallery.TabKeys;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observer;

import org.json.JSONObject;

import app.api.ApiParser;

import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.Response;

import transitions.ActivityTransitions;

/**
 * Acts as the click listener for its own views and the bottom sheet's add-card row, and as the
 * SavedCardSelectListener that receives taps from the card list in that sheet.
 */
public class CodeDiscountActivity extends DrawerBaseActivity implements View.OnClickListener, SavedCardSelectListener {

    private FirebaseAnalytics firebaseAnalytics;
    private Bundle bundle;
    private PayMethod payMethod;
    private LoaderLayout loaderLayout;
    private BottomSheetDialog bottomSheetDialogPayment;
    private LinearLayout linearLayoutMain, llVoucherDetails, ll_not_card_details, ll_select_payment;
    private SimpleDraweeView ivCardType, profileImage;
    private TextView tvTitleSheet, tvSubTitleSheet, tvRestName, tvRestLocation, tvTitleAddCardSheet, tvTerms, tvSaveText, tvRestDetailsName, tv_discount_amount, tv_total_amount;
    private TextView tv_payable_amount, tv_discount_applied, txtConfirm, tv_card_name;
    private EditText etAmountEntered;
    private RecyclerView rvSavedCards;
    private MultiTypeAdapter cardsAdapter;
    private LinearLayout llAddCard;
    /**
     * Request code for SavedCardActivity, which onActivityResult matches; AddCardActivity uses the
     * literal 1111 instead.
     */
    private int savedCardRequestCode = 223;
    /**
     * Starts empty, so onAmountSubmitted rejects a submit until the watcher has stored at least
     * one character.
     */
    private String bareAmount = "";
    private CodeRestaurantDetails restDetails;
    private CodesAvailable products;
    private CodeBranchDetails branchDetails;
    /**
     * cardsResponse and responseCardSelect each hold the single Response emitted by their call
     * until that call's onComplete parses it.
     */
    private Response lastResponse, cardsResponse, responseCardSelect;
    private CodeProductDetailsResponse productDetailsResponse;
    private CodeProductDetails codeProductDetails;
    private VerifyDiscountVoucherResponse verifyDiscountVoucherResponse;
    private VerifyDiscountVoucher verifyDiscountVoucher;
    private Gson gson = new Gson();
    private DefaultCardResponse defaultCardResponse = new DefaultCardResponse();
    /**
     * amount is the field's full text at submit time, so after the watcher has run it ends in "
     * AED"; cardId is the selected card's id, or "" when the user has no cards.
     */
    private String amount, cardId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_discount);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Hides the cart icon, disables the navigation drawer and blanks the title for this
        // screen.
        getTopBar().setShowNavCart(false);
        setNavigationEnabled(false);
        getTopBar().setTitle("");
        // Must run before loadSavedCards completes, because that callback fills cardsAdapter,
        // which this creates.
        setupPaymentSheet();
        // All three extras are used without null checks by the load, verify and order calls, so
        // the caller must supply every one of them.
        products = (CodesAvailable) getIntent().getSerializableExtra(TabKeys.productKey);
        restDetails = (CodeRestaurantDetails) getIntent().getSerializableExtra(TabKeys.restDetailsKey);
        branchDetails = (CodeBranchDetails) getIntent().getSerializableExtra(TabKeys.branchDetailsKey);
        loaderLayout = findViewById(R.id.loader_layout);
        tvRestName = findViewById(R.id.tv_rest_name);
        tvRestLocation = findViewById(R.id.tv_rest_location);
        tvTerms = findViewById(R.id.tv_terms);
        tvSaveText = findViewById(R.id.tv_valuesAmt);
        txtConfirm = findViewById(R.id.txt_confirm);
        etAmountEntered = findViewById(R.id.et_amount_entered);
        ll_select_payment = findViewById(R.id.ll_select_payment);
        ivCardType = findViewById(R.id.iv_card_type);
        tv_card_name = findViewById(R.id.tv_card_name);
        tvRestDetailsName = findViewById(R.id.tv_rest_details_name);
        llVoucherDetails = findViewById(R.id.ll_voucher_details);
        tv_total_amount = findViewById(R.id.tv_total_amount);
        tv_discount_amount = findViewById(R.id.tv_discount_amount);
        tv_payable_amount = findViewById(R.id.tv_payable_amount);
        tv_discount_applied = findViewById(R.id.tv_discount_applied);
        ll_not_card_details = findViewById(R.id.ll_not_card_details);
        tv_discount_per = findViewById(R.id.tv_discount_per);

        etAmountEntered.setOnEditorActionListener((v, actionId, event) -> onAmountSubmitted(v, actionId, event));

        etAmountEntered.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Strip spaces and the currency letters, then show the amount with the " AED" suffix
                if (!s.toString().equals(bareAmount)) {
                    // Detaching before setText stops the setText below from re-entering
                    // onTextChanged; the watcher is reattached once the text is rewritten.
                    etAmountEntered.removeTextChangedListener(this);
                    // A changed amount invalidates the verified voucher until Done verifies again.
                    txtConfirm.setEnabled(false);
                    // Removes every space and every uppercase A, E and D. For example, typing 5
                    // with the cursor before the suffix of "12 AED" gives "125 AED", which is
                    // stripped to "125" and shown again as "125 AED".
                    String enteredAmount = s.toString().replaceAll(" ", "").replaceAll("A", "").replaceAll("E", "").replaceAll("D", "");
                    // bareAmount holds the amount without the suffix, and is the value
                    // compared against at the top of this method.
                    bareAmount = enteredAmount;
                    String displayedAmount = bareAmount + " AED";
                    etAmountEntered.setText(displayedAmount);
                    // Puts the cursor just before " AED", so the next keystroke lands in the
                    // numeric part and not after the suffix.
                    etAmountEntered.setSelection(bareAmount.length());
                    etAmountEntered.addTextChangedListener(this);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        txtConfirm.setOnClickListener(this);
        ll_select_payment.setOnClickListener(this);
        ll_not_card_details.setOnClickListener(this);
        // Confirm stays disabled until bindVoucher enables it after a successful verification.
        txtConfirm.setEnabled(false);
        // The two loads run independently, and either may complete first.
        loadProductDetails();
        loadSavedCards();
    }

    public void setupPaymentSheet() {
        // Inflates the card-picker sheet once; it is shown from onClick and dismissed whenever a
        // card is chosen or another screen opens.
        View sheetView = getLayoutInflater().inflate(R.layout.templ_add_card_bottom_sheet, null);
        bottomSheetDialogPayment = new BottomSheetDialog(this);
        bottomSheetDialogPayment.setContentView(sheetView);
        ((View) sheetView.getParent()).setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        // configureSheetWindow is only applied on API 27 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            DialogUtils.configureSheetWindow(bottomSheetDialogPayment);
        }
        linearLayoutMain = sheetView.findViewById(R.id.ll_main);
        llAddCard = sheetView.findViewById(R.id.ll_add_card);
        profileImage = sheetView.findViewById(R.id.iv_image);
        tvTitleSheet = sheetView.findViewById(R.id.tv_title);
        tvSubTitleSheet = sheetView.findViewById(R.id.tv_subtitle);
        tvTitleAddCardSheet = sheetView.findViewById(R.id.tv_add_card);
        rvSavedCards = sheetView.findViewById(R.id.rv_saved_cards);
        rvSavedCards.setLayoutManager(new LinearLayoutManager(this));
        cardsAdapter = new MultiTypeAdapter(this, this);
        // Registers the binder that renders SavedCard items, so loadSavedCards can add SavedCard
        // objects straight to the adapter.
        cardsAdapter.register(SavedCard.class, new SavedCardBinder());
        rvSavedCards.setAdapter(cardsAdapter);
        llAddCard.setOnClickListener(this);
    }

    private void openAddCard() {
        // onActivityResult matches request code 1111 and reloads the cards only when the returned
        // intent carries a true "result" extra.
        startActivityForResult(new Intent(this, AddCardActivity.class), 1111);
        overridePendingTransition(R.anim.slide_up, R.anim.hold);
        bottomSheetDialogPayment.dismiss();
    }

    /**
     * Fires on a hardware Enter key event or the keyboard's Done action; any other action is
     * ignored. Returning false lets the default editor handling still run.
     */
    private boolean onAmountSubmitted(TextView v, int actionId, KeyEvent event) {
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                || (actionId == EditorInfo.IME_ACTION_DONE)) {
            // An empty amount hides any previously shown voucher totals and asks for an amount,
            // without calling the server.
            if (bareAmount.isEmpty()) {
                llVoucherDetails.setVisibility(View.GONE);
                ErrorDisplay.showSnackbarMessage(this, "Enter amount");
            } else {
                amount = etAmountEntered.getText().toString();
                verifyVoucher();
            }
        }
        return false;
    }

    private void openSavedCards() {
        startActivityForResult(new Intent(this, SavedCardActivity.class), savedCardRequestCode);
        overridePendingTransition(R.anim.slide_up, R.anim.hold);
        bottomSheetDialogPayment.dismiss();
    }

    /**
     * Switches the payment row from the "no card" layout to the selected-card layout and records
     * the card as the ONLINE payment source.
     */
    private void showSelectedCard(SavedCard savedCard) {
        ll_select_payment.setVisibility(View.VISIBLE);
        ll_not_card_details.setVisibility(View.GONE);
        String cardNumber = "";
        // With a null cardType the row is shown but the label, icon, payMethod and cardId keep
        // their earlier values. A type matching none of the three branches keeps the previous
        // icon.
        if (savedCard.cardType != null) {
            if (savedCard.cardType.equals(getString(R.string.visa))) {
                ivCardType.setImageResource(R.drawable.ic_visa);
            } else if (savedCard.cardType.equals(getString(R.string.uae_card))) {
                ivCardType.setImageResource(R.drawable.ic_uae_card);
            } else if (savedCard.cardType.equalsIgnoreCase("american")) {
                ivCardType.setImageResource(R.drawable.ic_american);
            }
            cardNumber = savedCard.cardNumber;
            payMethod = PayMethod.ONLINE;
            cardId = savedCard.id;
            // Shows the last seven characters of the card number, so the number must be at least
            // seven characters long; a 16-character number shows characters 9 to 15 inside the
            // parentheses.
            tv_card_name.setText(savedCard.cardName + "(" + cardNumber.substring(cardNumber.length() - 7) + ")");
        }
    }

    /**
     * Assigned in onCreate with the other views and written only by bindProductDetails.
     */
    private TextView tv_discount_per;

    /**
     * Called only from loadProductDetails' onComplete, after productDetailsResponse has been
     * parsed.
     */
    private void bindProductDetails() {
        etAmountEntered.requestFocus();
        DialogUtils.hideKeyboard(this);
        // The percentage comes from the intent's product and not from the details response; a
        // value of 20 shows "20% " on one line and "Discount" on the next.
        tv_discount_per.setText(products.getCodesDiscount() + "% \nDiscount");
        codeProductDetails = productDetailsResponse.getCodeProductDetails();
        tvRestName.setText(restDetails.getName());
        tvTerms.setText(codeProductDetails.getTerms());
        tvSaveText.setText(codeProductDetails.getSaveText());
        tvRestLocation.setText(branchDetails.getLocationName());
        tvRestDetailsName.setText(codeProductDetails.getName());
    }

    /**
     * Runs after a successful verifyVoucher and is the only place that enables Confirm. placeOrder
     * later reads the transaction id and code kept in verifyDiscountVoucher.
     */
    private void bindVoucher() {
        verifyDiscountVoucher = verifyDiscountVoucherResponse.getVerifyDiscountVoucher();
        llVoucherDetails.setVisibility(View.VISIBLE);
        llVoucherDetails.setVisibility(View.VISIBLE);
        // Each amount is formatted through the price_aed string resource, so the currency text
        // comes from resources and not from the server.
        tv_total_amount.setText(getString(R.string.price_aed, verifyDiscountVoucher.getTotalAmount()));
        tv_discount_amount.setText(getString(R.string.price_aed, verifyDiscountVoucher.getDiscountAmount()));
        tv_payable_amount.setText(getString(R.string.price_aed, verifyDiscountVoucher.getPayableAmount()));
        tv_discount_applied.setText(getString(R.string.online_pay_flat_text2, verifyDiscountVoucher.getVoucherDiscount()));
        txtConfirm.setEnabled(true);
    }

    /**
     * Sends the verified voucher's transaction id and code along with the chosen card and payment
     * type. If no card result has arrived yet, payMethod is null and the exception falls to the
     * catch at the end, which logs it and shows it.
     */
    private void placeOrder() {
        try {
            HashMap<String, Object> orderDetails = new HashMap<>();
            orderDetails.put("api_id", getUserSession().getUser().apiId);
            orderDetails.put("card_id", cardId);
            orderDetails.put("payment_type", payMethod.getMethodName());
            orderDetails.put("rest_id", restDetails.getId());
            orderDetails.put("branch_id", branchDetails.getId());
            orderDetails.put("product_type", products.getProductType());
            orderDetails.put("transaction_id", verifyDiscountVoucher.getTransactionId());
            orderDetails.put("transaction_code", verifyDiscountVoucher.getTransactionCode());
            createApiService()
                    .placeCodeOrder(orderDetails)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Uses the progress overlay rather than showLoading, so the screen
                            // content stays in place while the order is sent.
                            loaderLayout.showProgress();
                        }

                        @Override
                        public void onNext(Response response) {
                            // lastResponse is shared by placeOrder and verifyVoucher;
                            // onComplete parses whatever was stored there last.
                            lastResponse = response;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(loaderLayout, e);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                loaderLayout.showContent();
                                // parseResponse and saveSession run before Gson mapping; any
                                // exception from them or from the mapping is shown as an error,
                                // and no navigation happens.
                                JSONObject response = getUserSession().parseResponse(lastResponse);
                                getUserSession().saveSession(response);
                                // Gson reads the parsed JSONObject through its string form into
                                // the typed order result.
                                CodesOrderPlacedResponse codesOrderPlacedResponse = gson.fromJson(String.valueOf(response), CodesOrderPlacedResponse.class);
                                Intent intent = new Intent(CodeDiscountActivity.this, CodeDiscOrderSuccessActivity.class);
                                intent.putExtra(CodeDiscOrderSuccessActivity.orderResponseKey, codesOrderPlacedResponse);
                                intent.putExtra(TabKeys.restDetailsKey, restDetails);
                                intent.putExtra(TabKeys.branchDetailsKey, branchDetails);
                                // Opens the success screen with the order result plus the
                                // restaurant and branch; this activity is not finished, so it
                                // stays on the back stack.
                                startActivity(intent);
                            } catch (Exception e) {
                                ErrorDisplay.showError(CodeDiscountActivity.this, e);
                            }
                        }
                    });
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
            ErrorDisplay.showError(this, ex);
        }
    }

    /**
     * Uses showLoading, unlike the verify and order calls, because the screen has nothing to show
     * until the details arrive.
     */
    private void loadProductDetails() {
        try {
            createApiService()
                    .getCodeProductDetails(getUserSession().getUser().apiId, restDetails.getId(), products.getId(), products.getProductType())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            loaderLayout.showLoading();
                        }

                        // Kept inside this observer instead of a shared field, so a voucher or
                        // order call in flight cannot overwrite it.
                        private Response detailsResponse;

                        @Override
                        public void onNext(Response response) {
                            detailsResponse = response;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(loaderLayout, e);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject response = getUserSession().parseResponse(detailsResponse);
                                getUserSession().saveSession(response);
                                productDetailsResponse = gson.fromJson(String.valueOf(response), CodeProductDetailsResponse.class);
                                bindProductDetails();
                                loaderLayout.showContent();
                            } catch (Exception e) {
                                // A parse or binding failure replaces the content with the
                                // layout's error view, and showContent below is skipped.
                                ErrorDisplay.showErrorInLayout(loaderLayout, e);
                            }
                        }
                    });
        } catch (Exception ex) {
            // Only logs here, so a failure to create the request shows no message on screen.
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Verifies the discount for the submitted amount; success leads to bindVoucher. Fields are
     * read from the intent extras and from amount, which onAmountSubmitted sets right before
     * calling this.
     */
    private void verifyVoucher() {
        try {
            HashMap<String, Object> orderDetails = new HashMap<>();
            orderDetails.put("api_id", getUserSession().getUser().apiId);
            orderDetails.put("rest_id", restDetails.getId());
            orderDetails.put("amount", amount);
            orderDetails.put("branch_id", branchDetails.getId());
            orderDetails.put("product_id", products.getId());
            orderDetails.put("product_type", products.getProductType());
            createApiService()
                    .verifyDiscountVoucher(orderDetails)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            loaderLayout.showProgress();
                        }

                        @Override
                        public void onNext(Response response) {
                            lastResponse = response;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(loaderLayout, e);
                        }

                        @Override
                        public void onComplete() {
                            // The overlay is cleared before parsing, so a parse failure is shown
                            // as an error while the earlier content remains.
                            loaderLayout.showContent();
                            try {
                                JSONObject response = getUserSession().parseResponse(lastResponse);
                                getUserSession().saveSession(response);
                                verifyDiscountVoucherResponse = gson.fromJson(String.valueOf(response), VerifyDiscountVoucherResponse.class);
                                bindVoucher();
                            } catch (Exception e) {
                                ErrorDisplay.showError(CodeDiscountActivity.this, e);
                            }
                        }
                    });
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    @Override
    protected void refreshContent() {
        loadProductDetails();
        loadSavedCards();
    }

    /**
     * Shows the tapped card at once, then makes it the default card on the server.
     */
    @Override
    public void onCardSelected(SavedCard savedCard) {
        bundle = new Bundle();
        bundle.putString("Code_Discount_Screen", "card_click");
        firebaseAnalytics.logEvent("card_click", bundle);
        bottomSheetDialogPayment.dismiss();
        showSelectedCard(savedCard);
        try {
            HashMap<String, Object> orderDetails = new HashMap<>();
            orderDetails.put("api_id", getUserSession().getUser().apiId);
            orderDetails.put("card_id", savedCard.id);
            createApiService()
                    .setDefaultCard(orderDetails)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Response response) {
                            responseCardSelect = response;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(loaderLayout, e);
                        }

                        @Override
                        public void onComplete() {
                            loaderLayout.showContent();
                            try {
                                JSONObject response = getUserSession().parseResponse(responseCardSelect);
                                getUserSession().saveSession(response);
                                // Reloads the list after the server accepts the new default.
                                // loadSavedCards always selects the first card it receives, so the
                                // card shown afterwards is whichever one the server lists first.
                                loadSavedCards();
                            } catch (Exception e) {
                                ErrorDisplay.showErrorInLayout(loaderLayout, e);
                            }
                        }
                    });
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * With at least one card, the first is selected and the sheet's list is replaced. With none,
     * payMethod becomes ALL, cardId is emptied and the add-card prompt replaces the payment row,
     * which makes Confirm open the add-card dialog.
     */
    public void loadSavedCards() {
        try {
            createApiService()
                    .getSavedCards(getUserSession().getUser().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Response response) {
                            cardsResponse = response;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(loaderLayout, e);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject response = getUserSession().parseResponse(cardsResponse);
                                getUserSession().saveSession(response);
                                List<SavedCard> savedCardList = ApiParser.parseSavedCards(response);
                                if (savedCardList.size() > 0) {
                                    showSelectedCard(savedCardList.get(0));
                                    // Clearing before addAll stops repeated reloads, such as after
                                    // onCardSelected or a returned activity, from adding duplicate
                                    // entries.
                                    cardsAdapter.clear();
                                    cardsAdapter.addAll(savedCardList);
                                    cardsAdapter.notifyDataSetChanged();
                                } else {
                                    payMethod = PayMethod.ALL;
                                    cardId = "";
                                    ll_select_payment.setVisibility(View.GONE);
                                    ll_not_card_details.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                ErrorDisplay.showError(CodeDiscountActivity.this, e);
                            }
                        }
                    });
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result from AddCardActivity only triggers a reload when the intent is non-null and its
        // "result" extra is true. SavedCardActivity only needs RESULT_OK.
        if ((requestCode == 1111) && resultCode == RESULT_OK) {
            if (data != null && data.getBooleanExtra("result", false)) {
                loadSavedCards();
            }
        } else if (resultCode == RESULT_OK && requestCode == savedCardRequestCode) {
            loadSavedCards();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Finishes and applies the app's exit animation after the default back handling.
        super.onBackPressed();
        finish();
        ActivityTransitions.exitTransition(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_select_payment:
                bundle = new Bundle();
                bundle.putString("Code_Discount_Screen", "layout_payment");
                firebaseAnalytics.logEvent("layout_payment", bundle);
                bottomSheetDialogPayment.show();
                break;
            case R.id.txt_confirm:
                bundle = new Bundle();
                bundle.putString("Code_Discount_Screen", "btn_confirm_click");
                firebaseAnalytics.logEvent("btn_confirm_click", bundle);
                // With no saved cards (ALL), the user is sent to add a card before any order is
                // placed; otherwise the order uses the selected card.
                if (payMethod == PayMethod.ALL) {
                    showConfirmDialog();
                } else {
                    placeOrder();
                }
                break;
            // Both the empty-cards prompt on the screen and the sheet's add-card row open
            // AddCardActivity.
            case R.id.ll_not_card_details:
            case R.id.ll_add_card:
                bundle = new Bundle();
                bundle.putString("Code_Discount_Screen", "add_card_click");
                firebaseAnalytics.logEvent("add_card_click", bundle);
                openAddCard();
                break;
            // Opens the card-management screen; onActivityResult reloads the cards when it returns
            // RESULT_OK.
            case R.id.tv_manage_cards:
                bundle = new Bundle();
                bundle.putString("Code_Discount_Screen", "manage_card_click");
                firebaseAnalytics.logEvent("manage_card_click", bundle);
                openSavedCards();
                break;
        }
    }

    /**
     * Shows a titleless dialog whose add-card button opens AddCardActivity; no other button in it
     * has a listener set here.
     */
    private void showConfirmDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.template_confirm_dialog);
        TextView txtAddCard = dialog.findViewById(R.id.txt_add_card);
        txtAddCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmAddCard(dialog, v);
            }
        });
        dialog.show();
    }

    private void onConfirmAddCard(Dialog dialog, View v) {
        // Starts AddCardActivity first and then dismisses the dialog. Its result is handled
        // through request code 1111 like the sheet's add-card row.
        openAddCard();
        dialog.dismiss();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return loaderLayout;
    }

}
