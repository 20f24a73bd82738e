/*
 * Shows the user's pickup cart for the host's restaurant in a list, and lets each row raise, lower
 * or remove an item through the server. Each change request reloads the whole cart when it
 * completes, and a reload that comes back empty closes the sheet. Every subscription goes into one
 * CompositeDisposable, which is cleared when the view is destroyed. The host is read from the
 * context in onViewCreated before loadCart runs, because loadCart needs the host's restaurant id.
 */
package com.lorrovia.androidapp.ui.pickup.pickupmenu;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import api.ApiService;
import app.error.ErrorDisplay;
import app.ui.binding.ImageDetailBinding;
import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.models.restaurantcart.CartDetail;
import com.lorrovia.androidapp.models.restaurantdetails.RestCartItemResponse;
import com.lorrovia.androidapp.ui.restaurant.CartAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;

import retrofit2.Response;

/**
 * Bottom sheet dialog that shows the cart items of the restaurant given by the host.
 *
 * <p>The host activity must implement {@link CartSheetHost} to receive callbacks.</p>
 */
public class PickupCartSheet extends BottomSheetDialogFragment
        implements CartAdapter.CartListener {

    /**
     * Callbacks the host activity must implement to connect the sheet to the parent screen.
     */
    interface CartSheetHost {
        String getRestaurantId();

        void clearCart();

        void reloadCart();
    }

    private CartAdapter cartAdapter;
    /**
     * Cast from the context in onViewCreated, so the sheet must be shown from a context that
     * implements CartSheetHost, or the cast throws ClassCastException.
     */
    private CartSheetHost host;
    /**
     * Stays false until a load returns a non-empty cart. While it is false, onSubscribe shows the
     * full loading state; reloads after an item change skip it and keep the progress state the
     * change request already showed.
     */
    private boolean cartLoaded;
    // Cart API response
    private RestCartItemResponse cartResponse;

    /**
     * Inflated in onCreateView and used by every callback below: recyclerView for the list,
     * loaderLayout for loading and errors, titleText and photoImage for the two buttons.
     */
    private ImageDetailBinding binding;

    /**
     * Holds every request subscription of the sheet. clear() disposes them but leaves the
     * container usable, so a recreated view can add new ones.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Uses the single-argument view binding inflate, so the container passed in is ignored and
        // the root is returned unattached for the dialog to place.
        binding = ImageDetailBinding
                .inflate(LayoutInflater.from(getContext()));

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Disposing pending requests here stops their callbacks from touching the binding or
        // calling dismiss() after the view is gone.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Runs on every dismissal (clear, close, empty cart or any other way out), so the
        // parent screen is always told the cart may have changed.
        host.reloadCart();
    }

    /**
     * Loads cart, wires up the RecyclerView, and binds the clear and close buttons.
     */
    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must be set before loadCart(), which reads host.getRestaurantId() while it builds the
        // request.
        host = (CartSheetHost) requireContext();
        // Reset on each view creation, so the first load of a new view shows the full loading
        // state again.
        cartLoaded = false;
        // onSubscribe runs during this call, but the response arrives through the main-thread
        // scheduler. It is therefore handled only after onViewCreated returns, by which time
        // cartAdapter below exists.
        loadCart();

        // The sheet is the adapter's CartListener, so row actions come back to onItemClick,
        // onRemove and onDecrease.
        cartAdapter = new CartAdapter(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
        ));
        binding.recyclerView.setAdapter(cartAdapter);
        // In this layout titleText clears the cart and photoImage closes the sheet.
        binding.titleText.setOnClickListener(this::onCheckoutClicked);
        binding.photoImage.setOnClickListener(this::onCloseClicked);
    }

    /**
     * Loads the cart via {@code getCartItemDetailsPickup()}; closes the sheet when it is empty.
     */
    private void loadCart() {
        try {
            // The request takes the host's restaurant id, the current user's apiId and the fixed
            // value "ta". The catch only logs exceptions thrown while the request is built or
            // subscribed; request failures reach onError instead.
            createCartApi().getCartItemDetailsPickup(
                    host.getRestaurantId(),
                    App.getApiManager().getUser().apiId,
                    "ta"
            ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {

                        public void handleResponse(RestCartItemResponse response) {
                            // Only stores the response. onComplete reads it once the stream ends,
                            // so the list shows the last response delivered.
                            cartResponse = response;
                        }

                        @Override
                        public void onNext(Object o) {
                            // The Observer is raw, so each item arrives as Object and is cast to
                            // the response type here.
                            handleResponse((RestCartItemResponse) o);
                        }

                        @Override
                        public void onError(Throwable error) {
                            // The error replaces the content in the loader layout, and cartLoaded
                            // keeps its old value.
                            ErrorDisplay.showErrorInLayout(binding.loaderLayout, error);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registered before any result arrives, so onDestroyView can cancel
                            // this request.
                            disposables.add(d);
                            if (!cartLoaded) {
                                binding.loaderLayout.showLoading();
                            }
                        }

                        @Override
                        public void onComplete() {
                            // A non-empty cart marks the sheet loaded and replaces the list. An
                            // empty cart goes to dismiss() and leaves cartLoaded unchanged.
                            if (cartResponse.getCartItems().size() > 0) {
                                cartLoaded = true;
                                binding.loaderLayout.hide();
                                cartAdapter.differ.submitList(cartResponse.getCartItems());
                            } else {
                                dismiss();
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    private void onCheckoutClicked(View view) {
        // The host clears the cart before dismiss() runs.
        host.clearCart();
        dismiss();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * Builds a new ApiService from ApiClient's Retrofit on every call; all four request paths in
     * the sheet use it.
     */
    private ApiService createCartApi() {
        return ApiClient.getRetrofit(getContext())
                .create(ApiService.class);
    }

    /**
     * Sends {@code cart} to {@code increasePickupCartItem()} and reloads the cart.
     */
    @Override // CartListener
    public void onItemClick(CartDetail cart) {
        // Called by the adapter for a row. It sends the row's id with the user's apiId. Example:
        // with two items in the cart, increasing one shows progress, the request completes, and
        // loadCart() fetches the cart again; because cartLoaded is already true, the reload goes
        // straight to replacing the list with the new quantities.
        try {
            createCartApi().increasePickupCartItem(
                    App.getApiManager().getUser().apiId,
                    cart.getId()
            ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {

                        // The response body is not read; only completion matters, because it
                        // triggers the reload.
                        public void handleResponse(Response response) {
                        }

                        @Override
                        public void onNext(Object o) {
                            handleResponse((Response) o);
                        }

                        @Override
                        public void onError(Throwable error) {
                            ErrorDisplay.showErrorInLayout(binding.loaderLayout, error);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            // Shown while the change request runs; loadCart's onComplete hides it
                            // when the reloaded cart is not empty.
                            binding.loaderLayout.showProgress();
                        }

                        @Override
                        public void onComplete() {
                            // Runs only on success. After onError there is no reload, so the list
                            // keeps the quantities it had before.
                            loadCart();
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Sends {@code cart} to {@code removePickupCartItem()} and reloads the cart.
     */
    @Override // CartListener
    public void onRemove(CartDetail cart) {
        try {
            // Same flow as onItemClick, but against the remove endpoint.
            createCartApi().removePickupCartItem(
                    App.getApiManager().getUser().apiId,
                    cart.getId()
            ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {

                        public void handleResponse(Response response) {
                        }

                        @Override
                        public void onNext(Object o) {
                            handleResponse((Response) o);
                        }

                        @Override
                        public void onError(Throwable error) {
                            ErrorDisplay.showErrorInLayout(binding.loaderLayout, error);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            // Stays visible through the reload that onComplete starts.
                            binding.loaderLayout.showProgress();
                        }

                        @Override
                        public void onComplete() {
                            // Removing the last item makes the reload return an empty cart, which
                            // goes to dismiss().
                            loadCart();
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Sends {@code cart} to {@code decreasePickupCartItem()} and reloads the cart.
     */
    @Override // CartListener
    public void onDecrease(CartDetail cart) {
        try {
            // Same flow as onItemClick, but against the decrease endpoint. An empty cart from the
            // reload closes the sheet.
            createCartApi().decreasePickupCartItem(
                    App.getApiManager().getUser().apiId,
                    cart.getId()
            ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {

                        public void handleResponse(Response response) {
                        }

                        @Override
                        public void onNext(Object o) {
                            handleResponse((Response) o);
                        }

                        @Override
                        public void onError(Throwable error) {
                            ErrorDisplay.showErrorInLayout(binding.loaderLayout, error);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            binding.loaderLayout.showProgress();
                        }

                        @Override
                        public void onComplete() {
                            // The reload redraws the list from the server's cart, not from a local
                            // change to the row.
                            loadCart();
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }
}
