/*
 * Shows charity packages in a one-column list, lets the user pick a quantity and a payment card in
 * bottom sheets, places the order, then opens CharityOrderSuccessActivity with the parsed result.
 * onCreate starts two requests: packages fill the list, and saved cards fill savedCards and a card
 * sheet that is built but only shown when the saved-card row is tapped. selectPackage sets itemId
 * and opens the quantity sheet, which reads savedCards to set cardId; placeOrder then sends
 * itemId, cardId and quantity. Each request keeps its Response from onNext and parses it in
 * onComplete. The shareTo methods pass a package's share text and URL to other apps.
 */
package com.lorrovia.androidapp.ui.charity;

import com.facebook.share.model.ShareLinkContent;

import binders.SavedCardSelectListener;

import io.reactivex.Observer;
import app.api.ApiParser;
import packagelist.PackageBinder;
import binders.SavedCardBinder;
import io.reactivex.disposables.Disposable;
import app.error.ErrorDisplay;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.ui.base.DrawerBaseActivity;
import com.facebook.share.widget.ShareDialog;
import transitions.ActivityTransitions;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.PayMethod;
import com.lorrovia.androidapp.models.SavedCard;
import com.lorrovia.androidapp.models.charity.CharityOrderPlaceResponse;
import com.lorrovia.androidapp.models.charity.CharityPackage;
import com.lorrovia.androidapp.models.charity.CharityPackageResponse;
import com.lorrovia.androidapp.ui.card.AddCardActivity;
import com.lorrovia.androidapp.ui.homenew.home.HomeActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Response;

public class CharityHomeActivity extends DrawerBaseActivity implements View.OnClickListener,
        SavedCardSelectListener {

    /**
     * mainLoader covers the page and shows load errors; sheetLoader is taken from the latest
     * quantity sheet and shows progress and errors while an order is placed.
     */
    private LoaderLayout mainLoader, sheetLoader;
    private RecyclerView packageList;
    private MultiTypeAdapter packageAdapter;
    /**
     * Set by onNext of the loadPackages observer and read only in its onComplete.
     */
    private Response packagesResponse;
    /**
     * Parsed package list; refreshPackageGrid copies its packages into packageAdapter.
     */
    private CharityPackageResponse packageResponse;
    /**
     * The latest quantity sheet; placeOrder dismisses it once the order stream completes.
     */
    private BottomSheetDialog quantityDialog;
    private LinearLayout cartBar;
    private TextView headerText, footerText;
    private LinearLayout addCardRow, cardSheetHeader;
    private LinearLayout cashOption, savedCardOption;
    private TextView cardLabel;
    private SimpleDraweeView cardLogo;
    /**
     * itemId comes from selectPackage; cardId comes from showSelectedCard, or is set to an empty
     * string when there are no saved cards, and onClick only calls placeOrder when it is
     * non-empty.
     */
    private String itemId, cardId;
    /**
     * Set to 1 by selectPackage and changed by the plus and minus buttons; sent as text in the
     * order.
     */
    private int quantity;
    /**
     * Package price times quantity, recomputed on each quantity change.
     */
    private double totalPrice;
    /**
     * ONLINE once a card is shown as selected, ALL when there are no saved cards.
     */
    private PayMethod payMethod;

    private RecyclerView cardList;
    private MultiTypeAdapter cardAdapter;
    /**
     * Built by showCardSheet after each successful saved-card load, so it is null until the first
     * load completes.
     */
    private BottomSheetDialog cardSheet;
    private Response cardsResponse, orderResponse;
    private Gson gson = new Gson();
    /**
     * Replaced by each successful saved-card load; showQuantitySheet uses its size and its first
     * item.
     */
    private List savedCards = new ArrayList();

    /**
     * Shown by onClick when the order button is tapped with no card selected; its add-card link
     * goes to onAddCardConfirmed.
     */
    private void showCardRequiredDialog() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_saved_card);
        ((TextView) dialog.findViewById(R.id.add_card_now)).setOnClickListener(
                view -> onAddCardConfirmed(dialog, view));
        dialog.show();
    }

    /**
     * Request code 1111 is matched in onActivityResult to reload cards after one is added. The
     * card sheet is dismissed only if it has been built, so it does not stay open behind the new
     * screen.
     */
    private void openAddCard() {
        startActivityForResult(new Intent(this, AddCardActivity.class), 1111);
        overridePendingTransition(R.anim.card_offer_slide_up, R.anim.card_offer_no_change);

        if (cardSheet != null) {
            cardSheet.dismiss();
        }
    }

    /**
     * The map carries the user's api id, the selected card, the chosen package and the quantity,
     * with quantity sent as text.
     */
    private void placeOrder() {
        try {
            HashMap<String, Object> keyValues = new HashMap();
            keyValues.put("api_id", getUserSession().getUser().apiId);
            keyValues.put("card_id", cardId);
            keyValues.put("item_id", itemId);
            keyValues.put("quantity", String.valueOf(quantity));

            // Work runs on the IO scheduler and callbacks arrive on the main thread, so the views
            // below can be touched directly.
            createApiService().placeCharityOrder(keyValues).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new Observer() {
                        @Override
                        public void onNext(Object o) {
                            handleResponse((Response) o);
                        }

                        public void handleResponse(Response response) {
                            orderResponse = response;
                        }

                        @Override
                        public void onComplete() {
                            try {
                                // Only reached when the stream ends without error. The sheet is
                                // dismissed before parsing, so a failed check is shown with
                                // showError on the activity rather than in the dismissed sheet's
                                // loader.
                                quantityDialog.dismiss();
                                JSONObject jsonObject = getUserSession().parseResponse(
                                        orderResponse);
                                getUserSession().checkApiResponse(jsonObject);
                                CharityOrderPlaceResponse orderPlaceResponse = gson.fromJson(
                                        String.valueOf(jsonObject), CharityOrderPlaceResponse.class);
                                Intent orderSuccess = new Intent(CharityHomeActivity.this,
                                        CharityOrderSuccessActivity.class);
                                // CharityOrderSuccessActivity reads this same key with
                                // getSerializableExtra.
                                orderSuccess.putExtra("order_success", orderPlaceResponse);
                                startActivity(orderSuccess);
                                ActivityTransitions.animateForward(CharityHomeActivity.this);
                            } catch (Exception e) {
                                ErrorDisplay.showError(CharityHomeActivity.this, e);
                            }

                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // Progress shows inside the quantity sheet, not on the page loader.
                            sheetLoader.showProgress();
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(sheetLoader, e);
                        }
                    });
        } catch (Exception e) {
            // Only catches failures while building or subscribing the request, such as reading the
            // user's api id; failures of the request itself go to onError.
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Shows the page loader at subscription, then parses the package response and fills the list.
     */
    private void loadPackages() {
        try {
            createApiService().getCharityPackages(
                    getUserSession().getUser().apiId).subscribeOn(
                    Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new Observer() {
                        @Override
                        public void onNext(Object o) {
                            handleResponse((Response) o);
                        }

                        public void handleResponse(Response response) {
                            packagesResponse = response;
                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject jsonObject = getUserSession().parseResponse(
                                        packagesResponse);
                                getUserSession().checkApiResponse(jsonObject);
                                // Hidden only after checkApiResponse passes, so a failed check
                                // leaves its error shown in the same loader by the catch below.
                                mainLoader.hideLoading();

                                packageResponse = gson.fromJson(
                                        String.valueOf(jsonObject), CharityPackageResponse.class);
                                refreshPackageGrid();
                            } catch (Exception e) {
                                ErrorDisplay.showErrorInLayout(mainLoader, e);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            mainLoader.showLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(mainLoader, e);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Unlike loadPackages it shows no loader at subscription. On success it replaces savedCards
     * and rebuilds the card sheet from the new list.
     */
    private void loadSavedCards() {
        try {
            createApiService().getSavedCards(getUserSession().getUser().apiId).subscribeOn(
                    Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new Observer() {
                        @Override
                        public void onNext(Object o) {
                            handleResponse((Response) o);
                        }

                        public void handleResponse(Response response) {
                            cardsResponse = response;
                        }

                        @Override
                        public void onComplete() {
                            // Hidden before parsing; parse and check failures are shown as a
                            // message.
                            mainLoader.hideLoading();

                            try {
                                JSONObject jsonObject = getUserSession().parseResponse(cardsResponse);
                                getUserSession().checkApiResponse(jsonObject);
                                savedCards = ApiParser.parseSavedCards(jsonObject);
                                // Builds the sheet without showing it; onClick shows it when the
                                // saved-card row is tapped.
                                showCardSheet();
                            } catch (Exception e) {
                                ErrorDisplay.showError(CharityHomeActivity.this, e);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(mainLoader, e);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Opens the add-card screen, then closes the card-required dialog it was called from.
     */
    private void onAddCardConfirmed(Dialog dialog, View view) {
        openAddCard();
        dialog.dismiss();
    }

    /**
     * The count comes from the view's text, not the quantity field. Example: package price "250"
     * and a shown "2" give quantity 3 and totalPrice 750.0, displayed through rs_1d as "750.0".
     */
    private void incrementQuantity(TextView quantityView, CharityPackage charityPackage,
                                   TextView priceView, View clickedView) {
        quantity = Integer.parseInt(quantityView.getText().toString()) + 1;
        totalPrice = Double.parseDouble(charityPackage.getPackagePrice()) * quantity;
        priceView.setText(getResources().getString(R.string.rs_1d, String.valueOf(totalPrice)));
        quantityView.setText(String.valueOf(quantity));
    }

    /**
     * The count never goes below 1: at 1 a tap changes nothing. From a shown "3" with price "250",
     * quantity becomes 2 and totalPrice 500.0.
     */
    private void decrementQuantity(TextView quantityView, CharityPackage charityPackage,
                                   TextView priceView, View clickedView) {
        int qty = Integer.parseInt(quantityView.getText().toString());
        if (qty > 1) {
            quantity = qty - 1;
            totalPrice = Double.parseDouble(charityPackage.getPackagePrice()) * quantity;
            priceView.setText(getResources().getString(R.string.rs_1d, String.valueOf(totalPrice)));
            quantityView.setText(String.valueOf(quantity));
        }
    }

    /**
     * Bound to the cart bar's button, which onCreate hides.
     */
    private void openCart(View view) {
        startActivity(new Intent(this, CharityCartActivity.class));
        ActivityTransitions.animateForward(this);
    }

    /**
     * Builds a new sheet each time a package is selected and repoints sheetLoader, cashOption,
     * savedCardOption, cardLogo and cardLabel at its views, so later calls such as placeOrder and
     * showSelectedCard work on the latest sheet.
     */
    private void showQuantitySheet(CharityPackage charityPackage) {
        View bottomSheet = getLayoutInflater().inflate(R.layout.dialog_charity_quantity, null);
        quantityDialog = new BottomSheetDialog(this);
        quantityDialog.setContentView(bottomSheet);
        ((View) bottomSheet.getParent()).setBackgroundColor(
                getResources().getColor(android.R.color.transparent, null));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            DialogUtils.styleNavigationBar(quantityDialog);
        }

        // Expanded at once so the whole sheet is visible without dragging.
        BottomSheetBehavior.from((View) bottomSheet.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);

        TextView name = bottomSheet.findViewById(R.id.charity_package_item_name);
        TextView description = bottomSheet.findViewById(R.id.charity_package_item_description);
        TextView price = bottomSheet.findViewById(R.id.charity_package_item_price);
        TextView quantity = bottomSheet.findViewById(R.id.text_quantity_charity_package);
        ImageView incrementQty = bottomSheet.findViewById(R.id.btn_quantity_add_charity_package);
        ImageView decrementQty = bottomSheet.findViewById(R.id.btn_quantity_remove_charity_package);
        ImageView image = bottomSheet.findViewById(R.id.image_view_charity_package);
        sheetLoader = bottomSheet.findViewById(R.id.dialog_charity_quantity);
        LinearLayout placeOrder = bottomSheet.findViewById(R.id.place_order_charity_package);
        cashOption = bottomSheet.findViewById(R.id.cash_option_view);
        savedCardOption = bottomSheet.findViewById(R.id.saved_card_option_view);
        cardLogo = bottomSheet.findViewById(R.id.card_logo);
        cardLabel = bottomSheet.findViewById(R.id.card_label);

        // Payment method view display
        if (savedCards.size() > 0) {
            savedCardOption.setVisibility(View.VISIBLE);
            cashOption.setVisibility(View.GONE);
            // The first saved card is preselected only when its type is known; otherwise cardId
            // keeps whatever value it had before.
            if (((SavedCard) savedCards.get(0)).cardType != null) {
                showSelectedCard((SavedCard) savedCards.get(0));
            }
        } else {
            // With no saved cards, cardId is cleared, so tapping the order button leads to the
            // card-required dialog.
            payMethod = PayMethod.ALL;
            cardId = "";
            savedCardOption.setVisibility(View.GONE);
            cashOption.setVisibility(View.VISIBLE);
        }

        // Payment method view actions
        cashOption.setOnClickListener(this);
        // All three clicks reach onClick, which tells them apart by view id.
        savedCardOption.setOnClickListener(this);
        placeOrder.setOnClickListener(this);

        name.setText(charityPackage.getPackageName());
        description.setText(charityPackage.getDescription());
        price.setText(getResources().getString(R.string.rs_1d, charityPackage.getPackagePrice()));
        // This local quantity is the count TextView, which shadows the int field; the lambdas
        // below pass this view, not the field.
        quantity.setText("1");
        incrementQty.setOnClickListener(view -> incrementQuantity(quantity, charityPackage,
                price, view));
        decrementQty.setOnClickListener(view -> decrementQuantity(quantity, charityPackage,
                price, view));

        com.bumptech.glide.Glide.with(this).load(charityPackage.getPackageImage()).into(image);

        quantityDialog.show();
    }

    /**
     * The list shows all of savedCards, and its add-card row goes to onClick.
     */
    private void showCardSheet() {
        View bottomSheet = this.getLayoutInflater().inflate(R.layout.dialog_cards, null);
        this.cardSheet = new BottomSheetDialog(this);
        this.cardSheet.setContentView(bottomSheet);
        ((View) bottomSheet.getParent()).setBackgroundColor(this.getResources().getColor(android.R.color.transparent, null));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            DialogUtils.styleNavigationBar(this.cardSheet);
        }

        this.cardSheetHeader = bottomSheet.findViewById(R.id.layout_card_sheet_header);
        this.addCardRow = bottomSheet.findViewById(R.id.layout_add_card_row);
        this.cardList = bottomSheet.findViewById(R.id.layout_card_list);

        this.cardList.setLayoutManager(new LinearLayoutManager(this));
        this.cardAdapter = new MultiTypeAdapter(this, this);
        this.cardAdapter.register(SavedCard.class, new SavedCardBinder());
        this.cardList.setAdapter(this.cardAdapter);

        this.cardAdapter.clear();
        this.cardAdapter.addAll(this.savedCards);
        this.cardAdapter.notifyDataSetChanged();

        this.addCardRow.setOnClickListener(this);
    }

    /**
     * Requires a non-null cardType and a cardNumber of at least 7 characters, or substring throws.
     * Types other than the visa and master strings leave the logo as it was. Example: name "Work"
     * and number "1234567890123456" give the label "Work(0123456)".
     */
    private void showSelectedCard(SavedCard savedCard) {
        if (savedCard.cardType.equals(getString(R.string.visa))) {
            cardLogo.setImageResource(R.drawable.ic_visa);
        } else if (savedCard.cardType.equals(getString(R.string.master))) {
            cardLogo.setImageResource(R.drawable.ic_mastercard);
        }
        String cardNumber = savedCard.cardNumber;
        payMethod = PayMethod.ONLINE;
        cardId = savedCard.id;
        cardLabel.setText(savedCard.cardName + "(" +
                cardNumber.substring(cardNumber.length() - 7) + ')');
    }

    /**
     * Replaces the whole list with the packages from packageResponse.
     */
    private void refreshPackageGrid() {
        packageAdapter.clear();
        packageAdapter.addAll(packageResponse.getCharityPackages());
        packageAdapter.notifyDataSetChanged();
    }

    /**
     * Reloads both the packages and the saved cards, as onCreate does.
     */
    @Override
    protected void refreshContent() {
        loadPackages();
        loadSavedCards();
    }

    /**
     * The chosen card is shown and used for the order at once; the server call then makes it the
     * primary card, and on success the cards are reloaded so the sheet reflects the change.
     */
    @Override
    public void onCardSelected(SavedCard savedCard) {
        cardSheet.dismiss();
        showSelectedCard(savedCard);
        try {
            HashMap<String, Object> keyValuesChangePrimary = new HashMap();
            keyValuesChangePrimary.put("api_id", getUserSession().getUser().apiId);
            keyValuesChangePrimary.put("card_id", savedCard.id);
            createApiService().changePrimaryCard(keyValuesChangePrimary).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new Observer() {
                        @Override
                        public void onNext(Object o) {
                            handleResponse((Response) o);
                        }

                        private Response primaryResponse;

                        public void handleResponse(Response response) {
                            // Kept in this observer's own field until onComplete parses it.
                            primaryResponse = response;
                        }

                        @Override
                        public void onComplete() {
                            mainLoader.hideLoading();

                            try {
                                JSONObject primaryJsonObject = getUserSession().parseResponse(
                                        primaryResponse);
                                getUserSession().checkApiResponse(primaryJsonObject);
                                loadSavedCards();
                            } catch (Exception e) {
                                ErrorDisplay.showError(CharityHomeActivity.this, e);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(mainLoader, e);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled add-card screen changes nothing.
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            // Reloading rebuilds the card sheet, so the new card appears in it.
            loadSavedCards();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns to HomeActivity; CLEAR_TOP removes the activities above an existing HomeActivity in
     * the task, and finish closes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent home = new Intent(this, HomeActivity.class);
        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(home);
        finish();
        ActivityTransitions.animateBack(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The cash row is shown only when there are no saved cards, so it leads to adding one.
            case R.id.cash_option_view:
                openAddCard();
                break;
            case R.id.saved_card_option_view:
                // Shows the sheet built by the last saved-card load; this row is visible only when
                // savedCards was non-empty.
                cardSheet.show();
                break;
            case R.id.layout_add_card_row:
                openAddCard();
                break;
            case R.id.place_order_charity_package:
                // An empty or unset cardId means no card is selected.
                if (cardId == null || cardId.equalsIgnoreCase("")) {
                    showCardRequiredDialog();
                } else
                    placeOrder();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charity_home);
        getTopBar().setShowNavCart(false);
        setNavigationEnabled(false);
        getTopBar().setTitle("Let's do our bit");

        mainLoader = findViewById(R.id.charity_layout_loader);
        packageList = findViewById(R.id.charity_package_list);

        cartBar = findViewById(R.id.charity_cart_bar);
        headerText = findViewById(R.id.text_charity_cart_header);
        footerText = findViewById(R.id.text_charity_cart_footer);
        Button viewCartBtn = findViewById(R.id.btn_charity_cart);

        // The cart bar starts hidden, and nothing here shows it.
        cartBar.setVisibility(View.GONE);
        viewCartBtn.setOnClickListener(v -> openCart(v));

        // The adapter must exist before the loads start, since refreshPackageGrid fills it.
        packageAdapter = new MultiTypeAdapter(this, this);
        packageList.setFocusable(false);
        // A one-column vertical grid, so packages are listed one per row.
        packageList.setLayoutManager(new GridLayoutManager(this, 1,
                GridLayoutManager.VERTICAL, false));
        packageAdapter.register(CharityPackage.class, new PackageBinder());
        packageList.setAdapter(packageAdapter);

        loadPackages();
        loadSavedCards();
    }

    /**
     * Entry point for a chosen package; quantity is reset to 1 to match the "1" that the new sheet
     * displays.
     */
    public void selectPackage(CharityPackage charityPackage) {
        itemId = charityPackage.getId();
        quantity = 1;

        showQuantitySheet(charityPackage);
    }

    /**
     * getPackageInfo throws NameNotFoundException when the app is not installed, which becomes a
     * snackbar. Html.fromHtml strips markup so the title is plain text.
     */
    public void shareToFacebook(CharityPackage charityPackage) {
        PackageManager packManager = this.getPackageManager();
        try {
            packManager.getPackageInfo("com.facebook.katana", PackageManager.GET_META_DATA);
            String shareText = charityPackage.getShareText();
            shareText = Html.fromHtml(shareText).toString();
            ShareLinkContent content = new ShareLinkContent.Builder().setContentUrl(
                    Uri.parse(charityPackage.getShareUrl())).setContentTitle(shareText).build();
            ShareDialog shareDialog = new ShareDialog(CharityHomeActivity.this);
            shareDialog.show(content);
        } catch (PackageManager.NameNotFoundException e) {
            ErrorDisplay.showSnackbarMessage(this, "Facebook not Installed");
        }
    }

    /**
     * Same install check as shareToFacebook, then the plain share text, a newline and the URL are
     * sent, with setPackage limiting the target to that app.
     */
    public void shareToLinkedIn(CharityPackage charityPackage) {
        PackageManager packManager = this.getPackageManager();
        try {
            Intent sendIntent = new Intent("android.intent.action.SEND");
            sendIntent.setType("text/html");
            String shareText = charityPackage.getShareText();
            shareText = Html.fromHtml(shareText).toString();
            packManager.getPackageInfo("com.linkedin.android", PackageManager.GET_META_DATA);
            sendIntent.setPackage("com.linkedin.android");
            shareText += "\n" + charityPackage.getShareUrl();
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            this.startActivity(Intent.createChooser(sendIntent, "Share with"));

        } catch (PackageManager.NameNotFoundException e) {
            ErrorDisplay.showSnackbarMessage(this, "LinkedIn not Installed");
        }
    }

    /**
     * No install check or target package, so any app that handles the send action can be chosen.
     */
    public void shareToGeneric(CharityPackage charityPackage) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        String shareText = charityPackage.getShareText();
        shareText = Html.fromHtml(shareText).toString();
        sendIntent.setType("text/html");
        shareText += "\n" + charityPackage.getShareUrl();
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        this.startActivity(Intent.createChooser(sendIntent, "Share Using"));
    }

    /**
     * Null until onCreate has run.
     */
    @Override
    protected LoaderLayout getLoaderLayout() {
        return mainLoader;
    }

    /**
     * Same flow as shareToLinkedIn, aimed at the Twitter app.
     */
    public void shareToTwitter(CharityPackage charityPackage) {
        PackageManager packManager = this.getPackageManager();
        try {
            Intent sendIntent = new Intent("android.intent.action.SEND");
            sendIntent.setType("text/html");
            String shareText = charityPackage.getShareText();
            shareText = Html.fromHtml(shareText).toString();
            packManager.getPackageInfo("com.twitter.android", PackageManager.GET_META_DATA);
            sendIntent.setPackage("com.twitter.android");
            shareText += "\n" + charityPackage.getShareUrl();
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            this.startActivity(Intent.createChooser(sendIntent, "Share with"));

        } catch (PackageManager.NameNotFoundException e) {
            ErrorDisplay.showSnackbarMessage(this, "Twitter not Installed");
        }
    }

    /**
     * Same flow as shareToLinkedIn, aimed at WhatsApp.
     */
    public void shareToWhatsApp(CharityPackage charityPackage) {
        PackageManager packManager = this.getPackageManager();
        try {
            Intent sendIntent = new Intent("android.intent.action.SEND");
            sendIntent.setType("text/html");
            String shareText = charityPackage.getShareText();
            shareText = Html.fromHtml(shareText).toString();
            packManager.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            sendIntent.setPackage("com.whatsapp");
            shareText += "\n" + charityPackage.getShareUrl();
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            this.startActivity(Intent.createChooser(sendIntent, "Share with"));

        } catch (PackageManager.NameNotFoundException e) {
            ErrorDisplay.showSnackbarMessage(this, "WhatsApp not Installed");
        }
    }
}
