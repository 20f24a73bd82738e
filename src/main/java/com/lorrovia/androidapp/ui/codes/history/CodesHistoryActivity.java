/*
 * Fetches the signed-in user's code transaction history and shows it in a vertical list, with a
 * loader and an empty-state view. onCreate builds the layout and adapter, then calls loadHistory.
 * loadHistory runs the request on the io scheduler and delivers its callbacks on the main thread.
 * The observer keeps the last emitted Response in a field, and only onComplete parses it, updates
 * the session and hands the list to the adapter. refreshContent repeats the same load, and
 * onDestroy disposes whichever subscription is current.
 */
package com.lorrovia.androidapp.ui.codes.history;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observer;
import codeshistory.CodesHistoryAdapter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.ui.base.DrawerBaseActivity;
import app.ui.binding.LoaderIncludeBinding;

import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.models.codestransactionhistory.CodesTransactionHistoryResponse;

import com.google.gson.Gson;

import app.error.ErrorDisplay;

import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

import retrofit2.Response;

public class CodesHistoryActivity extends DrawerBaseActivity {

    private CodesHistoryAdapter adapter;
    private final Gson gson = new Gson();
    /**
     * Set by onNext and read in onComplete, so parsing waits until the stream has ended.
     */
    private Response lastResponse;
    private LoaderIncludeBinding binding;
    /**
     * The subscription of the latest load, replaced on each new load and disposed in onDestroy.
     */
    private Disposable historyDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off drawer navigation and hides the cart action in the top bar for this screen.
        setNavigationEnabled(false);
        getTopBar().setTitle("Dining History");
        getTopBar().setShowNavCart(false);

        binding = LoaderIncludeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The adapter must exist before loadHistory, since onComplete submits the list through its
        // differ.
        adapter = new CodesHistoryAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        binding.recyclerView.setAdapter(adapter);
        // The first load starts right away; later loads come through refreshContent.
        loadHistory();
    }



    private void loadHistory() {
        try {
            // The user's apiId selects whose history is fetched. An exception thrown while
            // building the call is caught below and only logged, so the loader keeps whatever
            // state it had.
            createApiService().fetchCodesHistory(getUserSession().getUser().apiId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // Disposing the previous subscription drops an older request still
                            // running when a refresh starts, so its callbacks cannot overwrite the
                            // newer result.
                            if (historyDisposable != null) {
                                historyDisposable.dispose();
                            }
                            historyDisposable = disposable;
                            binding.loaderLayout.showLoading();
                        }

                        @Override
                        public void onNext(Object o) {
                            // Only the response is stored here; if several values arrived, the
                            // last one would be the one parsed.
                            storeResponse((Response) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(binding.loaderLayout, e);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                // The same parsed JSON both updates the session and feeds Gson
                                // below.
                                JSONObject json = getUserSession().parseResponse(lastResponse);
                                getUserSession().updateSession(json);
                                // String.valueOf turns the JSONObject into its JSON text for Gson.
                                CodesTransactionHistoryResponse response = gson.fromJson(String.valueOf(json), CodesTransactionHistoryResponse.class);
                                binding.loaderLayout.showContent();
                                // The included empty-state view is shown only when there is no history
                                if(response.getCodesTransactionHistoryList().size() > 0){
                                    binding.includedBinding.getRoot().setVisibility(View.GONE);
                                    adapter.differ.submitList(response.getCodesTransactionHistoryList());
                                }else{
                                    // The empty list is still submitted, so rows left from an
                                    // earlier load are cleared.
                                    adapter.differ.submitList(response.getCodesTransactionHistoryList());
                                    binding.includedBinding.getRoot().setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                // Parsing or mapping failures are shown in the loader layout just
                                // like network errors.
                                ErrorDisplay.showErrorInLayout(binding.loaderLayout, e);
                            }
                        }

                        public void storeResponse(Response response) {
                            lastResponse = response;
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    @Override
    protected void onDestroy() {
        // Null when no load has subscribed yet.
        if (historyDisposable != null) {
            historyDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void refreshContent() {
        // Reruns the same request; onSubscribe disposes the previous one.
        loadHistory();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        // Lets the base activity reach this screen's loader.
        return binding.loaderLayout;
    }
}
