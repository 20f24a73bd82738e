/*
 * Bottom sheet that lists the user's cars from the car_list argument and lets the user add, edit,
 * delete or choose a default car. It acts both as the adapter's item listener and as the popup
 * menu's listener. Tapping a card passes the car to the host activity and closes the sheet, while
 * edit and add open a CarEditSheet and close this one. Delete asks for confirmation, sends the
 * request, then fetches the list again, refills the adapter and passes the new list to the host
 * activity.
 */
package com.lorrovia.androidapp.ui.pickup.pickupcart;

import app.ui.binding.ListScreenBinding2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import api.ApiService;
import app.error.ErrorDisplay;
import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.models.drivethru.CarList;
import com.lorrovia.androidapp.models.drivethru.CarListResponse;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observer;

import retrofit2.Response;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CarListSheet extends BottomSheetDialogFragment implements
        CarPopupMenu.CarPopupListener, CarListAdapter.CarItemListener {

    /**
     * Implemented by the host activity, which receives refreshed car lists and the car chosen as
     * default.
     */
    interface CarListListener {

        void updateCars(CarListResponse carListResponse);

        void setDefaultCar(CarList car, boolean isNew);
    }

    private ListScreenBinding2 binding;

    private CarListAdapter adapter;
    /**
     * Cars passed in the car_list argument, shown once when the view is created.
     */
    private List cars;

    /**
     * List from the latest reloadCars request; onNext stores it and onComplete reads it.
     */
    private CarListResponse carListResponse;

    private CarListAdapter.CarItemListener itemListener;
    private CarListListener listener;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public CarListSheet() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ListScreenBinding2.inflate(inflater, container, false);
        if (getArguments() != null) {
            // The adapter is filled from this list below, so car_list must be supplied, because
            // addItems throws on null.
            cars = (List) getArguments().getSerializable("car_list");
        }
        itemListener = this;
        // Throws ClassCastException unless the host activity implements CarListListener.
        listener = ((CarListListener) requireActivity());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CarListAdapter(requireContext(), itemListener);
        // This second layout manager replaces the one set above and gives a vertical list.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        adapter.clearItems();
        adapter.addItems(cars);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupAddButton();
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    private void setupAddButton() {
        // refreshButton is made visible and opens the add form.
        binding.refreshButton.setVisibility(View.VISIBLE);
        binding.refreshButton.setOnClickListener(this::onAddClicked);
    }

    private void onAddClicked(View view) {

        // Opens the edit sheet in add mode and closes this list; after a successful add, that
        // sheet closes without reopening the list.
        CarEditSheet carEditSheet = new CarEditSheet();
        carEditSheet.setStyle(STYLE_NORMAL, R.style.Theme_LorroVia);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_add_new", true);
        carEditSheet.setArguments(bundle);
        carEditSheet.show(requireActivity().getSupportFragmentManager(), carEditSheet.getTag());
        dismiss();
    }

    private void onDeleteConfirmed(CarList car, boolean confirm) {
        // Nothing is sent when the dialog is declined.
        if (confirm) {
            setDefaultCarOnServer(car.getId());
        }
    }

    /**
     * Sends deleteDriveThruCar for the given car id and the user's apiId; the response body is
     * ignored and completion triggers reloadCars.
     */
    private void setDefaultCarOnServer(String id) {
        try {
            HashMap<String, Object> props = new HashMap<>();
            props.put("api_id", App.getApiManager().getUser().apiId);
            props.put("car_id", id);

            getCarApi().deleteDriveThruCar(props)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onComplete() {
                            reloadCars();
                        }

                        @Override
                        public void onNext(Object o) {
                            onResponse((Response) o);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            disposables.add(disposable);
                            // The loader shown here stays visible through reloadCars until that
                            // request's onComplete hides it.
                            binding.listLoader.showLoading();
                        }

                        public void onResponse(Response response) {
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            ErrorDisplay.showErrorInLayout(binding.listLoader, throwable);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    private ApiService getCarApi() {
        return ApiClient.getRetrofit(getContext()).create(ApiService.class);
    }

    /**
     * Fetches the user's cars again, replaces the adapter contents with them and sends the same
     * response to the host activity.
     */
    public void reloadCars() {
        try {
            getCarApi().getDriveThruCars(App.getApiManager().getUser().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {

                        @Override
                        public void onComplete() {
                            binding.listLoader.hideLoading();
                            // Clearing first keeps the old cars from appearing twice next to the
                            // new ones.
                            adapter.clearItems();
                            adapter.addItems(carListResponse.getCars());

                            listener.updateCars(carListResponse);
                        }

                        @Override
                        public void onNext(Object o) {
                            onCarListResponse((CarListResponse) o);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            disposables.add(disposable);
                        }

                        public void onCarListResponse(CarListResponse carListResponse) {
                            CarListSheet.this.carListResponse = carListResponse;
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            ErrorDisplay.showErrorInLayout(binding.listLoader, throwable);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    @Override
    public void showPopupMenu(ImageView anchor, CarList car, int position) {
        new CarPopupMenu().show(anchor, requireContext(), car, position, this);
    }

    @Override
    public void onSetDefault(CarList car) {
        // The car goes to the host with isNew set to true, and the list closes right after.
        listener.setDefaultCar(car, true);
        dismiss();
    }

    @Override
    public void onEdit(int position, CarList car) {

        // The popup's position is not used; the car itself goes to the edit sheet with is_add_new
        // set to false.
        CarEditSheet carEditSheet = new CarEditSheet();
        carEditSheet.setStyle(STYLE_NORMAL, R.style.Theme_LorroVia);
        Bundle bundle = new Bundle();
        bundle.putSerializable("car", car);
        bundle.putBoolean("is_add_new", false);
        carEditSheet.setArguments(bundle);
        carEditSheet.show(requireActivity().getSupportFragmentManager(), carEditSheet.getTag());
        dismiss();
    }

    @Override
    public void onDelete(int position, CarList car) {
        // The car's model is formatted into the confirmation text, and the callback's boolean goes
        // to onDeleteConfirmed, which acts only on true.
        DialogUtils.showConfirm(requireContext(), getString(R.string.delete_confirm_car, car.getModel()),
                confirmed -> onDeleteConfirmed(car, confirmed));
    }
}
