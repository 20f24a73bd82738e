/*
 * Bottom sheet that lists the user's recent addresses for the selected city and turns a chosen one
 * into the app's delivery location. onCreateView builds the list with an adapter whose payload is
 * this fragment. onViewCreated takes the hosting context as LocationPickerListener, wires the
 * confirm and close views and starts loadAddresses. The request runs on the io scheduler: onNext
 * stores the raw Response and onComplete parses and checks it, then fills the adapter and expands
 * the sheet. Tapping a row calls onAddressSelected, which saves the location and city, notifies
 * the host and dismisses; the Disposable from onSubscribe is disposed in onDestroyView.
 */
package app.address.picker;

import app.api.ApiClient;
import api.ApiService;
import app.error.ErrorDisplay;
import app.ui.binding.LoaderScrollBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.City;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.models.location.RecentLocation;
import com.lorrovia.androidapp.models.location.RecentLocationResponse;
import com.lorrovia.androidapp.models.useraddress.UserAddress;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observer;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.Response;

public class LocationSheetFragment extends BottomSheetDialogFragment implements SelectionListener {

    /**
     * Converts the checked JSON into a RecentLocationResponse in onComplete.
     */
    private Gson gson = new Gson();
    private LoaderScrollBinding binding;
    private MultiTypeAdapter adapter;
    /**
     * Set in onSubscribe so that onDestroyView can cancel a request still running when the view
     * goes away.
     */
    private Disposable disposable;
    /**
     * Written by onNext and read by onComplete; parsing waits for completion, so it uses the last
     * Response emitted.
     */
    private Response lastResponse;

    private ApiService createAddressApi() {
        // A new service instance is built for each load from the Retrofit client for the current
        // context.
        return ApiClient.getRetrofit(getContext())
                .create(ApiService.class);
    }

    private void loadAddresses() {
        try {
            // falls back to city "1" when no city is set or its id is "0"
            String cityId = App.getApiManager().getSelectedCity() == null ? "1" : App.getApiManager().getSelectedCity().id;
            // Example: no selected city and a selected city with id "0" both end up requesting
            // city "1", while any other id is sent unchanged.
            cityId = cityId.equalsIgnoreCase("0") ? "1" : cityId;
            createAddressApi().getRecentLocation(App.getApiManager().getUser().apiId, cityId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onComplete() {
                            // The loader is hidden first, and a failure in parsing below is then
                            // shown in the loader layout instead of the list.
                            binding.loader.hideLoading();
                            try {
                                JSONObject json = App.getApiManager().parseResponse(lastResponse);
                                // Any exception from parsing, checking or mapping lands in the
                                // catch below and is shown in the loader layout.
                                App.getApiManager().checkApiResponse(json);
                                // The JSON is turned back into text with String.valueOf so that
                                // Gson can map it onto the response model.
                                RecentLocationResponse model = gson.fromJson(String.valueOf(json), RecentLocationResponse.class);
                                showAddresses(model);
                            } catch (Exception e) {
                                ErrorDisplay.showErrorInLayout(binding.loader, e);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                            binding.loader.showLoading();
                        }

                        @Override
                        public void onNext(Object response) {
                            saveResponse((Response) response);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // After onError, onComplete is not called, so the loader shows the
                            // error and no rows are added.
                            ErrorDisplay.showErrorInLayout(binding.loader, e);
                        }

                        public void saveResponse(Response response) {
                            lastResponse = response;
                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown while building or subscribing to the request reach here, such
            // as from the selected-city or user lookups, and they are only logged.
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated without a parent, and its root is returned below as the sheet's
        // content.
        binding = LoaderScrollBinding.inflate(LayoutInflater.from(getContext()));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        // AddressItemBinder casts its payload to SelectionListener, which this fragment
        // implements.
        adapter = new MultiTypeAdapter(requireContext(), this);
        // UserAddress is the only item type given a binder in this adapter.
        adapter.register(UserAddress.class, new AddressItemBinder());
        recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    private LocationPickerListener listener;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hosting context must implement LocationPickerListener, or this cast throws.
        listener = (LocationPickerListener) requireContext();
        binding.container.setOnClickListener(this::onConfirmClicked);
        // Loading starts only after the binding, adapter and listener are set, because the
        // callbacks use binding.loader and row taps call back into listener.
        loadAddresses();
        binding.image.setOnClickListener(this::onCancelClicked);
    }

    private void onConfirmClicked(View view) {
        // The host opens its search before this sheet is dismissed.
        listener.openSearch();
        dismiss();
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void expandSheet() {
        // the dialog's bottom sheet container; state 3 is expanded
        FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) getDialog())
                .findViewById(2131362131);
        BottomSheetBehavior.from(bottomSheet).setState(3);
    }

    private void showAddresses(RecentLocationResponse response) {
        // An empty list adds no rows, but the sheet is still expanded below.
        if (response.getAddressList().size() > 0) {
            adapter.addAll(response.getAddressList());
            adapter.notifyDataSetChanged();
        }
        expandSheet();
    }

    @Override
    public void onAddressSelected(UserAddress userAddress) {
        // Example: title "Home", location "Centre" and city "Riverton" give displayText "Home :
        // Centre, Riverton"; the Arabic text follows the same pattern using the Ar fields.
        Location location = new Location();
        location.name = userAddress.getLocationName();
        location.nameAr = userAddress.getLocationNameAr();
        location.value = userAddress.getLocationId();
        location.city = new City();
        location.city.id = userAddress.getLocCityId();
        location.city.name = userAddress.getCityName();
        location.city.nameAr = userAddress.getCityNameAr();
        location.displayText = userAddress.getAddressTitle() + " : " + userAddress.getLocationName() + ", " + userAddress.getCityName();
        location.displayTextAr = userAddress.getAddressTitle() + " : " + userAddress.getLocationNameAr() + ", " + userAddress.getCityNameAr();
        // The delivery location and the city are both stored before the host's onLocationSaved
        // runs, so the host sees the new values.
        App.getApiManager().setDeliveryLocation(location, true);
        App.getApiManager().setSelectedCity(location.city, true);
        listener.onLocationSaved();
        dismiss();
    }

    @Override
    public void onRecentLocationSelected(RecentLocation recentLocation) {
    }

    @Override
    public boolean isArabic() {
        // Always reports false, whatever the device locale.
        return false;
    }

}
