/*
 * Shows a day-by-day meal menu, lets the user put one menu item into a quick-buy cart shown in a
 * bottom sheet, and places the order with a chosen saved card and delivery address. Each server
 * call follows the same pattern: an RxJava request runs on the io scheduler, onNext stores the raw
 * reply in a field, and onComplete parses it on the main thread through the user session and then
 * updates views. The cart sheet is built in onCreate before the first address load, because that
 * load and the later card loads write into its views and adapters. Dismissing the cart sheet
 * always reloads the menu, and each menu reply refreshes the cart summary bar at the bottom of the
 * page.
 */
package com.lorrovia.androidapp.ui.easymeals;

import binders.SavedCardSelectListener;
import binders.SavedCardBinder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.models.PayMethod;
import com.lorrovia.androidapp.models.SavedCard;
import com.lorrovia.androidapp.models.card.AddCardResponse;
import com.lorrovia.androidapp.models.easymeals.MenuType;
import com.lorrovia.androidapp.models.easymeals.QuickBuy;
import com.lorrovia.androidapp.models.easymeals.QuickBuyResponse;
import com.lorrovia.androidapp.models.easymeals.QuickMenu;
import com.lorrovia.androidapp.models.easymeals.QuickMenuData;
import com.lorrovia.androidapp.models.easymeals.QuickMenuResponse;
import com.lorrovia.androidapp.models.easymealscart.EasyMealsOrderPlacedResponse;
import com.lorrovia.androidapp.models.useraddress.UserAddress;
import com.lorrovia.androidapp.models.useraddress.UserAddressResponse;
import com.lorrovia.androidapp.models.useraddress.UserDefaultAddressResponse;
import com.lorrovia.androidapp.ui.address.AddEditAddressActivity;
import com.lorrovia.androidapp.ui.card.AddCardActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import app.ui.base.DrawerBaseActivity;

import org.joda.time.format.DateTimeFormat;

import io.reactivex.disposables.Disposable;

import app.error.ErrorDisplay;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.api.ApiParser;

import adapters.AddressActionListener;
import adapters.AddressDelegate;
import adapters.QuickMenuAdapter;
import adapters.QuickMenuCallback;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observer;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

import io.reactivex.schedulers.Schedulers;

/**
 * Besides the click listener, it implements the callbacks of the menu, saved-card and address
 * adapters, so taps inside those lists come back here and start cart, card and address calls.
 */
public class EasyMealsActivity
        extends DrawerBaseActivity
        implements View.OnClickListener, SavedCardSelectListener, QuickMenuCallback, AddressActionListener {


    /**
     * Request code for which onActivityResult reloads the address list. openAddAddress starts its
     * activity with 1002 instead, and onActivityResult handles that code in its last branch.
     */
    private int requestCodeAddress = 222;
    /**
     * Delivery location re-read on every onResume; only its name is shown in the top bar.
     */
    private Location location;

    private TextView dateText, dayText;
    private RecyclerView menuList;
    private QuickMenuAdapter menuAdapter;
    /**
     * Last parsed menu reply. getQuickMenuData, isLoggedIn and refreshMenuList read it, so they
     * expect at least one menu load to have completed.
     */
    private QuickMenuResponse quickMenuResponse;
    private ImageView previousDateButton, nextDateButton;
    private FrameLayout frameContainer;
    private TextView cartAmountText, cartItemsText, cartHeaderText;
    private LinearLayout cartSummaryLayout;
    /**
     * pageLoader covers the whole page; sheetLoader lives inside the cart sheet and is only
     * assigned once setupCartSheet has run.
     */
    private LoaderLayout pageLoader, sheetLoader;
    /**
     * Empty on the first request. refreshMenuList sets it after a successful load while it is
     * still empty, and onTypeSelected overwrites it when a type is picked.
     */
    private String menuType = "";

    private LinearLayout addAddressLayout, addCardLayout, addInstructionLayout, paymentLayout, addCardButton;
    private LinearLayout savedCardsLayout;
    private RecyclerView addressList, savedCardsList;

    private TextView addInstructionText;
    private TextView totalText;
    /**
     * Day whose menu is requested. setDate, refreshMenuList and the date buttons move it, and
     * loadQuickMenu sends it in yyyy-MM-dd HH:mm:ss form.
     */
    private DateTime selectedDate;
    /**
     * Cooking instruction for the current quick-buy cart; the empty string means none, which
     * refreshInstruction shows as the add prompt.
     */
    private String instruction = "";
    private UserDefaultAddressResponse defaultAddressResponse = new UserDefaultAddressResponse();
    private BottomSheetDialog cartSheet;
    private MultiTypeAdapter addressAdapter, cardAdapter;
    /**
     * Raw address list taken from the last address reply; refreshAddresses replaces it and
     * onAddressAction edits the default flags of its entries in place.
     */
    private List addressItems;


    private TextView selectedCardText;
    /**
     * Ids that placeOrder sends. onClick refuses to place an order while either is null or empty,
     * and checks the card before the address.
     */
    private String addressId, cardId;
    private QuickBuyResponse quickBuyResponse;
    private QuickBuy quickBuy;
    private TextView instructionText;
    private TextSwitcher quantitySwitcher;
    /**
     * Set true when the cart sheet is dismissed and back to false when a menu load completes;
     * while it is true, a starting menu load skips the full-page loader.
     */
    private boolean sheetOpen = false;
    private FirebaseAnalytics analytics;
    private BottomSheetDialog paymentSheet;
    private UserAddressResponse userAddressResponse;
    /**
     * Raw replies held between onNext and onComplete. cartActionResponse is written by every cart,
     * quantity and order call, and instructionResponse by both saveInstruction and card selection.
     */
    private Response lastResponse, savedCardsResponse, cartActionResponse, instructionResponse;
    private AddCardResponse addCardResponse;
    private TextView sheetTitleText;
    private Gson gson = new Gson();

    private TextView titleText, restaurantNameText, quantityText, descriptionText, priceTotalText;
    private ImageView plusButton, minusButton;
    private SimpleDraweeView cardImage, sheetCardImage;
    private TextView cardLabelText, cardHintText, sheetSubtitleText, sheetHintText;
    /**
     * ONLINE once a card is shown as selected, ALL when the saved-card load finds no cards.
     */
    private PayMethod payMethod;
    private TextView instructionView;
    private Bundle bundle;
    /**
     * Set once a menu reply marks its first type with nextMeal 1; from then on setDate hides the
     * previous-day button on tomorrow as well as on today.
     */
    private boolean nextMealFlag = false;

    /**
     * Request code for AddCardActivity; a RESULT_OK for it reloads the saved cards.
     */
    private int requestCodeAddCard = 1111;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_meals);
        analytics = FirebaseAnalytics.getInstance(this);
        setNavigationEnabled(false);
        // The top bar shows the restaurant order type and hides the cart, menu navigation and
        // filter controls on this screen.
        getTopBar().setOrderTypeShown(true, "restaurant");
        getTopBar().setShowNavCart(false);
        getTopBar().setMenuNavEnabled(false);
        getTopBar().setShowFilter(false);
        ImageView menuButton = findViewById(R.id.menuButton);
        LinearLayout linearLayout = findViewById(R.id.toolbar);
        Space space = findViewById(R.id.topSpace);
        // With the top spacer gone, the toolbar content is aligned to the start edge instead.
        space.setVisibility(View.GONE);
        linearLayout.setHorizontalGravity(Gravity.START);
        // setPadding takes pixels, so this start inset is 20 px and not 20 dp.
        linearLayout.setPadding(20, 0, 0, 0);
        pageLoader = findViewById(R.id.pageLoader);
        menuList = findViewById(R.id.list);
        dateText = findViewById(R.id.dateText);
        dayText = findViewById(R.id.dayText);
        previousDateButton = findViewById(R.id.previousDateButton);
        nextDateButton = findViewById(R.id.nextDateButton);
        frameContainer = findViewById(R.id.frameContainer);
        cartSummaryLayout = findViewById(R.id.cartSummaryLayout);
        cartAmountText = findViewById(R.id.cartAmountText);
        cartHeaderText = findViewById(R.id.cartHeaderText);
        cartItemsText = findViewById(R.id.cartItemsText);
        Button checkoutButton = findViewById(R.id.checkoutButton);
        checkoutButton.setOnClickListener(this);
        setupViews();
        loadDefaultAddress();
    }


    @Override
    protected void onResume() {
        super.onResume();
        location = App.getApiManager().getDeliveryLocation();
        // The bar is given null rather than a name when no delivery location is set.
        getTopBar().setRestCurrentLocation(location == null ? null : location.name);
        getTopBar().setCanNavBack(true);
        loadQuickMenu();
    }

    /**
     * Builds the cart sheet, attaches the menu adapter with this activity as its callback, and
     * shows today in the date header.
     */
    private void setupViews() {
        // Runs first so that sheetLoader, the address strip and its adapter exist before
        // loadDefaultAddress in onCreate.
        setupCartSheet();
        menuAdapter = new QuickMenuAdapter(this, this);
        LinearLayoutManager listManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        menuList.setLayoutManager(listManager);
        menuList.setAdapter(menuAdapter);
        // Starts at the current moment; setDate then hides the previous button because that day is
        // today.
        selectedDate = new DateTime();
        setDate(selectedDate, true);
        previousDateButton.setOnClickListener(this);
        nextDateButton.setOnClickListener(this);
    }

    /**
     * Stores the date and updates the header: the previous-day button and the two labels. The
     * button is hidden when DialogUtils.compareDays returns 0 against now, the case labelled
     * Today, and otherwise follows showPrevious. After nextMealFlag is set it is also hidden on
     * tomorrow, so stepping back stops at tomorrow.
     */
    private void setDate(DateTime dateTime, boolean showPrevious) {
        selectedDate = dateTime;
        DateTime minimum = new DateTime();
        if (DialogUtils.compareDays(minimum, dateTime) == 0) {
            previousDateButton.setVisibility(View.INVISIBLE);
        } else {
            if (showPrevious) {
                previousDateButton.setVisibility(View.VISIBLE);
            } else {
                previousDateButton.setVisibility(View.INVISIBLE);
            }
        }
        // This check runs after the one above and can only hide the button, never show it.
        if (nextMealFlag) {
            if (DialogUtils.compareDays(minimum.plusDays(1), dateTime) == 0) {
                previousDateButton.setVisibility(View.INVISIBLE);
            }
        }
        // The pattern prints the weekday name, a comma, then day, short month and year; splitting
        // on the comma puts the weekday in date[0] and the rest, with its leading space, in
        // date[1].
        String[] date = DateTimeFormat.forPattern("EEEE, dd MMM yyyy").print(dateTime).split(",");
        // Today and tomorrow replace the weekday with a fixed label; any other day keeps the
        // weekday name.
        if (DialogUtils.compareDays(minimum, dateTime) == 0) {
            dayText.setText("Today");
        } else if (DialogUtils.compareDays(minimum.plusDays(1), dateTime) == 0) {
            dayText.setText("Tomorrow");
        } else {
            dayText.setText(date[0]);
        }
        dateText.setText(date[1]);
    }

    /**
     * Requests the menu for the user, the current menuType, the delivery location value and
     * selectedDate. onComplete parses the stored reply, saves the session, rebuilds the list
     * through refreshMenuList and then sets the cart bar from the first cart summary entry. Errors
     * from building the call, the request or parsing all go to the page loader's error layout.
     */
    private void loadQuickMenu() {
        try {
            // menuType is empty on the first call; refreshMenuList fills it from the reply so
            // later calls send a concrete type.
            createApiService()
                    .getQuickMenu(getUserSession().getUser().apiId, menuType,
                            getUserSession().getDeliveryLocation().value,
                            DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").print(selectedDate))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // a refresh after the cart sheet closes runs without the page loader
                            if (!sheetOpen) {
                                pageLoader.showPageLoader();
                            }
                        }

                        @Override
                        public void onNext(Object value) {
                            onResponse((Response) value);
                        }

                        public void onResponse(Response response) {
                            lastResponse = response;
                        }

                        @Override
                        public void onError(Throwable error) {
                            // Shown in the page layout even when the load was the quiet one after
                            // the cart sheet closed.
                            ErrorDisplay.showErrorInLayout(pageLoader, error);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                // Cleared before parsing so the next load shows the page loader
                                // again, even if parsing throws.
                                sheetOpen = false;
                                JSONObject jsonResponse = getUserSession().parseResponse(lastResponse);
                                getUserSession().saveSession(jsonResponse);
                                // Gson parses the JSONObject's string form into the typed model
                                // that refreshMenuList and the adapter callbacks read.
                                quickMenuResponse = gson.fromJson(String.valueOf(jsonResponse), QuickMenuResponse.class);
                                pageLoader.hideLoader();
                                refreshMenuList();
                                // Defaults for an absent or empty summary: items "0" makes
                                // updateCartSummary hide the bar without parsing the empty amount.
                                String items = "0";
                                String amount = "";
                                // Only the first summary entry is read; any later entries are
                                // ignored.
                                if (quickMenuResponse.getQuickMenuData().getQuickCartSummary() != null)
                                    if (quickMenuResponse.getQuickMenuData().getQuickCartSummary().size() > 0) {
                                        items = quickMenuResponse.getQuickMenuData().getQuickCartSummary().get(0).getTotalItems();
                                        amount = quickMenuResponse.getQuickMenuData().getQuickCartSummary().get(0).getTotalAmount();
                                    }
                                updateCartSummary(items, amount);
                            } catch (Exception e) {
                                ErrorDisplay.showErrorInLayout(pageLoader, e);
                            }
                        }
                    });
        } catch (Exception exception) {
            LogUtils.logError("Exception occurred while calling api", exception);
            ErrorDisplay.showErrorInLayout(pageLoader, exception);
        }
    }

    /**
     * Rebuilds the adapter from the latest reply. The header row is inserted into the reply's own
     * menu list, so the list held in quickMenuResponse starts with it afterwards, as
     * getQuickMenuData hands it out.
     */
    private void refreshMenuList() {
        menuAdapter.clearMenus();
        // header row that carries the menu types
        QuickMenu header = new QuickMenu();
        // Row type 1 marks the header; the other rows keep whatever type the server sent.
        header.setType(1);
        header.setMenuType(quickMenuResponse.getQuickMenuData().getMenuType());
        // Inserting at index 0 keeps the header above every menu row.
        quickMenuResponse.getQuickMenuData().getMenuList().add(0, header);
        menuAdapter.addMenus(quickMenuResponse.getQuickMenuData().getMenuList());
        menuAdapter.notifyDataSetChanged();
        // Back to the top after each reload so the header with the type choices is in view.
        menuList.scrollToPosition(0);
        // While no type is chosen yet, menuType becomes the type of the first entry the server
        // returned. The next request sends that type.
        if (menuType.isEmpty()) {
            menuType = header.getMenuType().get(0).getType();
        }
        // A first type with nextMeal 1 sets nextMealFlag, moves selectedDate one day forward and
        // hides the previous button. The menu already shown is not reloaded for the new date here;
        // the next load sends it.
        if (quickMenuResponse.getQuickMenuData().getMenuType().get(0).getNextMeal() == 1) {
            nextMealFlag = true;
            setDate(selectedDate = selectedDate.plusDays(1), false);
        }
    }

    @Override
    public void onTypeSelected(String type) {
        this.menuType = type;
        loadQuickMenu();
    }

    @Override
    protected void refreshContent() {
        loadQuickMenu();
        loadDefaultAddress();
    }

    @Override
    public void addToCart(QuickMenu menu) {
        updateCartItem(menu);
    }

    @Override
    public void removeFromCart(QuickMenu menu) {
        try {
            HashMap<String, Object> dataMap = new HashMap<>();
            dataMap.put("api_id", getUserSession().getUser().apiId);
            dataMap.put("quickmenu_id", menu.getId());
            dataMap.put("restaurant_id", menu.getRestaurantId());
            createApiService()
                    .removeQuickMenuCartItems(dataMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }

                        @Override
                        public void onNext(Object value) {
                            onResponse((Response) value);
                        }

                        public void onResponse(Response response) {
                            cartActionResponse = response;
                        }

                        @Override
                        public void onError(Throwable error) {
                            ErrorDisplay.showErrorInLayout(pageLoader, error);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject jsonResponse = getUserSession().parseResponse(cartActionResponse);
                                getUserSession().saveSession(jsonResponse);
                                JSONArray results = jsonResponse.optJSONArray("results");
                                String items = "0";
                                String amount = "";
                                // A missing or empty results array leaves items at "0", which
                                // hides the cart bar.
                                if (results != null && results.length() > 0) {
                                    items = results.getJSONObject(0).getString("total_items");
                                    amount = results.getJSONObject(0).getString("total_amount");
                                }
                                updateCartSummary(items, amount);
                            } catch (Exception e) {
                                ErrorDisplay.showError(EasyMealsActivity.this, e);
                            }
                        }
                    });
        } catch (Exception exception) {
            LogUtils.logError("Exception occurred while calling api", exception);
        }
    }

    @Override
    public long parseTime(String date) {
        String[] dateParts = date.split(":");
        long millis = Integer.parseInt(dateParts[0]) * 60 * 60;
        millis += Integer.parseInt(dateParts[1]) * 60;
        millis += Integer.parseInt(dateParts[2]);
        // The sum is kept in seconds until here and turned into milliseconds only once.
        millis = millis * 1000;
        return millis;
    }

    @Override
    public DateTime getCurrentDateTime() {
        return selectedDate;
    }

    @Override
    public String formatTime(long millis) {
        return String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }

    @Override
    public boolean isLoggedIn() {
        int status = quickMenuResponse.getQuickMenuData().getQuickMenuSubscriptions().get(0).getStatus();
        return status == 1;
    }

    @Override
    public void addFirstToCart(QuickMenu quickMenu) {
        try {
            HashMap<String, Object> dataMap = new HashMap<>();
            dataMap.put("api_id", getUserSession().getUser().apiId);
            dataMap.put("quickmenu_id", quickMenu.getId());
            dataMap.put("menu_date", quickMenu.getMealDate());
            dataMap.put("type", "2");
            // Quantity is sent only here; the increment and decrement calls leave the count to the
            // server.
            dataMap.put("quantity", "1");
            dataMap.put("restaurant_id", quickMenu.getRestaurantId());
            dataMap.put("source", "Android App");
            createApiService()
                    .addFirstToCart(dataMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }

                        @Override
                        public void onNext(Object value) {
                            onResponse((Response) value);
                        }

                        public void onResponse(Response response) {
                            cartActionResponse = response;
                        }

                        @Override
                        public void onError(Throwable error) {
                            ErrorDisplay.showErrorInLayout(pageLoader, error);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject jsonResponse = getUserSession().parseResponse(cartActionResponse);
                                getUserSession().saveSession(jsonResponse);
                                JSONArray results = jsonResponse.optJSONArray("results");
                                String items = "0";
                                String amount = "";
                                if (results != null && results.length() > 0) {
                                    items = results.getJSONObject(0).getString("total_items");
                                    amount = results.getJSONObject(0).getString("total_amount");
                                }
                                updateCartSummary(items, amount);
                            } catch (Exception e) {
                                ErrorDisplay.showError(EasyMealsActivity.this, e);
                            }
                        }
                    });
        } catch (Exception exception) {
            LogUtils.logError("Exception occurred while calling api", exception);
        }
    }

    @Override
    public void decrementCart(QuickMenu quickMenu) {
        try {
            HashMap<String, Object> dataMap = new HashMap<>();
            dataMap.put("api_id", getUserSession().getUser().apiId);
            dataMap.put("quickmenu_id", quickMenu.getId());
            dataMap.put("menu_date", quickMenu.getMealDate());
            dataMap.put("type", "2");
            dataMap.put("restaurant_id", quickMenu.getRestaurantId());
            dataMap.put("source", "Android App");
            createApiService()
                    .decrementCartItem(dataMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }

                        @Override
                        public void onNext(Object value) {
                            onResponse((Response) value);
                        }

                        public void onResponse(Response response) {
                            cartActionResponse = response;
                        }

                        @Override
                        public void onError(Throwable error) {
                            ErrorDisplay.showErrorInLayout(pageLoader, error);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject jsonResponse = getUserSession().parseResponse(cartActionResponse);
                                getUserSession().saveSession(jsonResponse);
                                JSONArray results = jsonResponse.optJSONArray("results");
                                String items = "0";
                                String amount = "";
                                if (results != null && results.length() > 0) {
                                    items = results.getJSONObject(0).getString("total_items");
                                    amount = results.getJSONObject(0).getString("total_amount");
                                }
                                updateCartSummary(items, amount);
                            } catch (Exception e) {
                                ErrorDisplay.showError(EasyMealsActivity.this, e);
                            }
                        }
                    });
        } catch (Exception exception) {
            LogUtils.logError("Exception occurred while calling api", exception);
        }
    }

    @Override
    public void incrementCart(QuickMenu quickMenu) {
        try {
            HashMap<String, Object> dataMap = new HashMap<>();
            dataMap.put("api_id", getUserSession().getUser().apiId);
            dataMap.put("quickmenu_id", quickMenu.getId());
            dataMap.put("menu_date", quickMenu.getMealDate());
            dataMap.put("type", "2");
            dataMap.put("restaurant_id", quickMenu.getRestaurantId());
            dataMap.put("source", "Android App");
            createApiService()
                    .incrementCartItem(dataMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }

                        @Override
                        public void onNext(Object value) {
                            onResponse((Response) value);
                        }

                        public void onResponse(Response response) {
                            cartActionResponse = response;
                        }

                        @Override
                        public void onError(Throwable error) {
                            ErrorDisplay.showErrorInLayout(pageLoader, error);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject jsonResponse = getUserSession().parseResponse(cartActionResponse);
                                getUserSession().saveSession(jsonResponse);
                                JSONArray results = jsonResponse.optJSONArray("results");
                                String items = "0";
                                String amount = "";
                                if (results != null && results.length() > 0) {
                                    items = results.getJSONObject(0).getString("total_items");
                                    amount = results.getJSONObject(0).getString("total_amount");
                                }
                                updateCartSummary(items, amount);
                            } catch (Exception e) {
                                ErrorDisplay.showError(EasyMealsActivity.this, e);
                            }
                        }
                    });
        } catch (Exception exception) {
            LogUtils.logError("Exception occurred while calling api", exception);
        }
    }

    @Override
    public QuickMenuData getQuickMenuData() {
        return quickMenuResponse.getQuickMenuData();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return pageLoader;
    }

    @Override
    public void promptLogin() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("You need to subscribe to use this feature")
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(EasyMealsActivity.this, MealsSubscriptionActivity.class);
                        startActivity(intent);
                    }
                });
        builder.setCancelable(false);
        builder.create();
        builder.show();
    }


    /**
     * Starts the address editor with request code 1002; on RESULT_OK with data, onActivityResult
     * makes the returned address the default, and that call reloads the address list.
     */
    public void openAddAddress() {
        Intent intent = new Intent(this, AddEditAddressActivity.class);
        startActivityForResult(intent, 1002);
    }

    /**
     * Builds a new payment sheet and a new card adapter on each call, replacing the previous ones;
     * it does not show the sheet, which only the payment row click does. updateCartItem calls it
     * before loadSavedCards so that cardAdapter exists when the cards arrive.
     */
    public void showPaymentSheet() {
        View contentView = getLayoutInflater().inflate(R.layout.layout_payment_bottom_sheet, null);
        paymentSheet = new BottomSheetDialog(this);
        paymentSheet.setContentView(contentView);
        View layout = (View) contentView.getParent();
        // Clears the dialog container's background so only the inflated layout's own background is
        // drawn.
        layout.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        // makeLightNavBar is applied only from API 27 (O_MR1) upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            DialogUtils.makeLightNavBar(paymentSheet);
        }
        savedCardsLayout = contentView.findViewById(R.id.savedCardsLayout);
        addCardLayout = contentView.findViewById(R.id.addCardLayout);
        sheetCardImage = contentView.findViewById(R.id.sheetCardImage);
        sheetTitleText = contentView.findViewById(R.id.sheetTitleText);
        sheetSubtitleText = contentView.findViewById(R.id.sheetSubtitleText);
        sheetHintText = contentView.findViewById(R.id.sheetHintText);
        savedCardsList = contentView.findViewById(R.id.savedCards);
        savedCardsList.setLayoutManager(new LinearLayoutManager(this));

        // The adapter calls back into this activity, so a tapped card ends in onCardSelected.
        cardAdapter = new MultiTypeAdapter(this, this);
        cardAdapter.register(SavedCard.class, new SavedCardBinder());
        savedCardsList.setAdapter(cardAdapter);
        addCardLayout.setOnClickListener(this);
    }

    @Override
    public void onCardSelected(SavedCard card) {
        paymentSheet.dismiss();
        showSelectedCard(card);
        try {
            HashMap<String, Object> dataMap = new HashMap<>();
            dataMap.put("api_id", getUserSession().getUser().apiId);
            dataMap.put("card_id", card.id);
            createApiService()
                    .selectCard(dataMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }

                        @Override
                        public void onNext(Object value) {
                            onResponse((Response) value);
                        }

                        public void onResponse(Response response) {
                            instructionResponse = response;
                        }

                        @Override
                        public void onError(Throwable error) {
                            ErrorDisplay.showErrorInLayout(pageLoader, error);
                        }

                        @Override
                        public void onComplete() {
                            pageLoader.hideLoader();
                            try {
                                JSONObject jsonResponse = getUserSession().parseResponse(instructionResponse);
                                getUserSession().saveSession(jsonResponse);
                                loadSavedCards();
                            } catch (Exception e) {
                                ErrorDisplay.showError(EasyMealsActivity.this, e);
                                loadSavedCards();
                            }
                        }
                    });
        } catch (Exception exception) {
            LogUtils.logError("Exception occurred while calling api", exception);
        }
    }

    /**
     * Switches the cart sheet from the add-card button to the payment row. Two card types are
     * matched exactly against string resources and the third by the word "american" ignoring case;
     * any other type keeps the previous icon. Card id, payMethod and the label are only set when
     * the type is not null.
     */
    private void showSelectedCard(SavedCard card) {
        paymentLayout.setVisibility(View.VISIBLE);
        addCardButton.setVisibility(View.GONE);
        if (card.cardType != null) {
            if (card.cardType.equals(getString(R.string.master_card))) {
                cardImage.setImageResource(R.drawable.mastercard);
            } else if (card.cardType.equals(getString(R.string.visa_card))) {
                cardImage.setImageResource(R.drawable.visa);
            } else if (card.cardType.equalsIgnoreCase("american")) {
                cardImage.setImageResource(R.drawable.amex);
            }
            String number = card.cardNumber;
            payMethod = PayMethod.ONLINE;
            cardId = card.id;
            // The label is the card name followed by the last seven characters of the number in
            // brackets; for a 16-character number that is characters 9 to 15. A number shorter
            // than seven characters throws.
            selectedCardText.setText(card.cardName + "(" + number.substring(number.length() - 7) + ")");
        }
    }

    /**
     * Fills the address strip from the last address reply and takes the first address as
     * addressId. An empty list leaves addressId as it was.
     */
    private void refreshAddresses() {
        addressAdapter.clear();
        addressItems = userAddressResponse.getUserAddressData().getAddressList();
        addressAdapter.addAll(addressItems);
        // trailing empty item after the saved addresses
        addressAdapter.add(new UserAddress());
        addressAdapter.notifyDataSetChanged();
        addressList.scrollToPosition(0);
        if (addressItems.size() > 0) {
            // The first entry is taken as the chosen address until onAddressAction picks another.
            addressId = ((UserAddress) addressItems.get(0)).getAddressId();
        }
    }


    /**
     * Builds the cart sheet once, from setupViews, and binds every view that the cart, address and
     * card code writes to; updateCartItem is what shows it.
     */
    private void setupCartSheet() {
        View contentView = getLayoutInflater().inflate(R.layout.layout_cart_bottom_sheet, null);
        cartSheet = new BottomSheetDialog(this);
        cartSheet.setContentView(contentView);
        View layout = (View) contentView.getParent();
        layout.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            DialogUtils.makeLightNavBar(cartSheet);
        }
        titleText = contentView.findViewById(R.id.titleText);
        restaurantNameText = contentView.findViewById(R.id.restaurantNameText);
        quantityText = contentView.findViewById(R.id.quantityText);
        priceTotalText = contentView.findViewById(R.id.priceTotalText);
        quantitySwitcher = contentView.findViewById(R.id.quantitySwitcher);
        minusButton = contentView.findViewById(R.id.minusButton);
        plusButton = contentView.findViewById(R.id.plusButton);
        TextView addAddress = contentView.findViewById(R.id.addAddress);
        cardLabelText = contentView.findViewById(R.id.addCardText);
        cardHintText = contentView.findViewById(R.id.cardHint);
        sheetLoader = contentView.findViewById(R.id.sheetLoader);
        paymentLayout = contentView.findViewById(R.id.paymentLayout);
        addCardButton = contentView.findViewById(R.id.addCardButton);
        addAddressLayout = contentView.findViewById(R.id.addAddressLayout);
        addInstructionLayout = contentView.findViewById(R.id.addInstructionLayout);
        addressList = contentView.findViewById(R.id.addressList);
        descriptionText = contentView.findViewById(R.id.descriptionText);
        addInstructionText = contentView.findViewById(R.id.addInstructionText);
        LinearLayout confirmOrderButton = contentView.findViewById(R.id.confirmOrderButton);
        totalText = contentView.findViewById(R.id.totalText);
        instructionText = contentView.findViewById(R.id.instructionText);
        cardImage = contentView.findViewById(R.id.cardImage);
        selectedCardText = contentView.findViewById(R.id.selectedCardText);
        // The factory makes the text views the switcher animates between; ViewSwitcher asks it for
        // two of them.
        quantitySwitcher.setFactory(this::createInstructionView);
        // Dismissing the cart sheet in any way, including after a removal or a placed order,
        // reloads the menu without the page loader so the cart bar matches the server cart.
        cartSheet.setOnDismissListener(dialogInterface -> {
            // Must be set before loadQuickMenu subscribes, because onSubscribe reads it to skip
            // the page loader.
            sheetOpen = true;
            loadQuickMenu();
        });
        confirmOrderButton.setOnClickListener(this);
        instructionText.setOnClickListener(this);
        addAddressLayout.setOnClickListener(this);
        addInstructionText.setOnClickListener(this);
        addInstructionLayout.setOnClickListener(this);
        addCardButton.setOnClickListener(this);
        paymentLayout.setOnClickListener(this);
        addAddress.setOnClickListener(this);
        minusButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);

        // Snaps the horizontal address strip so one address settles in view after a fling.
        new androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView(addressList);

        addressAdapter = new MultiTypeAdapter(this, this);
        // One span in horizontal orientation lays the addresses out as a single scrolling row.
        addressList.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));
        addressAdapter.register(UserAddress.class, new AddressDelegate());
        addressList.setAdapter(addressAdapter);
        addressList.setNestedScrollingEnabled(false);
    }

    /**
     * Builds a centred, hint-coloured text view at 14 sp for the quantity switcher;
     * instructionView keeps a reference to the last one made.
     */
    private View createInstructionView() {
        TextView textView = new TextView(this);
        instructionView = textView;
        textView.setTextColor(ContextCompat.getColor(this, R.color.colorHintText));
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        return textView;
    }

    /**
     * Fetches the user's saved cards. With at least one card, the first becomes the selected
     * payment and the full list goes into the payment sheet's adapter. With none, cardId becomes
     * empty, which makes confirm order open the card dialog, and the add-card button replaces the
     * payment row.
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
                        }

                        @Override
                        public void onNext(Object value) {
                            onResponse((Response) value);
                        }

                        public void onResponse(Response response) {
                            savedCardsResponse = response;
                        }

                        @Override
                        public void onError(Throwable error) {
                            ErrorDisplay.showErrorInLayout(pageLoader, error);
                        }

                        @Override
                        public void onComplete() {
                            pageLoader.hideLoader();
                            try {
                                JSONObject jsonResponse = getUserSession().parseResponse(savedCardsResponse);
                                getUserSession().saveSession(jsonResponse);
                                List<SavedCard> savedCards = ApiParser.parseSavedCards(jsonResponse);
                                // The first card of the reply is treated as the selected one every
                                // time the list loads.
                                if (savedCards.size() > 0) {
                                    showSelectedCard(savedCards.get(0));
                                    cardAdapter.clear();
                                    cardAdapter.addAll(savedCards);
                                    cardAdapter.notifyDataSetChanged();
                                } else {
                                    // Empty cardId is what the confirm-order check in onClick
                                    // looks for.
                                    payMethod = PayMethod.ALL;
                                    cardId = "";
                                    paymentLayout.setVisibility(View.GONE);
                                    addCardButton.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                ErrorDisplay.showErrorInLayout(pageLoader, e);
                            }
                        }
                    });
        } catch (Exception exception) {
            LogUtils.logError("Exception occurred while calling api", exception);
        }
    }

    /**
     * Loads all of the user's addresses while the sheet loader shows. The reply is typed as
     * UserAddressResponse already, so onComplete only hides the loader and refreshes the strip.
     * Called from onCreate, refreshContent, after setDefaultAddress and for the address request
     * code.
     */
    private void loadDefaultAddress() {
        try {
            createApiService()
                    .getAddresses(getUserSession().getUser().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            sheetLoader.showLoader();
                        }

                        @Override
                        public void onNext(Object value) {
                            onResponse((UserAddressResponse) value);
                        }

                        public void onResponse(UserAddressResponse response) {
                            userAddressResponse = response;
                        }

                        @Override
                        public void onError(Throwable error) {
                            ErrorDisplay.showErrorInLayout(pageLoader, error);
                        }

                        @Override
                        public void onComplete() {
                            sheetLoader.hideLoader();
                            refreshAddresses();
                        }
                    });
        } catch (Exception exception) {
            LogUtils.logError("Exception occurred while calling api", exception);
        }
    }


    /**
     * Closes the payment sheet, so showPaymentSheet must have built it first. Asks the server for
     * an add-card page URL and, when the reply carries data, opens AddCardActivity with it under
     * requestCodeAddCard; a reply without data only hides the loader.
     */
    private void addCard() {
        paymentSheet.dismiss();
        try {
            HashMap<String, Object> dataMap = new HashMap<>();
            dataMap.put("api_id", getUserSession().getUser().apiId);
            createApiService()
                    .requestAddCard(dataMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            sheetLoader.showLoader();
                        }

                        @Override
                        public void onNext(Object value) {
                            onResponse((AddCardResponse) value);
                        }

                        public void onResponse(AddCardResponse response) {
                            addCardResponse = response;
                        }

                        @Override
                        public void onError(Throwable error) {
                            ErrorDisplay.showErrorInLayout(pageLoader, error);
                        }

                        @Override
                        public void onComplete() {
                            if (addCardResponse.getAddCardData() != null) {
                                Intent intent = new Intent(EasyMealsActivity.this, AddCardActivity.class);
                                // AddCardActivity receives the page address under the add_card_url
                                // key.
                                intent.putExtra("add_card_url", addCardResponse.getAddCardData().getUrl());
                                EasyMealsActivity.this.startActivityForResult(intent, requestCodeAddCard);
                                EasyMealsActivity.this.overridePendingTransition(R.anim.slide_in_up, R.anim.stay_there);
                            }
                            sheetLoader.hideLoader();

                        }
                    });
        } catch (Exception exception) {
            LogUtils.logError("Exception occurred while calling api", exception);
        }
    }

    /**
     * Handles three results: the address code reloads addresses, the add-card code reloads cards,
     * and request 1002 with data makes the returned address the default. Results other than
     * RESULT_OK change nothing here. The base class is called last in every case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == requestCodeAddress) {
            UserAddress userAddress = null;
            if (data != null) {
                userAddress = (UserAddress) data.getSerializableExtra("address");
            }
            loadDefaultAddress();
        } else if (requestCode == requestCodeAddCard && resultCode == RESULT_OK) {
            loadSavedCards();
        } else {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // Only 1002 reaches this branch with its data; the code that openAddAddress
                    // uses.
                    if (requestCode == 1002) {
                        UserAddress userAddress = (UserAddress) data.getSerializableExtra("address");
                        setDefaultAddress(userAddress.getAddressId());
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Marks the address as default on the server and reloads the address list when the call
     * completes; the reply body is not read.
     */
    public void setDefaultAddress(String addressId) {
        try {
            HashMap<String, Object> dataMap = new HashMap<>();
            dataMap.put("api_id", getUserSession().getUser().apiId);
            dataMap.put("address_id", addressId);
            createApiService()
                    .setDefaultAddress(dataMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }

                        @Override
                        public void onNext(Object value) {
                            onResponse((Response) value);
                        }

                        public void onResponse(Response response) {
                        }

                        @Override
                        public void onError(Throwable error) {
                            ErrorDisplay.showErrorInLayout(pageLoader, error);
                        }

                        @Override
                        public void onComplete() {
                            loadDefaultAddress();
                        }
                    });
        } catch (Exception exception) {
            LogUtils.logError("Exception occurred while calling api", exception);
        }
    }

    /**
     * Redraws the cart sheet from quickBuy. At quantity 1 the minus button shows a delete icon,
     * matching onClick, which asks to remove the item instead of decreasing it. For quantity "2"
     * and price "25" the line reads "2 x 25 AED". The quantity must parse as an int.
     */
    private void refreshCartItem() {
        if (Integer.parseInt(quickBuy.getQuantity()) > 1) {
            minusButton.setImageDrawable(getDrawable(R.drawable.ic_minus_solid));
        } else {
            minusButton.setImageDrawable(getDrawable(R.drawable.ic_delete_2));
        }
        descriptionText.setText(quickBuy.getDescription());
        restaurantNameText.setText(quickBuy.getRestName());
        titleText.setText(quickBuy.getTitle());
        quantityText.setText(quickBuy.getQuantity() + " x " + quickBuy.getPrice() + " AED");
        priceTotalText.setText(getResources().getString(R.string.total_price, quickBuy.getTotalPrice()));
        // The switcher animates from the previous value with whichever animation pair the last
        // increase or decrease set.
        quantitySwitcher.setText(quickBuy.getQuantity());
        totalText.setText("Total \n" + quickBuy.getTotalPrice() + " AED");
        // Called last so the instruction row matches the current instruction text each time the
        // sheet is redrawn.
        refreshInstruction();
    }

    /**
     * Sends the current instruction for the quick-buy cart id. The sheet already shows the text,
     * so the reply is only parsed into the session and a failure only shows a message.
     */
    public void saveInstruction() {
        try {
            HashMap<String, String> dataMap = new HashMap<>();
            dataMap.put("api_id", getUserSession().getUser().apiId);
            dataMap.put("cart_id", quickBuy.getCartId());
            dataMap.put("instruction", instruction);
            createApiService()
                    .saveInstruction(dataMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }

                        @Override
                        public void onNext(Object value) {
                            onResponse((Response) value);
                        }

                        public void onResponse(Response response) {
                            instructionResponse = response;
                        }

                        @Override
                        public void onError(Throwable error) {
                            ErrorDisplay.showErrorInLayout(pageLoader, error);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject jsonResponse = getUserSession().parseResponse(instructionResponse);
                                getUserSession().saveSession(jsonResponse);
                            } catch (Exception e) {
                                ErrorDisplay.showError(EasyMealsActivity.this, e);
                            }
                        }
                    });
        } catch (Exception exception) {
            LogUtils.logError("Exception occurred while calling api", exception);
        }
    }

    /**
     * Shows either the add-instruction prompt, when the instruction is empty, or the instruction
     * text; each branch hides the other view.
     */
    private void refreshInstruction() {
        if (instruction.equalsIgnoreCase("")) {
            addInstructionText.setVisibility(View.VISIBLE);
            instructionText.setVisibility(View.GONE);
        } else {
            instructionText.setVisibility(View.VISIBLE);
            addInstructionText.setVisibility(View.GONE);
            instructionText.setText(instruction);
        }
    }


    /**
     * Starts quick buy for one menu item. The first QuickBuy of the reply becomes the current cart
     * item; the sheet is redrawn and shown, then the payment sheet is built and the saved cards
     * loaded. An empty QuickBuy list throws inside the try and shows an error instead of the
     * sheet.
     */
    private void updateCartItem(QuickMenu quickMenu) {
        try {
            HashMap<String, Object> dataMap = new HashMap<>();
            dataMap.put("api_id", getUserSession().getUser().apiId);
            dataMap.put("quickmenu_id", quickMenu.getId());
            createApiService()
                    .quickBuy(dataMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            pageLoader.showLoader();
                        }

                        @Override
                        public void onNext(Object value) {
                            onResponse((Response) value);
                        }

                        public void onResponse(Response response) {
                            cartActionResponse = response;
                        }

                        @Override
                        public void onError(Throwable error) {
                            ErrorDisplay.showErrorInLayout(pageLoader, error);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                pageLoader.hideLoader();
                                JSONObject jsonResponse = getUserSession().parseResponse(cartActionResponse);
                                getUserSession().saveSession(jsonResponse);
                                quickBuyResponse = gson.fromJson(String.valueOf(jsonResponse), QuickBuyResponse.class);
                                // Only the first quick-buy entry is used; every later sheet action
                                // works on this object.
                                quickBuy = quickBuyResponse.getQuickBuys().get(0);
                                refreshCartItem();
                                cartSheet.show();
                                // Must run before loadSavedCards, whose callback fills cardAdapter
                                // and sets the shown card.
                                showPaymentSheet();
                                loadSavedCards();
                            } catch (Exception e) {
                                ErrorDisplay.showError(EasyMealsActivity.this, e);
                            }
                        }
                    });
        } catch (Exception exception) {
            LogUtils.logError("Exception occurred while calling api", exception);
        }
    }

    /**
     * Lowers the quick-buy quantity by cart id. Unlike the menu-list cart calls, results here is a
     * single JSON object whose total_items and total_amount become the new quantity and total
     * price. The slide-up pair is set before refreshCartItem so the switcher animates the change.
     */
    private void decreaseQuantity() {
        try {
            createApiService()
                    .decreaseQuickBuyCartItemCount(getUserSession().getUser().apiId, quickBuy.getCartId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            sheetLoader.showLoader();
                        }

                        @Override
                        public void onNext(Object value) {
                            onResponse((Response) value);
                        }

                        public void onResponse(Response response) {
                            cartActionResponse = response;
                        }

                        @Override
                        public void onError(Throwable error) {
                            ErrorDisplay.showErrorInLayout(pageLoader, error);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                sheetLoader.hideLoader();
                                JSONObject jsonResponse = getUserSession().parseResponse(cartActionResponse);
                                getUserSession().saveSession(jsonResponse);
                                quantitySwitcher.setInAnimation(EasyMealsActivity.this, R.anim.slide_up_in);
                                quantitySwitcher.setOutAnimation(EasyMealsActivity.this, R.anim.slide_up_out);
                                // optString returns an empty string for a missing key, and
                                // refreshCartItem then fails to parse that quantity.
                                JSONObject results = jsonResponse.optJSONObject("results");
                                quickBuy.setQuantity(results.optString("total_items"));
                                quickBuy.setTotalPrice(results.optString("total_amount"));
                                refreshCartItem();
                            } catch (Exception e) {
                                ErrorDisplay.showError(EasyMealsActivity.this, e);
                            }
                        }
                    });
        } catch (Exception exception) {
            LogUtils.logError("Exception occurred while calling api", exception);
        }
    }

    /**
     * Same as decreaseQuantity against the increase endpoint, with the slide-down animation pair;
     * the new quantity and total again come from the results object of the reply.
     */
    private void increaseQuantity() {
        try {
            createApiService()
                    .increaseQuickBuyCartItemCount(getUserSession().getUser().apiId, quickBuy.getCartId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            sheetLoader.showLoader();
                        }

                        @Override
                        public void onNext(Object value) {
                            onResponse((Response) value);
                        }

                        public void onResponse(Response response) {
                            cartActionResponse = response;
                        }

                        @Override
                        public void onError(Throwable error) {
                            ErrorDisplay.showErrorInLayout(pageLoader, error);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                sheetLoader.hideLoader();
                                JSONObject jsonResponse = getUserSession().parseResponse(cartActionResponse);
                                getUserSession().saveSession(jsonResponse);
                                quantitySwitcher.setInAnimation(EasyMealsActivity.this, R.anim.slide_down_in);
                                quantitySwitcher.setOutAnimation(EasyMealsActivity.this, R.anim.slide_down_out);
                                JSONObject results = jsonResponse.optJSONObject("results");
                                quickBuy.setQuantity(results.optString("total_items"));
                                quickBuy.setTotalPrice(results.optString("total_amount"));
                                refreshCartItem();
                            } catch (Exception e) {
                                ErrorDisplay.showError(EasyMealsActivity.this, e);
                            }
                        }
                    });
        } catch (Exception exception) {
            LogUtils.logError("Exception occurred while calling api", exception);
        }
    }

    /**
     * Opens an input prefilled with the current instruction; Add hands the text to
     * onInstructionEntered and Cancel keeps the old instruction.
     */
    private void showInstructionDialog(Context context) {
        final EditText inputText = new EditText(context);
        inputText.setText(instruction);
        inputText.setHint(R.string.ordering_instruction_hint);

        AlertDialog alertDialog = new AlertDialog.Builder(
                context, R.style.AlertDialogTheme)
                .setTitle("Add Cooking Instruction")
                .setView(inputText)
                .setPositiveButton("Add", (dialog, which) -> onInstructionEntered(inputText, dialog, which))
                .setNegativeButton("Cancel", null)
                .create();
        alertDialog.show();
    }

    /**
     * Shown when an order is confirmed without a card; tapping the view with id positive starts
     * the add-card flow and closes the dialog.
     */
    private void showCardDialog() {
        Dialog dialog = new Dialog(EasyMealsActivity.this, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_card);
        TextView title = dialog.findViewById(R.id.positive);

        title.setOnClickListener(view -> onCardDialogConfirm(dialog, view));

        dialog.show();
    }

    /**
     * Stores the text even when empty, updates the sheet, then saves it to the server; an empty
     * text brings the add prompt back.
     */
    private void onInstructionEntered(EditText inputText, DialogInterface dialog, int which) {
        instruction = String.valueOf(inputText.getText());
        refreshInstruction();
        saveInstruction();
    }

    /**
     * On confirmation, removes the quick-buy item by placing its cart id and restaurant id in a
     * QuickMenu for removeFromCart. Dismissing the sheet then triggers the quiet menu reload
     * through the dismiss listener.
     */
    private void onRemoveConfirmed(boolean confirmed) {
        if (confirmed) {
            QuickMenu quickMenu = new QuickMenu();
            // The cart id goes in the id field because removeFromCart sends that field as
            // quickmenu_id.
            quickMenu.setId(quickBuy.getCartId());
            quickMenu.setRestaurantId(quickBuy.getRestId());
            removeFromCart(quickMenu);
            cartSheet.dismiss();
        }
    }

    /**
     * addCard runs before the dialog closes; addCard itself also dismisses the payment sheet.
     */
    private void onCardDialogConfirm(Dialog dialog, View view) {
        addCard();
        dialog.dismiss();
    }

    @Override
    public void onAddressAction(UserAddress address, int position) {
        for (int i = 0; i < addressItems.size(); i++) {
            if (((UserAddress) addressItems.get(i)).getAddressId().equalsIgnoreCase(address.getAddressId())) {
                ((UserAddress) addressItems.get(i)).setDefault("1");
            } else {
                ((UserAddress) addressItems.get(i)).setDefault("0");
            }
        }
        // Full refresh so every item redraws with its new default flag.
        addressAdapter.notifyDataSetChanged();
        addressList.smoothScrollToPosition(position);
        addressId = address.getAddressId();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkoutButton:
                bundle = new Bundle();
                bundle.putString("Smart_Meal", "btn_checkout_click");
                analytics.logEvent("btn_checkout_click", bundle);
                // Checkout needs isLoggedIn to be true; otherwise the subscription prompt shows
                // and the cart screen does not open.
                if (!isLoggedIn()) {
                    promptLogin();
                    return;
                }
                startActivity(new Intent(this, EasyMealsCartActivity.class));
                break;
            case R.id.previousDateButton:
                bundle = new Bundle();
                bundle.putString("Smart_Meal", "img_previous_click");
                analytics.logEvent("img_previous_click", bundle);
                // The date changes before the reload so loadQuickMenu sends the new day. Passing
                // true lets setDate show the previous button unless the new day is today, or
                // tomorrow once nextMealFlag is set.
                setDate(selectedDate.minusDays(1), true);
                loadQuickMenu();
                break;
            case R.id.nextDateButton:
                bundle = new Bundle();
                bundle.putString("Smart_Meal", "img_next_click");
                analytics.logEvent("img_next_click", bundle);
                setDate(selectedDate.plusDays(1), true);
                loadQuickMenu();
                break;
            case R.id.addAddressLayout:
                bundle = new Bundle();
                bundle.putString("Smart_Meal", "add_address_click");
                analytics.logEvent("add_address_click", bundle);
                openAddAddress();
                break;
            case R.id.addInstructionText:
            case R.id.instructionText:
                bundle = new Bundle();
                bundle.putString("Smart_Meal", "add_instruction_click");
                analytics.logEvent("add_instruction_click", bundle);
                showInstructionDialog(this);
                break;
            case R.id.addCardButton:
            case R.id.addCardLayout:
                bundle = new Bundle();
                bundle.putString("Smart_Meal", "add_card_click");

                analytics.logEvent("add_card_click", bundle);
                addCard();
                break;
            case R.id.paymentLayout:
                bundle = new Bundle();
                bundle.putString("Smart_Meal", "layout_payment_click");
                analytics.logEvent("layout_payment_click", bundle);
                // Shows the sheet that showPaymentSheet last built for the current quick-buy item.
                paymentSheet.show();
                break;
            case R.id.plusButton:
                bundle = new Bundle();
                bundle.putString("Smart_Meal", "btn_add_click");
                // These clicks come from the cart sheet, which is only shown after updateCartItem
                // has set quickBuy.
                bundle.putString("rest_name", quickBuy.getRestName());
                bundle.putString("date", quickBuy.getMenuDate());
                analytics.logEvent("btn_add_click", bundle);
                increaseQuantity();
                break;
            case R.id.minusButton:
                bundle = new Bundle();
                bundle.putString("Smart_Meal", "btn_minus_click");
                bundle.putString("rest_name", quickBuy.getRestName());
                bundle.putString("date", quickBuy.getMenuDate());
                analytics.logEvent("btn_minus_click", bundle);
                // At quantity "1" a decrease would empty the cart, so removal must be confirmed
                // first; onRemoveConfirmed receives the answer.
                if (quickBuy.getQuantity().equalsIgnoreCase("1")) {
                    DialogUtils.showConfirm(
                            this,
                            quickBuy.getTitle() + getString(R.string.remove_quickmenu_msg),
                            this::onRemoveConfirmed
                    );
                } else {
                    decreaseQuantity();
                }
                break;
            case R.id.confirmOrderButton:
                bundle = new Bundle();
                bundle.putString("Smart_Meal", "confirm_order_click");
                analytics.logEvent("confirm_order_click", bundle);
                // Card is checked before address, so a user missing both sees the card dialog
                // first.
                if (cardId == null || cardId.equalsIgnoreCase("")) {
                    showCardDialog();
                } else if (addressId == null || addressId.equalsIgnoreCase("")) {
                    DialogUtils.showMessage(this, "Add Address to continue", null);
                } else {
                    placeOrder();
                }
                break;
        }
    }

    /**
     * Sends the quick-buy cart id, address, delivery location and card. On success the cart sheet
     * closes and the order-placed sheet shows the server's message, order number, transaction
     * reference and total. If parsing fails the cart sheet still closes and the error is shown.
     * Either way, closing the cart sheet starts the quiet menu reload.
     */
    private void placeOrder() {
        try {
            HashMap<String, Object> dataMap = new HashMap<>();
            dataMap.put("api_id", getUserSession().getUser().apiId);
            dataMap.put("quick_menu_cart_id", quickBuy.getCartId());
            dataMap.put("address_id", addressId);
            dataMap.put("location_id", getUserSession().getDeliveryLocation().value);
            dataMap.put("card_id", cardId);
            createApiService()
                    .placeOrder(dataMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            sheetLoader.showLoader();
                        }

                        @Override
                        public void onNext(Object value) {
                            onResponse((Response) value);
                        }

                        public void onResponse(Response response) {
                            cartActionResponse = response;
                        }

                        @Override
                        public void onError(Throwable error) {
                            ErrorDisplay.showErrorInLayout(pageLoader, error);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                sheetLoader.hideLoader();
                                JSONObject jsonResponse = getUserSession().parseResponse(cartActionResponse);
                                getUserSession().saveSession(jsonResponse);
                                // Dismissed before parsing the order details, so the sheet closes
                                // even if that parse throws.
                                cartSheet.dismiss();
                                EasyMealsOrderPlacedResponse easyMealsOrderPlacedResponse = gson.fromJson(String.valueOf(jsonResponse), EasyMealsOrderPlacedResponse.class);
                                showOrderPlaced(easyMealsOrderPlacedResponse);
                            } catch (Exception e) {
                                cartSheet.dismiss();
                                ErrorDisplay.showError(EasyMealsActivity.this, e);
                            }
                        }
                    });
        } catch (Exception exception) {
            LogUtils.logError("Exception occurred while calling api", exception);
        }
    }

    /**
     * Builds a one-off sheet from the order reply; its manage-orders button only closes it. The
     * cart sheet is dismissed again here, after the new sheet is shown.
     */
    private void showOrderPlaced(EasyMealsOrderPlacedResponse easyMealsOrderPlacedResponse) {
        View contentView = getLayoutInflater().inflate(R.layout.layout_order_placed_sheet, null);
        final BottomSheetDialog sheet = new BottomSheetDialog(this);
        sheet.setContentView(contentView);
        View layout = (View) contentView.getParent();
        layout.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            DialogUtils.makeLightNavBar(sheet);
        }
        TextView transactionRefer = contentView.findViewById(R.id.transactionRefer);
        TextView totalAmount = contentView.findViewById(R.id.totalAmount);
        TextView orderNumber = contentView.findViewById(R.id.orderNumber);
        TextView successMessage = contentView.findViewById(R.id.successMessage);
        TextView manageOrdersButton = contentView.findViewById(R.id.manageOrdersButton);
        successMessage.setText(easyMealsOrderPlacedResponse.getSuccessMessage());
        orderNumber.setText(easyMealsOrderPlacedResponse.getOrderDetails().getOrderNumber());
        transactionRefer.setText(easyMealsOrderPlacedResponse.getOrderDetails().getTransRefer());
        // The total reuses the total_price string resource, as the cart sheet's own total does.
        totalAmount.setText(getString(R.string.total_price, easyMealsOrderPlacedResponse.getOrderDetails().getTotalAmount()));
        manageOrdersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheet.dismiss();
            }
        });
        sheet.show();
        cartSheet.dismiss();
    }

    /**
     * Shows the cart bar only when items parses to a nonzero int. The label joins cart_total_label
     * and total_amount formatted with amount as a double, so amount must parse whenever items is
     * nonzero; items "0" hides the bar without reading amount.
     */
    public void updateCartSummary(String items, String amount) {
        if (Integer.parseInt(items) != 0) {
            cartSummaryLayout.setVisibility(View.VISIBLE);
            String totalText = getString(R.string.cart_total_label) + getString(R.string.total_amount, Double.parseDouble(amount));
            cartAmountText.setText(totalText);
            cartItemsText.setText(items);
        } else {
            cartSummaryLayout.setVisibility(View.GONE);
        }
    }
}
