/*
 * Shows the receipt after a discount code order. onCreate reads the placed-order response from the
 * launching Intent, finds the views and calls showOrderDetails. That method takes every shown
 * value from the order details in the response, including the total and discount amounts. Pressing
 * back returns to the codes home screen.
 */
package com.lorrovia.androidapp.ui.order.code;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.base.DrawerBaseActivity;
import app.ui.reviewgallery.TabKeys;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.models.coderestaurant.CodeBranchDetails;
import com.lorrovia.androidapp.models.coderestaurant.CodeRestaurantDetails;
import com.lorrovia.androidapp.models.codesorder.CodesOrderPlacedResponse;
import com.lorrovia.androidapp.ui.codes.codeshome.CodesHomeActivity;
import transitions.ActivityTransitions;

public class CodeDiscOrderSuccessActivity extends DrawerBaseActivity {
	private CodeRestaurantDetails restaurantDetails;

	private CodeBranchDetails branchDetails;

	private CodesOrderPlacedResponse orderResponse;

	private TextView transactionIdView, totalAmountView, successMessageView, extraView, discountAmountView, restaurantBranchView,
			transDateView;

	private LinearLayout layoutContainer;

	/**
	 * Intent extra key for the CodesOrderPlacedResponse. The launching screen must put the
	 * response under this same key.
	 */
	public static String orderResponseKey = "order_response";
	
	/**
	 * Needs orderResponse and the views to be set, so onCreate calls it last. A missing response
	 * extra leaves orderResponse null, and the first getter here throws.
	 */
	private void showOrderDetails() {
		transDateView.setText(orderResponse.getCodesOrderDetails().getTransDate());
		restaurantBranchView
				.setText((orderResponse.getCodesOrderDetails().getRestaurantName()) + ", " + (orderResponse.getCodesOrderDetails().getBranchName()));
		transactionIdView.setText(orderResponse.getCodesOrderDetails().getTransactionId());
		totalAmountView.setText(getResources().getString(R.string.rupees_txt, orderResponse.getCodesOrderDetails().getTotalAmount()));
		successMessageView.setText(orderResponse.getSuccessMessage());
		// The discount amount appears in the text_deducted_balance view, because onCreate binds
		// discountAmountView to that id.
		discountAmountView.setText(getResources().getString(R.string.rupees_txt, orderResponse.getCodesOrderDetails().getDiscountAmount()));
	}

	@Override
	protected void refreshContent() {

	}

	/**
	 * Back always returns to CodesHomeActivity. FLAG_ACTIVITY_CLEAR_TOP removes any activities
	 * above an existing home instance, and finish() drops this screen.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent restartIntent = new Intent(CodeDiscOrderSuccessActivity.this, CodesHomeActivity.class);
		restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(restartIntent);
		finish();
		ActivityTransitions.applyExitTransition(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_codes_disc_order_success);
		getTopBar().setShowNavCart(false);
		getTopBar().setTitle("");
		// The restaurant and branch details are read here, but showOrderDetails uses only the
		// order response.
		restaurantDetails = (CodeRestaurantDetails) getIntent().getSerializableExtra(TabKeys.restDetailsKey);
		branchDetails = (CodeBranchDetails) getIntent().getSerializableExtra(TabKeys.branchDetailsKey);
		orderResponse = (CodesOrderPlacedResponse) getIntent().getSerializableExtra(orderResponseKey);

		transactionIdView = findViewById(R.id.text_transaction_id);
		discountAmountView = findViewById(R.id.text_deducted_balance);
		totalAmountView = findViewById(R.id.text_total_amount);
		successMessageView = findViewById(R.id.text_success_message);
		extraView = findViewById(R.id.text_extra_saved);
		restaurantBranchView = findViewById(R.id.text_restaurant_branch_name);
		transDateView = findViewById(R.id.text_trans_date);
		layoutContainer = findViewById(R.id.free_dish_layout);
		// Runs after all findViewById calls, because showOrderDetails writes to the views without
		// null checks.
		showOrderDetails();
	}

	@Override
	protected LoaderLayout getLoaderLayout() {
		// Returns a new LoaderLayout that is not part of the inflated layout.
		return new LoaderLayout(this);
	}

}
