/*
 * Builds the gift card composer screen, where the user picks an amount, a gift type or occasion, a
 * theme, an optional image or video and a message, then opens the delivery step with those values.
 * Cart-count and remaining-card requests run in onCreate and again in every onResume, while theme
 * requests run from onCreate and on each type or occasion change. Each RxJava request stores its
 * Retrofit response in a field during onNext and parses it in onComplete on the main thread. Theme
 * results pass through bindThemesUi, which on the first response fills the type buttons and
 * occasion list and, when an existing card is edited, restores its amount, upload, type, occasion
 * and theme. The fields selectionKind and selectedId form the shared query for loadThemes, and
 * firstLoad and restoringType order the edit restore across several theme responses.
 */
package com.lorrovia.androidapp.ui.giftcard;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.core.KeyboardUtils;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.core.discretescrollview.DiscreteScrollView;
import com.lorrovia.androidapp.core.discretescrollview.Orientation;
import com.lorrovia.androidapp.models.giftcard.GiftCard;
import com.lorrovia.androidapp.models.giftcard.GiftCardRemains;
import com.lorrovia.androidapp.models.giftcard.GiftCardRemainsResponse;
import com.lorrovia.androidapp.models.giftcard.GiftOccasion;
import com.lorrovia.androidapp.models.giftcard.GiftPrice;
import com.lorrovia.androidapp.models.giftcard.GiftTheme;
import com.lorrovia.androidapp.models.giftcard.GiftThemesResponse;
import com.lorrovia.androidapp.models.giftcard.GiftType;
import com.lorrovia.androidapp.ui.orderhistory.OrderHistoryNewActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivity;
import com.erikagtierrez.multiple_media_picker.Gallery;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import app.error.ErrorDisplay;
import app.ui.base.DrawerBaseActivity;

import delegates.OccasionItemDelegate;
import delegates.PriceItemDelegate;
import delegates.ThemeItemDelegate;

import io.reactivex.schedulers.Schedulers;
import transitions.ActivityTransitions;
import com.bumptech.glide.request.target.CustomTarget;
import io.reactivex.Observer;
import com.bumptech.glide.request.transition.Transition;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import com.lorrovia.androidapp.core.discretescrollview.transform.ScaleTransformer;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Screen state lives in the fields below, and the private handlers are wired to views in onCreate
 * through lambdas.
 */
public class GiftCardHomeActivity extends DrawerBaseActivity {

    /**
     * Occasions currently shown in the occasion list, replaced from each theme response that
     * rebinds the list.
     */
    private List giftOccasions = new ArrayList<>();
    /**
     * Gift types from the first theme response; index 0 and 1 feed the two radio buttons and map a
     * checked button back to a type id.
     */
    private List giftTypes = new ArrayList<>();
    private ImageView headerImage;
    private RecyclerView priceRecycler;
    private MultiTypeAdapter priceAdapter;
    private RecyclerView occasionRecycler;
    private MultiTypeAdapter occasionAdapter;

    /**
     * Id sent to loadThemes: a gift type id or an occasion id, depending on selectionKind.
     */
    private String selectedId = "";
    /**
     * Either "gift_type" or "gift_occasion" once the first theme response arrives; empty before
     * that, so the first request goes out with an empty kind and id.
     */
    private String selectionKind = "";

    /**
     * Remaining gift card count from the remains request, forwarded to the delivery screen.
     */
    private  int giftCardLeft;

    /**
     * True until the first theme response has been bound; it picks the full loader over the
     * overlay loader and gates one-time setup in bindThemesUi.
     */
    private boolean firstLoad = true;

    /**
     * Each request keeps its latest response here between onNext and onComplete.
     */
    private Response cartResponse;
    private Response themesResponse;
    private Response remainsResponse;
    private FrameLayout cartLayout;
    private TextView cartBadge;

    private RadioGroup typeGroup;
    private RadioButton firstTypeButton;
    private RadioButton secondTypeButton;

    private DiscreteScrollView themeScroller;

    private MultiTypeAdapter themeAdapter;
    /**
     * Last parsed theme response, holding the themes, occasions and gift types that the selection
     * methods index into.
     */
    private GiftThemesResponse themes;

    private TextView remainsLabel;
    private TextView totalLabel;

    private LinearLayout customAmountLayout;
    private TextInputEditText amountInput;
    private LinearLayout uploadLayout;
    private TextView uploadedLabel;
    private RelativeLayout previewLayout;
    private TextView uploadButton;
    private ImageView previewImage;
    private ImageView removeButton;

    private EditText messageInput;

    private MaterialButton proceedButton;

    private LoaderLayout loader;

    private Gson gson = new Gson();

    /**
     * Four fixed price options built in setupPriceOptions; positions 0 to 3 hold ids "1" to "4",
     * and position 3 is the custom amount.
     */
    private List priceOptions = new ArrayList<>();
    /**
     * Theme to highlight; set from the edited card, a user tap or a returned result, and matched
     * against each new theme list.
     */
    private String selectedThemeId = "";
    /**
     * Id of the chosen price option, "1" to "4", or empty before any selection.
     */
    private String selectedAmountId = "";
    /**
     * Local path of the accepted upload; empty means no upload.
     */
    private String uploadPath = "";

    private ArrayList selectedMedia;

    /**
     * Edit mode comes from the "is_edit" extra; giftCard then holds the card being edited.
     */
    private boolean isEdit;
    private GiftCard giftCard;
    /**
     * Set after the type is restored in edit mode, so the next theme response restores the card's
     * occasion instead of resetting to the first one.
     */
    private boolean restoringType;

    /**
     * Opens the cart screen with the forward transition and clears the shared keyboard flag.
     */
    private void openCart(View view) {
        Intent cartScreen = new Intent(this, GiftCardCartActivity.class);
        startActivity(cartScreen);
        ActivityTransitions.animateForward(this);
        KeyboardUtils.isActive = false;
    }

    /**
     * "Remove" choice of the keep-or-remove dialog: drops the upload, blanks the edited card's
     * media fields so the card passed on no longer carries the earlier media, and shows the upload
     * area again.
     */
    private void clearUploadOnConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        uploadPath = "";
        if (isEdit) {
            giftCard.setFileImageVideo("");
            giftCard.setCustomerImageVideo("");
        }
        previewLayout.setVisibility(View.GONE);
        uploadLayout.setVisibility(View.VISIBLE);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Checks the amount and theme, then opens the delivery screen with a map of the chosen values.
     */
    private void goToDelivery() {

        // Stays "0" unless the custom option (id "4") is chosen, in which case the typed text is
        // used.
        String customAmount = "0";

        if (selectedAmountId.equalsIgnoreCase("4")) {
            customAmount = amountInput.getText().toString();
        }


        // Checks run in order and only the first failing one is shown: no amount, then an empty
        // custom amount, then custom below 50, then above 200, then no theme. For example custom
        // "30" fails the minimum check and "250" fails the maximum; "120" passes to the theme
        // check.
        if (selectedAmountId.equalsIgnoreCase("")) {
            ErrorDisplay.showMessage(GiftCardHomeActivity.this, " Please select an amount to proceed further.");
        }
        else if (selectedAmountId.equalsIgnoreCase("4") && customAmount.equalsIgnoreCase(""))
        {
            ErrorDisplay.showMessage(GiftCardHomeActivity.this, "Minimum amount entered should be AED 50 or more.");
        }
        else if (selectedAmountId.equalsIgnoreCase("4") && Integer.parseInt(customAmount) < 50)
        {
            ErrorDisplay.showMessage(GiftCardHomeActivity.this, "Minimum amount entered should be AED 50 or more.");

        }
        else if (selectedAmountId.equalsIgnoreCase("4") && Integer.parseInt(customAmount) > 200)
        {
            ErrorDisplay.showMessage(GiftCardHomeActivity.this, "Maximum amount entered should be AED 200 or less.");

        }
       else if (selectedThemeId.equalsIgnoreCase("")) {
            ErrorDisplay.showMessage(GiftCardHomeActivity.this, "Select Gift Theme");
        }
        else {
            // Fixed ids map to 50, 100 and 200; the custom id passes the typed text through.
            String giftCardSend = "";
            if (selectedAmountId.equalsIgnoreCase("1")) {
                giftCardSend = "50";
            } else if (selectedAmountId.equalsIgnoreCase("2")) {
                giftCardSend = "100";
            } else if (selectedAmountId.equalsIgnoreCase("3")) {
                giftCardSend = "200";
            } else if (selectedAmountId.equalsIgnoreCase("4")) {
                giftCardSend = customAmount;
            }

            // Keys read by the delivery screen; upload_file is empty when nothing was uploaded.
            Map details = new HashMap<String, String>();
            details.put("gift_amount", giftCardSend);
            details.put("themes_id", selectedThemeId);
            details.put("personal_message", messageInput.getText().toString());
            details.put("upload_file", uploadPath);
            Intent deliveryScreen = new Intent(this, GiftCardDeliveryMethodActivity.class);
            deliveryScreen.putExtra("data", (Serializable) details);
            // The delivery screen gets the edited card only in edit mode, but the remaining count
            // in every case.
            if (isEdit) {
                deliveryScreen.putExtra("is_edit", true);
                deliveryScreen.putExtra("gift_card", giftCard);
            }
            deliveryScreen.putExtra("gift_card_left",giftCardLeft);
            startActivity(deliveryScreen);
            ActivityTransitions.animateForward(this);
        }
    }

    /**
     * Restores amount, upload and message from the edited card; runs once, from the first theme
     * response, after setupPriceOptions has filled priceOptions.
     */
    private void applyExistingCard() {
        // Preselect the price option based on card amount
        byte price = 0;
        // Amounts "50", "100" and "200" pick positions 0 to 2; any other value, such as "150",
        // picks the custom position 3 and puts "150" into the amount field.
        if (giftCard.getGiftAmount().equalsIgnoreCase("50")) {
            price = 0;
        } else if (giftCard.getGiftAmount().equalsIgnoreCase("100")) {
            price = 1;
        } else if (giftCard.getGiftAmount().equalsIgnoreCase("200")) {
            price = 2;
        } else {

            price = 3;
            amountInput.setText(giftCard.getGiftAmount());
        }
        selectPrice(price);
        // An empty stored media path leaves the upload area as it is.
        if (!giftCard.getCustomerImageVideo().equalsIgnoreCase(""))
            setUploadPath(giftCard.getCustomerImageVideo());
        messageInput.setText(giftCard.getPersonalMessage());
    }

    /**
     * Second edit-restore step: marks the card's occasion, switches the query to that occasion and
     * requests its themes.
     */
    private void selectOccasionFromCard() {
        for (int i = 0; i < themes.getGiftOccasions().size(); i++) {
            if (giftCard.getOccasionId().equalsIgnoreCase(themes.getGiftOccasions().get(i).getId())) {
                themes.getGiftOccasions().get(i).setSelected(true);
            } else {
                themes.getGiftOccasions().get(i).setSelected(false);
            }
        }
        // From here selectionKind is "gift_occasion", so later theme responses leave the occasion
        // list as restored.
        selectionKind = "gift_occasion";
        selectedId = giftCard.getOccasionId();
        occasionAdapter.clear();

        giftOccasions = themes.getGiftOccasions();
        occasionAdapter.addItems(giftOccasions);
        occasionAdapter.notifyDataSetChanged();
        // Clearing the flag makes this restore step run only once.
        restoringType = false;

        loadThemes(selectionKind, selectedId);
    }

    /**
     * Binds a theme response: sets up the type buttons once, resets the occasion list unless an
     * occasion drives the query or a restore is pending, fills the theme scroller and drives the
     * edit restore steps.
     */
    private void bindThemesUi() {

        // On the first response at least one occasion and two gift types are expected; a shorter
        // list makes get throw, and onComplete's catch reports it.
        if (firstLoad) {
            giftTypes = themes.getGiftType();
            themes.getGiftOccasions().get(0).setSelected(true);
            firstTypeButton.setText((((GiftType) (giftTypes.get(0))).getGiftTypeName()));
            secondTypeButton.setText((((GiftType) (giftTypes.get(1))).getGiftTypeName()));
            // The first query is by gift type, using the first occasion's type id.
            selectedId = themes.getGiftOccasions().get(0).getGiftTypeId();
            selectionKind = "gift_type";
        }
        themeAdapter.clear();

        // A type-driven response resets the list to the first occasion, except while restoringType
        // waits for the card's occasion.
        if (!(selectionKind).equalsIgnoreCase("gift_occasion") && !restoringType) {
            selectFirstOccasion();
        }
        // A response without themes leaves the scroller empty.
        if (themes.getGiftThemes() != null)
            themeAdapter.addItems(themes.getGiftThemes());
        themeAdapter.notifyDataSetChanged();

        loader.hideLoader();

        themeScroller.scrollToPosition(0);

        // Edit restore runs in steps: the first response restores amount, upload and type; the
        // type restore sets restoringType, so a later response restores the occasion.
        if (isEdit) {
            if (firstLoad)
                applyExistingCard();

            if (restoringType) {
                selectOccasionFromCard();
            }

            // Runs after the restoringType check, so the flag it sets takes effect only on a later
            // response.
            if (firstLoad) {
                selectTypeFromCard();
            }

        }

        // Cleared only after the edit steps, which check it above.
        firstLoad = false;

    }

    /**
     * Builds the four price choices, shows them and preselects position 1, the 100 option; the
     * custom option uses id "4".
     */
    private void setupPriceOptions() {
        GiftPrice first = new GiftPrice();
        first.setAmount("50 AED");
        first.setSelected(false);
        first.setId("1");
        priceOptions.add(first);
        GiftPrice second = new GiftPrice();
        second.setAmount("100 AED");
        second.setSelected(false);
        second.setId("2");
        priceOptions.add(second);
        GiftPrice third = new GiftPrice();
        third.setAmount("200 AED");
        third.setSelected(false);
        third.setId("3");
        priceOptions.add(third);
        GiftPrice fourth = new GiftPrice();
        fourth.setAmount("Custom");
        fourth.setSelected(false);
        fourth.setId("4");
        priceOptions.add(fourth);
        // priceAdapter must already exist, so setupRecyclers has to run before this method.
        priceAdapter.addItems(priceOptions);
        priceAdapter.notifyDataSetChanged();
        // Pick the 100 AED option by default
        selectPrice(1);
    }

    /**
     * Shows the remaining and total counts and stores the remaining number for the delivery step.
     */
    private void bindRemains(GiftCardRemains remains) {

        String leftText = remains.getGiftCardLeftText();
        SpannableString text = new SpannableString(leftText);
        // Enlarges only the first character to 1.5 times, so the text needs at least one
        // character.
        text.setSpan(new RelativeSizeSpan(1.5f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        remainsLabel.setText(text);

        totalLabel.setText(remains.getGiftCardTotalText());


        giftCardLeft = remains.getGiftCardLeft();
        // With no cards left the proceed button is disabled, except in edit mode.
        if (remains.getGiftCardLeft() < 1 && !isEdit) {
            proceedButton.setEnabled(false);
        }
    }

    /**
     * First edit-restore step: checks the card's type button, keeps its theme id and requests
     * themes by type.
     */
    private void selectTypeFromCard() {
        // Preselect the gift type radio button based on card type
        if (giftCard.getTypeId().equalsIgnoreCase("2")) {
            secondTypeButton.setChecked(true);
        } else {
            firstTypeButton.setChecked(true);
        }
        // Kept so the theme list returned later highlights the card's theme.
        selectedThemeId = giftCard.getThemeId();

        selectionKind = "gift_type";
        // Checking a button above can fire onGiftTypeChanged, which sets selectedId and requests
        // themes, so this call uses whatever id that left.
        loadThemes(selectionKind, selectedId);
        // Set after the request, so the next bindThemesUi restores the occasion.
        restoringType = true;

    }

    /**
     * Non-cancelable dialog asked when the occasion changes while an upload exists: "keep" only
     * closes it, "Remove" clears the upload.
     */
    private void showKeepOrRemoveDialog() {
        new AlertDialog.Builder(this)
                .setTitle(android.R.string.dialog_alert_title)
                .setCancelable(false)
                .setMessage("Do you want to keep the photo or remove it?")
                .setPositiveButton("keep", (dialog, which) -> dismissDialog(dialog, which))
                .setNegativeButton("Remove", (dialog, which) -> clearUploadOnConfirm(dialog, which))
                .show();
    }

    /**
     * Accepts a picked file and shows its preview, storing the path only when the size check
     * passes.
     */
    private void setUploadPath(String filePath) {

        File file = new File(filePath);
        // Size in kilobytes by integer division: 3,000,000 bytes gives 2929.
        int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));
        // Extension is everything from the last dot, compared ignoring case.
        String extn = file.getName().substring(file.getName().lastIndexOf("."));
        uploadedLabel.setText("Uploaded " + file.getName());

        // For .jpg, .png and .jpeg the limit is 2048 KB, so the 2929 KB example is rejected; other
        // files get 3062 KB, where 2929 passes.
        if (extn.equalsIgnoreCase(".jpg") || extn.equalsIgnoreCase(".png") || extn.equalsIgnoreCase(".jpeg")) {

            if (file_size > 2048) {
                ErrorDisplay.showMessage(this, "Size must be less than 2mb.");
                // Rejection returns before uploadPath is set, so any earlier path is kept.
                return;
            } else {

                Glide.with(this).load(filePath).into(previewImage);
                uploadLayout.setVisibility(View.GONE);
                previewLayout.setVisibility(View.VISIBLE);
            }
        } else{

            if (file_size > 3062) {
                ErrorDisplay.showMessage(this, "Size must be less than 3mb.");
                return;
            } else {


                // Other files are loaded as a bitmap through a custom target, so the preview and
                // layout switch happen only once Glide delivers the bitmap.
                Glide.with(this).asBitmap().load(filePath).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                        previewImage.setImageBitmap(resource);
                        uploadLayout.setVisibility(View.GONE);
                        previewLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
            }
        }

        // Set right away, even though the bitmap preview may still be loading.
        uploadPath = filePath;
    }

    /**
     * Resets the occasion list to the first occasion and makes the query by that occasion's gift
     * type id.
     */
    private void selectFirstOccasion() {
        themes.getGiftOccasions().get(0).setSelected(true);
        selectedId = themes.getGiftOccasions().get(0).getGiftTypeId();
        selectionKind = "gift_type";
        occasionAdapter.clear();
        giftOccasions = themes.getGiftOccasions();
        occasionAdapter.addItems(giftOccasions);
        occasionAdapter.notifyDataSetChanged();
        occasionRecycler.scrollToPosition(0);
    }

    /**
     * Returns true when read storage access is granted; otherwise asks for it with request code 3
     * and returns false, so the caller does not open the picker on this tap.
     */
    private boolean checkStoragePermission() {
        int perm = checkSelfPermission(READ_EXTERNAL_STORAGE);
        if (perm == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(this, new String[]{READ_EXTERNAL_STORAGE}, 3);
        return false;
    }

    /**
     * Requests the cart count and shows the badge with it, or hides the cart button when the count
     * is zero.
     */
    private void loadCartCount() {
        try {
            // Exceptions thrown while building or subscribing are logged by the outer catch;
            // request errors go to onError and are shown in the loader layout.
            createApiService().getCartCount(getUserSession().getUser().apiId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                public void handleResponse(Response response) {
                    cartResponse = response;
                }

                @Override
                public void onComplete() {
                    try {
                        // Parsing and the response check run in one try, so any exception from
                        // them is shown through ErrorDisplay.
                        JSONObject json = getUserSession().parseResponse(cartResponse);
                        getUserSession().checkApiResponse(json);
                        int total = json.optInt("total");
                        // A missing "total" reads as 0 through optInt and hides the cart.
                        if (total > 0) {
                            cartLayout.setVisibility(View.VISIBLE);
                            cartBadge.setVisibility(View.VISIBLE);
                            cartBadge.setText(String.valueOf(total));
                        } else {
                            cartLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception ex) {
                        ErrorDisplay.showErrorInLayout(loader, ex);
                    }
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onNext(Object value) {
                    handleResponse((Response) value);
                }

                @Override
                public void onError(Throwable tr) {
                    ErrorDisplay.showErrorInLayout(loader, tr);
                }
            });
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Requests themes for a kind ("gift_type" or "gift_occasion") and id, binds them, then
     * highlights and scrolls to the selected theme.
     */
    private void loadThemes(String type,String id) {
        try {
            createApiService().getGiftThemes(getUserSession().getUser().apiId,type,id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                public void handleResponse(Response response) {
                    themesResponse = response;
                }

                @Override
                public void onComplete() {
                    try {
                        JSONObject json = getUserSession().parseResponse(themesResponse);
                        getUserSession().checkApiResponse(json);
                        // The whole response maps onto GiftThemesResponse, replacing the themes
                        // used by the selection methods.
                        themes = gson.fromJson(String.valueOf(json), GiftThemesResponse.class);
                        bindThemesUi();
                        // Runs after bindThemesUi, so it overrides that method's scroll to 0; if
                        // no theme matches selectedThemeId, none is marked and position 0 is
                        // shown. If the match sits at index 2, the scroller moves to 2.
                        int selectedIndex = 0;
                        for(int i = 0; themes.getGiftThemes() != null && i< themes.getGiftThemes().size(); i++) {
                            if(themes.getGiftThemes().get(i).getId().equalsIgnoreCase(selectedThemeId))
                            {
                                selectedIndex = i;
                                themes.getGiftThemes().get(i).setSelected(true);
                            }
                            else
                                themes.getGiftThemes().get(i).setSelected(false);
                        }

                        themeScroller.scrollToPosition(selectedIndex);
                        themeAdapter.notifyDataSetChanged();

                    } catch (Exception ex) {
                        ErrorDisplay.showErrorInLayout(loader, ex);
                    }
                }


                @Override
                public void onSubscribe(Disposable disposable) {
                    // The first request shows the full loader; later ones use the overlay loader
                    // over the existing content.
                    if (firstLoad)
                        loader.showLoader();
                    else
                        loader.showOverlayLoader();
                }

                @Override
                public void onNext(Object value) {
                    handleResponse((Response) value);
                }

                @Override
                public void onError(Throwable tr) {
                    ErrorDisplay.showErrorInLayout(loader, tr);
                }
            });
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Requests the remaining and total gift card counts and passes them to bindRemains.
     */
    private void loadRemains() {
        try {
            createApiService().getGiftCardRemains(getUserSession().getUser().apiId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                public void handleResponse(Response response) {
                    remainsResponse = response;
                }

                @Override
                public void onComplete() {
                    try {
                        JSONObject json = getUserSession().parseResponse(remainsResponse);
                        getUserSession().checkApiResponse(json);
                        GiftCardRemainsResponse response = gson.fromJson(String.valueOf(json), GiftCardRemainsResponse.class);
                        bindRemains(response.getGiftCardRemains());
                    } catch (Exception ex) {
                        ErrorDisplay.showErrorInLayout(loader, ex);
                    }
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onNext(Object value) {
                    handleResponse((Response) value);
                }

                @Override
                public void onError(Throwable tr) {
                    ErrorDisplay.showErrorInLayout(loader, tr);
                }
            });
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Creates the three adapters, registers one delegate per item class and attaches them; must
     * run before setupPriceOptions and the first theme response.
     */
    private void setupRecyclers() {
        priceAdapter = new MultiTypeAdapter(this, this);
        occasionAdapter = new MultiTypeAdapter(this, this);
        themeAdapter = new MultiTypeAdapter(this, this);
        priceRecycler.setFocusable(false);
        // Four columns in vertical orientation put the four price options in one row.
        priceRecycler.setLayoutManager(new GridLayoutManager(this, 4, 1, false));
        priceAdapter.register(GiftPrice.class, new PriceItemDelegate());
        priceRecycler.setAdapter(priceAdapter);
        occasionRecycler.setFocusable(false);
        // A single span in horizontal orientation gives a one-row occasion strip.
        occasionRecycler.setLayoutManager(new GridLayoutManager(this, 1, 0, false));
        occasionAdapter.register(GiftOccasion.class, new OccasionItemDelegate());
        occasionRecycler.setAdapter(occasionAdapter);
        themeScroller.setFocusable(false);
        themeScroller.setOrientation(Orientation.HORIZONTAL);
        themeAdapter.register(GiftTheme.class, new ThemeItemDelegate());
        themeScroller.setAdapter(themeAdapter);
        // Themes away from the center shrink down to 80 percent.
        themeScroller.setItemTransformer(new ScaleTransformer.Builder().setMinScale(0.8f).build());
    }

    /**
     * Same clearing as the dialog's "Remove" choice: drops the upload, blanks the edited card's
     * media fields and shows the upload area.
     */
    private void onRemoveClick(View v) {
        uploadPath = "";
        if (isEdit) {
            giftCard.setFileImageVideo("");
            giftCard.setCustomerImageVideo("");
        }
        previewLayout.setVisibility(View.GONE);
        uploadLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the media picker for a single item with request code 1, but only once storage access
     * is granted.
     */
    private void pickMediaFromButton(View v) {
        if (!checkStoragePermission()) return;
        Intent pickIntent = new Intent(this, Gallery.class);
        pickIntent.putExtra("title", "Select media");
        pickIntent.putExtra("mode", 2);
        pickIntent.putExtra("maxSelection", 1);
        startActivityForResult(pickIntent, 1);
    }

    /**
     * Maps the checked radio button to a gift type id by comparing its label with the first type's
     * name; any other label takes the second type. It relies on giftTypes filled by the first
     * theme response.
     */
    private void onGiftTypeChanged(RadioGroup group, int checkedId) {
        RadioButton selected = findViewById(checkedId);
        selectionKind = "gift_type";
        if (selected.getText().toString().equalsIgnoreCase(((GiftType) giftTypes.get(0)).getGiftTypeName())) {
            selectedId = ((GiftType) giftTypes.get(0)).getId();
        } else {
            selectedId = ((GiftType) giftTypes.get(1)).getId();
        }
        loadThemes(selectionKind,selectedId);
    }

    private void onProceedClick(View v) {
        goToDelivery();
    }

    /**
     * Same picker launch as the upload button, used for taps on the upload area.
     */
    private void openChat(View view) {
        if (!checkStoragePermission()) return;
        Intent touchIntent = new Intent(this, Gallery.class);
        touchIntent.putExtra("title", "Select media");
        touchIntent.putExtra("mode", 2);
        touchIntent.putExtra("maxSelection", 1);
        startActivityForResult(touchIntent, 1);
    }

    /**
     * Lets the focused message field scroll inside the scrolling parent.
     */
    private boolean onMessageTouch(View v, MotionEvent event) {
        // Let the focused message field scroll instead of its parent
        if (messageInput.hasFocus()) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_SCROLL:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
            }
        }
        // Returning false leaves normal touch handling, such as cursor placement, to the text
        // field.
        return false;
    }

    /**
     * Opens order history with tab 2 selected.
     */
    private void onOrderHistoryClick(View v) {
        Intent ordersScreen = new Intent(this, OrderHistoryNewActivity.class);
        ordersScreen.putExtra("tab", 2);
        startActivity(ordersScreen);
        ActivityTransitions.animateForward(this);
        KeyboardUtils.isActive = false;
    }

    /**
     * Marks the theme at the position, fills the message field with that theme's preset text,
     * replacing what was typed, and keeps its id.
     */
    public void selectTheme(int position) {
        for (int i = 0; i < themes.getGiftThemes().size(); i++) {
            themes.getGiftThemes().get(i).setSelected(false);
        }
        themes.getGiftThemes().get(position).setSelected(true);
        themeAdapter.notifyDataSetChanged();
        messageInput.setText(themes.getGiftThemes().get(position).getMessages());
        selectedThemeId = themes.getGiftThemes().get(position).getId();
    }

    /**
     * Marks one price option and stores its id; position 3, the custom option, also shows the
     * amount field. Positions must be 0 to 3.
     */
    public void selectPrice(int position) {
        if (position == 3) {
            customAmountLayout.setVisibility(View.VISIBLE);
        } else {
            customAmountLayout.setVisibility(View.GONE);
        }
        for (int i = 0; i < priceOptions.size(); i++) {
            ((GiftPrice) priceOptions.get(i)).setSelected(false);
        }
        selectedAmountId = ((GiftPrice) priceOptions.get(position)).getId();
        ((GiftPrice) priceOptions.get(position)).setSelected(true);
        priceAdapter.notifyDataSetChanged();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return loader;
    }

    /**
     * Reloads themes for the current query, then reruns onResume to hide the cart and reload the
     * cart count and remains.
     */
    @Override
    protected void refreshContent() {
        loadThemes(selectionKind,selectedId);
        onResume();
    }

    /**
     * Switches the theme query to the tapped occasion and marks it.
     */
    public void onOccasionClick(int position) {
        // The dialog does not block: the switch below happens right away, and the dialog only
        // decides whether the upload stays.
        if (!uploadPath.equalsIgnoreCase(""))
            showKeepOrRemoveDialog();

        for (int i = 0; i < giftOccasions.size(); i++) {
            ((GiftOccasion) giftOccasions.get(i)).setSelected(false);
        }
        selectionKind = "gift_occasion";
        selectedId = ((GiftOccasion) giftOccasions.get(position)).getId();
        ((GiftOccasion) giftOccasions.get(position)).setSelected(true);
        occasionAdapter.notifyDataSetChanged();

        loadThemes(selectionKind,selectedId);
    }

    /**
     * Code 1 brings the picked media paths; code 100 brings a "theme_id" extra whose theme is then
     * marked in the current list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK && data != null) {
                // Only the first path is used, matching the picker's limit of one item.
                selectedMedia = data.getStringArrayListExtra("result");
                setUploadPath((String) selectedMedia.get(0));

                // The new local file replaces the edited card's stored media, so its media fields
                // are blanked.
                if (isEdit) {
                    giftCard.setCustomerImageVideo("");
                    giftCard.setFileImageVideo("");
                }
            }
        } else if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // Update selected theme id and UI
                    selectedThemeId = data.getStringExtra("theme_id");
                    for (int i = 0; i < themes.getGiftThemes().size(); i++) {
                        if (themes.getGiftThemes().get(i).getId().equalsIgnoreCase(selectedThemeId)) {
                            themes.getGiftThemes().get(i).setSelected(true);
                        } else {
                            themes.getGiftThemes().get(i).setSelected(false);
                        }
                    }
                    themeAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, home is opened with CLEAR_TOP and this screen finishes.
        super.onBackPressed();

        Intent Screen = new Intent(this, RestaurantHomeActivity.class);
        Screen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(Screen);
        finish();

        KeyboardUtils.isActive = false;
        ActivityTransitions.animateBack(this);

    }

    /**
     * Binds views and listeners, reads edit mode, builds the lists and starts the first
     * cart-count, remains and theme requests.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        int layout = 2131558489;
        super.onCreate(savedInstanceState);
        setContentView(layout);
        // Basic top bar setup
        getTopBar().setMenuNavEnabled(false);
        setNavigationEnabled(false);
        getTopBar().setShowNavCart(true);
        getTopBar().setShowFilter(false);
        getTopBar().setTitle("Gift Card");
        // In edit mode giftCard must be present, since its theme id is read right below.
        isEdit = getIntent().getBooleanExtra("is_edit", false);
        giftCard = (GiftCard) getIntent().getSerializableExtra("gift_card");

        if (isEdit)
            selectedThemeId = giftCard.getThemeId();

        // Bind views
        cartLayout = findViewById(2131362687);
        // Shown here, then hidden again in onResume until the cart count arrives.
        cartLayout.setVisibility(View.VISIBLE);
        cartBadge = findViewById(2131363687);
        headerImage = findViewById(2131362491);
        priceRecycler = findViewById(2131363160);
        occasionRecycler = findViewById(2131363164);
        firstTypeButton = findViewById(2131363342);
        secondTypeButton = findViewById(2131363341);
        loader = findViewById(2131362906);
        typeGroup = findViewById(2131363141);
        customAmountLayout = findViewById(2131362610);
        amountInput = findViewById(2131362252);
        uploadLayout = findViewById(2131362559);
        uploadedLabel = findViewById(2131363871);
        themeScroller = findViewById(2131363195);
        previewImage = findViewById(2131363404);
        previewLayout = findViewById(2131362750);
        uploadButton = findViewById(2131363697);
        removeButton = findViewById(2131362457);
        remainsLabel = findViewById(2131364148);
        totalLabel = findViewById(2131363785);
        MaterialButton historyButton = findViewById(2131361990);
        messageInput = findViewById(2131362260);
        proceedButton = findViewById(2131362014);
        customAmountLayout.setVisibility(View.GONE);
        loadCartCount();
        loadRemains();
        removeButton.setOnClickListener(v -> onRemoveClick(v));
        uploadLayout.setOnClickListener(v -> openChat(v));
        uploadButton.setOnClickListener(v -> pickMediaFromButton(v));
        // The listener is set before any theme response, so the type restore in edit mode also
        // reaches onGiftTypeChanged.
        typeGroup.setOnCheckedChangeListener((group, checkedId) -> onGiftTypeChanged(group, checkedId));
        proceedButton.setOnClickListener(v -> onProceedClick(v));
        messageInput.setOnTouchListener((v, event) -> onMessageTouch(v, event));
        historyButton.setOnClickListener(v -> onOrderHistoryClick(v));
        cartLayout.setOnClickListener(v -> openCart(v));
        setupRecyclers();
        headerImage.setImageDrawable(ContextCompat.getDrawable(this, 2131231151));
        // Margins are given in pixels, 15 on each side.
        ViewGroup.MarginLayoutParams cartMargins = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cartMargins.setMargins(15, 0, 15, 0);
        cartLayout.setLayoutParams(cartMargins);
        cartBadge.setBackground(ContextCompat.getDrawable(this, 2131230906));
        // Runs after setupRecyclers so priceAdapter exists, and before the first theme response so
        // applyExistingCard finds all four options.
        setupPriceOptions();
        // First request, with an empty kind and id; bindThemesUi then sets the real query.
        loadThemes(selectionKind,selectedId);


    }

    /**
     * Runs after onCreate too, so the cart and remains requests are issued again on first start.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Cart stays hidden until loadCartCount reports a positive total.
        if (cartLayout != null)
            cartLayout.setVisibility(View.GONE);
        loadCartCount();
        loadRemains();
    }

}
