/*
 * Shows the signed-in user's subscription and routes to the terms, cancellation, history and renew
 * screens. Each time the activity resumes, fetchSubscription loads a SubscriptionResponse off the
 * main thread and stores it in the subscription field. When the load completes,
 * renderSubscriptionState picks the footer, header or info panel from the subs-already code and
 * fills it. Click handlers, the sheet callbacks and both cancel requests all read that shared
 * field, so they depend on a fetch having completed first. The cancel requests store their reply
 * in cancelResponse and, on success, refetch so the panels redraw, while every request is tracked
 * in disposables and cleared in onDestroy.
 */
package com.lorrovia.androidapp.ui.subscription;

import app.ui.binding.LoaderPanelBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.SubscriptionAdapter;

import app.error.ErrorDisplay;
import app.ui.base.DrawerBaseActivity;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.models.subscription.CancelSubscriptionResponse;
import com.lorrovia.androidapp.models.subscription.SubscriptionResponse;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class SubscriptionHomeActivity extends DrawerBaseActivity implements PaymentOptionSheet.PickerCallback {


    /**
     * Returns an empty list, so this activity supplies no options through the picker callback.
     */
    @Override
    public List getOptions() {
        return
                Collections.emptyList();

    }

    /**
     * Reads the cancel text from the last loaded response, so it needs subscription to be set by a
     * completed fetch; before that the field is null.
     */
    @Override
    public String getSheetTitle() {
        return subscription.getCancelText();
    }

    /**
     * The inflated root layout; its loader and its headerItem, footerItem and infoItem panels are
     * the views every method below drives.
     */
    private LoaderPanelBinding binding;

    private FirebaseAnalytics analytics;

    /**
     * One adapter instance is shared by all three panels; whichever render method runs attaches it
     * to its own RecyclerView and replaces its description.
     */
    private SubscriptionAdapter adapter;
    /**
     * Latest response from fetchSubscription, replaced on each onNext; read by rendering, the
     * click handlers, the sheet title and both cancel requests.
     */
    private SubscriptionResponse subscription;


    /**
     * Reply of whichever cancel request ran last, written in onNext and checked in that request's
     * onComplete.
     */
    private CancelSubscriptionResponse cancelResponse;

    /**
     * Holds every request started here so onDestroy can dispose them and no callback reaches the
     * views after the activity is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflating before setContentView makes the binding's view tree the content root, so each
        // binding field used later refers to a view on screen.
        binding = LoaderPanelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        analytics = FirebaseAnalytics.getInstance(this);

        // The top bar hides its cart action on this screen and shows the subscription title.
        getTopBar().setShowNavCart(false);
        getTopBar().setTitle(getString(R.string.subscription));

        // Created once and reused on every render, so repeated fetches do not build new adapters.
        adapter = new SubscriptionAdapter(false);


        // Listeners are wired once here and read subscription only when tapped, so each handler
        // assumes a fetch has already completed.
        binding.infoItem.renewButton.setOnClickListener(this::onRenewClicked);




        binding.headerItem.chatButton.setOnClickListener(this::openChat);

        binding.infoItem.historyButton.setOnClickListener(this::onProfileHistoryClicked);
        binding.footerItem.termsButton.setOnClickListener(this::onTermsClicked);
        binding.headerItem.cancelOrRenewButton.setOnClickListener(this::onCancelOrRenewClicked);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetching in onResume reloads the data whenever the user comes back, for example after
        // cancelling or renewing on another screen, so the panels follow the server state.
        fetchSubscription();
    }

    @Override
    protected void onDestroy() {
        // clear disposes every tracked request, so pending callbacks never touch the destroyed
        // views.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * A refresh goes through the same fetch, so it follows the same loading, error and render path
     * as onResume.
     */
    @Override
    protected void refreshContent() {
        fetchSubscription();
    }


    /**
     * The base class gets the loader from here; the fetch and cancel callbacks also drive this
     * same loader directly.
     */
    @Override
    protected LoaderLayout getLoaderLayout() {
        return binding.loader;
    }

    private void fetchSubscription() {

        try {

            // The request runs on the io scheduler and its callbacks on the main thread, which
            // onComplete and onError need because they update views.
            createApiService().getSubscription(getUserSession().getUser().apiId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SubscriptionResponse>() {
                        @Override
                        public void onNext(SubscriptionResponse response) {

                            // Only stores the response; rendering waits for onComplete, so with a
                            // single-item stream the UI is drawn once per fetch.
                            subscription = response;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network and parse failures arrive here, not in the catch block
                            // below, and are shown inside the loader layout; onComplete does not
                            // follow an error, so nothing is rendered.
                            ErrorDisplay.showErrorInLayout(binding.loader, e);
                        }


                        @Override
                        public void onComplete() {
                            // Renders from the stored field, so it depends on onNext having run
                            // before completion.
                            renderSubscriptionState();
                            binding.loader.hideLoading();
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // Registered at subscription time so onDestroy can cancel the request
                            // while it is still running; the loader shows before any result
                            // arrives.
                            disposables.add(disposable);
                            binding.loader.showLoading();
                        }


                    });

        } catch (Exception e) {
            // Only exceptions thrown while building or subscribing the request land here, for
            // example from the session lookup; they are logged and the screen keeps whatever it
            // last showed.
            LogUtils.logError("Exception occurred while calling api", e);

        }

    }


    /**
     * Used by onTermsClicked; passes the current subscription as the subscription extra, without
     * the is_renew flag that the renew paths add.
     */
    public void openTerms() {
        Intent intent = new Intent(this, SubscriptionTermsActivity.class);
        intent.putExtra("subscription", subscription);
        startActivity(intent);
    }


    /**
     * Any expired value other than 1 also opens the renew flow on the terms screen.
     */
    private void onRenewClicked(View view) {
        // Logs the renew_subscription analytics event, with the screen name as a parameter, before
        // navigating.
        Bundle params = new Bundle();
        params.putString("Subscription_Screen", "renew_subscription");
        analytics.logEvent("renew_subscription", params);

        if(subscription.getExpired()==1){
            Intent intent = new Intent(this, SubscriptionTermsActivity.class);
            intent.putExtra("subscription", subscription);
            intent.putExtra("is_renew", true);
            startActivity(intent);
        }else{
            Intent intent = new Intent(this, SubscriptionTermsActivity.class);
            intent.putExtra("subscription", subscription);
            intent.putExtra("is_renew", true);
            startActivity(intent);
        }

    }

    private void onProfileHistoryClicked(View view) {
        new Bundle();
        Bundle params = new Bundle();
        params.putString("Profile_Screen", "subscription_history_click");
        analytics.logEvent("subscription_history_click", params);

        // Opens history without extras, so that screen gets nothing from the subscription loaded
        // here.
        Intent intent = new Intent(this, SubscriptionHistoryActivity.class);

        startActivity(intent);

    }

    private void onTermsClicked(View view) {

        openTerms();
    }

    /**
     * Branches on the expired flag: 0 logs cancel_subscription and opens the cancel screen with
     * the subscription; any other value, for example 1, logs renew_subscription and opens the
     * terms screen with is_renew set to true. The trial panel labels this same button from the
     * same flag.
     */
    private void onCancelOrRenewClicked(View view) {
        if(subscription.getExpired()==0){
            Bundle params = new Bundle();
            params.putString("Subscription_Screen", "cancel_subscription");
            analytics.logEvent("cancel_subscription", params);

            Intent intent = new Intent(this, CancelSubscriptionActivity.class);
            intent.putExtra("subscription", subscription);

            startActivity(intent);
        }else{
            Bundle params = new Bundle();
            params.putString("Subscription_Screen", "renew_subscription");
            analytics.logEvent("renew_subscription", params);
            Intent intent = new Intent(this, SubscriptionTermsActivity.class);
            intent.putExtra("subscription", subscription);
            intent.putExtra("is_renew", true);
            startActivity(intent);
        }
    }


    /**
     * Chooses a panel from the subs-already code: 0 draws the footer panel, 1 the header panel, 2
     * the info panel. The values exclude each other, so at most one branch runs; any other code
     * renders nothing and leaves the panels as they were.
     */
    private void renderSubscriptionState() {
        if(subscription.getSubsAlready()==0){
            renderNewState();
        }
        if(subscription.getSubsAlready()==1){
            renderTrialState();
        }
        if(subscription.getSubsAlready()==2){
            renderActiveState();
        }
    }

    private void renderActiveState() {
        // Each render method shows its own panel and hides the other two, so a state change
        // between fetches never leaves two panels visible.
        binding.infoItem.getRoot().setVisibility(View.VISIBLE);
        binding.footerItem.getRoot().setVisibility(View.GONE);
        binding.headerItem.getRoot().setVisibility(View.GONE);

        binding.infoItem.headingText.setText(subscription.getWhatYouGetHeading());
        binding.infoItem.nameText.setText(subscription.getSubscriptionResult().getName());
        binding.infoItem.validityText.setText(subscription.getSubscriptionResult().getValidityText());
        binding.infoItem.actionButton.setText(subscription.getSubscriptionResult().getValidityBtnText());

        // With expired 1 the label is shown and the date reads as an expiry; any other value hides
        // the label and shows the same date as a valid-till date.
        if(subscription.getExpired()==1){
            binding.infoItem.expiredLabel.setVisibility(View.VISIBLE);
            String expiredOn = getString(R.string.expired_on, subscription.getExpiredDate());
            binding.infoItem.expiredDateText.setText(expiredOn);
        }else{
            binding.infoItem.expiredLabel.setVisibility(View.GONE);
            String validOn = getString(R.string.valid_till, subscription.getExpiredDate());
            binding.infoItem.expiredDateText.setText(validOn);
        }

        // Runs after the branch, so the label text is the valid-on string in both cases; only its
        // visibility differs.
        binding.infoItem.expiredLabel.setText(getString(R.string.valid_on));

        String cancelOn = getString(R.string.cancel_on, subscription.getCancelDate());
        binding.infoItem.cancelDateText.setText(cancelOn);
        binding.infoItem.cancelLabel.setText(getString(R.string.cancel_on_label));
        binding.infoItem.subsLastText.setText(subscription.getSubsLastText());

        // A fresh vertical layout manager is set on every render before the shared adapter
        // receives the response's description.
        binding.infoItem.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.infoItem.recyclerView.setAdapter(adapter);
        adapter.setDescription(subscription.getResultDesc());
    }

    private void renderNewState() {
        binding.footerItem.getRoot().setVisibility(View.VISIBLE);
        binding.headerItem.getRoot().setVisibility(View.GONE);
        binding.infoItem.getRoot().setVisibility(View.GONE);

        // The footer panel uses the sub name, sub description and detail text rather than the name
        // and validity text used by the info panel.
        binding.footerItem.headingText.setText(subscription.getWhatYouGetHeading());
        binding.footerItem.subName.setText(subscription.getSubscriptionResult().getSubName());
        binding.footerItem.subDesc.setText(subscription.getSubscriptionResult().getSubDesc());
        binding.footerItem.detailDesc.setText(subscription.getSubscriptionResult().getDetailDesc());
        binding.footerItem.validityButton.setText(subscription.getSubscriptionResult().getValidityBtnText());

        binding.footerItem.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.footerItem.recyclerView.setAdapter(adapter);
        adapter.setDescription(subscription.getResultDesc());
    }

    private void renderTrialState() {
        binding.headerItem.getRoot().setVisibility(View.VISIBLE);
        binding.footerItem.getRoot().setVisibility(View.GONE);
        binding.infoItem.getRoot().setVisibility(View.GONE);

        binding.headerItem.headingText.setText(subscription.getWhatYouGetHeading());
        binding.headerItem.subName.setText(subscription.getSubscriptionResult().getSubName());
        binding.headerItem.validityText.setText(subscription.getSubscriptionResult().getValidityText());
        // Parses the saved sum as a double and formats it to two decimals with Locale.CANADA,
        // which uses a dot separator, so "12.5" becomes "12.50". A saved sum that is not numeric
        // makes parseDouble throw inside onComplete, outside the try in fetchSubscription.
        String savings = String.format(Locale.CANADA, "%.2f", Double.parseDouble(subscription.getSavedSum()));
        binding.headerItem.savedSumText.setText(getString(R.string.saving_amount,savings));
        binding.headerItem.subsLastText.setText(subscription.getSubsLastText());

        // The cancellation note is filled here in every case but made visible only in the
        // not-expired branch below.
        String expire = getString(R.string.your_membership_has_been_cancelled_and_will_expire_on, subscription.getExpiredDate());
        binding.headerItem.expiredNote.setText(expire);

        // The trial badge appears only when the trail status is exactly 1.
        if(subscription.getTrailStatus()==1){
            binding.headerItem.trialBadge.setVisibility(View.VISIBLE);
        }else{
            binding.headerItem.trialBadge.setVisibility(View.GONE);
        }

        // Expired 0 labels the button for renewal and shows the cancellation note; any other value
        // hides the note and labels the button for registering. The click handler for this button
        // branches on the same flag.
        if(subscription.getExpired()==0){
            binding.headerItem.cancelOrRenewButton.setText(getString(R.string.renew_subscription));
            binding.headerItem.expiredNote.setVisibility(View.VISIBLE);
            binding.headerItem.expiredLabel.setText(getString(R.string.actions_to_be_taken_on));
            String expireText = getString(R.string.valid_till, subscription.getExpiredDate());
            binding.headerItem.expiredDateText.setText(expireText);


        }else{
            binding.headerItem.expiredNote.setVisibility(View.GONE);
            binding.headerItem.expiredLabel.setText(getString(R.string.valid_on));
            String expireText = getString(R.string.expired_on, subscription.getExpiredDate());
            binding.headerItem.expiredDateText.setText(expireText);
            binding.headerItem.cancelOrRenewButton.setText(getString(R.string.register_now));
        }

        binding.headerItem.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.headerItem.recyclerView.setAdapter(adapter);
        adapter.setDescription(subscription.getResultDesc());

    }

    /**
     * Logs the same history-click event and opens the same history screen as
     * onProfileHistoryClicked, without extras.
     */
    private void openChat(View view) {
        new Bundle();
        Bundle params = new Bundle();
        params.putString("Profile_Screen", "subscription_history_click");
        analytics.logEvent("subscription_history_click", params);

        Intent intent = new Intent(this, SubscriptionHistoryActivity.class);
        startActivity(intent);
    }

    /**
     * Builds the request body from the session's api id and the subs and order ids of the loaded
     * subscription, so the user and the order data must both be present; a missing one throws
     * inside the try and is only logged.
     */
    public void cancelSubscription() {
        HashMap<String, Object> data = new HashMap<>();
        try {
            data.put("api_id", getUserSession().getUser().apiId);
            data.put("subs_id", subscription.getSubscriptionOrderData().getSubsId());
            data.put("order_id", subscription.getSubscriptionOrderData().getId());

            createApiService().cancelSubscription(data)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CancelSubscriptionResponse>() {
                        @Override
                        public void onNext(CancelSubscriptionResponse response) {

                            cancelResponse = response;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(binding.loader, e);
                        }

                        @Override
                        public void onComplete() {

                            // hideLoading runs before the check, so the blocking loader is removed
                            // whether or not the server accepted the cancellation.
                            binding.loader.hideLoading();

                            // Error code 0 counts as success and triggers a refetch, which redraws
                            // the panels; any other code shows the server message as a snackbar
                            // and leaves the screen unchanged.
                            if(cancelResponse.getError()==0){
                                fetchSubscription();
                            }else{
                                ErrorDisplay.showSnackbarMessage(SubscriptionHomeActivity.this, cancelResponse.getMessage());
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            disposables.add(disposable);
                            // The cancel requests use the blocking loader variant, unlike the
                            // plain one used by fetchSubscription.
                            binding.loader.showBlockingLoading();
                        }


                    });

        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);

        }

    }

    /**
     * This sends the same three keys as cancelSubscription plus the chosen option as
     * cancel_reason, and the callbacks work the same way. Only the endpoint differs.
     */
    @Override
    public void onOptionConfirmed(String option) {
        HashMap<String, Object> data = new HashMap<>();
        try {
            data.put("api_id", getUserSession().getUser().apiId);
            data.put("subs_id", subscription.getSubscriptionOrderData().getSubsId());
            data.put("order_id", subscription.getSubscriptionOrderData().getId());
            // The picked option is sent unchanged as the cancel reason; HashMap accepts a null
            // value, so a null option is sent as stored.
            data.put("cancel_reason", option);

            createApiService().cancelSubscriptionWithReason(data)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CancelSubscriptionResponse>() {
                        @Override
                        public void onNext(CancelSubscriptionResponse response) {

                            cancelResponse = response;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(binding.loader, e);
                        }

                        @Override
                        public void onComplete() {

                            binding.loader.hideLoading();

                            if(cancelResponse.getError()==0){
                                fetchSubscription();
                            }else{
                                ErrorDisplay.showSnackbarMessage(SubscriptionHomeActivity.this, cancelResponse.getMessage());
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            disposables.add(disposable);
                            binding.loader.showBlockingLoading();
                        }


                    });

        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);

        }

    }


}
