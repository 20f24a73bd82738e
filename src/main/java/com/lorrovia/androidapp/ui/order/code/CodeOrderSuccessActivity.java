/*
 * Shows the receipt after a code order paid from balance. onCreate reads the placed-order response
 * and the deducted-balance string from the launching Intent, finds the views, and calls
 * showOrderDetails. That method fills in the order fields, hides the free-dish section and shows
 * the deducted balance as it was passed in. Pressing back returns to the codes home screen.
 */
package com.lorrovia.androidapp.ui.order.code;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

public class CodeOrderSuccessActivity extends DrawerBaseActivity {
	private CodeRestaurantDetails restaurantDetails;

	private CodeBranchDetails branchDetails;

	private CodesOrderPlacedResponse orderResponse;

	/**
	 * Read from the "deducted_bal" extra and shown as is, without the rupees_txt formatting used
	 * for the total.
	 */
	private String deductedBalance;

	private TextView transactionIdView, totalAmountView, successMessageView, extraView, deductedBalanceView, restaurantBranchView,
			transDateView;

	private LinearLayout layoutContainer;

	public static String orderResponseKey = "order_response";
	
	/**
	 * Needs orderResponse and every view to be set, so onCreate calls it last. A missing response
	 * extra makes the first getter throw.
	 */
	private void showOrderDetails() {
		transDateView.setText(orderResponse.getCodesOrderDetails().getTransDate());
		restaurantBranchView
				.setText((orderResponse.getCodesOrderDetails().getRestaurantName()) + ", " + (orderResponse.getCodesOrderDetails().getBranchName()));
		transactionIdView.setText(orderResponse.getCodesOrderDetails().getTransactionId());
		totalAmountView.setText(getResources().getString(R.string.rupees_txt, orderResponse.getCodesOrderDetails().getTotalAmount()));
		successMessageView.setText(orderResponse.getSuccessMessage());
		// GONE hides the free-dish section and also removes the space it would take in the layout.
		layoutContainer.setVisibility(View.GONE);
		// If the "deducted_bal" extra is absent, deductedBalance is null and the TextView shows
		// empty text.
		deductedBalanceView.setText(deductedBalance);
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
		Intent restartIntent = new Intent(CodeOrderSuccessActivity.this, CodesHomeActivity.class);
		restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(restartIntent);
		finish();
		ActivityTransitions.applyExitTransition(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_codes_order_success);
		getTopBar().setShowNavCart(false);
		getTopBar().setTitle("");
		restaurantDetails = (CodeRestaurantDetails) getIntent().getSerializableExtra(TabKeys.restDetailsKey);
		branchDetails = (CodeBranchDetails) getIntent().getSerializableExtra(TabKeys.branchDetailsKey);
		orderResponse = (CodesOrderPlacedResponse) getIntent().getSerializableExtra(orderResponseKey);
		// The key must match the one the launching screen uses; it is not shared through a
		// constant.
		deductedBalance = getIntent().getStringExtra("deducted_bal");

		transactionIdView = findViewById(R.id.text_transaction_id);
		deductedBalanceView = findViewById(R.id.text_deducted_balance);
		totalAmountView = findViewById(R.id.text_total_amount);
		successMessageView = findViewById(R.id.text_success_message);
		extraView = findViewById(R.id.text_extra_saved);
		layoutContainer = findViewById(R.id.free_dish_layout);
		restaurantBranchView = findViewById(R.id.text_restaurant_branch_name);
		transDateView = findViewById(R.id.text_trans_date);
		showOrderDetails();

	}

	@Override
	protected LoaderLayout getLoaderLayout() {
		// Returns a new LoaderLayout that is not part of the inflated layout.
		return new LoaderLayout(this);
	}

}
