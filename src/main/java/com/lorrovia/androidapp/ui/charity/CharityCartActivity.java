/*
 * Shows the signed-in user's charity cart, lets them pick or add a payment card, and confirms the
 * order. onCreate wires the views and starts two independent requests: loadCart fills the item
 * list and totals, and loadSavedCards makes the first saved card current and fills the
 * bottom-sheet list. Choosing a card in the sheet sends selectCard and then reloads the saved
 * cards. The place-order button sends confirmCharityOrder with the current cardId and opens the
 * success screen. The payMethod and cardId fields carry the card choice between these flows, and
 * each request's observer stores its raw response in a field in onNext and parses it in
 * onComplete.
 */
package com.lorrovia.androidapp.ui.charity;

import charitycart.CharityCartItemBinder;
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.DrawerBaseActivity;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.PayMethod;
import com.lorrovia.androidapp.models.SavedCard;
import com.lorrovia.androidapp.models.charity.CharityCartItem;
import com.lorrovia.androidapp.models.charity.CharityCartResponse;
import com.lorrovia.androidapp.models.charity.CharityOrderPlaceResponse;
import com.lorrovia.androidapp.ui.card.AddCardActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import io.reactivex.disposables.Disposable;
import app.error.ErrorDisplay;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import app.api.ApiParser;
import io.reactivex.schedulers.Schedulers;
import transitions.ActivityTransitions;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Acts as the click listener for the add-card, selected-card and place-order views, and implements
 * SavedCardSelectListener so card choices arrive in onCardSelected.
 */
public class CharityCartActivity extends DrawerBaseActivity implements View.OnClickListener, SavedCardSelectListener  {

    private MultiTypeAdapter itemAdapter;
    /**
     * Holds the last parsed cart. renderCart reads its item list and amounts, so this must be set
     * before renderCart runs.
     */
    private CharityCartResponse cartResponse;

    private LoaderLayout loader;
    private TextView totalView;
    private TextView subTotalView;

    private LinearLayout addCardLayout;
    private LinearLayout selectedCardLayout;
    private RecyclerView cartRecycler;
    private SimpleDraweeView cardTypeImage;
    private TextView cardLabel;

    /**
     * setupBottomSheet rebuilds this, the sheet views and cardAdapter, so refreshContent replaces
     * them rather than reusing them.
     */
    private BottomSheetDialog bottomSheet;
    private LinearLayout sheetCardListLayout;
    private LinearLayout sheetAddCardLayout;
    private RecyclerView sheetRecycler;
    private TextView sheetTitle;
    private TextView sheetSubtitle;
    private TextView sheetHint;

    private MultiTypeAdapter cardAdapter;
    private SimpleDraweeView sheetCardImage;
    /**
     * Card id sent with the order. showSelectedCard sets it, and it becomes an empty string when
     * no card is saved.
     */
    private String cardId;

    /**
     * Null until a card list has loaded, ONLINE once a card with a type is shown, and ALL when the
     * user has no saved card. onClick treats both null and ALL as having no usable card.
     */
    private PayMethod payMethod;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_charity_cart);
        setNavigationEnabled(false);
        getTopBar().setShowNavCart(false);

        // The sheet must exist before loadSavedCards completes, because that callback fills
        // cardAdapter, and setupBottomSheet is what creates cardAdapter.
        setupBottomSheet();

        this.loader = findViewById(R.id.loader_charity_cart);
        this.cardTypeImage = findViewById(R.id.iv_charity_card_type);
        this.cardLabel = findViewById(R.id.tv_charity_card_label);

        this.selectedCardLayout = findViewById(R.id.ll_charity_selected_card);
        this.addCardLayout = findViewById(R.id.ll_charity_add_card);
        this.cartRecycler = findViewById(R.id.rv_charity_cart);
        this.subTotalView = findViewById(R.id.tv_charity_order_subtotal);
        this.totalView = findViewById(R.id.tv_charity_order_total);

        TextView placeOrderBtn = findViewById(R.id.btn_charity_order_place);

        cartRecycler.setLayoutManager(new LinearLayoutManager(this));
        itemAdapter = new MultiTypeAdapter(this, this);
        itemAdapter.register(CharityCartItem.class, new CharityCartItemBinder());
        cartRecycler.setAdapter(itemAdapter);

        addCardLayout.setOnClickListener(this);
        selectedCardLayout.setOnClickListener(this);
        placeOrderBtn.setOnClickListener(this);

        // Both requests run asynchronously on the io scheduler and may complete in either order.
        loadCart();
        loadSavedCards();
    }

    @Override
    protected void refreshContent() {
        // Rebuilds the sheet first, so the reloaded card list goes into a fresh cardAdapter.
        setupBottomSheet();
        loadCart();
        loadSavedCards();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return loader;
    }

    private Gson gson = new Gson();

    /**
     * Raw responses captured in onNext. Only loadSavedCards uses cardsResponse, while loadCart,
     * onCardSelected and placeOrder all write and read lastResponse.
     */
    private Response cardsResponse, lastResponse;

    /**
     * Fetches the user's saved cards. On completion it saves the session from the parsed body,
     * then either shows the first card as selected and refills the sheet list, or switches to the
     * add-card layout when the list is empty.
     */
    public void loadSavedCards() {
        try {
            createApiService().getSavedCards(getUserSession().getUser().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe( new Observer() {

                        // Hides the loader even though this observer never shows it. The loader is
                        // shown by loadCart's onSubscribe.
                        @Override
                        public void onComplete() {
                            loader.hideLoading();
                            try {

                                // Get saved cards
                                JSONObject body = getUserSession().parseResponse(cardsResponse);
                                getUserSession().saveSession(body);
                                List<SavedCard> cardList = ApiParser.parseSavedCards(body);

                                // A non-empty list makes its first entry the current card. For
                                // example, after selectCard the reload shows index 0 of the
                                // server's list, not necessarily the tapped card.
                                if(cardList.size() > 0){
                                    // At least one Card is saved
                                    showSelectedCard(cardList.get(0));
                                    cardAdapter.clear();
                                    cardAdapter.addAll(cardList);
                                    cardAdapter.notifyDataSetChanged();

                                }
                                else {
                                    // No Card saved
                                    payMethod = PayMethod.ALL;
                                    // Clearing cardId together with PayMethod.ALL makes the
                                    // place-order button open the add-card dialog instead of
                                    // sending an order.
                                    cardId = "";
                                    selectedCardLayout.setVisibility(View.GONE);
                                    addCardLayout.setVisibility(View.VISIBLE);
                                }
                            }
                            catch (Exception ex) {
                                ErrorDisplay.showErrorInLayout(loader, ex);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }

                        @Override
                        public void onNext(Object response) {
                            handleResponse((Response) response);
                        }

                        // Only records the response. Parsing waits for onComplete, so the body
                        // read there is the last one emitted.
                        public void handleResponse(Response response) {
                            cardsResponse = response;
                        }
                        // The error shows in the loader layout, and payMethod and cardId keep
                        // their earlier values.
                        @Override
                        public void onError(Throwable t) {
                            ErrorDisplay.showErrorInLayout(loader, t);
                        }
                    });
        }
        catch (Exception ex){
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Inflates the saved-cards sheet, makes its container transparent, and creates a new
     * cardAdapter that renders SavedCard rows with SavedCardBinder.
     */
    public void setupBottomSheet(){
        View sheetView = getLayoutInflater().inflate(R.layout.bottomsheet_cards, null);
        bottomSheet = new com.google.android.material.bottomsheet.BottomSheetDialog(this);
        bottomSheet.setContentView(sheetView);
        // The parent is the container BottomSheetDialog wraps around the content view, and it
        // exists only after setContentView.
        View parent = (View) sheetView.getParent();
        parent.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));

        // Light navigation bar needs API 27
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
            DialogUtils.makeNavigationBarLight(bottomSheet);

        sheetCardListLayout = sheetView.findViewById(R.id.ll_charity_sheet_card_list);
        sheetAddCardLayout = sheetView.findViewById(R.id.ll_charity_sheet_add_card);
        sheetCardImage = sheetView.findViewById(R.id.iv_charity_sheet_card_type);
        sheetTitle = sheetView.findViewById(R.id.tv_charity_sheet_title);
        sheetSubtitle = sheetView.findViewById(R.id.tv_charity_sheet_subtitle);
        sheetHint = sheetView.findViewById(R.id.tv_charity_sheet_hint);

        // Saved cards recycler
        sheetRecycler = sheetView.findViewById(R.id.rv_charity_sheet_card);
        sheetRecycler.setLayoutManager(new LinearLayoutManager(this));
        cardAdapter = new MultiTypeAdapter(this, this);
        cardAdapter.register(SavedCard.class, new SavedCardBinder());
        sheetRecycler.setAdapter(cardAdapter);

        sheetAddCardLayout.setOnClickListener(this);
    }

    /**
     * Called when a card is picked in the sheet. It closes the sheet and shows the card at once,
     * then tells the server which card is selected and reloads the saved cards so the screen
     * follows the server's list.
     */
    @Override
    public void onCardSelected(SavedCard card) {
        bottomSheet.dismiss();
        showSelectedCard(card);
        try{
            HashMap<String, Object> body = new HashMap<>();
            body.put("api_id", getUserSession().getUser().apiId);
            body.put("card_id",  card.id);
            createApiService().selectCard(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe( new Observer() {

                        @Override
                        public void onComplete() {
                            loader.hideLoading();
                            try {
                                // Update cards
                                JSONObject body = getUserSession().parseResponse(lastResponse);
                                getUserSession().saveSession(body);
                                loadSavedCards();

                            }
                            catch (Exception ex) {
                                // The cards are reloaded on a parse failure as well, so the screen
                                // falls back to whatever the server now lists.
                                ErrorDisplay.showError(CharityCartActivity.this, ex);
                                loadSavedCards();
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }

                        @Override
                        public void onNext(Object response) {
                            handleResponse((Response) response);
                        }

                        public void handleResponse(Response response) {
                            lastResponse = response;
                        }

                        @Override
                        public void onError(Throwable t) {
                            // A network error skips the reload, so the locally shown card stays in
                            // place.
                            ErrorDisplay.showErrorInLayout(loader, t);
                        }
                    });
        }
        catch (Exception ex){
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Swaps the add-card layout for the card layout. Only when cardType is set does it choose the
     * brand icon, make the card current and write the label.
     */
    private void showSelectedCard(SavedCard card) {

        // Set Card type image
        selectedCardLayout.setVisibility(View.VISIBLE);
        addCardLayout.setVisibility(View.GONE);
        // With a null cardType the layouts still switch, but payMethod, cardId, icon and label
        // keep their old values. A type matching neither the Visa nor the Mastercard string, nor
        // american in any case, leaves the previous icon.
        if (card.cardType != null) {
            if (card.cardType.equals(getString(R.string.visa))) {
                cardTypeImage.setImageResource(R.drawable.ic_visa);
            } else if (card.cardType.equals(getString(R.string.mastercard))) {
                cardTypeImage.setImageResource(R.drawable.ic_mastercard);
            } else if (card.cardType.equalsIgnoreCase("american")) {
                cardTypeImage.setImageResource(R.drawable.ic_cc_amex);
            }
            // Set Card last digits
            String digits = card.cardNumber;
            payMethod = PayMethod.ONLINE;
            cardId = card.id;

            // The label shows the last seven characters of cardNumber, so the number needs at
            // least seven. For example, a 19-character number gives substring(12), which is
            // characters 12 to 18.
            cardLabel.setText(card.cardName + "(" + digits.substring(digits.length() - 7) + ")" );
        }
    }

    /**
     * Requests the charity checkout and shows the loader on subscribe. On completion it saves the
     * session, maps the body to CharityCartResponse with Gson and renders it.
     */
    public void loadCart(){
        try {
            HashMap<String, Object> body = new HashMap<>();
            body.put("api_id", getUserSession().getUser().apiId);
            createApiService().checkoutCharity(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe( new Observer() {

                        @Override
                        public void onComplete() {
                            try {
                                // Get cart
                                JSONObject body = getUserSession().parseResponse(lastResponse);
                                getUserSession().saveSession(body);
                                // The JSONObject is turned back into text so Gson can map it onto
                                // CharityCartResponse by field name.
                                cartResponse = gson.fromJson(String.valueOf(body), CharityCartResponse.class);
                                renderCart();
                            }
                            catch (Exception ex) {
                                ErrorDisplay.showErrorInLayout(loader, ex);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            loader.showLoading();
                        }

                        @Override
                        public void onNext(Object response) {
                            handleResponse((Response) response);
                        }

                        public void handleResponse(Response response) {
                            lastResponse = response;
                        }
                        @Override
                        public void onError(Throwable t) {
                            ErrorDisplay.showErrorInLayout(loader, t);
                        }
                    });
        }
        catch (Exception ex){
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Replaces every row with the cart's items and formats the subtotal and total through the
     * textview_dollar_value string. On a successful load, this is also where the loader is hidden.
     */
    private void renderCart() {
        itemAdapter.clear();
        itemAdapter.addAll(cartResponse.getItemList());
        itemAdapter.notifyDataSetChanged();
        subTotalView.setText(getResources().getString(R.string.textview_dollar_value, cartResponse.getSubTotal()));
        totalView.setText(getResources().getString(R.string.textview_dollar_value, cartResponse.getTotalAmount()));
        loader.hideLoading();
    }

    /**
     * Both add-card views open the same screen, and the selected-card view opens the sheet of
     * saved cards.
     */
    @Override
    public void onClick(View view){
        switch(view.getId()){
            case R.id.ll_charity_add_card:
            case R.id.ll_charity_sheet_add_card:
                openAddCard();
                break;
            case R.id.ll_charity_selected_card:
                bottomSheet.show();
                break;
            case R.id.btn_charity_order_place:
                // payMethod is null until the saved cards load, so tapping place order that early
                // also shows the add-card dialog.
                if(payMethod == PayMethod.ALL || payMethod == null) {
                    showAddCardDialog();
                }
                else {
                    placeOrder();
                }
                break;
        }
    }

    /**
     * Confirms the order with the current cardId and shows the loader overlay while the request
     * runs. On completion it opens the success screen with the parsed response as an extra.
     */
    private void placeOrder() {
        try {
            HashMap<String, Object> body = new HashMap<>();
            body.put("api_id", getUserSession().getUser().apiId);
            body.put("card_id", cardId);
            createApiService().confirmCharityOrder(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe( new Observer() {

                        @Override
                        public void onComplete() {
                            try {

                                // Open order success screen
                                JSONObject body = getUserSession().parseResponse(lastResponse);
                                getUserSession().saveSession(body);
                                // putExtra takes an object only as Serializable or Parcelable, so
                                // CharityOrderPlaceResponse has to remain one of these for this
                                // line to compile.
                                CharityOrderPlaceResponse orderResponse = gson.fromJson(String.valueOf(body), CharityOrderPlaceResponse.class);
                                Intent intent = new Intent(CharityCartActivity.this, CharityOrderSuccessActivity.class);
                                intent.putExtra("order_success", orderResponse);
                                startActivity(intent);
                                ActivityTransitions.transition(CharityCartActivity.this);

                            }
                            catch (Exception ex){
                                // A parsing failure shows an error dialog and leaves the user on
                                // the cart.
                                ErrorDisplay.showError(CharityCartActivity.this, ex);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            loader.showLoadingOverlay();
                        }

                        @Override
                        public void onNext(Object response) {
                            handleResponse((Response) response);
                        }

                        public void handleResponse(Response response) {
                            lastResponse = response;
                        }
                        @Override
                        public void onError(Throwable t) {
                            ErrorDisplay.showErrorInLayout(loader, t);
                        }
                    });
        }
        catch (Exception ex){
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Closes the sheet first, since its add-card row also leads here. It then opens
     * AddCardActivity for a result with request code 1111 and slides it in from the right.
     */
    private void openAddCard() {
        bottomSheet.dismiss();
        Intent intent = new Intent(this, AddCardActivity.class);
        startActivityForResult(intent, 1111);
        overridePendingTransition(R.anim.slide_from_right, R.anim.stay_alive);
    }

    private void showAddCardDialog() {
        // A title-less, minimum-width Material dialog whose only wired action is the add button.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_add_card);

        TextView addBtn = dialog.findViewById(R.id.tv_dialog_add_card_add);
        addBtn.setOnClickListener(view -> onAddCardDialogClick(dialog, view));

        dialog.show();
    }

    /**
     * Opens the add-card screen before dismissing the dialog. openAddCard also dismisses the
     * bottom sheet, whether or not it is showing.
     */
    private void onAddCardDialogClick(Dialog dialog, View view) {
        openAddCard();
        dialog.dismiss();
    }
}
