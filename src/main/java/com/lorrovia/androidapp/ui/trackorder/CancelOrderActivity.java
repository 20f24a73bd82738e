/*
 * Shows the reasons for cancelling one order, lets the user pick one and submits the cancellation.
 * onCreate reads the order id from the "key_order_id" intent extra, sets up a two-column grid with
 * ReasonViewBinder and starts loadReasons. Both API calls run on an io thread, deliver on the main
 * thread, store the emitted Response in the shared lastResponse in onNext and parse it in
 * onComplete. selectReason marks one reason selected and records its text. Submitting sends that
 * text, or the typed text for "other". On success it opens order history and finishes; when the
 * server reports an error it shows a dialog.
 */
package com.lorrovia.androidapp.ui.trackorder;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.DrawerBaseActivity;
import chat.ChatLauncher;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.restaurantorderhistory.CancelReasonData;
import com.lorrovia.androidapp.models.restaurantorderhistory.CancelReasonResponse;
import com.lorrovia.androidapp.ui.orderhistory.OrderHistoryNewActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import app.error.ErrorDisplay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;

import org.json.JSONObject;

import retrofit2.Response;
import io.reactivex.schedulers.Schedulers;
import transitions.ActivityTransitions;

public class CancelOrderActivity extends DrawerBaseActivity {

    /**
     * Written by onNext and read by onComplete of whichever request is active, so both requests
     * rely on onNext running before completion.
     */
    private Response lastResponse;
    private TextView headerView;
    private TextInputEditText reasonInput;
    private LoaderLayout loader;
    private String orderId;
    private MultiTypeAdapter reasonAdapter;
    private RecyclerView recyclerView;
    private TextView subtitleView;
    private CancelReasonResponse reasonResponse;
    private Gson gson = new Gson();
    /**
     * Raw list of CancelReasonData items fed to the adapter. selectReason casts it to that type.
     */
    private List reasons = new ArrayList();

    /**
     * Stays empty until selectReason runs, so submitting before a pick shows the empty-reason
     * message.
     */
    private String selectedReason = "";

    private void loadReasons() {
        try {
            createApiService().getCancelReasons(getUserSession().getUser().apiId, orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe( new Observer() {
                @Override
                public void onComplete() {
                    try {
                        JSONObject responseJson = getUserSession().parseResponse(lastResponse);
                        getUserSession().checkApiResponse(responseJson);
                        // The parsed JSONObject is turned back into a string so that Gson can map
                        // it onto CancelReasonResponse.
                        reasonResponse = gson.fromJson(String.valueOf(responseJson), CancelReasonResponse.class);
                        reasons.clear();
                        // A null reason list throws here and is reported through ErrorDisplay.
                        reasons.addAll(reasonResponse.getCancelReasonData());
                        reasonAdapter.clearItems();
                        reasonAdapter.addItems(reasons);
                        reasonAdapter.notifyDataSetChanged();
                        loader.showContent();
                    } catch (Exception e) {
                        ErrorDisplay.showError(CancelOrderActivity.this, e);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    ErrorDisplay.showErrorInLayout(loader, error);
                }

                @Override
                public void onNext(Object response) {
                    lastResponse = (Response) response;
                }

                @Override
                public void onSubscribe(Disposable d) {
                    loader.showLoading();
                }
            });
        } catch (Exception e) {
            // An exception while building the request is only logged, and the screen gets no error
            // state.
            LogUtils.logError("Exception occurred while calling api", e);
        }

    }

    private void onSubmitClick(View view) {
        // Picking the reason whose text is "other" (any case) sends the typed text, so blank
        // input then hits the empty-reason message; "other" stays picked for the next try.
        String reason = selectedReason.equalsIgnoreCase("other") ? reasonInput.getText().toString() : selectedReason;
        if (reason.equalsIgnoreCase("")) {
            ErrorDisplay.showSnackbarMessage(this, getString(R.string.cancel_reason_empty));
        } else {
            submitCancel(reason);
        }
    }

    private void onDialogBackClick(View view) {
        onBackPressed();
    }

    private void onDialogExitClick(View view) {
        ChatLauncher.launch(this, "");
        finish();
    }

    private void submitCancel(String reason) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("order_id", orderId);
            params.put("api_id", getUserSession().getUser().apiId);
            params.put("cancel_reason", reason);

            createApiService().cancelOrder(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe( new Observer() {
                @Override
                public void onComplete() {
                    try {
                        JSONObject responseJson = getUserSession().parseResponse(lastResponse);
                        // org.json's optInt returns 0 for a missing field, so only an explicit
                        // error value of 1 shows the dialog. Any other response counts as success.
                        if (responseJson.optInt("error") == 1) {
                            showErrorDialog(responseJson.optString("error_message"));
                        } else {
                            startActivity(new Intent(CancelOrderActivity.this, OrderHistoryNewActivity.class));
                            ActivityTransitions.applyTransition(CancelOrderActivity.this);
                            finish();
                        }
                        loader.showContent();
                    } catch (Exception e) {
                        ErrorDisplay.showError(CancelOrderActivity.this, e);
                        loader.showContent();
                    }
                }

                @Override
                public void onError(Throwable error) {
                    ErrorDisplay.showErrorInLayout(loader, error);
                }

                @Override
                public void onNext(Object response) {
                    lastResponse = (Response) response;
                }

                @Override
                public void onSubscribe(Disposable d) {
                    // Uses the overlay loader, unlike the full loading state used while fetching
                    // reasons.
                    loader.showOverlayLoading();
                }
            });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }

    }

    private void showErrorDialog(String message) {
        // The dialog's Back closes this screen through onBackPressed, and its Exit opens chat and
        // then finishes.
        Dialog dialog = new Dialog(this, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_error);
        TextView messageText = dialog.findViewById(R.id.txt_error);
        TextView backButton = dialog.findViewById(R.id.txtBack);
        TextView exitButton = dialog.findViewById(R.id.txtExit);
        messageText.setText(message);
        backButton.setOnClickListener(this::onDialogBackClick);
        exitButton.setOnClickListener(this::onDialogExitClick);
        dialog.show();
    }

    /**
     * Base-activity refresh hook. It reruns the same fetch that onCreate starts.
     */
    @Override
    protected void refreshContent() {
        loadReasons();
    }

    /**
     * Ids are compared ignoring case, so only the matching item is selected. For example, with ids
     * "1", "2" and "3", picking "2" clears the other two, and the full redraw updates every tile.
     */
    public void selectReason(CancelReasonData cancelReasonData) {
        for (CancelReasonData item : (List<CancelReasonData>) reasons) {
            item.setSelected(cancelReasonData.getId().equalsIgnoreCase(item.getId()));
        }
        selectedReason = cancelReasonData.getReason();
        reasonAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_cancel_reason);
        setTitle(getString(R.string.cancelReason));
        // The cart is hidden and drawer navigation is turned off on this screen.
        getTopBar().setShowNavCart(false);
        setNavigationEnabled(false);
        orderId = getIntent().getStringExtra("key_order_id");
        loader = findViewById(R.id.loaderLayoutCancel);
        subtitleView = findViewById(R.id.txtCancelSubtitle);
        headerView = findViewById(R.id.txtCancelHeader);
        recyclerView = findViewById(R.id.recyclerCancel);
        reasonInput = findViewById(R.id.txtReason);
        MaterialButton materialButton = findViewById(R.id.btnSubmit);

        recyclerView.setFocusable(false);

        reasonAdapter = new MultiTypeAdapter(this, this);
        // Two columns, so reasons fill rows of two from the top.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        reasonAdapter.register(CancelReasonData.class, new ReasonViewBinder());
        recyclerView.setAdapter(reasonAdapter);

        materialButton.setOnClickListener(this::onSubmitClick);

        // First load. Later reloads go through refreshContent.
        loadReasons();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return loader;
    }

}
