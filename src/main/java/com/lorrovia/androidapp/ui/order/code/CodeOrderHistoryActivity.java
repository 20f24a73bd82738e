/*
 * Loads a user's paid-code transactions and top-ups and shows them as two tabs, "Paid" and
 * "TopUp", in a ViewPager. callHistoryApis zips both history requests, keeps the combined array
 * from onNext, and in onComplete turns each Response into JSON and then into model objects with
 * Gson. bindHistoryLists copies the lists into fields and only then sets the pager adapter, whose
 * getItem builds each tab fragment from those fields. Every subscription goes into a
 * CompositeDisposable that is disposed in onDestroy, and refreshContent reruns the whole load.
 */
package com.lorrovia.androidapp.ui.order.code;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.error.ErrorDisplay;
import app.history.CodesTransactionHistoryFragment;
import app.history.TopUpHistoryFragment;
import app.ui.base.DrawerBaseActivity;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.models.codestransactionhistory.CodesTransactionHistoryResponse;
import com.lorrovia.androidapp.models.codestransactionhistory.TopUpHistoryResponse;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Response;

public class CodeOrderHistoryActivity extends DrawerBaseActivity {
	private LoaderLayout loaderLayout;
	
	private RecyclerView historyList;
	
	private ViewPager viewPager;

	private TabLayout tabLayout;

	private com.google.gson.Gson gson = new com.google.gson.Gson();

	/**
	 * Holds the zip output. Index 0 is the transaction history Response and index 1 is the top-up
	 * Response, following the order in which the observables are added.
	 */
	private Object[] apiResults;

	/**
	 * Set by the second, standalone history request in callHistoryApis.
	 */
	private Response responseHolder;

	/**
	 * Collects every subscription made here, so onDestroy can dispose them and stop callbacks
	 * after the screen is gone.
	 */
	private final CompositeDisposable disposables = new CompositeDisposable();

	// Transaction list holder
	private CodesTransactionHistoryResponse transactionHistory;
	
	private TopUpHistoryResponse topUpHistory;
	
	/**
	 * Filled by bindHistoryLists and read by TabsAdapter.getItem, so both lists must be set before
	 * the adapter is attached.
	 */
	private List topUpTransactions, paidTransactions;

	/**
	 * The page count and titles come from addFragment calls. The fragment objects passed in are
	 * only counted, because getItem creates new fragments from the activity's lists.
	 */
	class TabsAdapter extends FragmentStatePagerAdapter {
		private final List fragments = new ArrayList();
		private final List titles = new ArrayList();

		public TabsAdapter(FragmentManager manager) {
			super(manager);
		}

		@Override
		public Fragment getItem(int i) {
			// Position 0 is the paid tab and position 1 is the top-up tab, matching the order in
			// which setupPager adds "Paid" and "TopUp". Each branch sets the fragment class's
			// static list before creating the instance.
			if (i == 1) {
				TopUpHistoryFragment.topUpList = topUpTransactions;
				return TopUpHistoryFragment.newInstance(topUpTransactions);
			} else if (i == 0) {
				CodesTransactionHistoryFragment.transactionList = paidTransactions;
				return CodesTransactionHistoryFragment.newInstance(paidTransactions);
			} else
				return null;
		}

		@Override
		public int getCount() {
			// This is 2 after setupPager, so the pager asks getItem only for positions 0 and 1.
			return fragments.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// titles is a raw List, so the stored String is cast back on the way out.
			return (CharSequence) titles.get(position);
		}

		public void addFragment(Fragment fragment, String title) {
			fragments.add(fragment);
			titles.add(title);
		}
	}

	private void callHistoryApis() {
		try {
			List observables = new ArrayList<>();

			// History list Api
			observables.add(createApiService().getCodesTransactionHistory(getUserSession().getUser().apiId)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread()));

			// Top Up history list Api
			observables.add(createApiService().getTopUpHistory(getUserSession().getUser().apiId)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread()));

			// zip waits for one item from each request and emits them together as one Object
			// array. If either request fails, onError shows the error instead.
			Observable.zip(observables, results -> {
				return (Object[]) results;
			}).subscribe(new Observer() {
				@Override
				public void onComplete() {
					// This relies on onNext having stored apiResults first. Any parse failure is
					// logged and shown in the loader layout.
					try {
						// Each Response goes through the session's parseResponse to a JSONObject,
						// and Gson maps that object's string form onto the model class.
						JSONObject historyObj = getUserSession().parseResponse((Response) apiResults[0]);

						JSONObject topUpObj = getUserSession().parseResponse((Response) apiResults[1]);

						transactionHistory = gson.fromJson(String.valueOf(historyObj), CodesTransactionHistoryResponse.class);

						topUpHistory = gson.fromJson(String.valueOf(topUpObj), TopUpHistoryResponse.class);

						bindHistoryLists();

					} catch (Exception ex) {
						LogUtils.logError("Exception occurred while calling api", ex);
						ErrorDisplay.showErrorInLayout(loaderLayout, ex);
						// Returning here skips hideLoading, so the error stays shown in the loader
						// layout.
						return;
					}

					// The loader is hidden only after the pages have been bound.
					loaderLayout.hideLoading();

				}

				@Override
				public void onNext(Object o) {
					storeResults((Object[]) o);
				}

				@Override
				public void onSubscribe(Disposable d) {
					disposables.add(d);
					// Loading is shown as soon as the subscription starts, before either request
					// returns.
					loaderLayout.showLoading();
				}

				public void storeResults(Object[] response) {
					apiResults = response;
				}

				@Override
				public void onError(Throwable e) {
					ErrorDisplay.showErrorInLayout(loaderLayout, e);
				}
			});
		} catch (Exception ex) {
			LogUtils.logError("Exception occurred while calling api", ex);
		}

		// A second transaction-history request runs on its own, outside the zip. Its Response is
		// only stored in responseHolder, and its onSubscribe shows the loader again.
		try {
			createApiService().getCodesTransactionHistory(getUserSession().getUser().apiId).subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
				@Override
				public void onComplete() {
				}

				@Override
				public void onNext(Object o) {
					storeResponse((Response) o);
				}

				@Override
				public void onSubscribe(Disposable d) {
					disposables.add(d);
					loaderLayout.showLoading();
				}

				public void storeResponse(Response response) {
					responseHolder = response;
				}

				@Override
				public void onError(Throwable e) {
					ErrorDisplay.showErrorInLayout(loaderLayout, e);
				}
			});
		} catch (Exception ex) {
			LogUtils.logError("Exception occurred while calling api", ex);
		}
	}

	/**
	 * Called only from onComplete after both responses parse, so transactionHistory and
	 * topUpHistory are set by this point.
	 */
	private void bindHistoryLists() {
		paidTransactions = transactionHistory.getCodesTransactionHistoryList();
		
		topUpTransactions = topUpHistory.getTopUpHistoryDataList();
		
		setupPager(viewPager);

	}
	
	private void setupPager(ViewPager viewPager) {
		// A new adapter replaces any earlier one each time the data loads, for example after
		// refreshContent.
		TabsAdapter adapter = new TabsAdapter(getSupportFragmentManager());
		adapter.addFragment(new CodesTransactionHistoryFragment(), "Paid");
		adapter.addFragment(new TopUpHistoryFragment(), "TopUp");
		viewPager.setAdapter(adapter);
	}

	@Override
	protected void refreshContent() {
		// Reruns both requests and rebuilds the pager once they complete.
		callHistoryApis();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_top_up_history);
		getTopBar().setShowNavCart(false);
		getTopBar().setTitle(R.string.title_order_history);
		setNavigationEnabled(false);

		historyList = findViewById(R.id.list_top_up_history);
		loaderLayout = findViewById(R.id.loader_layout);
		viewPager = findViewById(R.id.view_pager);
		tabLayout = findViewById(R.id.tab_layout);
		// The tabs take their titles from the adapter's getPageTitle once setupPager attaches the
		// adapter.
		tabLayout.setupWithViewPager(viewPager);

		callHistoryApis();

	}

	@Override
	protected void onDestroy() {
		// Disposes before super.onDestroy, so pending requests stop calling back into the loader
		// and pager.
		disposables.dispose();
		super.onDestroy();
	}

	@Override
	protected LoaderLayout getLoaderLayout() {
		return loaderLayout;
	}

}
