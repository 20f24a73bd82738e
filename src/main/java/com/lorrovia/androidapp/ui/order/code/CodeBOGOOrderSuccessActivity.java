/*
 * Shows the receipt after a buy-one-get-one code order. onCreate reads the placed-order response
 * and the verified voucher from the launching Intent, finds the views, and then calls
 * showOrderDetails once to fill them in. The date, restaurant and branch, transaction id and
 * success message come from the order response, while the total, payable and discount amounts come
 * from the voucher details. Pressing back leads to the codes home screen.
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
import com.lorrovia.androidapp.models.codediscount.VerifyDiscountVoucher;
import com.lorrovia.androidapp.models.coderestaurant.CodeBranchDetails;
import com.lorrovia.androidapp.models.coderestaurant.CodeRestaurantDetails;
import com.lorrovia.androidapp.models.codesorder.CodesOrderPlacedResponse;
import com.lorrovia.androidapp.ui.codes.codeshome.CodesHomeActivity;
import transitions.ActivityTransitions;

public class CodeBOGOOrderSuccessActivity extends DrawerBaseActivity {
	private CodeRestaurantDetails restaurantDetails;

	private CodeBranchDetails branchDetails;

	private CodesOrderPlacedResponse orderResponse;

	private String freeDish;

	private VerifyDiscountVoucher voucherDetails;

	private TextView transactionIdView, totalAmountView, successMessageView, payableAmountView, discountAmountView,
			restaurantBranchView, extraTextView, transDateView;
	private LinearLayout freeDishLayout;

	/**
	 * Intent extra key for the CodesOrderPlacedResponse. onCreate reads it back with
	 * getSerializableExtra, so the sender must use the same key.
	 */
	public static String orderResponseKey = "order_response";

	/**
	 * Needs orderResponse and voucherDetails to be read and every view to be found first, which is
	 * why onCreate calls it last. If either extra is missing, getSerializableExtra returns null
	 * and the getters here throw.
	 */
	private void showOrderDetails() {
		transDateView.setText(orderResponse.getCodesOrderDetails().getTransDate());
		// Joins the restaurant and branch names with a comma, so restaurant "A" and branch "B"
		// show as "A, B".
		restaurantBranchView
				.setText((orderResponse.getCodesOrderDetails().getRestaurantName()) + ", " + (orderResponse.getCodesOrderDetails().getBranchName()));
		transactionIdView.setText(orderResponse.getCodesOrderDetails().getTransactionId());
		// Each amount is passed as the format argument of the rupees_txt resource, so all three
		// amounts share one currency format.
		totalAmountView.setText(getResources().getString(R.string.rupees_txt, voucherDetails.getTotalAmount()));
		successMessageView.setText(orderResponse.getSuccessMessage());
		payableAmountView.setText(getResources().getString(R.string.rupees_txt, voucherDetails.getPayableAmount()));
		discountAmountView.setText(getResources().getString(R.string.rupees_txt, voucherDetails.getDiscountAmount()));
	}

	@Override
	protected void refreshContent() {

	}

	/**
	 * Back always returns to CodesHomeActivity. FLAG_ACTIVITY_CLEAR_TOP removes the activities
	 * above an existing home instance, so the order screens are not left on the stack.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent restartIntent = new Intent(CodeBOGOOrderSuccessActivity.this, CodesHomeActivity.class);
		restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(restartIntent);
		finish();
		ActivityTransitions.applyExitTransition(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_codes_bogo_order_success);
		getTopBar().setShowNavCart(false);
		getTopBar().setTitle("");
		// The restaurant and branch extras use the shared TabKeys constants. The free dish and
		// voucher extras use the literal keys "free_dish" and "verify_voucher", which the sender
		// must match exactly.
		restaurantDetails = (CodeRestaurantDetails) getIntent().getSerializableExtra(TabKeys.restDetailsKey);
		branchDetails = (CodeBranchDetails) getIntent().getSerializableExtra(TabKeys.branchDetailsKey);
		orderResponse = (CodesOrderPlacedResponse) getIntent().getSerializableExtra(orderResponseKey);
		freeDish = getIntent().getStringExtra("free_dish");
		voucherDetails = (VerifyDiscountVoucher) getIntent().getSerializableExtra("verify_voucher");

		transactionIdView = findViewById(R.id.text_transaction_id);
		extraTextView = findViewById(R.id.text_deducted_balance);
		totalAmountView = findViewById(R.id.text_total_amount);
		successMessageView = findViewById(R.id.text_success_message);
		payableAmountView = findViewById(R.id.text_extra_saved);
		discountAmountView = findViewById(R.id.text_discount_amount);
		restaurantBranchView = findViewById(R.id.text_restaurant_branch_name);
		transDateView = findViewById(R.id.text_trans_date);
		freeDishLayout = findViewById(R.id.free_dish_layout);
		// Runs only after every view is found, because showOrderDetails writes to them directly.
		showOrderDetails();

	}

	@Override
	protected LoaderLayout getLoaderLayout() {
		// Gives the base class a new LoaderLayout instead of one from the inflated layout. Nothing
		// in this class shows or hides loading.
		return new LoaderLayout(this);
	}

}
