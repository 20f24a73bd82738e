/*
 * Runs a grocery's main page and its shopping-list sheets. On create it requests the grocery
 * details, then the banners, then the main categories, in that order. A shimmer placeholder covers
 * the page until the categories arrive. Each resume refreshes the cart bar, and the checkout
 * button checks the cart total against the grocery's minimum order after its offer discount. The
 * shopping-list flow uses two bottom sheets: one lists saved lists and one edits a list's items.
 * Saving an edited list creates or updates it on the server, then opens GroceryNewActivity with
 * the list's master id and name.
 */
package com.lorrovia.androidapp.ui.grocerylisting.grocerypage.grocerycategories;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.models.grocery.GroceryBannerData;
import com.lorrovia.androidapp.models.grocery.GroceryBannerResponse;
import com.lorrovia.androidapp.models.grocery.GroceryCartInfoData;
import com.lorrovia.androidapp.models.grocery.GroceryCartInfoResponse;
import com.lorrovia.androidapp.models.grocery.GroceryCartSummary;
import com.lorrovia.androidapp.models.grocery.GroceryMainCategoryData;
import com.lorrovia.androidapp.models.grocery.GroceryMainCategoryResponse;
import com.lorrovia.androidapp.models.grocerylist.GroceryData;
import com.lorrovia.androidapp.models.grocerylist.GroceryResponse;
import com.lorrovia.androidapp.models.groceryshoppinglist.AddEditListResponse;
import com.lorrovia.androidapp.models.groceryshoppinglist.ShoppingListData;
import com.lorrovia.androidapp.models.groceryshoppinglist.ShoppingListItem;
import com.lorrovia.androidapp.models.groceryshoppinglist.ShoppingListItemResponse;
import com.lorrovia.androidapp.models.groceryshoppinglist.ShoppingListResponse;
import com.lorrovia.androidapp.ui.cart.grocery.GroceryCartCheckoutActivity;
import com.lorrovia.androidapp.ui.grocerylisting.GroceryListingActivity;
import com.lorrovia.androidapp.ui.grocerylisting.grocerypage.GroceryNewActivity;
import com.lorrovia.androidapp.ui.grocerylisting.grocerypage.GroceryProductActivity;
import com.lorrovia.androidapp.ui.grocerylisting.grocerypage.GrocerySearchActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import app.ui.base.DrawerBaseActivity;
import binders.GroceryBannerBinder;
import binders.GroceryCategoryBinder;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import io.reactivex.disposables.Disposable;
import app.error.ErrorDisplay;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import app.grocery.list.ShoppingListActionListener;
import app.grocery.list.ShoppingListAdapter;
import app.grocery.list.ShoppingListBinder;
import transitions.ActivityTransitions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Acts as the click listener for its own views and for views inside the bottom sheets. It also
 * acts as the ShoppingListActionListener that receives open, remove and item-removal events from
 * the list adapters.
 */
public class GroceryCategoriesActivity extends DrawerBaseActivity implements View.OnClickListener, ShoppingListActionListener {
	
	/**
	 * Read from the "grocery_id" extra in onCreate and sent with the grocery, cart and banner
	 * requests.
	 */
	private String groceryId;
	private RecyclerView bannerList, categoryList;
	private LoaderLayout loader;
	/**
	 * One Gson instance, shared by every response parse in this activity.
	 */
	private Gson gson = new Gson();
	private MultiTypeAdapter bannerAdapter, categoryAdapter;
	/**
	 * Each of these holds the raw Retrofit response stored by onNext, so that the matching
	 * onComplete can parse it afterwards.
	 */
	private Response bannerApiResponse, categoryResponse;
	private GroceryBannerResponse bannerResponse;
	private GroceryResponse groceryResponse;
	private GroceryData groceryData;
	/**
	 * Filled by the categories request's onNext and shown by its onComplete.
	 */
	private List mainCategories;
	private String groceryName;
	/**
	 * Intent extra key. When its value is true, going back does not reopen GroceryListingActivity.
	 */
	public static String fromHomeKey = "from_home";
	
	/**
	 * The cart summary represents the current state of
	 * the grocery cart
	 */
	private GroceryCartSummary cartSummary;
	private LinearLayout cartLayout;
	private LinearLayout cartButton;
	private TextView totalAmountText, totalItemsText;
	/**
	 * Shared by all shopping-list requests. Each onComplete parses whatever response was stored
	 * here last by any of those requests.
	 */
	private Response pendingResponse;
	private ShoppingListResponse shoppingListResponse;
	private EditText masterListNameInput;
	/**
	 * Item names from the open item sheet, rebuilt on each save press. They are joined with commas
	 * for the create and update requests.
	 */
	private String[] selectedListNames;
	private ShoppingListItemResponse shoppingListItemResponse;
	
	/**
	 * listSheet shows the saved lists and itemSheet edits one list. Both are rebuilt each time
	 * they are shown, so these fields refer to the latest instance.
	 */
	private BottomSheetDialog listSheet, itemSheet;
	private MultiTypeAdapter shoppingListAdapter;
	private LoaderLayout listLoader;
	/**
	 * isNewMaster chooses between create and update on save. listChanged records item edits made
	 * to an existing list since its sheet opened.
	 */
	private boolean isNewMaster, isEditing, listChanged;
	private String masterId, masterListName;
	private ShimmerFrameLayout shimmerLayout;
	private RelativeLayout contentLayout;
	/**
	 * Copied from the fromHomeKey extra and read only by onBackPressed.
	 */
	private boolean fromHome = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout must be set before any findViewById call below, or the lookups find nothing.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_groceries_categories);
		getTopBar().setShowNavCart(false);
		getTopBar().setMenuNavEnabled(false);
		setNavigationEnabled(false);
		// A missing extra leaves groceryId null, and it is sent in requests as null.
		groceryId = getIntent().getStringExtra("grocery_id");
		fromHome = getIntent().getBooleanExtra(fromHomeKey, false);
		getTopBar().setLangShown(true, "");
		
		// When a category title extra is present, this activity immediately opens
		// GroceryProductActivity on top of itself with those products. Setup below still runs, so
		// this page is ready underneath when the user comes back.
		List productData = (List) getIntent().getSerializableExtra("grocery_products");
		String categoryTitle = getIntent().getStringExtra("category_title");
		
		// The second test alone decides the result: any non-null title, including an empty one,
		// forwards to the product page.
		if (!TextUtils.isEmpty(categoryTitle) || categoryTitle != null) {
			
			Intent intent = new Intent(this, GroceryProductActivity.class);
			intent.putExtra("grocery_products", (Serializable) productData);
			intent.putExtra("category_title", categoryTitle);
			startActivity(intent);
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		}
		
		ImageView search = findViewById(R.id.im_grocery_search);
		bannerList = findViewById(R.id.rv_banner_list);
		categoryList = findViewById(R.id.rv_categories_list);
		loader = findViewById(R.id.loader_grocery_category);
		cartLayout = findViewById(R.id.ll_grocery_cart);
		totalAmountText = findViewById(R.id.tv_grocery_cart_total_amount);
		totalItemsText = findViewById(R.id.tv_grocery_cart_total_items);
		cartButton = findViewById(R.id.lt_cart_button);
		Button checkoutButton = findViewById(R.id.bt_grocery_cart_checkout);
		shimmerLayout = findViewById(R.id.shimmer_grocery_layout);
		contentLayout = findViewById(R.id.rl_content_layout);
		
		// The search, checkout and cart-list buttons all route through onClick, which switches on
		// the view id.
		checkoutButton.setOnClickListener(this);
		cartButton.setOnClickListener(this);
		search.setOnClickListener(this);
		
		// The two adapters take the same constructor arguments. Each is then registered for
		// exactly one data class: banner items here and main categories below.
		bannerAdapter = new MultiTypeAdapter(this, this);
		categoryAdapter = new MultiTypeAdapter(this, this);
		
		bannerList.setFocusable(false);
		// A one-span horizontal grid with PagerSnapHelper attached below shows banners as a
		// swipeable row that settles on one banner at a time.
		bannerList.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));
		bannerAdapter.register(GroceryBannerData.class, new GroceryBannerBinder());
		bannerList.setAdapter(bannerAdapter);
		
		categoryList.setFocusable(false);
		// Three columns, so 7 categories fill rows of 3, 3 and 1.
		categoryList.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
		categoryAdapter.register(GroceryMainCategoryData.class, new GroceryCategoryBinder());
		categoryList.setAdapter(categoryAdapter);
		
		PagerSnapHelper snapHelper = new PagerSnapHelper();
		snapHelper.attachToRecyclerView(bannerList);
		
		// The shopping lists load at the same time as the details chain, so the cart-list button
		// usually has saved lists ready by the time it is tapped.
		loadGroceryDetails();
		loadShoppingLists();
	}
	
	@Override
	protected void onResume() {
		// The cart can change on other screens, so the cart bar is reloaded every time this page
		// returns to the foreground.
		super.onResume();
		loadCartInfo();
	}
	
	/**
	 * Asks the server for the current cart totals of this grocery. onNext builds a summary, and
	 * onComplete passes it to updateCartSummary. The method also runs after the grocery details
	 * load, so it can run twice during start-up.
	 */
	private void loadCartInfo() {
		try {
			// The request body is a map: the user's api id plus the grocery id.
			HashMap<String, Object> params = new HashMap<>();
			params.put("api_id", getUserSession().getUser().apiId);
			params.put("grocery_id", groceryId);
			// The network call runs on the io scheduler, and the callbacks run on the main thread,
			// because they touch views.
			createApiService().getGroceryCartInfo(params)
			                 .subscribeOn(Schedulers.io())
			                 .observeOn(AndroidSchedulers.mainThread())
			                 .subscribe(new Observer() {
				                 @Override
				                 public void onSubscribe(Disposable d) {
				
				                 }
				
				                 @Override
				                 public void onNext(Object response) {
					                 // onNext only builds the model. The bar is updated later, in
					                 // onComplete.
					                 onSuccess(((Response) response));
				                 }
				
				                 @Override
				                 public void onComplete() {
					                 // cartSummary keeps its previous value when parsing fails in
					                 // onSuccess, so the bar is redrawn with the last known
					                 // totals.
					                 if (cartSummary != null) updateCartSummary(cartSummary);
				                 }
				
				                 @Override
				                 public void onError(Throwable e) {
					                 // Errors are shown in the page loader layout, not in the cart
					                 // bar.
					                 ErrorDisplay.showErrorInLayout(loader, e);
				                 }
				
				                 private void onSuccess(Response response) {
					                 try {
						                 // Getting the cart info object
						                 JSONObject jsonObject = getUserSession().parseResponse(response);
						                 // checkApiResponse is called before reading "results", so
						                 // a response it rejects throws and is logged by the catch
						                 // below.
						                 getUserSession().checkApiResponse(jsonObject);
						
						                 // Converting the cart info into a model
						                 GroceryCartInfoResponse cartInfoResponse = new GroceryCartInfoResponse();
						                 // A fresh, empty summary is built on every call, so
						                 // values from earlier responses are not carried over.
						                 cartInfoResponse.setCartInfoData(new GroceryCartInfoData());
						                 cartInfoResponse.getCartInfoData().setCartSummary(new GroceryCartSummary());
						                 JSONObject infoObject = jsonObject.getJSONObject("results");
						                 // optString returns an empty string for a missing key, so
						                 // a cart with no total arrives here as "".
						                 String totalAmount = infoObject.optString("total_amount");
						                 String totalItems = infoObject.optString("total_items");
						
						                 // When total_amount is empty, neither setter runs. The
						                 // summary is still stored, and updateCartSummary shows
						                 // the bar only when getTotalAmount() is non-null.
						                 if (!totalAmount.equalsIgnoreCase("")) {
							                 cartInfoResponse.getCartInfoData().getCartSummary().setTotalAmount(totalAmount);
							                 cartInfoResponse.getCartInfoData().getCartSummary().setTotalItems(totalItems);
						                 }
						
						                 // Writes the activity field, not the parameter of
						                 // updateCartSummary. onComplete reads it after this.
						                 cartSummary = cartInfoResponse.getCartInfoData().getCartSummary();
						
					                 } catch (Exception e) {
						                 LogUtils.logError("Exception occurred while calling api", e);
					                 }
				                 }
			                 });
		} catch (Exception e) {
			LogUtils.logError("Exception occurred while calling api", e);
		}
	}
	
	/**
	 * First step of the load chain. It fetches the grocery for the current delivery location. On
	 * success it sets the title, saves the grocery's delivery location, then starts loadCartInfo
	 * and loadBanners.
	 */
	private void loadGroceryDetails() {
		try {
			// Requires a delivery location and a user in the session, because both are
			// dereferenced before the request is built.
			createApiService().getGroceryDetails(groceryId, getUserSession().getDeliveryLocation().value, getUserSession().getUser().apiId)
			                 .subscribeOn(Schedulers.io())
			                 .observeOn(AndroidSchedulers.mainThread())
			                 .subscribe(new Observer() {
				                 @Override
				                 public void onSubscribe(Disposable d) {
					                 // The shimmer starts and the content is hidden. They are
					                 // reversed only when fetchMainCategories completes.
					                 shimmerLayout.setVisibility(View.VISIBLE);
					                 shimmerLayout.startShimmer();
					                 contentLayout.setVisibility(View.GONE);
				                 }
				
				                 @Override
				                 public void onNext(Object response) {
					                 // Only stores the response. Parsing waits for onComplete.
					                 onSuccess(((Response) response));
				                 }
				
				
				                 @Override
				                 public void onComplete() {
					                 // Any failure in parsing, including an empty grocery array at
					                 // get(0), shows an error and leaves the page after 700 ms.
					                 try {
						                 // Getting grocery object
						                 JSONObject jsonObject = getUserSession().parseResponse(categoryResponse);
						                 // Runs before the Gson parse, so a response it rejects
						                 // never reaches the model.
						                 getUserSession().checkApiResponse(jsonObject);
						
						                 // Parsing the response to the grocery object
						                 groceryResponse = gson.fromJson(String.valueOf(jsonObject), GroceryResponse.class);
						                 // Only the first grocery in the response array is used.
						                 // It feeds the title, search, checkout and navigation.
						                 groceryData = groceryResponse.getGroceryData().get(0);
						                 groceryName = groceryData.getName();
						
						                 // Saving the delivery location of the grocery
						                 if (groceryResponse.getDeliveryDetails() != null) {
							                 // The grocery's own delivery location replaces the
							                 // session location. Later requests that read
							                 // getDeliveryLocation() therefore use it.
							                 Location location = new Location();
							                 location.value = groceryResponse.getDeliveryDetails().getLocationId();
							                 location.name = groceryResponse.getDeliveryDetails().getLocationName();
							                 getUserSession().setLocation(location, true);
						                 }
						
						                 // Setting up information based on the response
						                 getTopBar().setTitle(groceryName);
						                 // Both calls run only after groceryData is set. The
						                 // banner request in turn starts the categories request,
						                 // so categories always follow banners.
						                 loadCartInfo();
						                 loadBanners();
					
					                 } catch (Exception e) {
						                 ErrorDisplay.showError(GroceryCategoriesActivity.this, e);
						                 // The delay gives the error display time to be seen
						                 // before leaving the page.
						                 new Handler().postDelayed(this::goBack, 700);
					                 }
				                 }
				
				                 private void goBack() {
					                 // Runs this activity's onBackPressed, so the same back
					                 // navigation rules apply.
					                 onBackPressed();
				                 }
				
				                 @Override
				                 public void onError(Throwable e) {
					                 ErrorDisplay.showErrorInLayout(loader, e);
				                 }
				
				                 private void onSuccess(Response response) {
					                 // The response is kept in a field because onComplete takes no
					                 // arguments.
					                 categoryResponse = response;
				                 }
			                 });
		} catch (Exception e) {
			LogUtils.logError("Exception occurred while calling api", e);
		}
	}
	
	/**
	 * Second step of the chain. It loads promotional banners, then requests the main categories
	 * whether the banners parsed or not.
	 */
	private void loadBanners() {
		try {
			// Argument order here is api id first, then grocery id.
			createApiService().getGroceryBanners(getUserSession().getUser().apiId, groceryId)
			                 .subscribeOn(Schedulers.io())
			                 .observeOn(AndroidSchedulers.mainThread())
			                 .subscribe(new Observer() {
				                 @Override
				                 public void onSubscribe(Disposable d) {
				
				                 }
				
				                 @Override
				                 public void onNext(Object response) {
					                 onSuccess(((Response) response));
				                 }
				
				                 // fetchMainCategories is inside this try. If the banner response
				                 // fails to parse, the banner row is hidden and the categories are
				                 // still requested from the catch.
				                 @Override
				                 public void onComplete() {
					                 try {
						                 // Getting the banner object
						                 JSONObject jsonObject = getUserSession().parseResponse(bannerApiResponse);
						                 getUserSession().checkApiResponse(jsonObject);
						
						                 // Parsing the json string into the banner response model
						                 bannerResponse = gson.fromJson(String.valueOf(jsonObject), GroceryBannerResponse.class);
						                 // An empty banner list hides the banner row instead of
						                 // leaving a blank strip.
						                 if (bannerResponse.getGroceryBannerDataList().size() > 0) {
							                 bannerList.setVisibility(View.VISIBLE);
							                 bannerAdapter.clearItems();
							                 bannerAdapter.addAll(bannerResponse.getGroceryBannerDataList());
							                 bannerAdapter.notifyDataSetChanged();
						                 } else {
							                 bannerList.setVisibility(View.GONE);
						                 }
						
						                 // Calling the api to load the grocery categories
						                 fetchMainCategories();
					                 } catch (Exception e) {
						                 // With no fetch in onError, a failed banner request stops
						                 // the chain, and the shimmer stays visible until a
						                 // refresh.
						                 bannerList.setVisibility(View.GONE);
						                 fetchMainCategories();
					                 }
				                 }
				
				                 @Override
				                 public void onError(Throwable e) {
					                 ErrorDisplay.showErrorInLayout(loader, e);
				                 }
				
				                 private void onSuccess(Response response) {
					                 bannerApiResponse = response;
				                 }
			                 });
		} catch (Exception e) {
			LogUtils.logError("Exception occurred while calling api", e);
		}
	}
	
	/**
	 * Last step of the chain. It fills the three-column category grid and reveals the page
	 * content.
	 */
	private void fetchMainCategories() {
		try {
			createApiService().getGroceryMainCategories(groceryId)
			                 .subscribeOn(Schedulers.io())
			                 .observeOn(AndroidSchedulers.mainThread())
			                 .subscribe(new Observer() {
				                 @Override
				                 public void onSubscribe(Disposable d) {
					                 // Shows the shimmer again, in case an earlier load already
					                 // revealed the content.
					                 shimmerLayout.setVisibility(View.VISIBLE);
					                 shimmerLayout.startShimmer();
					                 contentLayout.setVisibility(View.GONE);
				                 }
				
				                 @Override
				                 public void onNext(Object response) {
					                 // Unlike the other requests, this one emits an already parsed
					                 // GroceryMainCategoryResponse, so no JSON handling is done
					                 // here.
					                 mainCategories = ((GroceryMainCategoryResponse) response).getMainCategoryDataList();
				                 }
				
				                 // This is the only place that hides the shimmer and shows the
				                 // content, so the page stays in its loading state until
				                 // categories arrive. The adapter is cleared before the items are
				                 // added.
				                 @Override
				                 public void onComplete() {
					                 // Clearing first means a refresh replaces the grid instead of
					                 // adding to it.
					                 categoryAdapter.clearItems();
					                 categoryAdapter.addAll(mainCategories);
					                 categoryAdapter.notifyDataSetChanged();
					                 shimmerLayout.stopShimmer();
					                 shimmerLayout.setVisibility(View.GONE);
					                 contentLayout.setVisibility(View.VISIBLE);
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
	 * Public, so other code can push a new cart summary. A null total amount hides the bar, and
	 * any non-null total shows it.
	 */
	public void updateCartSummary(GroceryCartSummary cartSummary) {
		if (cartSummary.getTotalAmount() != null) {
			this.cartSummary = cartSummary;
			cartLayout.setVisibility(View.VISIBLE);
			
			// The label string is joined to the formatted amount string. For a total of "25.50",
			// the text is the cart label followed by the rm_amount format filled with 25.50.
			String amount = getString(R.string.cart_total_label) + getString(R.string.rm_amount, cartSummary.getTotalAmount());
			totalAmountText.setText(amount);
			
			// Only the exact string "1" takes the singular form. "0" and "2" both use
			// number_items.
			if (cartSummary.getTotalItems().equalsIgnoreCase("1"))
				totalItemsText.setText(getString(R.string.number_item, cartSummary.getTotalItems()));
			else
				totalItemsText.setText(getString(R.string.number_items, cartSummary.getTotalItems()));
		} else {
			// The stored summary is not replaced in this branch, so the field keeps its earlier
			// value.
			cartLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Fetches the user's saved shopping lists. It is also called again after a list is deleted, to
	 * refresh the open list sheet.
	 */
	private void loadShoppingLists() {
		try {
			createApiService().getShoppingLists(getUserSession().getUser().apiId)
			                 .subscribeOn(Schedulers.io())
			                 .observeOn(AndroidSchedulers.mainThread())
			                 .subscribe(new Observer() {
				                 @Override
				                 public void onSubscribe(Disposable d) {
				                 }
				
				                 @Override
				                 public void onNext(Object response) {
					                 onSuccess(((Response) response));
				                 }
				
				                 @Override
				                 public void onComplete() {
					                 try {
						                 // Getting the shopping list response
						                 JSONObject jsonObject = getUserSession().parseResponse(pendingResponse);
						                 getUserSession().checkApiResponse(jsonObject);
						
						                 shoppingListResponse = gson.fromJson(String.valueOf(jsonObject), ShoppingListResponse.class);
						
						                 // listLoader and shoppingListAdapter exist only after
						                 // showListSheet has run once. Before that, only
						                 // shoppingListResponse is updated.
						                 if (listLoader != null)
							                 listLoader.hide();
						
						                 // When the sheet is open, its adapter is cleared and
						                 // refilled, so a deleted list disappears from view.
						                 if (shoppingListAdapter != null) {
							                 shoppingListAdapter.clearItems();
							                 shoppingListAdapter.addAll(shoppingListResponse.getShoppingListData());
							                 shoppingListAdapter.notifyDataSetChanged();
						                 }
					                 } catch (Exception e) {
						                 LogUtils.logError("Exception occurred while calling api", e);
					                 }
				                 }
				
				                 @Override
				                 public void onError(Throwable e) {
					                 ErrorDisplay.showErrorInLayout(loader, e);
				                 }
				
				                 private void onSuccess(Response response) {
					                 pendingResponse = response;
				                 }
			                 });
		} catch (Exception e) {
			LogUtils.logError("Exception occurred while calling api", e);
		}
	}
	
	/**
	 * Handles clicks on the page buttons and on the sheet buttons, all keyed by view id.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.im_grocery_search:
				Intent intent = new Intent(GroceryCategoriesActivity.this, GrocerySearchActivity.class);
				intent.putExtra("grocery_id", groceryId);
				intent.putExtra("grocery_details", groceryData);
				startActivity(intent);
				break;
			// Checkout requires cartSummary and groceryData to be loaded, because both are parsed
			// here without checks.
			case R.id.bt_grocery_cart_checkout:
				// Continue only when the total cart amount is more than 0
				if (Double.parseDouble(cartSummary.getTotalAmount()) > 0) {
					
					// Continue only when the cart amount is more than the minimum order price
					// After the predefined discount amount
					double discountAmount = Double.parseDouble(cartSummary.getTotalAmount()) * Double.parseDouble(groceryData.getOffer()) / 100;
					// The minimum is compared against the discounted total. With a total of 100
					// and an offer of 10, the discount is 10 and the net is 90. A minimum of 80
					// passes, while a minimum of 120 shows the shortfall dialog.
					if ((Double.parseDouble(cartSummary.getTotalAmount()) - discountAmount)
							    >= Double.parseDouble(groceryData.getMinimumPrice())) {
						// A closed grocery still allows checkout, but only after the user confirms
						// the not_order dialog.
						if (!groceryData.getOpenstatus()) {
							DialogUtils.showConfirmDialog(this, getString(R.string.not_order), this::onCheckoutConfirmed);
						} else {
							openCartCheckout();
						}
					} else {
						// The shortfall is the minimum minus the discounted total, cast to float
						// and formatted with two decimals and grouping. With a minimum of 120 and
						// a net of 90, it reads "30.00".
						DialogUtils.showMessageDialog(this, getString(R.string.min_order_text,
								String.format("%1$,.2f", (float) (Double.parseDouble(groceryData.getMinimumPrice()) - (Double.parseDouble(cartSummary.getTotalAmount()) - discountAmount)))
								) + "\n" + getString(R.string.groceries_minimum_order_amount_is, groceryData.getMinimumPrice()), null);
					}
				} else {
					// A zero total means an empty cart, so checkout is refused with a message.
					DialogUtils.showMessageDialog(this, getString(R.string.add_items_cart_checkout), null);
				}
				break;
			// The cart-area button opens the shopping lists, not the cart.
			case R.id.lt_cart_button:
				onAddListPressed();
				break;
			// Button on the saved-lists sheet. It starts a blank new list.
			case R.id.bt_add_first_list:
				isNewMaster = true;
				showItemSheet("", "");
				break;
			// Save button on the item sheet. It chooses between create, update and plain open
			// based on the flags set while the sheet was open.
			case R.id.bt_grocery_save_list:
				List<String> list = new ArrayList<>();
				for (ShoppingListItem shoppingListItem : itemList) {
					list.add(shoppingListItem.getShoppingList());
				}
				// The array is sized to the list and then filled by toArray, so it matches the
				// current items exactly.
				selectedListNames = new String[list.size()];
				selectedListNames = list.toArray(selectedListNames);
				// A list with no items cannot be saved or opened.
				if (selectedListNames.length == 0) {
					DialogUtils.showMessageDialog(this, "Add List items to continue", null);
				} else {
					// New lists are always created, even when the name field is empty.
					if (isNewMaster) {
						createShoppingList();
					} else if (listChanged || !masterListNameInput.getText().toString().equals(masterListName)) {
						// An existing list is sent to the server only if its items changed or the
						// name field differs from the loaded name.
						updateShoppingList();
					} else {
						// Nothing changed, so the list opens without a request.
						openGroceryNew();
					}
				}
				break;
		}
	}
	
	/**
	 * Opens the product page for the current list. It is called after create or update succeeds,
	 * or directly when nothing changed.
	 */
	public void openGroceryNew() {
		Intent intent = new Intent(GroceryCategoriesActivity.this, GroceryNewActivity.class);
		// category_id is empty on this path. The master list id and name are what scope the page.
		intent.putExtra("grocery_id", groceryData.getId());
		intent.putExtra("category_id", "");
		intent.putExtra("master_id", masterId);
		intent.putExtra("master_list_name", masterListName);
		startActivity(intent);
		ActivityTransitions.forward(this);
		// Both sheets close once the product page opens.
		if (listSheet != null) listSheet.dismiss();
		// The dismiss listener is removed first, so closing the item sheet does not reopen the
		// list sheet.
		itemSheet.setOnDismissListener(null);
		itemSheet.dismiss();
	}
	
	/**
	 * Adds routes after the default back handling: to the restaurant home when the flag is set,
	 * otherwise to the grocery listing unless the page was opened from home.
	 */
	@Override
	public void onBackPressed() {
		// The default handling runs first. The routing below then starts the next activity and
		// finishes this one.
		super.onBackPressed();
		// A static flag in DialogUtils overrides every other route.
		if (DialogUtils.returnToRestaurantHome) {
			startActivity(new Intent(this, RestaurantHomeActivity.class));
			finish();
			return;
		}
		// FLAG_ACTIVITY_CLEAR_TOP brings an existing listing back to the top instead of stacking a
		// new one.
		if (!fromHome) {
			Intent intent = new Intent(this, GroceryListingActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		// finish runs on both remaining paths, followed by the back transition.
		finish();
		ActivityTransitions.back(this);
	}
	
	/**
	 * Opening a new main category
	 */
	public void openCategory(GroceryMainCategoryData data, int position) {
		// Opens the product page scoped to one category. The master id and name are empty, and the
		// grid position is passed along.
		Intent intent = new Intent(GroceryCategoriesActivity.this, GroceryNewActivity.class);
		intent.putExtra("grocery_id", groceryData.getId());
		intent.putExtra("category_id", data.getId());
		intent.putExtra("master_id", "");
		intent.putExtra("master_list_name", "");
		intent.putExtra("category_position", position);
		startActivity(intent);
		ActivityTransitions.forward(this);
	}
	
	/**
	 * Opening the promotion products of a banner
	 * @param data -> banner data
	 */
	public void openBannerProducts(GroceryBannerData data) {
		// Checking if there is data to display
		if (data.getPromotionItems().size() > 0) {
			// Banners without promotion items do nothing when tapped.
			Intent intent = new Intent(GroceryCategoriesActivity.this, GroceryProductActivity.class);
			intent.putExtra("grocery_products", (Serializable) data.getPromotionItems());
			intent.putExtra("category_title", data.getTitle());
			intent.putExtra("grocery_id", groceryId);
			startActivity(intent);
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		}
	}
	
	/**
	 * Gives the base activity the page loader, where the request errors in this class are also
	 * shown.
	 */
	@Override
	protected LoaderLayout getLoaderLayout() {
		return loader;
	}
	
	/**
	 * Repeats the start-up loads only when the network is available. Otherwise it does nothing.
	 */
	@Override
	protected void refreshContent() {
		// The loader is hidden before reloading, so errors from the new requests can show in it
		// again.
		if (App.isNetworkAvailable()) {
			loader.hide();
			loadGroceryDetails();
			loadShoppingLists();
			// Calls onResume directly to reload the cart info. This also runs the base class's
			// onResume.
			onResume();
		}
	}
	
	public void onAddListPressed() {
		// shoppingListResponse is null until loadShoppingLists has completed, and is then treated
		// as no saved lists. With no saved lists, the user goes straight to a new, empty list sheet.
		if (shoppingListResponse != null && shoppingListResponse.getShoppingListData().size() > 0) {
			// Saved lists exist, so the user picks one from the list sheet first.
			isNewMaster = false;
			showListSheet();
		} else {
			isNewMaster = true;
			showItemSheet("", "");
		}
	}
	
	/**
	 * Builds a new saved-lists sheet each time, bound to the last loaded shoppingListResponse.
	 */
	private void showListSheet() {
		// Setting up the bottom sheet dialog
		View sheetLayout = getLayoutInflater().inflate(R.layout.bottom_sheet_grocery, null);
		// The transparent parent background set below lets the sheet layout's own shape show.
		listSheet = new BottomSheetDialog(this, R.style.ThemeOverlay_App_BottomSheetDialog);
		listSheet.setContentView(sheetLayout);
		((View) sheetLayout.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent, null));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) DialogUtils.styleNavigationBar(listSheet);
		
		// Kept in fields so that loadShoppingLists and onItemRemove can update this sheet later.
		listLoader = sheetLayout.findViewById(R.id.loader_shopping_list);
		RecyclerView recyclerView = sheetLayout.findViewById(R.id.rv_list_sheet);
		MaterialButton addItem = sheetLayout.findViewById(R.id.bt_add_first_list);
		addItem.setOnClickListener(this);
		recyclerView.setFocusable(false);
		recyclerView.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false));
		// The adapter is registered for ShoppingListData with ShoppingListBinder. This activity is
		// passed as the second argument.
		shoppingListAdapter = new MultiTypeAdapter(GroceryCategoriesActivity.this, this);
		shoppingListAdapter.register(ShoppingListData.class, new ShoppingListBinder());
		recyclerView.setAdapter(shoppingListAdapter);
		// Only reached when shoppingListResponse has at least one list, because onAddListPressed
		// checks that first.
		shoppingListAdapter.addAll(shoppingListResponse.getShoppingListData());
		shoppingListAdapter.notifyDataSetChanged();
		
		// Displaying the bottom sheet dialog
		listSheet.show();
	}
	
	/**
	 * Opens the item editor. Empty strings mean a new list; otherwise the name and id are those of
	 * an existing list. For an existing list, shoppingListItemResponse must already hold its
	 * items.
	 */
	public void showItemSheet(String listName, String listId) {
		// The flags and the master id and name are reset first, so each opening starts with no
		// pending changes.
		listChanged = false;
		isEditing = true;
		masterId = listId;
		masterListName = listName;
		// The shared item list is cleared, so items from a previously opened list never carry
		// over.
		itemList.clear();
		// Setting up the bottom sheet dialog
		View sheetLayout = getLayoutInflater().inflate(R.layout.bottom_sheet_new_list, null);
		itemSheet = new BottomSheetDialog(this, R.style.ThemeOverlay_App_BottomSheetDialog);
		itemSheet.setContentView(sheetLayout);
		((View) sheetLayout.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent, null));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) DialogUtils.styleNavigationBar(itemSheet);
		// ADJUST_RESIZE shrinks the sheet when the keyboard opens, keeping the item field and save
		// button in view.
		itemSheet.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		TextView saveButton = sheetLayout.findViewById(R.id.bt_grocery_save_list);
		masterListNameInput = sheetLayout.findViewById(R.id.et_list_name);
		TextView listTitle = sheetLayout.findViewById(R.id.tv_list_title);
		itemInput = sheetLayout.findViewById(R.id.et_grocery_list_item_field);
		addItemButton = sheetLayout.findViewById(R.id.iv_add_item);
		TextView clearButton = sheetLayout.findViewById(R.id.bt_clear_item);
		itemRecycler = sheetLayout.findViewById(R.id.rv_grocery_list_item);
		// The adapter wraps itemList itself, so changes to the list followed by
		// notifyDataSetChanged are what update the chips.
		itemAdapter = new ShoppingListAdapter(itemList, this);
		// ChipsLayoutManager lays the items out as horizontal chips that wrap onto new lines.
		ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this)
				                                        .setOrientation(ChipsLayoutManager.HORIZONTAL)
				                                        .build();
		// The same offset is used for both spacing arguments.
		itemRecycler.addItemDecoration(new SpacingItemDecoration(
				getResources().getDimensionPixelOffset(R.dimen.chip_start_space),
				getResources().getDimensionPixelOffset(R.dimen.chip_start_space)
		));
		itemRecycler.setLayoutManager(chipsLayoutManager);
		itemRecycler.setAdapter(itemAdapter);
		
		// Clear marks the list as changed even for a new list. For a new list, save creates it
		// regardless.
		clearButton.setOnClickListener(view -> {
			itemList.clear();
			itemAdapter.notifyDataSetChanged();
			listChanged = true;
		});
		
		// The add button and the keyboard action both append the typed text as one item.
		addItemButton.setOnClickListener(this::addItem);
		itemInput.setOnEditorActionListener(this::handleItemEditorAction);
		
		// For a new list, the title keeps the layout's default text.
		if (!listName.equalsIgnoreCase("")) {
			listTitle.setText(listName);
		}
		
		// The name field is pre-filled, so save can tell whether the user renamed the list.
		masterListNameInput.setText(listName);
		List<String> list = new ArrayList<>();
		// Existing lists start with the items fetched by onItemOpen.
		if (!isNewMaster) {
			itemList.addAll(shoppingListItemResponse.getShoppingListItem());
			for (ShoppingListItem shoppingListItem : shoppingListItemResponse.getShoppingListItem()) {
				list.add(shoppingListItem.getShoppingList());
			}
		}
		// Notifies once, after the optional prefill, so the chips reflect the starting items.
		itemAdapter.notifyDataSetChanged();
		
		// Closing the editor by swipe or back reopens the saved-lists sheet, if one was created.
		itemSheet.setOnDismissListener(this::showListSheetAgain);
		saveButton.setOnClickListener(this);
		
		// Displaying the bottom sheet dialog
		itemSheet.show();
		
		// The list sheet is dismissed after the item sheet is shown. The list sheet has no dismiss
		// listener, so this does not loop.
		if (listSheet != null) listSheet.dismiss();
	}
	
	/**
	 * These views and the adapter belong to the latest item sheet and are reassigned by every
	 * showItemSheet call.
	 */
	private ImageView addItemButton;
	private EditText itemInput;
	private RecyclerView itemRecycler;
	private ShoppingListAdapter itemAdapter;
	/**
	 * Items of the list being edited. It is shared by the adapter, the add and clear handlers, and
	 * the save handler.
	 */
	private List<ShoppingListItem> itemList = new ArrayList<>();
	
	/**
	 * Adds the typed text as a new item and clears the field.
	 */
	private void addItem(View view) {
		// Only an exactly empty field is ignored. Text made of spaces is still added.
		if (itemInput.getText().toString().equalsIgnoreCase("")) return;
		ShoppingListItem item = new ShoppingListItem();
		item.setShoppingList(itemInput.getText().toString());
		itemList.add(item);
		itemAdapter.notifyDataSetChanged();
		itemInput.setText("");
		// Additions to a new list are not tracked, because a new list is always created on save.
		if (!isNewMaster) listChanged = true;
	}
	
	/**
	 * Lets the Enter key or the keyboard Done action add an item, with the same rules as addItem.
	 */
	private boolean handleItemEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		// The key event may be null for plain IME actions, so it is checked before reading its key
		// code.
		if ((keyEvent != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
			ShoppingListItem item = new ShoppingListItem();
			if (!itemInput.getText().toString().equalsIgnoreCase("")) {
				item.setShoppingList(itemInput.getText().toString());
				itemList.add(item);
				itemAdapter.notifyDataSetChanged();
				itemInput.setText("");
				if (!isNewMaster) listChanged = true;
			}
		}
		// Returning false leaves the event unconsumed, so the default editor handling still runs
		// after an item is added.
		return false;
	}
	
	/**
	 * Dismiss listener of the item sheet. It reopens the saved-lists sheet that showItemSheet
	 * dismissed.
	 */
	private void showListSheetAgain(DialogInterface dialogInterface) {
		if (listSheet != null) listSheet.show();
	}
	
	/**
	 * Sending the shopping list information to the server
	 */
	private void createShoppingList() {
		// Creates a new master list from the sheet's name and items. On success it stores the
		// returned master id and opens the product page.
		try {
			// Items are joined with commas. ["Milk", "Eggs"] is sent as "Milk,Eggs".
			String list = TextUtils.join(",", selectedListNames);
			// The name is captured before the request, so openGroceryNew passes what was typed.
			masterListName = masterListNameInput.getText().toString();
			HashMap<String, Object> params = new HashMap<>();
			params.put("api_id", getUserSession().getUser().apiId);
			params.put("master_list_name", masterListNameInput.getText().toString());
			params.put("shopping_list_name", list);
			createApiService().addShoppingList(params)
			                 .subscribeOn(Schedulers.io())
			                 .observeOn(AndroidSchedulers.mainThread())
			                 .subscribe(new Observer() {
				                 @Override
				                 public void onSubscribe(Disposable d) {
				
				                 }
				
				                 @Override
				                 public void onNext(Object response) {
					                 onSuccess(((Response) response));
				                 }
				
				                 @Override
				                 public void onComplete() {
					                 try {
						                 JSONObject jsonObject = getUserSession().parseResponse(pendingResponse);
						                 getUserSession().checkApiResponse(jsonObject);
						
						                 // Create and edit share the AddEditListResponse model,
						                 // which carries the master id.
						                 AddEditListResponse response = gson.fromJson(String.valueOf(jsonObject), AddEditListResponse.class);
						                 // The id returned by the server is used for the product
						                 // page, since a new list has none locally.
						                 masterId = response.getAddEditListData().getMasterId();
						                 openGroceryNew();
					                 } catch (Exception e) {
						                 LogUtils.logError("Exception occurred while calling api", e);
					                 }
				                 }
				
				                 @Override
				                 public void onError(Throwable e) {
					                 ErrorDisplay.showErrorInLayout(loader, e);
				                 }
				
				                 private void onSuccess(Response response) {
					                 pendingResponse = response;
				                 }
			                 });
		} catch (Exception e) {
			LogUtils.logError("Exception occurred while calling api", e);
		}
		
	}
	
	/**
	 * Updating the selected shopping list
	 */
	private void updateShoppingList() {
		// Sends the edited name and the full item set of an existing list under its masterId. The
		// items are sent together, not as changes.
		try {
			// The whole item list is sent, so removed items are absent from the joined string.
			String list = TextUtils.join(",", selectedListNames);
			HashMap<String, Object> params = new HashMap<>();
			params.put("api_id", getUserSession().getUser().apiId);
			params.put("master_list_name", masterListNameInput.getText().toString());
			// masterId comes from the list opened in showItemSheet.
			params.put("master_id", masterId);
			params.put("shopping_list_name", list);
			createApiService().editShoppingList(params)
			                 .subscribeOn(Schedulers.io())
			                 .observeOn(AndroidSchedulers.mainThread())
			                 .subscribe(new Observer() {
				                 @Override
				                 public void onSubscribe(Disposable d) {
				
				                 }
				
				                 @Override
				                 public void onNext(Object response) {
					                 onSuccess(((Response) response));
				                 }
				
				                 @Override
				                 public void onComplete() {
					                 try {
						                 JSONObject jsonObject = getUserSession().parseResponse(pendingResponse);
						                 getUserSession().checkApiResponse(jsonObject);
						
						                 AddEditListResponse response = gson.fromJson(String.valueOf(jsonObject), AddEditListResponse.class);
						                 // The local name takes the saved value only after the
						                 // server accepts it.
						                 masterListName = masterListNameInput.getText().toString();
						                 masterId = response.getAddEditListData().getMasterId();
						                 openGroceryNew();
					                 } catch (Exception e) {
						                 LogUtils.logError("Exception occurred while calling api", e);
					                 }
				                 }
				
				                 @Override
				                 public void onError(Throwable e) {
					                 ErrorDisplay.showErrorInLayout(loader, e);
				                 }
				
				                 private void onSuccess(Response response) {
					                 pendingResponse = response;
				                 }
			                 });
		} catch (Exception e) {
			LogUtils.logError("Exception occurred while calling api", e);
		}
	}
	
	/**
	 * Called from the item adapter with the index of the chip to remove. That index must be within
	 * itemList.
	 */
	@Override
	public void onItemSelected(int position) {
		// Removal by index shifts the later items down by one.
		itemList.remove(position);
		itemAdapter.notifyDataSetChanged();
		listChanged = true;
	}
	
	/**
	 * Called when a saved list is chosen. It fetches that list's items, then opens the editor
	 * prefilled with them.
	 */
	@Override
	public void onItemOpen(ShoppingListData shoppingListData) {
		try {
			// The request is keyed by the chosen list's master id.
			createApiService().getShoppingListItems(getUserSession().getUser().apiId, shoppingListData.getMasterId())
			                 .subscribeOn(Schedulers.io())
			                 .observeOn(AndroidSchedulers.mainThread())
			                 .subscribe(new Observer() {
				                 @Override
				                 public void onSubscribe(Disposable d) {
				
				                 }
				
				                 @Override
				                 public void onNext(Object response) {
					                 onSuccess(((Response) response));
				                 }
				
				                 @Override
				                 public void onComplete() {
					                 try {
						                 JSONObject jsonObject = getUserSession().parseResponse(pendingResponse);
						                 getUserSession().checkApiResponse(jsonObject);
						
						                 shoppingListItemResponse = gson.fromJson(String.valueOf(jsonObject), ShoppingListItemResponse.class);
						                 // isNewMaster is set before showItemSheet, because the
						                 // sheet reads it to decide whether to prefill the items.
						                 isNewMaster = false;
						                 showItemSheet(shoppingListData.getName(), shoppingListData.getMasterId());
					                 } catch (Exception e) {
						                 LogUtils.logError("Exception occurred while calling api", e);
					                 }
				                 }
				
				                 @Override
				                 public void onError(Throwable e) {
					                 ErrorDisplay.showErrorInLayout(loader, e);
					                 // On failure the list sheet closes, as well as the error
					                 // being shown in the page loader.
					                 listSheet.dismiss();
				                 }
				
				                 private void onSuccess(Response response) {
					                 pendingResponse = response;
				                 }
			                 });
		} catch (Exception e) {
			LogUtils.logError("Exception occurred while calling api", e);
		}
	}
	
	/**
	 * Deletes a saved list on the server. On success it reloads the lists, which refreshes the
	 * open sheet.
	 */
	@Override
	public void onItemRemove(ShoppingListData shoppingListData) {
		try {
			HashMap<String, Object> params = new HashMap<>();
			// Only the master id and api id are sent. The item names are not needed for deletion.
			params.put("master_id", shoppingListData.getMasterId());
			params.put("api_id", getUserSession().getUser().apiId);
			createApiService().deleteShoppingList(params)
			                 .subscribeOn(Schedulers.io())
			                 .observeOn(AndroidSchedulers.mainThread())
			                 .subscribe(new Observer() {
				                 @Override
				                 public void onSubscribe(Disposable d) {
					                 // The sheet's loader shows until the reload in
					                 // loadShoppingLists hides it.
					                 listLoader.showLoading();
				                 }
				
				                 @Override
				                 public void onNext(Object response) {
					                 onSuccess(((Response) response));
				                 }
				
				                 @Override
				                 public void onComplete() {
					                 try {
						                 JSONObject jsonObject = getUserSession().parseResponse(pendingResponse);
						                 getUserSession().checkApiResponse(jsonObject);
						
						                 // The sheet is refreshed by a reload instead of removing
						                 // the row locally.
						                 loadShoppingLists();
					                 } catch (Exception e) {
						                 LogUtils.logError("Exception occurred while calling api", e);
					                 }
				                 }
				
				                 @Override
				                 public void onError(Throwable e) {
					                 ErrorDisplay.showErrorInLayout(loader, e);
					                 listSheet.dismiss();
				                 }
				
				                 private void onSuccess(Response response) {
					                 pendingResponse = response;
				                 }
			                 });
		} catch (Exception e) {
			LogUtils.logError("Exception occurred while calling api", e);
		}
	}
	
	/**
	 * Opens the cart checkout for this grocery. It is reached only after the minimum-order check
	 * passes.
	 */
	private void openCartCheckout() {
		Intent intent = new Intent(this, GroceryCartCheckoutActivity.class);
		intent.putExtra("grocery_id", groceryId);
		startActivity(intent);
	}
	
	/**
	 * Callback of the closed-grocery confirm dialog. A refusal leaves the user on this page.
	 */
	private void onCheckoutConfirmed(boolean confirmed) {
		if (confirmed) {
			openCartCheckout();
		}
	}
}
