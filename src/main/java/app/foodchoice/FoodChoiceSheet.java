/*
 * Shows a bottom sheet for one menu item where the user picks options from ranked choice groups,
 * sets a quantity and sends the item to a cart over the network. The item and its choice groups
 * come from the fragment arguments. setupList sorts the groups by rank and shows only top-level
 * ones. The FoodItemListener callbacks keep three structures in step: selectedItems drives the
 * price, selectedByChoice (keyed by choiceId) drives validation and the request, and
 * visibleChoices mirrors the adapter rows. That list grows when a selected item with children
 * fetches nested groups and shrinks when they are dropped. An EventBus event with index 1
 * validates and posts the add-to-cart request; on success the host activity, which must implement
 * Callback, is told and the sheet closes.
 */
package app.foodchoice;

import app.api.ApiClient;
import app.api.ApiParser;
import api.ApiService;
import app.error.ErrorDisplay;
import app.ui.binding.ProfileEditBinding2;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.FoodChoice;
import com.lorrovia.androidapp.models.FoodChoiceItem;
import com.lorrovia.androidapp.models.ResAddToCart;
import com.lorrovia.androidapp.models.restaurantmenu.MenuItem;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import io.reactivex.Observer;

import org.json.JSONObject;

import retrofit2.Response;

public class FoodChoiceSheet extends BottomSheetDialogFragment implements FoodItemListener {
    /**
     * All choice groups from the arguments, sorted by rank, nested ones included. Nested groups
     * are spliced in after their parent and taken out again as selections change, and
     * findGroupIndex returns positions in this list.
     */
    private List<FoodChoice> choiceGroups;

    private boolean isPickup;

    private List<FoodChoice> nestedChoices = new ArrayList();
    private ChoiceManagerHolder presenter;
    private MultiTypeAdapter adapter;
    private Callback callback;
    private MenuItem menuItem;
    private ProfileEditBinding2 binding;
    /**
     * Starts at 1; the decrement button is disabled once the count returns to 1.
     */
    private int quantity = 1;
    private String menuId;
    private String branchId;
    private String errorMessage;
    /**
     * Raw response of the latest add-to-cart request, stored in onNext and read in onComplete of
     * the same observer.
     */
    private Response lastResponse;
    /**
     * Per-unit total of the selected options, rebuilt only by updatePrice; the quantity buttons
     * reuse the stored value.
     */
    private double extraPrice = 0.0d;
    /**
     * Holds the result of the most recent findGroupIndex search.
     */
    private int groupIndex;
    /**
     * Every option currently counted in the price, across all groups; updatePrice and isSelectable
     * both read it.
     */
    private List<FoodChoiceItem> selectedItems = new ArrayList();
    /**
     * choiceId to the option list last reported for that group. Entries are replaced whole by
     * storeSelection and dropped when their group is removed; submitOrder builds the request from
     * these lists.
     */
    private Map<Integer, List<FoodChoiceItem>> selectedByChoice = new HashMap();
    /**
     * Same order as the adapter rows, so index i here is row i. removeChoice and the nested-choice
     * inserts rely on this alignment.
     */
    private List<FoodChoice> visibleChoices;

    /**
     * The host activity must implement this; onViewCreated casts requireActivity() to it, which
     * throws ClassCastException otherwise.
     */
    public interface Callback {
        void onAddedToCart(ResAddToCart resAddToCart, String itemId, boolean similarPending);

        void reloadCart();

        void openCart();
    }

    /**
     * Orders groups by ascending rank, so ranks 3, 1, 2 sort as 1, 2, 3.
     */
    private class RankComparator implements Comparator<FoodChoice> {
        private RankComparator() {
        }

        public int compareRank(FoodChoice first, FoodChoice second) {
            return first.rank - second.rank;
        }

        @Override
        public int compare(FoodChoice first, FoodChoice second) {
            return compareRank(first, second);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getArguments() must be non-null and must carry these keys. The choices value must
        // deserialize as an ArrayList, because the cast and the later in-place sort and inserts
        // need a mutable list.
        this.menuItem = (MenuItem) getArguments().getSerializable("food_item");
        this.choiceGroups = (ArrayList) getArguments().getSerializable("food_choices");
        this.menuId = getArguments().getString("menu_id");
        this.isPickup = getArguments().getBoolean("is_pickup", false);
        this.branchId = getArguments().getString("branch_id");
        // Defaults to an empty string so the branch_id request parameter is never null.
        if (this.branchId == null) {
            this.branchId = "";
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without the container; the root is returned as the sheet's content.
        this.binding = ProfileEditBinding2.inflate(LayoutInflater.from(getContext()));
        return this.binding.getRoot();
    }

    @org.greenrobot.eventbus.Subscribe
    public void onDataChanged(IndexHolder dataChangedEvent) {
        // Only index 1 triggers a submit; other indexes are ignored. Events arrive only between
        // onStart and onStop, where the sheet registers and unregisters.
        if (dataChangedEvent.getIndex() == 1) {
            submitOrder();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // register with the event bus
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // unregister from the event bus
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // bindViews sets the header and the first price; setupList then sorts the groups and fills
        // the list. Callback is assigned afterwards, and it is used only from later clicks and
        // responses.
        bindViews();
        setupList();
        this.callback = (Callback) requireActivity();
        this.binding.imageThree.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // closes the sheet
                dismiss();
            }
        });
    }

    /**
     * Fills the header from menuItem, wires the three buttons and ends with updatePrice. With no
     * options selected, that call shows the base price, so a price of "4.50" at quantity 1 reads
     * "4.50".
     */
    private void bindViews() {
        this.binding.textFour.setText(this.menuItem.getName());
        this.binding.textTwo.setText(String.valueOf(this.quantity));
        if (this.menuItem.getMostPopular() != null) {
            // mostPopular must be numeric. A value of "0", or null, hides the badge.
            if (Integer.parseInt(this.menuItem.getMostPopular()) == 0) {
                this.binding.textOne.setVisibility(View.GONE);
            } else {
                this.binding.textOne.setVisibility(View.VISIBLE);
            }
        } else {
            this.binding.textOne.setVisibility(View.GONE);
        }
        this.binding.textThree.setText(this.menuItem.getDescription());
        // An empty value or the literal "0" hides the image view instead of loading it.
        if (TextUtils.isEmpty(this.menuItem.getBigImage()) || this.menuItem.getBigImage().equalsIgnoreCase("0")) {
            this.binding.shapeImage.setVisibility(View.GONE);
        } else {
            this.binding.shapeImage.setVisibility(View.VISIBLE);
            // DiskCacheStrategy.ALL caches both the downloaded source and the resized result.
            Glide.with(requireActivity()).load(this.menuItem.getBigImage()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .into(this.binding.shapeImage);
        }
        this.binding.imageOne.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onIncrementClicked(view);
            }
        });
        this.binding.imageTwo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onDecrementClicked(view);
            }
        });
        // This button only opens the cart; adding to the cart runs through the event-driven
        // submitOrder.
        this.binding.submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onCartClicked(view);
            }
        });
        updatePrice();
    }

    /**
     * Sorting works in place, so the argument list itself is reordered by rank.
     */
    private void setupList() {
        Collections.sort(this.choiceGroups, new RankComparator());
        this.presenter = new ChoiceManagerHolder();
        this.presenter.setManager(this);
        this.adapter = new MultiTypeAdapter(requireContext(), this.presenter);
        this.adapter.register(FoodChoice.class, new FoodChoiceViewBinder());
        this.binding.recyclerView.setFocusable(false);
        this.binding.recyclerView.setHasFixedSize(false);
        // A span count of 1 gives a single vertical column.
        this.binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1, GridLayoutManager.VERTICAL, false));
        // With nested scrolling off, the list scrolls together with the sheet content.
        this.binding.recyclerView.setNestedScrollingEnabled(false);
        this.binding.recyclerView.setAdapter(this.adapter);
        this.visibleChoices = new ArrayList();
        // only top-level choices are shown initially; nested ones are loaded on demand
        this.choiceGroups.forEach(new Consumer<FoodChoice>() {
            public void accept(FoodChoice foodChoice) {
                // A nested value of 0 marks a top-level group. A positive value ties the group to
                // the option whose mapId equals that number, as onItemDeselected and
                // findNestedChoices compare.
                if (foodChoice.nested == 0L) {
                    visibleChoices.add(foodChoice);
                }
            }
        });
        // Clearing before addAll keeps adapter rows matching visibleChoices index by index.
        this.adapter.clear();
        this.adapter.addAll(this.visibleChoices);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Sums qty over the list, so quantities 2, 0 and 1 give 3 and an empty list gives 0.
     * AtomicInteger lets the anonymous Consumer update the running total.
     */
    @Override
    public int countSelected(List<FoodChoiceItem> list) {
        final AtomicInteger total = new AtomicInteger(0);
        list.forEach(new Consumer<FoodChoiceItem>() {
            public void accept(FoodChoiceItem foodChoiceItem) {
                total.set(total.get() + foodChoiceItem.qty);
            }
        });
        return total.get();
    }

    /**
     * Adds the new item and stores its choice's selection. The previous item (previousItem, may
     * be null) has isSelected cleared in every visible choice, matched by id. If the new item
     * hasChild, its nested choices are fetched for the visible choice that holds it.
     */
    @Override
    public void onItemMoved(final FoodChoiceItem foodChoiceItem, final List<FoodChoiceItem> list, final FoodChoiceItem previousItem) {
        this.selectedItems.add(foodChoiceItem);
        // Both indexes are taken before any nested groups are inserted. findChoiceIndex picks the
        // visible row that later receives the children.
        final int findGroupIndex = findGroupIndex(foodChoiceItem);
        final int findChoiceIndex = findChoiceIndex(foodChoiceItem);
        storeSelection(findGroupIndex, list);
        updatePrice();
        // Marks every visible copy sharing the new item's id, which is what collectItems later
        // reads when a group is removed.
        this.visibleChoices.forEach(new Consumer<FoodChoice>() {
            public void accept(final FoodChoice foodChoice) {
                foodChoice.choiceItems.forEach(new Consumer<FoodChoiceItem>() {
                    public void accept(FoodChoiceItem choiceItem) {
                        if (choiceItem.id.equals(foodChoiceItem.id)) {
                            choiceItem.isSelected = true;
                        }
                    }
                });
            }
        });
        if (previousItem != null) {
            this.visibleChoices.forEach(new Consumer<FoodChoice>() {
                public void accept(FoodChoice foodChoice) {
                    foodChoice.choiceItems.forEach(new Consumer<FoodChoiceItem>() {
                        public void accept(FoodChoiceItem choiceItem) {
                            if (choiceItem.id.equals(previousItem.id)) {
                                choiceItem.isSelected = false;
                            }
                        }
                    });
                }
            });
        }
        // The nested groups come from the pickup or the delivery endpoint depending on isPickup.
        if (foodChoiceItem.hasChild) {
            if (this.isPickup) {
                loadChildChoicesPickup(foodChoiceItem, findChoiceIndex);
            } else {
                loadChildChoices(foodChoiceItem, findChoiceIndex);
            }
        }
    }

    /**
     * Removing first moves the item to the end of selectedItems. Re-adding only when qty is above
     * 0 drops it from the price at qty 0; for example, going from 1 to 0 removes its price.
     */
    @Override
    public void onItemAdded(FoodChoiceItem foodChoiceItem, List list) {
        this.selectedItems.remove(foodChoiceItem);
        if (foodChoiceItem.qty > 0) {
            this.selectedItems.add(foodChoiceItem);
        }
        storeSelection(findGroupIndex(foodChoiceItem), list);
        updatePrice();
    }

    /**
     * Remove-then-add keeps the item in selectedItems whatever its qty, then replaces its group's
     * stored list and reprices.
     */
    @Override
    public void onItemOpened(FoodChoiceItem foodChoiceItem, List list) {
        this.selectedItems.remove(foodChoiceItem);
        this.selectedItems.add(foodChoiceItem);
        storeSelection(findGroupIndex(foodChoiceItem), list);
        updatePrice();
    }

    @Override
    public void onSelectionChanged(FoodChoiceItem foodChoiceItem, List list) {
        onItemDeselected(foodChoiceItem, list);
    }

    /**
     * Takes the item out of the price and replaces its group's stored list. If the item hasChild,
     * every visible group whose nested value equals the item's mapId is removed through
     * removeChoice, which also removes those groups' own nested groups.
     */
    void onItemDeselected(final FoodChoiceItem foodChoiceItem, List list) {
        this.selectedItems.remove(foodChoiceItem);
        storeSelection(findGroupIndex(foodChoiceItem), list);
        updatePrice();
        final AtomicInteger matchPosition = new AtomicInteger(0);
        final AtomicInteger position = new AtomicInteger(0);
        final AtomicBoolean matched = new AtomicBoolean(false);
        final ArrayList<FoodChoice> childChoices = new ArrayList();
        if (foodChoiceItem.hasChild) {
            // collect the nested choices that belong to the deselected item
            this.visibleChoices.forEach(new Consumer<FoodChoice>() {
                public void accept(FoodChoice foodChoice) {
                    long nested = foodChoice.nested;
                    // nested is compared as its decimal text, so nested 57 matches mapId "57"
                    // exactly.
                    if (nested > 0L && String.valueOf(nested).equals(foodChoiceItem.mapId)) {
                        matched.set(true);
                        matchPosition.set(position.get());
                        childChoices.add(foodChoice);
                    }
                    position.set(position.get() + 1);
                }
            });
        }
        // The matches are collected first and removed afterwards, because removeChoice changes
        // visibleChoices and removing during the forEach above would throw
        // ConcurrentModificationException.
        childChoices.forEach(new Consumer<FoodChoice>() {
            public void accept(FoodChoice foodChoice) {
                removeChoice(foodChoice);
            }
        });
    }

    /**
     * Same steps as onItemOpened: the item stays counted and its group's list is replaced.
     */
    @Override
    public void onItemRemoved(FoodChoiceItem foodChoiceItem, List list) {
        this.selectedItems.remove(foodChoiceItem);
        this.selectedItems.add(foodChoiceItem);
        storeSelection(findGroupIndex(foodChoiceItem), list);
        updatePrice();
    }

    /**
     * True when any counted option shares this item's mapId, ignoring case; an empty selection
     * gives false.
     */
    @Override
    public boolean isSelectable(final FoodChoiceItem foodChoiceItem) {
        final AtomicBoolean selected = new AtomicBoolean(false);
        this.selectedItems.forEach(new Consumer<FoodChoiceItem>() {
            public void accept(FoodChoiceItem selectedItem) {
                if (foodChoiceItem.mapId.equalsIgnoreCase(selectedItem.mapId)) {
                    selected.set(true);
                }
            }
        });
        return selected.get();
    }

    /**
     * Rebuilds extraPrice from selectedItems, then multiplies by quantity. With a base of "10.00",
     * an option at 1.5 with qty 2 and flagQuantity 1 adds 3.0, and an option at 2 with
     * flagQuantity 0 adds 2 whatever its qty. At quantity 2 that gives (10 + 5) * 2 = 30, shown as
     * "30.00".
     */
    void updatePrice() {
        this.extraPrice = 0.0d;
        for (FoodChoiceItem foodChoiceItem : this.selectedItems) {
            if (foodChoiceItem.flagQuantity > 0) {
                this.extraPrice += foodChoiceItem.price * ((double) foodChoiceItem.qty);
            } else {
                this.extraPrice += foodChoiceItem.price;
            }
        }
        // getPrice() must hold a number Double.parseDouble accepts, or this throws
        // NumberFormatException.
        double unitPrice = Double.parseDouble(this.menuItem.getPrice()) + this.extraPrice;
        double count = (double) this.quantity;
        // Locale.ENGLISH fixes a period decimal point and comma grouping on any device, so 1234.5
        // prints as "1,234.50".
        String format = String.format(Locale.ENGLISH, "%1$,.2f", new Object[]{Double.valueOf(unitPrice * count)});
        this.binding.submitButton.setText(requireContext().getResources().getString(R.string.menu_item_price, new Object[]{format}));
    }

    /**
     * There is no upper limit on the count. The total reuses the stored extraPrice rather than
     * calling updatePrice, and decrement is re-enabled once the count is above 1.
     */
    private void onIncrementClicked(View view) {
        this.quantity++;
        this.binding.textTwo.setText(String.valueOf(this.quantity));
        this.binding.imageTwo.setEnabled(this.quantity > 1);
        double unitPrice = Double.parseDouble(this.menuItem.getPrice()) + this.extraPrice;
        double count = (double) this.quantity;
        double totalPrice = unitPrice * count;

        String format = String.format(Locale.ENGLISH, "%1$,.2f", new Object[]{Double.valueOf(totalPrice)});

        this.binding.submitButton.setText(requireContext().getResources().getString(R.string.menu_item_price, new Object[]{format}));
    }

    /**
     * Disabling the button at 1 is what stops the count from going lower through the UI.
     */
    private void onDecrementClicked(View view) {
        this.quantity--;
        this.binding.textTwo.setText(String.valueOf(this.quantity));
        if (this.quantity == 1) {
            this.binding.imageTwo.setEnabled(false);
        }
        double unitPrice = Double.parseDouble(this.menuItem.getPrice()) + this.extraPrice;
        double count = (double) this.quantity;
        double totalPrice = unitPrice * count;

        String format = String.format(Locale.ENGLISH, "%1$,.2f", new Object[]{Double.valueOf(totalPrice)});

        this.binding.submitButton.setText(requireContext().getResources().getString(R.string.menu_item_price, new Object[]{format}));
    }

    private void onCartClicked(View view) {
        this.callback.openCart();
    }

    /**
     * Runs on an IndexHolder event with index 1, not from submitButton, which opens the cart instead.
     * The mandatory check runs before the quantity check. Each sets errorMessage, which the dialog
     * shows.
     */
    private void submitOrder() {
        if (validateMandatory()) {
            if (!validateQuantities()) {
                DialogUtils.showMessage(requireContext(), this.errorMessage, null);
                return;
            }
            // Entries are built from the stored group lists, not from selectedItems. Group order
            // follows the HashMap key order, so two options, mapId "12" with qty 2 in a quantity
            // group and "15" in a plain group, may join as "12|2,15|1".
            final ArrayList choiceEntries = new ArrayList();
            // each entry is "mapId|quantity"
            this.selectedByChoice.keySet().forEach(new Consumer<Integer>() {
                public void accept(Integer choiceId) {
                    selectedByChoice.get(choiceId).forEach(new Consumer<FoodChoiceItem>() {
                        public void accept(FoodChoiceItem foodChoiceItem) {
                            if (foodChoiceItem.flagQuantity > 0) {
                                choiceEntries.add(foodChoiceItem.mapId + "|" + foodChoiceItem.qty);
                            } else {
                                choiceEntries.add(foodChoiceItem.mapId + "|1");
                            }
                        }
                    });
                }
            });
            String choiceIds = TextUtils.join(",", choiceEntries);
            if (!this.isPickup) {
                // The instruction text from inputField travels with the request for both order
                // types.
                submitDelivery(choiceIds, this.binding.inputField.getText().toString());
            } else {
                submitTakeaway(choiceIds, this.binding.inputField.getText().toString());
            }
        } else {
            DialogUtils.showMessage(requireContext(), this.errorMessage, null);
        }
    }

    /**
     * A new service proxy is built from the app's Retrofit instance on every call.
     */
    private ApiService createApi() {
        return ApiClient.getRetrofit(getContext()).create(ApiService.class);
    }

    /**
     * Posts the item with order type "hd" through continueToCartV1. Exceptions thrown while
     * building the parameters or subscribing are only logged, with nothing shown to the user.
     */
    private void submitDelivery(String choiceIds, String instruction) {
        try {
            HashMap params = new HashMap();
            params.put("api_id", App.getApiManager().getUser().apiId);
            params.put("food_id", this.menuItem.getId());
            params.put("quantity", Integer.valueOf(this.quantity));
            params.put("order_type", "hd");
            params.put("instruction", instruction);
            params.put("choice_id", choiceIds);
            params.put("branch_id", this.branchId);
            // subscribe on the io scheduler, observe on the main thread
            createApi().continueToCartV1(params, this.menuId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {
                // called when the request completes
                @Override
                public void onComplete() {
                    try {
                        ResAddToCart resAddToCart = new ResAddToCart();
                        // lastResponse is set in handleResponse before completion fires, so this reads this
                        // request's response.
                        JSONObject object = App.getApiManager().parseResponse(FoodChoiceSheet.this.lastResponse);
                        // If parsing or this check throws, the catch below shows the error in
                        // loaderLayout and the sheet stays open.
                        App.getApiManager().checkApiResponse(object);
                        resAddToCart.similarMenuItems = ApiParser.parseSimilarItems(object);
                        String id = FoodChoiceSheet.this.menuItem.getId();
                        // The host is told before the cart reloads, and the sheet closes last,
                        // after both callbacks.
                        FoodChoiceSheet.this.callback.onAddedToCart(resAddToCart, id, true);
                        FoodChoiceSheet.this.callback.reloadCart();
                        FoodChoiceSheet.this.dismiss();
                    } catch (Exception e) {
                        ErrorDisplay.showErrorInLayout(FoodChoiceSheet.this.binding.loaderLayout, e);
                    }
                }

                // called with the response
                @Override
                public void onNext(Object o) {
                    // Stores the response and hides the loader; parsing waits until onComplete.
                    handleResponse((Response) o);
                }

                // called on subscribe
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    // The loader shows as soon as the request is subscribed and is hidden in
                    // handleResponse.
                    FoodChoiceSheet.this.binding.loaderLayout.showLoader();
                }

                public void handleResponse(Response response) {
                    FoodChoiceSheet.this.lastResponse = response;
                    FoodChoiceSheet.this.binding.loaderLayout.hideLoader();
                }

                @Override
                public void onError(Throwable th) {
                    ErrorDisplay.showErrorInLayout(FoodChoiceSheet.this.binding.loaderLayout, th);
                }
            });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Same flow as submitDelivery, with order type "ta" and the continueToPickupCart endpoint.
     */
    private void submitTakeaway(String choiceIds, String instruction) {
        try {
            HashMap params = new HashMap();
            params.put("api_id", App.getApiManager().getUser().apiId);
            params.put("food_id", this.menuItem.getId());
            params.put("quantity", Integer.valueOf(this.quantity));
            params.put("order_type", "ta");
            params.put("instruction", instruction);
            params.put("choice_id", choiceIds);
            params.put("branch_id", this.branchId);
            // subscribe on the io scheduler, observe on the main thread
            createApi().continueToPickupCart(params, this.menuId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {
                // called when the request completes
                @Override
                public void onComplete() {
                    try {
                        ResAddToCart resAddToCart = new ResAddToCart();
                        // Reads the response stored by this observer's own onNext, since
                        // handleResponse runs before completion.
                        JSONObject object = App.getApiManager().parseResponse(FoodChoiceSheet.this.lastResponse);
                        App.getApiManager().checkApiResponse(object);
                        resAddToCart.similarMenuItems = ApiParser.parseSimilarItems(object);
                        String id = FoodChoiceSheet.this.menuItem.getId();
                        FoodChoiceSheet.this.callback.onAddedToCart(resAddToCart, id, true);
                        FoodChoiceSheet.this.callback.reloadCart();
                        FoodChoiceSheet.this.dismiss();
                    } catch (Exception e) {
                        ErrorDisplay.showErrorInLayout(FoodChoiceSheet.this.binding.loaderLayout, e);
                    }
                }

                // called with the response
                @Override
                public void onNext(Object o) {
                    handleResponse((Response) o);
                }

                // called on subscribe
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    FoodChoiceSheet.this.binding.loaderLayout.showLoader();
                }

                public void handleResponse(Response response) {
                    FoodChoiceSheet.this.lastResponse = response;
                    FoodChoiceSheet.this.binding.loaderLayout.hideLoader();
                }

                @Override
                public void onError(Throwable th) {
                    ErrorDisplay.showErrorInLayout(FoodChoiceSheet.this.binding.loaderLayout, th);
                }
            });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Returns the group's options whose isSelected flag is set, in list order; the list is empty
     * when none are set.
     */
    private List collectItems(FoodChoice foodChoice) {
        final ArrayList checkedItems = new ArrayList();
        foodChoice.choiceItems.forEach(new Consumer<FoodChoiceItem>() {
            public void accept(FoodChoiceItem foodChoiceItem) {
                if (foodChoiceItem.isSelected) {
                    checkedItems.add(foodChoiceItem);
                }
            }
        });
        return checkedItems;
    }

    /**
     * Only when an option with the same id is counted does this drop it from selectedItems, store
     * the group's still-flagged options and reprice.
     */
    private void removeSelectedItem(final FoodChoiceItem foodChoiceItem, FoodChoice foodChoice) {
        final AtomicBoolean found = new AtomicBoolean(false);
        this.selectedItems.forEach(new Consumer<FoodChoiceItem>() {
            public void accept(FoodChoiceItem selectedItem) {
                if (selectedItem.id.equals(foodChoiceItem.id)) {
                    found.set(true);
                }
            }
        });
        if (found.get()) {
            this.selectedItems.remove(foodChoiceItem);
            storeSelection(findGroupIndex(foodChoiceItem), collectItems(foodChoice));
            updatePrice();
        }
    }

    private void removeChoice(final FoodChoice foodChoice) {
        // Each option of the group is first dropped from the price so that removing the group
        // leaves no charges behind.
        foodChoice.choiceItems.forEach(new Consumer<FoodChoiceItem>() {
            public void accept(FoodChoiceItem foodChoiceItem) {
                removeSelectedItem(foodChoiceItem, foodChoice);
            }
        });
        final AtomicInteger matchPosition = new AtomicInteger(0);
        final AtomicInteger position = new AtomicInteger(0);
        final AtomicBoolean matched = new AtomicBoolean(false);
        // The last visible choice whose id equals the removed choice's id sets the position. That
        // single position is then taken out of visibleChoices and the adapter, and the choice at it
        // out of choiceGroups.
        this.visibleChoices.forEach(new Consumer<FoodChoice>() {
            public void accept(FoodChoice visibleChoice) {
                if (visibleChoice.id.equals(foodChoice.id)) {
                    matched.set(true);
                    matchPosition.set(position.get());
                }
                position.set(position.get() + 1);
            }
        });
        // Each lookup reads visibleChoices at the found position before that row is removed. The
        // adapter row at the same index goes too, so rows stay aligned with the list.
        this.selectedByChoice.remove(Integer.valueOf(this.visibleChoices.get(matchPosition.get()).choiceId));
        this.choiceGroups.remove(this.visibleChoices.get(matchPosition.get()));
        this.visibleChoices.remove(matchPosition.get());
        this.adapter.removeAt(matchPosition.get());
        // The full refresh is posted to the RecyclerView's queue so it runs after the current pass
        // rather than during it.
        this.binding.recyclerView.post(new Runnable() {
            public void run() {
                notifyAdapter();
            }
        });
        // Nested groups are searched for after this group's row is gone. Recursion then removes
        // the whole subtree: if an option in B opens C, removing B also removes C.
        final ArrayList<FoodChoice> childChoices = new ArrayList();
        foodChoice.choiceItems.forEach(new Consumer<FoodChoiceItem>() {
            public void accept(FoodChoiceItem foodChoiceItem) {
                findNestedChoices(matched, matchPosition, position, childChoices, foodChoiceItem);
            }
        });
        // nested choices of the removed choice are removed too
        childChoices.forEach(new Consumer<FoodChoice>() {
            public void accept(FoodChoice nestedChoice) {
                removeChoice(nestedChoice);
            }
        });
        updatePrice();
    }

    /**
     * Appends every visible group whose nested value equals the option's mapId to the given list.
     * The counters are shared with the caller and keep counting across calls; removeChoice uses
     * only the list.
     */
    private void findNestedChoices(final AtomicBoolean matched, final AtomicInteger matchPosition,
            final AtomicInteger position, final List<FoodChoice> list, final FoodChoiceItem foodChoiceItem) {
        this.visibleChoices.forEach(new Consumer<FoodChoice>() {
            public void accept(FoodChoice foodChoice) {
                long nested = foodChoice.nested;
                if (nested > 0L && String.valueOf(nested).equals(foodChoiceItem.mapId)) {
                    matched.set(true);
                    matchPosition.set(position.get());
                    list.add(foodChoice);
                }
                position.set(position.get() + 1);
            }
        });
    }

    /**
     * Returns the index in choiceGroups of the last group holding an option with the same mapId,
     * ignoring case. With mapId "8" in groups 1 and 3, the result is 3.
     */
    private int findGroupIndex(FoodChoiceItem foodChoiceItem) {
        for (int i = 0; i < this.choiceGroups.size(); i++) {
            for (FoodChoiceItem groupItem : choiceGroups.get(i).choiceItems) {
                if (groupItem.mapId.equalsIgnoreCase(foodChoiceItem.mapId)) {
                    this.groupIndex = i;
                }
            }
        }
        return this.groupIndex;
    }

    /**
     * Checks only visible groups, so a nested group counts once it is inserted. The first
     * mandatory group with no stored options, or an empty list, sets errorMessage with its name
     * and stops the check.
     */
    private boolean validateMandatory() {
        for (int i = 0; i < this.visibleChoices.size(); i++) {
            FoodChoice foodChoice = this.visibleChoices.get(i);
            // choiceId is autoboxed to an Integer here, matching the Integer keys stored by
            // storeSelection.
            if (foodChoice.mandatory && (!this.selectedByChoice.containsKey(foodChoice.choiceId) || this.selectedByChoice.get(foodChoice.choiceId).isEmpty())) {
                this.errorMessage = getString(R.string.choice_error, new Object[]{foodChoice.name});
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the last visible row holding an option with the same mapId, ignoring case, or 0 when
     * none does.
     */
    private int findChoiceIndex(FoodChoiceItem foodChoiceItem) {
        int choiceIndex = 0;
        for (int i = 0; i < this.visibleChoices.size(); i++) {
            for (FoodChoiceItem choiceItem : this.visibleChoices.get(i).choiceItems) {
                if (choiceItem.mapId.equalsIgnoreCase(foodChoiceItem.mapId)) {
                    choiceIndex = i;
                }
            }
        }
        return choiceIndex;
    }

    /**
     * Applies only to mandatory groups that already have stored options and a positive minChoice.
     * Quantity groups sum qty over all of the group's options: with minChoice 3 and quantities 1
     * and 1, the total 2 fails. Other groups compare the stored list's size, so minChoice 2 with
     * one option fails.
     */
    private boolean validateQuantities() {
        for (int i = 0; i < this.visibleChoices.size(); i++) {
            final FoodChoice foodChoice = this.visibleChoices.get(i);
            if (foodChoice.mandatory && this.selectedByChoice.containsKey(foodChoice.choiceId) && !this.selectedByChoice.get(foodChoice.choiceId).isEmpty() && foodChoice.minChoice > 0) {
                if (foodChoice.flagQuantity > 0) {
                    final AtomicInteger total = new AtomicInteger(0);
                    foodChoice.choiceItems.forEach(new Consumer<FoodChoiceItem>() {
                        public void accept(FoodChoiceItem foodChoiceItem) {
                            total.addAndGet(foodChoiceItem.qty);
                        }
                    });
                    if (total.get() < foodChoice.minChoice) {
                        this.errorMessage = getString(R.string.choice_error_quantity, new Object[]{String.valueOf(foodChoice.minChoice), foodChoice.name});
                        return false;
                    }
                } else if (this.selectedByChoice.get(foodChoice.choiceId).size() < foodChoice.minChoice) {
                    this.errorMessage = getString(R.string.choice_error_quantity, new Object[]{String.valueOf(foodChoice.minChoice), foodChoice.name});
                    return false;
                }
            }
        }
        return true;
    }

    private void notifyAdapter() {
        this.adapter.notifyDataSetChanged();
    }

    /**
     * The key is the choiceId of the list's first option; an empty list leaves any existing entry
     * unchanged.
     */
    private void storeSelection(int i, List list) {
        if (list.size() > 0) {
            this.selectedByChoice.put(((FoodChoiceItem) list.get(0)).choiceId, list);
        }
    }

    /**
     * Fetches the nested choices for a selected item's mapId and inserts them after the visible
     * choice at index choiceIndex.
     */
    private void loadChildChoices(final FoodChoiceItem foodChoiceItem, final int choiceIndex) {
        try {
            // The parent group is captured now, so the later insert finds it again with indexOf
            // even if rows have shifted in the meantime.
            final FoodChoice parentChoice = this.visibleChoices.get(choiceIndex);
            this.createApi().getNestedChoiceDelivery(App.getApiManager().getUser().apiId, App.getApiManager().getDeliveryLocation().value, this.menuItem.getId(), 1, this.menuId, " ", foodChoiceItem.mapId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {
                private List<FoodChoice> children;

                // Inserts the fetched choices directly below the parent at its current position,
                // keeping their response order. With the parent at 2 and three children, they land
                // at 3, 4 and 5 in visibleChoices and the adapter, and below the parent in
                // choiceGroups.
                private void insertChildChoices(int choiceIndex) {
                    int insertAt = visibleChoices.indexOf(parentChoice) + 1;
                    int g = choiceGroups.indexOf(parentChoice) + 1;
                    // Nothing is inserted when parsing failed and children is still null, or when
                    // the parent is no longer visible, since indexOf returns -1 and insertAt
                    // becomes 0.
                    if (children == null || insertAt == 0) {
                        return;
                    }
                    for (int c = 0; c < children.size(); c++) {
                        visibleChoices.add(insertAt, children.get(c));
                        // Incrementing g keeps the children in response order in choiceGroups as
                        // well.
                        choiceGroups.add(g++, children.get(c));
                        adapter.insert(insertAt, children.get(c));
                        insertAt++;
                    }
                    adapter.notifyDataSetChanged();
                }

                // called when the request completes
                @Override
                public void onComplete() {
                    // nestedChoices is filled in handleResponse when the response arrives. This insert runs
                    // 700 ms after completion on the current thread's looper, and uses the list
                    // this request parsed.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            insertChildChoices(choiceIndex);
                        }
                    }, 700);
                }

                // called with the response
                @Override
                public void onNext(Object o) {
                    handleResponse((Response) o);
                }

                // No loader is shown for nested-choice requests.
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                }

                public void handleResponse(Response response) {
                    try {
                        JSONObject object = App.getApiManager().parseResponse(response);
                        App.getApiManager().checkApiResponse(object);
                        // On a parse or check failure the exception is only logged and children
                        // stays null, so the insert later does nothing.
                        children = ApiParser.parseFoodChoices(object);
                        nestedChoices = children;
                    } catch (Exception e) {
                        LogUtils.logError("Exception occurred while calling api", e);
                    }
                }

                @Override
                public void onError(Throwable th) {
                }
            });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Same flow as loadChildChoices, using the getNestedChoicePickupTa endpoint with the same
     * arguments.
     */
    private void loadChildChoicesPickup(final FoodChoiceItem foodChoiceItem, final int choiceIndex) {
        try {
            final FoodChoice parentChoice = this.visibleChoices.get(choiceIndex);
            this.createApi().getNestedChoicePickupTa(App.getApiManager().getUser().apiId, App.getApiManager().getDeliveryLocation().value, this.menuItem.getId(), 1, this.menuId, " ", foodChoiceItem.mapId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {
                private List<FoodChoice> children;

                private void insertChildChoices(int choiceIndex) {
                    // Locates the parent by identity at insert time; a parse failure or a parent
                    // that is no longer visible skips the insert, as in the delivery variant.
                    int insertAt = visibleChoices.indexOf(parentChoice) + 1;
                    int g = choiceGroups.indexOf(parentChoice) + 1;
                    if (children == null || insertAt == 0) {
                        return;
                    }
                    for (int c = 0; c < children.size(); c++) {
                        visibleChoices.add(insertAt, children.get(c));
                        choiceGroups.add(g++, children.get(c));
                        adapter.insert(insertAt, children.get(c));
                        insertAt++;
                    }
                    adapter.notifyDataSetChanged();
                }

                // called when the request completes
                @Override
                public void onComplete() {
                    // The Handler binds to the current looper, which is the main thread because
                    // results are observed there, so the insert runs on the UI thread 700 ms
                    // later.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            insertChildChoices(choiceIndex);
                        }
                    }, 700);
                }

                // called with the response
                @Override
                public void onNext(Object o) {
                    handleResponse((Response) o);
                }

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                }

                // Stores the parsed children for the delayed insert; failures are only logged, and
                // the insert then does nothing.
                public void handleResponse(Response response) {
                    try {
                        JSONObject object = App.getApiManager().parseResponse(response);
                        App.getApiManager().checkApiResponse(object);
                        children = ApiParser.parseFoodChoices(object);
                        nestedChoices = children;
                    } catch (Exception e) {
                        LogUtils.logError("Exception occurred while calling api", e);
                    }
                }

                @Override
                public void onError(Throwable th) {
                }
            });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }
}
