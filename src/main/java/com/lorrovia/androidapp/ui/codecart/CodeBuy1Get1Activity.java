/*
 * Runs a screen where the user enters a total bill and a free-dish amount, has the server verify a
 * voucher for them, picks or adds a saved card, and places a code order that opens a success
 * screen. onCreate reads the product, restaurant and branch from the intent extras, binds the
 * views, installs amount formatters, and starts the product-details and saved-card loads. Pressing
 * Done on the free-dish field runs verifyVoucher, whose result fills the voucher views and is the
 * only place that enables the confirm button. Confirm then branches on paymentMethod, which
 * showSavedCard and loadSavedCards keep in step with cardId. Each network call is an RxJava chain
 * that stores the response in onNext and parses it in onComplete on the main thread.
 */
package com.lorrovia.androidapp.ui.codecart;

import binders.SavedCardBinder;
import binders.SavedCardSelectListener;

import transitions.ActivityTransitions;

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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.DrawerBaseActivity;
import io.reactivex.disposables.Disposable;
import app.error.ErrorDisplay;
import app.ui.reviewgallery.TabKeys;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import app.api.ApiParser;
import io.reactivex.schedulers.Schedulers;

import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.PayMethod;
import com.lorrovia.androidapp.models.SavedCard;
import com.lorrovia.androidapp.models.card.AddCardResponse;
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
import com.lorrovia.androidapp.ui.order.code.CodeBOGOOrderSuccessActivity;
import com.lorrovia.androidapp.ui.order.code.CodeDiscOrderSuccessActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Response;

public class CodeBuy1Get1Activity extends DrawerBaseActivity implements View.OnClickListener,
        SavedCardSelectListener {

    /**
     * Shared progress, content and error container for every request on this screen;
     * getLoaderLayout hands it to the base activity.
     */
    private LoaderLayout loader;
    private CodeProductDetails productDetails;
    /**
     * onActivityResult reloads the saved cards when a result comes back OK under this request
     * code.
     */
    private int refreshRequestCode = 223;
    private Response lastResponse;
    /**
     * Product taken from the intent extras; its id is sent as product_id and it also supplies the
     * product type for the details request.
     */
    private CodesAvailable codesAvailable;
    private Gson gson = new Gson();
    /**
     * Raw saved-cards response, written in onNext and parsed in onComplete of loadSavedCards.
     */
    private Response cardResponse;
    /**
     * Add-card URL response, set in onNext of requestAddCard and read in its onComplete.
     */
    private AddCardResponse addCardResponse;
    private LinearLayout addCardButton;
    /**
     * Card picker sheet built by setupPaymentSheet; refreshContent replaces it and the adapter
     * with new instances.
     */
    private BottomSheetDialog paymentSheet;
    private MultiTypeAdapter cardsAdapter;
    private DefaultCardResponse defaultCardResponse = new DefaultCardResponse();
    /**
     * Response of the set-default-card call made from onCardSelected.
     */
    private Response cardDefaultResponse;

    private TextView termsText;
    private TextView saveText;
    private CodeRestaurantDetails restaurant;
    private CodeBranchDetails branch;
    private TextView locationText;
    private CodeProductDetailsResponse productDetailsResponse;
    private TextView restaurantNameText;

    private TextView productNameText;
    private TextView cardText;
    /**
     * Free-dish amount field; its watcher keeps freeDishAmount as the stripped number.
     */
    private EditText amountEditText;

    private TextView confirmButton;
    private VerifyDiscountVoucherResponse voucherResponse;
    private TextView totalText;
    private TextView payableText;
    private TextView discountAmountText;
    private LinearLayout discountLayout;
    private EditText inputFieldOne;
    private EditText inputFieldTwo;
    private EditText inputFieldThree;
    private EditText inputFieldFour;
    /**
     * Despite its name, this field holds the total bill: its watcher writes totalAmount, and
     * populateDetails focuses it first.
     */
    private EditText codeEditText;
    /**
     * Null until a card list is handled; ONLINE after showSavedCard accepts a card, ALL when the
     * server returns no cards. confirmPayment branches on these three states.
     */
    private PayMethod paymentMethod;
    /**
     * Id of the card shown in the payment row, sent as card_id; set to an empty string when no
     * cards exist.
     */
    private String cardId;
    private TextView discountText;
    private TextView titleText;
    private FirebaseAnalytics analytics;
    /**
     * Replaced with a new Bundle before each analytics event, so no keys carry over between
     * events.
     */
    private Bundle analyticsBundle;
    private LinearLayout voucherLayout;

    /**
     * Reacts to the hardware Enter key or the IME Done action. An empty free-dish field only
     * disables confirm, and anything else goes to verifyVoucher. It returns false, so the event is
     * not consumed and the default editor handling still runs.
     */
    private boolean handleEditorAction(TextView textView, int actionId, KeyEvent keyEvent){
        if((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || (actionId == EditorInfo.IME_ACTION_DONE)){
            if(amountEditText.getText().toString().isEmpty()){
                confirmButton.setEnabled(false);
            }else{
                verifyVoucher();
            }
        }
        return false;
    }

    /**
     * The view argument is ignored; the signature only matches the click lambda in
     * showErrorDialog.
     */
    private static void dismissDialog(Dialog dialog, View view){
        dialog.dismiss();
    }

    /**
     * Sends the transaction id and code from the verified voucher, together with the chosen card
     * and payment type. It depends on voucher having been set by populateVoucher, which is also
     * where the confirm button is enabled.
     */
    private void placeOrder(){
        try{
            HashMap<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("api_id", getUserSession().getUser().apiId);
            parameters.put("rest_id", restaurant.getId());
            parameters.put("branch_id", branch.getId());
            parameters.put("transaction_id", voucher.getTransactionId());
            parameters.put("transaction_code", voucher.getTransactionCode());
            parameters.put("card_id", cardId);
            parameters.put("payment_type", paymentMethod.getMethodName());

            createApiService().placeCodeOrder(parameters)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onComplete() {
                            // Content is shown before parsing, so a parse failure appears as an
                            // error dialog over the content, not inside the loader.
                            loader.showContent();
                            try{
                                // lastResponse is shared with verifyVoucher. onComplete parses
                                // whatever the most recent onNext stored in it.
                                JSONObject jsonObject = getUserSession().parseResponse(lastResponse);
                                // Any exception from parsing, checking or mapping the response
                                // lands in the catch below and is shown with
                                // ErrorDisplay.showError.
                                getUserSession().checkApiResponse(jsonObject);

                                CodesOrderPlacedResponse data = gson.fromJson(String.valueOf(jsonObject), CodesOrderPlacedResponse.class);

                                // The success screen is the BOGO one, but the response extra
                                // reuses the key constant defined by the discount success
                                // activity.
                                Intent intent = new Intent(CodeBuy1Get1Activity.this, CodeBOGOOrderSuccessActivity.class);
                                intent.putExtra(CodeDiscOrderSuccessActivity.orderResponseKey, data);
                                intent.putExtra(TabKeys.restDetailsKey, restaurant);
                                intent.putExtra(TabKeys.branchDetailsKey, branch);
                                // Passes the stripped amount string, for example "50", not the "50
                                // AED" shown in the field.
                                intent.putExtra("free_dish", freeDishAmount);
                                intent.putExtra("verify_voucher", voucher);
                                startActivity(intent);
                            }catch (Exception e){
                                ErrorDisplay.showError(CodeBuy1Get1Activity.this, e);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            loader.showProgress();
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(loader, e);
                        }

                        @Override
                        public void onNext(Response response) {
                            lastResponse = response;
                        }
                    });
        }catch (Exception e)
        {
            // Catches only exceptions thrown while building the request, such as a null
            // restaurant, branch or voucher. These are logged, and nothing is shown to the user.
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Shows the payment row in place of the add-card button. paymentMethod and cardId change only
     * when cardType is non-null; otherwise only the visibility changes.
     */
    private void showSavedCard(SavedCard card) {
        paymentLayout.setVisibility(View.VISIBLE);
        addCardButton.setVisibility(View.GONE);

        if(card.cardType != null){
            // The card type is matched against two string resources and then against "american"
            // ignoring case. Any other type leaves the logo as it was.
            if(card.cardType.equals(getString(2131952629))){
                cardLogo.setImageResource(2131231687);
            }else if(card.cardType.equals(getString(2131952131))){
                cardLogo.setImageResource(2131231519);
            }else if(card.cardType.equalsIgnoreCase("american")){
                cardLogo.setImageResource(2131231105);
            }
            String cardNumberMask = card.cardNumber;
            paymentMethod = PayMethod.ONLINE;
            cardId = card.id;
            // Shows the name plus the last seven characters of the number, so cardNumber must have
            // at least seven characters or substring throws. For example, "**** **** **** 4242"
            // has 19 characters, substring(12) gives "** 4242", and the text reads "Card(**
            // 4242)".
            cardText.setText(card.cardName + "(" +cardNumberMask.substring(cardNumberMask.length() - 7)+ ")");
        }
    }

    private LinearLayout paymentLayout;
    private SimpleDraweeView cardLogo;
    private TextView sheetFooterText;
    private TextView sheetSubtitleText;
    private TextView sheetTitleText;
    private SimpleDraweeView sheetImage;
    private LinearLayout sheetHeaderLayout;
    private LinearLayout addCardSheetButton;
    private RecyclerView cardsRecycler;

    /**
     * Needs productDetailsResponse, restaurant and branch to be non-null. It focuses the total
     * field and raises the keyboard, then fills the header texts from the fetched product.
     */
    private void populateDetails(){
        codeEditText.requestFocus();
        DialogUtils.showKeyboard(this);

        titleText.setText("Buy One \nGet One\nFree");

        // Cached in the field, but only populateDetails reads it.
        productDetails = productDetailsResponse.getCodeProductDetails();

        restaurantNameText.setText(restaurant.getName());
        termsText.setText(productDetails.getTerms());
        saveText.setText(productDetails.getSaveText());
        locationText.setText(branch.getLocationName());

        productNameText.setText(productDetails.getName());
    }

    /**
     * Keeps the verified voucher for placeOrder and shows its total, payable and discount amounts,
     * each formatted through a string resource. This is the only place that enables the confirm
     * button.
     */
    private void populateVoucher(){
        voucher = voucherResponse.getVerifyDiscountVoucher();

        confirmButton.setEnabled(true);
        voucherLayout.setVisibility(View.VISIBLE);
        discountLayout.setVisibility(View.VISIBLE);
        totalText.setText(getString(2131951677, voucher.getTotalAmount()));
        payableText.setText(getString(2131951677, voucher.getPayableAmount()));
        discountAmountText.setText(getString(2131951677, voucher.getDiscountAmount()));
        discountText.setText(getString(2131952477, voucher.getDiscountAmount()));
    }

    private void showErrorDialog(String message){
        // Built as a plain Dialog with a custom layout, so the message and button come from that
        // layout, not from an AlertDialog builder.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(2131558822);

        TextView messageText = dialog.findViewById(2131363827);
        TextView okayButton = dialog.findViewById(2131361995);

        messageText.setText(message);

        okayButton.setOnClickListener(view -> dismissDialog(dialog, view));

        dialog.show();
        // The enter animation is applied to the activity after the dialog is shown.
        ActivityTransitions.animateEnter(this);
    }

    private VerifyDiscountVoucher voucher;
    /**
     * Total bill with spaces and the letters A, E and D removed, kept by the total field's
     * watcher; it starts at "0" before any typing.
     */
    private String totalAmount = "0";
    /**
     * Free-dish amount in the same stripped form. It stays empty until the user types, so
     * verifying before that fails to parse.
     */
    private String freeDishAmount = "";

    /**
     * Logs an analytics event on every attempt, even one that later fails validation. The server
     * is called only when both amounts parse and the free dish passes the half-of-total limit.
     */
    private void verifyVoucher(){

        analyticsBundle = new Bundle();
        analyticsBundle.putString("Code_BOGO_Screen", "verify_bogo");
        analytics.logEvent("verify_bogo" , analyticsBundle);

        try{
            // parseDouble throws on an empty or non-numeric amount, for example when
            // freeDishAmount is still "". The catch below shows a dialog for it.
            double total = Double.parseDouble(totalAmount);
            double freeDis = Double.parseDouble(freeDishAmount);
            // The free dish may cost at most half of the total bill
            double maxAmount = total/2;
            // For example, with total "200" and free dish "120", maxAmount is 100.0, so the dialog
            // reads "...more than 100.0 AED." and no request is sent. With "80", the request goes
            // ahead.
            if (freeDis > maxAmount){
                showErrorDialog("Maximum Free Dish Amount should not be more than "+maxAmount+" AED.");
            } else {
                // Amounts are sent as the stripped strings, not as the parsed doubles.
                HashMap<String, Object> parameters = new HashMap<String, Object>();
                parameters.put("api_id", getUserSession().getUser().apiId);
                parameters.put("rest_id", restaurant.getId());
                parameters.put("branch_id", branch.getId());
                parameters.put("product_id", codesAvailable.getId());
                parameters.put("total_amount", totalAmount);
                parameters.put("free_dish_amount", freeDishAmount);

                createApiService().verifyBogoVoucher(parameters)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Response>() {
                            @Override
                            public void onComplete() {
                                loader.showContent();
                                try {
                                    JSONObject jsonObject = getUserSession().parseResponse(lastResponse);
                                    getUserSession().checkApiResponse(jsonObject);

                                    // The verify response is mapped into voucherResponse, and
                                    // populateVoucher then unwraps the voucher from it.
                                    voucherResponse = gson.fromJson(String.valueOf(jsonObject), VerifyDiscountVoucherResponse.class);
                                    populateVoucher();
                                } catch (Exception e) {
                                    ErrorDisplay.showError(CodeBuy1Get1Activity.this, e);
                                }
                            }

                            @Override
                            public void onSubscribe(Disposable disposable) {
                                loader.showProgress();
                            }

                            @Override
                            public void onError(Throwable e) {
                                ErrorDisplay.showErrorInLayout(loader, e);
                            }

                            @Override
                            public void onNext(Response response) {
                                lastResponse = response;
                            }
                        });
            }
        }
        catch (NumberFormatException e){
            showErrorDialog("Please enter a valid amount.");
        }
        catch (Exception e){
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Shown when the server reported no saved cards. The one wired button leads to
     * onAddCardConfirmed, which requests the add-card URL and closes this dialog.
     */
    private void showAddCardPrompt() {
        final Dialog addCardPrompt = new Dialog(this, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
        addCardPrompt.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addCardPrompt.setContentView(2131558820);

        TextView remindLaterButton = addCardPrompt.findViewById(2131363612);
        remindLaterButton.setOnClickListener(view -> onAddCardConfirmed(addCardPrompt, view));
        addCardPrompt.show();
    }

    /**
     * Dismisses the card sheet first, then fetches a URL for adding a card. On success it opens
     * AddCardActivity with request code 1111, which onActivityResult uses to reload the cards. If
     * the response has no add-card data, nothing opens.
     */
    private void requestAddCard(){
        paymentSheet.dismiss();
        try{
            HashMap<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("api_id", getUserSession().getUser().apiId);

            createApiService().getAddCardUrl(parameters)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<AddCardResponse>() {
                        @Override
                        public void onComplete() {
                            loader.showContent();
                            if(addCardResponse.getAddCardData() != null){
                                Intent intent = new Intent(CodeBuy1Get1Activity.this, AddCardActivity.class);
                                intent.putExtra("add_card_url", addCardResponse.getAddCardData().getUrl());
                                startActivityForResult(intent, 1111);
                                // Replaces the default activity transition with custom enter and
                                // exit animations.
                                CodeBuy1Get1Activity.this.overridePendingTransition(2130772013, 2130772055);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            loader.showProgress();
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(loader, e);
                        }

                        @Override
                        public void onNext(AddCardResponse response) {
                            addCardResponse = response;
                        }
                    });
        }catch (Exception e)
        {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * ALL means the server has no saved cards, so the user is asked to add one. Null means no card
     * list has been handled yet. Any other value means a card is chosen and the order can be
     * placed.
     */
    private void confirmPayment(){
        if(paymentMethod == com.lorrovia.androidapp.models.PayMethod.ALL){
            showAddCardPrompt();
        }else if(paymentMethod == null){
            // No card has been selected yet, so the sheet is opened for choosing or adding one.
            paymentSheet.show();
        }else{
            placeOrder();
        }
    }

    /**
     * Requests the product details for this restaurant and product. It uses loader.showLoading
     * rather than showProgress while waiting, and it fills the header views through
     * populateDetails.
     */
    private void loadProductDetails(){
        try{
            createApiService()
                    .getCodeProductDetails(getUserSession().getUser().apiId, restaurant.getId(), codesAvailable.getId(), codesAvailable.getProductType())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        // Kept inside the observer, not in an activity field, so each details
                        // request parses its own response.
                        private Response detailsResponse;

                        @Override
                        public void onComplete() {
                            // showContent is reached only after populateDetails succeeds. A parse
                            // failure is shown in the loader layout.
                            try{
                                JSONObject jsonObject = getUserSession().parseResponse(detailsResponse);
                                getUserSession().checkApiResponse(jsonObject);

                                productDetailsResponse = gson.fromJson(String.valueOf(jsonObject), CodeProductDetailsResponse.class);
                                populateDetails();

                                loader.showContent();
                            }catch (Exception e){
                                ErrorDisplay.showErrorInLayout(loader, e);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            loader.showLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(loader, e);
                        }

                        @Override
                        public void onNext(Response response) {
                            detailsResponse = response;
                        }
                    });
        }catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * The order matters only for the sheet: requestAddCard dismisses the card sheet, and then the
     * prompt itself is dismissed.
     */
    private void onAddCardConfirmed(Dialog alertDialog, View view) {
        requestAddCard();
        alertDialog.dismiss();
    }

    public void setupPaymentSheet(){
        // Inflated without a parent; the BottomSheetDialog supplies one when the content is set.
        View sheetView = getLayoutInflater().inflate(2131558618, null);
        paymentSheet = new BottomSheetDialog(this);

        paymentSheet.setContentView(sheetView);
        View view = (View) sheetView.getParent();
        // The sheet's container is made transparent, so only the inflated layout's own background
        // shows.
        view.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));

        // Navigation bar styling is applied only on API 27 (O_MR1) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            DialogUtils.setNavigationBarStyle(paymentSheet);
        }

        sheetHeaderLayout = sheetView.findViewById(2131362864);
        addCardSheetButton = sheetView.findViewById(2131362857);
        sheetImage = sheetView.findViewById(2131362489);
        sheetTitleText = sheetView.findViewById(2131363684);
        sheetSubtitleText = sheetView.findViewById(2131363685);
        sheetFooterText = sheetView.findViewById(2131363835);
        cardsRecycler = sheetView.findViewById(2131363236);

        cardsRecycler.setLayoutManager(new LinearLayoutManager(this));
        cardsAdapter = new MultiTypeAdapter(this, this);
        // Each SavedCard item is rendered by SavedCardBinder; selections come back through
        // onCardSelected.
        cardsAdapter.register(SavedCard.class, new SavedCardBinder());
        cardsRecycler.setAdapter(cardsAdapter);

        // This activity handles the sheet's add-card button; its id is the first case in onClick.
        addCardSheetButton.setOnClickListener(this);
    }

    /**
     * Rebuilds the card sheet and re-runs both loads. loadSavedCards fills the new adapter,
     * because setupPaymentSheet replaced the old one.
     */
    @Override
    protected void refreshContent() {
        setupPaymentSheet();
        loadProductDetails();
        loadSavedCards();
    }

    /**
     * Shows the tapped card at once, then makes it the default card on the server. A successful
     * response reloads the list, and loadSavedCards then shows the first card the server returns.
     * No progress is shown during this call.
     */
    @Override
    public void onCardSelected(SavedCard card) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Code_BOGO_Screen", "card_click");
        analytics.logEvent("card_click" , analyticsBundle);

        paymentSheet.dismiss();

        showSavedCard(card);

        try{
            HashMap<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("api_id", getUserSession().getUser().apiId);
            parameters.put("card_id", card.id);

            createApiService().setDefaultCard(parameters)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onComplete() {
                            loader.showContent();
                            try {
                                JSONObject jsonObject = getUserSession().parseResponse(cardDefaultResponse);
                                getUserSession().checkApiResponse(jsonObject);
                                loadSavedCards();
                            } catch (Exception e) {
                                ErrorDisplay.showErrorInLayout(loader, e);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(loader, e);
                        }

                        @Override
                        public void onNext(Response response) {
                            cardDefaultResponse = response;
                        }
                    });
        }catch (Exception e)
        {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * A result under 1111 also needs a true "result" extra before the cards reload. Under
     * refreshRequestCode, RESULT_OK alone is enough. The base class is called afterwards in every
     * case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        if (requestCode == 1111 && resultCode == RESULT_OK) {
            if (data != null && data.getBooleanExtra("result", false)) {
                loadSavedCards();
            }
        } else if(resultCode == RESULT_OK && requestCode == refreshRequestCode) {
            loadSavedCards();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // finish follows the default back handling, so the exit animation below plays on this
        // activity.
        super.onBackPressed();
        finish();
        ActivityTransitions.animateExit(this);
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return loader;
    }

    @Override
    public void onClick(View view) {
        // Two view ids, the add-card button inside the sheet and the one on the screen, both lead
        // to requestAddCard.
        switch (view.getId()){
            case 2131362857:
                analyticsBundle = new Bundle();
                analyticsBundle.putString("Code_BOGO_Screen", "add_card");
                analytics.logEvent("add_card" , analyticsBundle);
                requestAddCard();
                break;
            case 2131361982:
                analyticsBundle = new Bundle();
                analyticsBundle.putString("Code_BOGO_Screen", "btn_confirm");
                analytics.logEvent("btn_confirm" , analyticsBundle);
                confirmPayment();
                break;
            case 2131362557:
                analyticsBundle = new Bundle();
                analyticsBundle.putString("Code_BOGO_Screen", "add_card");
                analytics.logEvent("add_card" , analyticsBundle);
                requestAddCard();
                break;
            case 2131362704:
                analyticsBundle = new Bundle();
                analyticsBundle.putString("Code_BOGO_Screen", "layout_payment");
                analytics.logEvent("layout_payment" , analyticsBundle);
                // Tapping the shown card reopens the sheet so another card can be chosen.
                paymentSheet.show();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setupPaymentSheet runs before the intent extras are read and before the views are bound,
        // because it only touches the sheet's own views.
        super.onCreate(savedInstanceState);
        setContentView(2131558446);

        analytics = FirebaseAnalytics.getInstance(this);

        getTopBar().setShowNavCart(false);
        setNavigationEnabled(false);
        getTopBar().setTitle("");
        setupPaymentSheet();

        // If any of these extras is missing, the later getId calls throw inside the request
        // methods' try blocks, and those exceptions are only logged.
        codesAvailable = (CodesAvailable) getIntent().getSerializableExtra(TabKeys.productKey);
        restaurant = (CodeRestaurantDetails) getIntent().getSerializableExtra(TabKeys.restDetailsKey);
        branch = (CodeBranchDetails) getIntent().getSerializableExtra(TabKeys.branchDetailsKey);

        loader = findViewById(2131362910);
        restaurantNameText = findViewById(2131364075);
        locationText = findViewById(2131363901);
        termsText = findViewById(2131364136);
        saveText = findViewById(2131364089);

        inputFieldOne =findViewById(2131362200);
        inputFieldTwo = findViewById(2131362228);
        inputFieldThree = findViewById(2131362229);
        inputFieldFour = findViewById(2131362201);
        confirmButton = findViewById(2131361982);
        productNameText = findViewById(2131364190);
        cardLogo = findViewById(2131362490);
        cardText = findViewById(2131363581);
        paymentLayout = findViewById(2131362704);
        addCardButton = findViewById(2131362557);
        discountLayout = findViewById(2131362700);
        payableText = findViewById(2131363995);
        totalText = findViewById(2131364156);
        discountAmountText= findViewById(2131363856);
        titleText = findViewById(2131364148);
        codeEditText = findViewById(2131362232);
        amountEditText = findViewById(2131362202);
        discountText = findViewById(2131363372);
        voucherLayout = findViewById(2131362782);
        // Confirm starts disabled; only populateVoucher enables it after a successful
        // verification.
        confirmButton.setEnabled(false);

        codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // The field always shows a trailing " AED", so the raw text almost never equals
                // the stored number and nearly every edit is reformatted. For example, typing 0
                // after "15" gives "150 AED", which is stripped to "150" and shown again as "150
                // AED".
                if (!charSequence.toString().equals(totalAmount)) {
                    // Try to remove unwanted characters
                    codeEditText.removeTextChangedListener(this);
                    String formatted = charSequence.toString().replaceAll(" ", "");
                    // Only the upper-case letters A, E and D are removed. Any other character
                    // stays in the amount and later makes parseDouble fail in verifyVoucher.
                    formatted = formatted.replaceAll("A", "");
                    formatted = formatted.replaceAll("E", "");
                    formatted = formatted.replaceAll("D", "");
                    totalAmount = formatted;
                    codeEditText.setText(formatted+" AED");
                    // Puts the cursor before the " AED" suffix, so typing continues on the number.
                    codeEditText.setSelection(formatted.length());
                    codeEditText.addTextChangedListener(this);
                    // A changed total invalidates the verified voucher
                    confirmButton.setEnabled(false);
                    voucherLayout.setVisibility(View.GONE);
                    discountLayout.setVisibility(View.GONE);
                    // Only voucherResponse is reset. The voucher field keeps its last value, but
                    // the disabled confirm button stops it from being used.
                    voucherResponse = new VerifyDiscountVoucherResponse();

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });

        // Mirrors the total field's watcher but writes freeDishAmount, and it resets the voucher
        // views in the same way.
        amountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                if (!charSequence.toString().equals(freeDishAmount)) {
                    // Try to remove unwanted characters
                    amountEditText.removeTextChangedListener(this);
                    String formatted = charSequence.toString().replaceAll(" ", "");
                    formatted = formatted.replaceAll("A", "");
                    formatted = formatted.replaceAll("E", "");
                    formatted = formatted.replaceAll("D", "");
                    freeDishAmount = formatted;
                    amountEditText.setText(formatted+" AED");
                    amountEditText.setSelection(formatted.length());
                    amountEditText.addTextChangedListener(this);
                    // A changed amount invalidates the verified voucher
                    confirmButton.setEnabled(false);
                    voucherLayout.setVisibility(View.GONE);
                    discountLayout.setVisibility(View.GONE);
                    voucherResponse = new VerifyDiscountVoucherResponse();

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });

        // Only the free-dish field triggers verification from the keyboard; the total field has no
        // editor action.
        amountEditText.setOnEditorActionListener((view, actionId, event) -> {
            return handleEditorAction(view, actionId, event);
        });

        confirmButton.setOnClickListener(this);
        addCardButton.setOnClickListener(this);
        paymentLayout.setOnClickListener(this);

        // Both requests run at once and share the loader, so whichever finishes last decides what
        // the loader shows.
        loadProductDetails();
        loadSavedCards();
    }
    /**
     * A non-empty list shows its first card and replaces the adapter's items. An empty list sets
     * paymentMethod to ALL, clears cardId and shows the add-card button. A non-empty list changes
     * paymentMethod only through showSavedCard.
     */
    public void loadSavedCards() {
        try{
            createApiService().getSavedCards(getUserSession().getUser().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onComplete() {
                            // Content is shown before parsing; a parse failure then replaces it
                            // with the error layout.
                            loader.showContent();
                            try{
                                JSONObject jsonObject = getUserSession().parseResponse(cardResponse);
                                getUserSession().checkApiResponse(jsonObject);

                                List cardsList = ApiParser.parseSavedCards(jsonObject);

                                if (cardsList.size() > 0){
                                    showSavedCard((SavedCard)cardsList.get(0));
                                    cardsAdapter.clearItems();
                                    cardsAdapter.addItems(cardsList);
                                    cardsAdapter.notifyDataSetChanged();
                                }else {
                                    paymentMethod = PayMethod.ALL;
                                    cardId = "";
                                    paymentLayout.setVisibility(View.GONE);
                                    addCardButton.setVisibility(View.VISIBLE);
                                }
                            }catch (Exception e){
                                ErrorDisplay.showErrorInLayout(loader, e);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(loader, e);
                        }

                        @Override
                        public void onNext(Response response) {
                            cardResponse = response;
                        }
                    }
            );

        }

        catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }
}
