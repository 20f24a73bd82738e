/*
 * Loads the benefits the user would lose by cancelling, binds them into the panel, and lets the
 * user pick a cancellation reason in a PaymentOptionSheet before sending the cancellation.
 * onCreate reads the subscription from the intent, wires the buttons and starts the benefits
 * request. The response is kept in cancelBenefits, which bindBenefits and the picker callbacks
 * (sheet title and options) all read. Confirming a reason posts the api id, subscription id, order
 * id and reason key; error code zero closes the screen, and any other code shows the server's
 * message.
 */
package com.lorrovia.androidapp.ui.subscription;

import app.ui.binding.MainPanelBinding;
import app.ui.base.DrawerBaseActivity;
import app.error.ErrorDisplay;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.appcompat.content.res.AppCompatResources;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.models.subscription.CancelBenefitsResponse;
import com.lorrovia.androidapp.models.subscription.CancelSubscriptionResponse;
import com.lorrovia.androidapp.models.subscription.SubscriptionResponse;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observer;

/**
 * Screen for cancelling the subscription.
 */
public class CancelSubscriptionActivity extends DrawerBaseActivity implements
        PaymentOptionSheet.PickerCallback {
    /**
     * Inflated in onCreate; every request callback and bindBenefits reach the loader and the text
     * views through it.
     */
    private MainPanelBinding binding;
    /**
     * Read from the "subscription" intent extra; onOptionConfirmed takes the subscription id and
     * order id from its order data.
     */
    private SubscriptionResponse subscription;
    /**
     * Set by the benefits request's onNext and null until then; bindBenefits, getSheetTitle and
     * getOptions all read it.
     */
    private CancelBenefitsResponse cancelBenefits;
    /**
     * Holds the cancellation response between onNext and onComplete of the request sent by
     * onOptionConfirmed.
     */
    private CancelSubscriptionResponse cancelResult;
    /**
     * Kept from onSubscribe so onDestroy can dispose the benefits request.
     */
    private Disposable benefitsDisposable;

    /**
     * Load list of benefits user will lose by cancelling the subscription.
     */
    private void loadCancelBenefits() {
        // Only exceptions thrown while building and subscribing the chain reach the catch below;
        // failures of the request itself arrive in onError.
        try {
            // The request runs on the io scheduler and its callbacks come back on the main thread,
            // so they can touch the views directly.
            createApiService().getCancelBenefits(getUserSession().getUser().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CancelBenefitsResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Stored before anything is delivered, so onDestroy can stop this
                            // request even while it is still running.
                            benefitsDisposable = d;
                            binding.loader.showLoading();
                        }

                        @Override
                        public void onNext(CancelBenefitsResponse cancelBenefits) {
                            // The qualified this is needed because the parameter shadows the field
                            // of the same name.
                            CancelSubscriptionActivity.this.cancelBenefits = cancelBenefits;
                        }

                        @Override
                        public void onComplete() {
                            // Relies on onNext having stored a response first; error code zero
                            // counts as success and leads to binding, any other code shows the
                            // server's message.
                            if (cancelBenefits.getError() == 0) {

                                // bindBenefits also hides the loader; the error branch hides it
                                // before showing the message.
                                bindBenefits();
                            } else {
                                binding.loader.hideLoading();
                                ErrorDisplay.showSnackbarMessage(
                                        CancelSubscriptionActivity.this,
                                        cancelBenefits.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The error goes to the same loader layout that onSubscribe put into
                            // its loading state.
                            ErrorDisplay.showErrorInLayout(binding.loader, e);
                        }

                    });
        } catch (Exception exp) {
            LogUtils.logError("Exception occurred while calling api",
                    exp);
        }
    }

    /**
     * Show the dialog request user to select cancellation reason.
     */
    private void showReasonDialog(View view) {
        PaymentOptionSheet fragment = new PaymentOptionSheet();
        // Style 0 is DialogFragment.STYLE_NORMAL; the second argument is the theme resource passed
        // with it.
        fragment.setStyle(0,
                2132017460);
        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }

    /**
     * Closes the screen when the back button is clicked.
     */
    private void onBackButtonClicked(View view) {
        onBackPressed();
    }

    /**
     * Bind data after loading benefits.
     */
    private void bindBenefits() {
        // Called only from a successful onComplete, so cancelBenefits is set; each text view gets
        // one title or description field of the nested benefits object.
        binding.loader.hideLoading();
        // The hang-on title and description share one view, separated by a line break.
        binding.titleText.setText(cancelBenefits.getCancelBenefits().getHangonTitle() + "\n"
                + cancelBenefits.getCancelBenefits().getHangonDesc());
        binding.priceText.setText(cancelBenefits.getCancelBenefits().getSavingTitle());
        binding.subtitleText.setText(cancelBenefits.getCancelBenefits().getSavingDesc());
        binding.footerItem.titleText.setText(
                cancelBenefits.getCancelBenefits().getDiscountNdeliveryTitle());
        binding.footerItem.descriptionText
                .setText(cancelBenefits.getCancelBenefits().getDiscountNdeliveryDesc());
        binding.headerItem.titleText
                .setText(cancelBenefits.getCancelBenefits().getSaveDeliveryTitle());
        binding.headerItem.descriptionText
                .setText(cancelBenefits.getCancelBenefits().getSaveDeliveryDesc());

        binding.dateText.setText(cancelBenefits.getCancelBenefits().getCancelConfirmAlert());
    }

    /**
     * Closes the screen.
     */
    private void openChat(View view) {
        // Bound to buttonSecond; it closes the screen exactly as onBackButtonClicked does.
        onBackPressed();
    }

    /**
     * Nothing to refresh here: the benefits load once, from onCreate.
     */
    @Override
    protected void refreshContent() {
    }

    /**
     * Reads cancelBenefits, so it is empty until the benefits request has completed, as for a
     * sheet restored with the screen.
     */
    @Override
    public String getSheetTitle() {
        return cancelBenefits == null ? "" : cancelBenefits.getCancelBenefits().getCancelPopupTitle();
    }

    @Override
    public void onOptionConfirmed(String selectedKey) {
        // Request body: api_id, subs_id and order_id identify the subscription, and cancel_reason
        // is the key the user picked in the sheet.
        HashMap<String, Object> params = new HashMap<>();
        try {
            params.put("api_id", getUserSession().getUser().apiId);
            params.put("subs_id",
                    subscription.getSubscriptionOrderData().getSubsId());
            params.put("order_id",
                    subscription.getSubscriptionOrderData().getId());
            params.put("cancel_reason", selectedKey);
            createApiService().cancelSubscription(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CancelSubscriptionResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            binding.loader.showProgress();
                        }

                        @Override
                        public void onNext(CancelSubscriptionResponse cancelResult) {
                            // As in the benefits observer, the qualified this separates the field
                            // from the shadowing parameter.
                            CancelSubscriptionActivity.this.cancelResult = cancelResult;
                        }

                        @Override
                        public void onComplete() {
                            // The loader is hidden before either outcome, so the snackbar or the
                            // closing screen appears without it.
                            binding.loader.hideLoading();
                            // Error code zero means the cancellation succeeded and the screen
                            // closes; any other code keeps the screen open and shows the server's
                            // message.
                            if (cancelResult.getError() == 0) {

                                onBackPressed();
                            } else {
                                ErrorDisplay.showSnackbarMessage(
                                        CancelSubscriptionActivity.this,
                                        cancelResult.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(binding.loader, e);
                        }

                    });
        } catch (Exception exp) {
            LogUtils.logError("Exception occurred while calling api",
                    exp);
        }
    }

    @Override
    public List getOptions() {
        // Like getSheetTitle, this is empty until cancelBenefits is loaded.
        return cancelBenefits == null ? Collections.emptyList() : cancelBenefits.getCancellationReasons();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainPanelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        resetNavigation();

        // onOptionConfirmed reads this subscription's order data, so the screen expects the extra
        // to arrive with the intent.
        subscription = (SubscriptionResponse) getIntent()
                .getSerializableExtra("subscription");
        // buttonFirst opens the reason picker; buttonSecond and the image both just close the
        // screen.
        binding.buttonFirst.setOnClickListener(this::showReasonDialog);
        binding.buttonSecond.setOnClickListener(this::openChat);
        binding.image.setOnClickListener(this::onBackButtonClicked);
        // Both icons are fixed drawable resources loaded through Glide into the footer and header
        // items.
        Glide.with(this)
                .load(AppCompatResources.getDrawable(this, 2131231444))
                .into(binding.footerItem.iconImage);
        Glide.with(this)
                .load(AppCompatResources.getDrawable(this, 2131231445))
                .into(binding.headerItem.iconImage);

        // Started last, after the binding exists, because onSubscribe shows the loader
        // synchronously during subscribe.
        loadCancelBenefits();


    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        // The base class is handed the same loader that both requests show and hide.
        return binding.loader;
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the benefits request from calling back into the views of a destroyed
        // screen.
        if (benefitsDisposable != null) {
            benefitsDisposable.dispose();
        }
        super.onDestroy();
    }
}
