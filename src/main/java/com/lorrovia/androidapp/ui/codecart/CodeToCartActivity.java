/*
 * Shows a cart screen for a code product and loads that product's details from the API. It reads
 * the product, restaurant and branch from the launching intent, fills a vertical list and a
 * horizontal carousel with empty items, and starts the fetch. The fetch subscribes on an IO thread
 * and delivers on the main thread. onNext only stores the raw response, and onComplete parses it,
 * checks its status and converts it into productDetails with Gson. The loader layout switches from
 * loading to content or to an error. refreshContent repeats the same fetch, and the checkout
 * button opens the checkout screen.
 */
package com.lorrovia.androidapp.ui.codecart;

import binders.MyCodesBinder;
import binders.TestListAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.core.discretescrollview.DiscreteScrollView;
import com.lorrovia.androidapp.core.discretescrollview.InfiniteScrollAdapter;
import com.lorrovia.androidapp.core.discretescrollview.Orientation;
import com.lorrovia.androidapp.models.MyCodes;
import com.lorrovia.androidapp.models.TestModelList;
import com.lorrovia.androidapp.models.codeproductdetails.CodeProductDetailsResponse;
import com.lorrovia.androidapp.models.coderestaurant.CodeBranchDetails;
import com.lorrovia.androidapp.models.coderestaurant.CodeRestaurantDetails;
import com.lorrovia.androidapp.models.coderestaurant.CodesAvailable;
import com.lorrovia.androidapp.ui.cart.CodeCheckoutActivity;

import app.ui.base.DrawerBaseActivity;

import app.ui.reviewgallery.TabKeys;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.error.ErrorDisplay;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;

import org.json.JSONObject;

import retrofit2.Response;

import com.lorrovia.androidapp.core.discretescrollview.transform.ScaleTransformer;

import com.google.gson.Gson;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import transitions.ActivityTransitions;

public class CodeToCartActivity extends DrawerBaseActivity implements View.OnClickListener,
        DiscreteScrollView.OnItemChangedListener {

    private RadioButton toggleRadio;

    private Gson               gson           = new Gson();
    private CodeProductDetailsResponse productDetails;
    /**
     * Raw response from the latest fetch, written in onNext and read in onComplete. If a call
     * completes without emitting, it still holds the previous call's value, or null on the first
     * call.
     */
    private Response           response;
    private LoaderLayout       loader;
    /**
     * Holds the fetch subscription so onDestroy can cancel it. Once disposed, any disposable added
     * later is disposed immediately.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private void loadProductDetails() {

        // Needs restaurantDetails and codesAvailable from the intent, which is why onCreate calls
        // this last. If building the request throws, for example because an extra is missing, the
        // exception is only logged and the loader keeps its current state.
        try {
            createApiService().getCodeProductDetails(getUserSession().getUser().apiId,
                    restaurantDetails.getId(), codesAvailable.getId(),
                    codesAvailable.getProductType())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        loader.showLoading();
                    }

                    @Override
                    public void onNext(Object data) {
                        handleResponse((Response) data);
                    }

                    public void handleResponse(Response data) {
                        response = data;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ErrorDisplay.showErrorInLayout(loader,throwable);
                    }

                    @Override
                    public void onComplete() {
                        // Any exception from parsing, the status check or Gson lands in the catch,
                        // which shows the error in the loader instead of the content.
                        try {
                            JSONObject jsonObject = getUserSession().parseResponse(response);
                            getUserSession().checkStatus(jsonObject);

                            // String.valueOf turns the JSONObject back into JSON text so Gson can
                            // map it onto CodeProductDetailsResponse.
                            productDetails = gson.fromJson(String.valueOf(jsonObject),
                                    CodeProductDetailsResponse.class);

                            loader.showContent();
                        } catch (Exception e) {
                            ErrorDisplay.showErrorInLayout(loader, e);
                        }
                    }
                });
        } catch (Exception exp) {
            LogUtils.logError("Exception occurred while calling api", exp);
        }
    }

    @Override protected void refreshContent() {
        loadProductDetails();
    }

    /**
     * Tracks whether detailsLayout is visible. It is kept separately because clicking a
     * RadioButton can check it but never uncheck it.
     */
    private boolean expanded = false;
    private LinearLayout detailsLayout;

    @Override public void onItemChanged(RecyclerView.ViewHolder viewHolder, int adapterPosition) {

    }

    /**
     * Trace: the first click checks the radio, and expanded is false, so the details are shown and
     * expanded becomes true. On the second click the radio stays checked, so the details are
     * hidden, the radio is unchecked and expanded resets to false. The two clicks alternate like
     * this.
     */
    private void toggleDetails(View view) {

        if (toggleRadio.isChecked()) {

            if (expanded) {
                detailsLayout.setVisibility(View.GONE);
                toggleRadio.setChecked(false);
                expanded = false;
            } else {
                toggleRadio.setChecked(true);
                detailsLayout.setVisibility(View.VISIBLE);
                expanded = true;
            }
        }
    }

    private InfiniteScrollAdapter          scrollAdapter;
    private DiscreteScrollView             cartScroller;
    private MultiTypeAdapter               adapter;
    private CodesAvailable codesAvailable;
    private CodeRestaurantDetails        restaurantDetails;
    private CodeBranchDetails branchDetails;

    /**
     * Calls finish and the back transition after super, so the custom animation replaces the
     * default one.
     */
    @Override public void onBackPressed() {
        super.onBackPressed();
        finish();
        ActivityTransitions.animateBack(this);
    }

    @Override public void onClick(View view) {

        switch (view.getId()) {
            // Checkout is the only click this listener acts on; every other id falls through to
            // default.
            case R.id.checkout:
                startActivity(new Intent(this, CodeCheckoutActivity.class));
                overridePendingTransition(R.anim.app_slide_in_right, R.anim.app_slide_out_left);
                break;
            default:
                break;
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_cart);
        getTopBar().setShowNavCart(false);
        getTopBar().setTitle("");

        // The three extras are cast from the intent's serializable extras. A missing extra gives
        // null, which later breaks loadProductDetails inside its outer try.
        codesAvailable = (CodesAvailable)
                getIntent().getSerializableExtra(TabKeys.productKey);
        restaurantDetails = (CodeRestaurantDetails)
                getIntent().getSerializableExtra(TabKeys.restDetailsKey);

        branchDetails = (CodeBranchDetails)
                getIntent().getSerializableExtra(TabKeys.branchDetailsKey);

        loader = findViewById(R.id.details_loader);

        TextView   checkoutButton = findViewById(R.id.checkout);
        RecyclerView cartItemView = findViewById(R.id.cart_items);

        cartItemView.setLayoutManager(new LinearLayoutManager(this));

        toggleRadio   = findViewById(R.id.radio_button);
        detailsLayout = findViewById(R.id.cart_details);

        // The same MultiTypeAdapter class is used for saved cards in the top-up screen. Here only
        // MyCodes is registered, bound by MyCodesBinder.
        adapter = new MultiTypeAdapter(this,this);
        adapter.register(MyCodes.class, new MyCodesBinder());

        cartItemView.setAdapter(adapter);

        // Placeholder items
        adapter.add(new MyCodes());
        adapter.add(new MyCodes());
        adapter.add(new MyCodes());
        adapter.notifyDataSetChanged();

        List<TestModelList> testListData = new ArrayList<>();

        // Builds six empty TestModelList items to back the carousel.
        for (int i = 0; i < 6; i++) {
            TestModelList item = new TestModelList();
            testListData.add(item);
        }

        cartScroller = findViewById(R.id.cart_scroller);

        cartScroller.setOrientation(Orientation.HORIZONTAL);

        cartScroller.addOnItemChangedListener(this);
        // The carousel receives the InfiniteScrollAdapter wrapper, not the TestListAdapter itself.
        scrollAdapter = InfiniteScrollAdapter.wrap(new TestListAdapter(testListData));
        cartScroller.setAdapter(scrollAdapter);
        // Items are scaled by ScaleTransformer, configured with a minimum scale of 0.6f.
        cartScroller.setItemTransformer(new ScaleTransformer.Builder().setMinScale(0.6f).build());

        // Starts unchecked so that it agrees with expanded being false.
        toggleRadio.setChecked(false);

        checkoutButton.setOnClickListener(this);
        toggleRadio.setOnClickListener(v -> toggleDetails(v));

        // Runs after the extras and the loader view are assigned, because the request and its
        // callbacks use both.
        loadProductDetails();
    }

    @Override
    protected void onDestroy() {
        // dispose, unlike clear, also makes the container refuse further subscriptions.
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * Hands the base class the same loader that the fetch callbacks update.
     */
    @Override
    protected LoaderLayout getLoaderLayout() {
        return loader;
    }
}
