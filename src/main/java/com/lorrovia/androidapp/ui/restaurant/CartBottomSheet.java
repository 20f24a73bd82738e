/*
 * Shows the user's cart in a bottom sheet and lets each row be increased, decreased or removed
 * through server calls. loadCart fetches the cart for the host's source tag and user, hands the
 * items to the adapter, and closes the sheet when the cart comes back empty. Each item action
 * sends its request and on completion calls loadCart again, so the list is redrawn from the
 * server's answer rather than edited locally. The host context must implement CartSheetListener;
 * it is cast in onViewCreated and asked to reload its own cart whenever the sheet is dismissed.
 */
package com.lorrovia.androidapp.ui.restaurant;

import app.api.ApiClient;
import api.ApiService;
import app.error.ErrorDisplay;
import app.ui.binding.ImageDetailBinding;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.models.restaurantcart.CartDetail;
import com.lorrovia.androidapp.models.restaurantdetails.RestCartItemResponse;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import okhttp3.ResponseBody;
import retrofit2.Response;

public class CartBottomSheet extends BottomSheetDialogFragment implements CartAdapter.CartListener {

    /**
     * Set in onCreateView; supplies the loader layout, the list and the two clickable views used
     * as checkout and close.
     */
    private ImageDetailBinding binding;
    /**
     * Assigned in onViewCreated, so loadCart and onDismiss depend on that method having run first.
     */
    private CartSheetListener listener;
    /**
     * Last response from onNext, read in onComplete to decide between showing the list and closing
     * the sheet.
     */
    private RestCartItemResponse cartResponse;
    private CartAdapter adapter;
    /**
     * Stays false until a non-empty cart has arrived; while false, a cart load shows the full
     * loader instead of leaving the current list on screen.
     */
    private boolean cartLoaded;
    /**
     * Holds the cart-load subscriptions so onDestroyView can stop them before their callbacks
     * touch a destroyed binding.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Builds a new service from the shared Retrofit client each time a request is made.
     */
    private ApiService getApiService() {
        return ApiClient.getRetrofit(getContext()).create(ApiService.class);
    }

    /**
     * Requests the cart using the host's source tag, the current user's apiId and the fixed "hd"
     * argument, working on an io thread and delivering results on the main thread.
     */
    private void loadCart() {
        try {
            getApiService()
                    .getCartItemDetails(listener.getSourceTag(), App.getApiManager().getUser().apiId, "hd")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            // The full loader is only shown until the cart has been loaded once
                            if (!cartLoaded) binding.loaderLayout.showLoading();
                        }

                        @Override
                        public void onNext(RestCartItemResponse response) {
                            cartResponse = response;
                        }

                        @Override
                        public void onComplete() {
                            // An empty cart closes the sheet; for example, removing the last item
                            // leads here with zero items, and the dismissal then triggers
                            // onDismiss, which tells the host to reload.
                            if (cartResponse.getCartItems().size() > 0) {
                                cartLoaded = true;
                                binding.loaderLayout.showContent();
                                // AsyncListDiffer compares the new items with the shown ones and
                                // updates only the rows that changed.
                                adapter.differ.submitList(cartResponse.getCartItems());
                            } else {
                                dismiss();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are drawn inside the loader layout, so the sheet stays open
                            // and shows the failure in place.
                            ErrorDisplay.showErrorInLayout(binding.loaderLayout, e);
                        }
                    });
        } catch (Exception ex) {
            // Only exceptions thrown while building or subscribing to the call end up here;
            // failures of the request itself go to onError.
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * The listener is told to clear the cart before the sheet runs dismiss().
     */
    private void onCheckoutClick(View view) {
        listener.onClearCart();
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Sends an increase for the tapped row's id; the response body is ignored and only completion
     * matters, since completion starts a fresh cart load.
     */
    @Override
    public void onItemClick(CartDetail cartDetail) {
        try {
            getApiService()
                    .increaseCartItem(App.getApiManager().getUser().apiId, cartDetail.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Shows the lighter progress state rather than the full loader, as the
                            // list is already on screen.
                            binding.loaderLayout.showProgress();
                        }

                        @Override
                        public void onNext(Response<ResponseBody> response) {
                        }

                        @Override
                        public void onComplete() {
                            loadCart();
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(binding.loaderLayout, e);
                        }
                    });
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    @Override
    public void onRemove(CartDetail cartDetail) {
        try {
            getApiService()
                    .removeCartItemV4(App.getApiManager().getUser().apiId, cartDetail.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            binding.loaderLayout.showProgress();
                        }

                        @Override
                        public void onNext(Response<ResponseBody> response) {
                        }

                        @Override
                        public void onComplete() {
                            loadCart();
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(binding.loaderLayout, e);
                        }
                    });
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    @Override
    public void onDecrease(CartDetail cartDetail) {
        try {
            getApiService()
                    .decreaseCartItem(App.getApiManager().getUser().apiId, cartDetail.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            binding.loaderLayout.showProgress();
                        }

                        @Override
                        public void onNext(Response<ResponseBody> response) {
                        }

                        @Override
                        public void onComplete() {
                            loadCart();
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(binding.loaderLayout, e);
                        }
                    });
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without the container; the dialog fragment places the returned root itself.
        binding = ImageDetailBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // clear() disposes the current subscriptions but leaves the container usable, so a
        // recreated view can add new ones.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, including the close button, checkout and the empty-cart case,
        // so the host refreshes its cart each time.
        listener.reloadCart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Throws ClassCastException if the host context does not implement CartSheetListener.
        listener = (CartSheetListener) requireContext();
        // Reset so a recreated view shows the full loader again until its first non-empty cart
        // arrives.
        cartLoaded = false;
        // Called before the adapter exists; the result comes back from the io thread through the
        // main-thread scheduler, after the lines below have set the adapter.
        loadCart();

        adapter = new CartAdapter(this);

        binding.recyclerView.setLayoutManager(
                new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        );
        binding.recyclerView.setAdapter(adapter);
        // titleText acts as the checkout control and photoImage as the close control.
        binding.titleText.setOnClickListener(this::onCheckoutClick);
        binding.photoImage.setOnClickListener(this::onCloseClick);
    }

    /**
     * Implemented by the host: it provides the source tag for the cart request and is called back
     * on dismissal and on checkout.
     */
    interface CartSheetListener {
        String getSourceTag();
        void reloadCart();
        void onClearCart();
    }

}
