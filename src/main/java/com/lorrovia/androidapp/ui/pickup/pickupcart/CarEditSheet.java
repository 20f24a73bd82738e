/*
 * Bottom sheet that adds a new drive-thru car or edits an existing one, depending on the
 * is_add_new argument. In edit mode the three inputs start filled from the passed car, and text
 * watchers set a change flag for each field. Saving checks the fields in order. A new car is
 * posted and the host activity is notified; an edited car is posted as an update, and on success
 * the car list is reloaded and handed to the host, which in edit mode also reopens a CarListSheet.
 * The request callbacks share the response and carListResponse fields, and their subscriptions are
 * disposed when the view is destroyed.
 */
package com.lorrovia.androidapp.ui.pickup.pickupcart;

import app.ui.binding.FormDialogBinding;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.api.ApiClient;
import api.ApiService;
import app.error.ErrorDisplay;
import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.models.drivethru.CarList;
import com.lorrovia.androidapp.models.drivethru.CarListResponse;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.HashMap;

import io.reactivex.Observer;

import org.json.JSONObject;

import retrofit2.Response;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.appcompat.content.res.AppCompatResources;

public class CarEditSheet extends BottomSheetDialogFragment {

    private FormDialogBinding binding;

    /**
     * True when the sheet creates a car; false means it edits the car argument, which must then be
     * present.
     */
    private boolean isAddNew;
    /**
     * Set by the text watchers while a field differs, ignoring case, from the stored car, and read
     * only in edit mode to decide whether an update is sent.
     */
    private boolean colorChanged;
    private boolean plateChanged;
    private boolean modelChanged;

    /**
     * Last HTTP response delivered by onNext of the add or update request; onComplete parses it,
     * so onNext must have stored it before completion.
     */
    private Response response;

    /**
     * Car being edited, read from the arguments; it is null in add mode and is not read there,
     * because populateFields and the watchers run only in edit mode.
     */
    private CarList car;
    /**
     * Host activity cast in onViewCreated; it receives the refreshed list after an update.
     */
    private CarListSheet.CarListListener parentListener;

    /**
     * Implemented by the host activity, which is notified after a new car is saved.
     */
    interface CarSavedListener {
        void onCarSaved();
    }

    private CarSavedListener savedListener;
    /**
     * List fetched by loadCarList; its onNext stores it and its onComplete hands it on.
     */
    private CarListResponse carListResponse;

    /**
     * Holds every request subscription of this sheet so onDestroyView can cancel them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    public CarEditSheet() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the sheet stays in edit mode with a null car, so callers must pass
        // is_add_new, and also car when it is false.
        if (getArguments() != null) {
            isAddNew = getArguments().getBoolean("is_add_new");
            car = (CarList) getArguments().getSerializable("car");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FormDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Disposing pending requests here stops their callbacks from touching the binding after
        // the view is gone.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both casts throw ClassCastException unless the host activity implements CarSavedListener
        // and CarListSheet.CarListListener.
        savedListener = (CarSavedListener) requireActivity();
        parentListener = (CarListSheet.CarListListener) requireActivity();

        setupListeners();
    }

    private void setupListeners() {
        binding.submitButton.setOnClickListener(this::onSaveClicked);

        // Add mode keeps the form empty and adds no watchers, so the change flags stay false
        // there.
        if (!isAddNew) {
            populateFields();
        }
    }

    private void onSaveClicked(View view) {
        validateAndSave();
    }

    private void populateFields() {
        // passwordInput receives the model, nameInput the color and emailInput the plate; addCar,
        // updateCar and the watchers use the same mapping.
        binding.passwordInput.setText(car.getModel());
        binding.nameInput.setText(car.getColor());
        binding.emailInput.setText(car.getPlateNos());
        // The button starts in the secondary_shade tint because no field has changed yet.
        binding.submitButton.setBackgroundTintList(AppCompatResources.getColorStateList(requireContext(), R.color.secondary_shade));

        // Watchers are added only after the fields are filled, so the setText calls above do not
        // mark any field as changed.
        addTextWatchers();
    }

    private void validateAndSave() {
        // Checks run in the order model, color, plate, and only the first empty field is reported:
        // with all three empty, only the model message appears.
        if (binding.passwordInput.getText().toString().isEmpty()) {
            showMessage(getString(R.string.enter_car_model));
        } else if (binding.nameInput.getText().toString().isEmpty()) {
            showMessage(getString(R.string.enter_car_color));
        } else if (binding.emailInput.getText().toString().isEmpty()) {
            showMessage(getString(R.string.enter_car_plate_no));
        } else {
            if (isAddNew) {
                addCar();
            } else {
                // An existing car is only sent again when one of its fields was changed
                if (colorChanged || plateChanged || modelChanged) {
                    updateCar();
                }
            }
        }
    }

    /**
     * Posts a new car built from the form and the current user's apiId; on success it notifies the
     * host, shows a confirmation and closes the sheet.
     */
    private void addCar() {
        try {
            HashMap<String, Object> props = new HashMap<>();
            props.put("api_id", App.getApiManager().getUser().apiId);
            props.put("model", binding.passwordInput.getText().toString());
            props.put("color", binding.nameInput.getText().toString());
            props.put("plate_nos", binding.emailInput.getText().toString());

            // The request runs on the io scheduler and its callbacks run on the main thread, so
            // they may update views directly.
            getCarApi().saveDriveThruCar(props)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onComplete() {
                            try {
                                // Reads the response stored by onNext; org.json's optInt returns 0
                                // when the error key is missing, so such a response is treated as
                                // success.
                                JSONObject jsonResponse = App.getApiManager().parseResponse(response);
                                int error = jsonResponse.optInt("error");
                                if (error == 0) {
                                    // The host is notified and the Snackbar is shown on this
                                    // sheet's view before dismiss() closes the sheet.
                                    savedListener.onCarSaved();
                                    Snackbar.make(requireView(), requireContext().getResources().getString(R.string.car_saved), Snackbar.LENGTH_LONG)
                                            .show();
                                    dismiss();
                                } else {
                                    String errorMessage = jsonResponse.optString("error_message");
                                    // The loader shown in onSubscribe is hidden only on this path;
                                    // the success path dismisses the whole sheet instead.
                                    binding.loader.hideLoading();
                                    showMessage(errorMessage);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ErrorDisplay.showErrorInLayout(binding.loader, e);
                            }
                        }

                        @Override
                        public void onNext(Object o) {
                            onResponse((Response) o);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            disposables.add(disposable);
                            // The loader appears as soon as the request is subscribed.
                            binding.loader.showLoading();
                        }

                        public void onResponse(Response response) {
                            CarEditSheet.this.response = response;
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            ErrorDisplay.showErrorInLayout(binding.loader, throwable);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Fetches the user's cars after a successful update; the loader shown by updateCar stays
     * visible until this request's onComplete hides it.
     */
    public void loadCarList() {

        try {
            getCarApi().getDriveThruCars(App.getApiManager().getUser().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {

                        @Override
                        public void onComplete() {
                            binding.loader.hideLoading();
                            // Edit mode sends the new list to the host and reopens a CarListSheet
                            // built from it; add mode only sends the list.
                            if (!isAddNew) {
                                parentListener.updateCars(carListResponse);

                                CarListSheet carListSheet = new CarListSheet();
                                carListSheet.setStyle(STYLE_NORMAL, R.style.Theme_LorroVia);
                                Bundle bundle = new Bundle();
                                // The cast requires the list returned by getCars() to be
                                // Serializable, or it throws before the Bundle is filled.
                                bundle.putSerializable("car_list", (Serializable) carListResponse.getCars());
                                carListSheet.setArguments(bundle);
                                carListSheet.show(requireActivity().getSupportFragmentManager(), carListSheet.getTag());

                            } else {
                                parentListener.updateCars(carListResponse);
                            }
                            dismiss(); // Close the dialog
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
                            CarEditSheet.this.carListResponse = carListResponse;
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            ErrorDisplay.showErrorInLayout(binding.loader, throwable);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Sends the edited fields together with the stored car's car_id; on success it reloads the
     * list through loadCarList instead of closing the sheet directly.
     */
    private void updateCar() {
        try {
            HashMap<String, Object> props = new HashMap<>();
            props.put("api_id", App.getApiManager().getUser().apiId);
            props.put("model", binding.passwordInput.getText().toString());
            props.put("color", binding.nameInput.getText().toString());
            props.put("plate_nos", binding.emailInput.getText().toString());
            props.put("car_id", car.getId());

            getCarApi().updateDriveThruCar(props)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject jsonResponse = App.getApiManager().parseResponse(response);
                                int error = jsonResponse.optInt("error");
                                if (error == 0) {
                                    // Both branches call loadCarList, so the reload happens in
                                    // either mode.
                                    if (isAddNew) {
                                        loadCarList();
                                    } else {
                                        loadCarList();
                                    }
                                } else {
                                    String errorMessage = jsonResponse.optString("error_message");
                                    binding.loader.hideLoading();
                                    showMessage(errorMessage);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ErrorDisplay.showErrorInLayout(binding.loader, e);
                            }
                        }

                        @Override
                        public void onNext(Object o) {
                            onResponse((Response) o);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            disposables.add(disposable);
                            binding.loader.showLoading();
                        }

                        public void onResponse(Response response) {
                            CarEditSheet.this.response = response;
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            ErrorDisplay.showErrorInLayout(binding.loader, throwable);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Creates a service from the Retrofit instance that ApiClient returns for the current context,
     * on every call.
     */
    private ApiService getCarApi() {
        return ApiClient.getRetrofit(getContext()).create(ApiService.class);
    }

    // Highlights the save button while a field differs from the stored car
    private void addTextWatchers() {
        // Each watcher sets the tint from its own field alone, so the tint follows the field
        // edited last, while validateAndSave looks at all three flags.
        binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The comparison ignores case: with the stored color Red, typing red clears
                // colorChanged and restores secondary_shade, while Redd sets the flag and the
                // primary tint.
                if (!car.getColor().equalsIgnoreCase(s.toString())) {
                    colorChanged = true;
                    binding.submitButton.setBackgroundTintList(AppCompatResources.getColorStateList(requireContext(), R.color.primary));
                } else {
                    colorChanged = false;
                    binding.submitButton.setBackgroundTintList(AppCompatResources.getColorStateList(requireContext(), R.color.secondary_shade));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule for the model in passwordInput, driving modelChanged.
                if (!car.getModel().equalsIgnoreCase(s.toString())) {
                    modelChanged = true;
                    binding.submitButton.setBackgroundTintList(AppCompatResources.getColorStateList(requireContext(), R.color.primary));
                } else {
                    modelChanged = false;
                    binding.submitButton.setBackgroundTintList(AppCompatResources.getColorStateList(requireContext(), R.color.secondary_shade));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule for the plate in emailInput, driving plateChanged.
                if (!car.getPlateNos().equalsIgnoreCase(s.toString())) {
                    plateChanged = true;
                    binding.submitButton.setBackgroundTintList(AppCompatResources.getColorStateList(requireContext(), R.color.primary));
                } else {
                    plateChanged = false;
                    binding.submitButton.setBackgroundTintList(AppCompatResources.getColorStateList(requireContext(), R.color.secondary_shade));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Anchored to the decor view of the window returned by requireDialog().
     */
    private void showMessage(String message) {
        Snackbar.make(requireDialog().getWindow().getDecorView(), message, Snackbar.LENGTH_LONG)
                .show();
    }
}
