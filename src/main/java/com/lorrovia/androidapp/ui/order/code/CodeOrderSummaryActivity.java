/*
 * Shows an order summary screen. It only inflates its layout and sets up the top bar, with menu
 * navigation off, the cart hidden and an empty title. It loads no data, and refreshContent does
 * nothing.
 */
package com.lorrovia.androidapp.ui.order.code;

import android.os.Bundle;

import app.ui.base.DrawerBaseActivity;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

public class CodeOrderSummaryActivity extends DrawerBaseActivity {

	@Override
	protected void refreshContent() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_code_order_summary);
		getTopBar().setMenuNavEnabled(false);
		getTopBar().setShowNavCart(false);
		getTopBar().setTitle("");

	}

	@Override
	protected LoaderLayout getLoaderLayout() {
		return new LoaderLayout(this);
	}

}
