/*
 * Shows a confirmation screen for a placed codes order. onCreate inflates the AnimatedStatsBinding
 * layout, turns off navigation, clears the title, hides the cart, reads the
 * CodesOrderPlacedResponse passed in the intent and copies its order details into the labels. Back
 * navigation goes to CodesHomeActivity rather than to the previous screen.
 */
package com.lorrovia.androidapp.ui.codes.success;

import app.ui.binding.AnimatedStatsBinding;

import android.content.Intent;
import android.os.Bundle;

import app.ui.base.DrawerBaseActivity;

import transitions.ActivityTransitions;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.models.codesorder.CodesOrderPlacedResponse;
import com.lorrovia.androidapp.ui.codes.codeshome.CodesHomeActivity;

public class CodesSuccessActivity extends DrawerBaseActivity {
    /**
     * Intent extra key. Callers must store a serializable CodesOrderPlacedResponse under it before
     * starting this activity.
     */
    public static String EXTRA_ORDER_RESPONSE="order_response";

    private AnimatedStatsBinding binding;
    private CodesOrderPlacedResponse orderResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=AnimatedStatsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setNavigationEnabled(false);
        getTopBar().setTitle("");
        getTopBar().setShowNavCart(false);
        // There is no null check here, so the intent must carry the extra. populateViews
        // dereferences orderResponse right away.
        orderResponse= (CodesOrderPlacedResponse) getIntent().getSerializableExtra(EXTRA_ORDER_RESPONSE);
        populateViews();
    }


    private void populateViews() {
        binding.statLabel5.setText(orderResponse.getCodesOrderDetails().getRestaurantName());
        binding.statLabel1.setText(orderResponse.getCodesOrderDetails().getTransDate());
        // The total and discount amounts are passed as the format argument of the label_price
        // string resource. The restaurant name, date and transaction id are shown as returned.
        binding.statLabel8.setText(getString(R.string.label_price,orderResponse.getCodesOrderDetails().getTotalAmount()));
        binding.statLabel3.setText(getString(R.string.label_price,orderResponse.getCodesOrderDetails().getDiscountAmount()));
        binding.statLabel10.setText(orderResponse.getCodesOrderDetails().getTransactionId());
    }

    @Override
    protected void refreshContent() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent=new Intent(CodesSuccessActivity.this, CodesHomeActivity.class);
        // CLEAR_TOP finishes every activity above an existing CodesHomeActivity in the task before
        // that activity is shown.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        ActivityTransitions.applyCloseTransition(this);
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return new LoaderLayout(this);
    }
}
