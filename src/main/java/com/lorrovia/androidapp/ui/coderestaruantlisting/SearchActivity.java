/*
 * Search screen for the selected city: each change to the search field fetches matching sections
 * from the API and shows them as section rows, and picking an entry either opens the restaurant
 * screen or returns the entry to the caller. Text changes drive getSearchData, which disposes the
 * previous request through mSearchDisposable before starting a new one. The response is held in
 * searchResponse between onNext and onComplete, where it is parsed and loaded into mBaseAdapter.
 * An emptied field cancels the request and shows the no-data status instead.
 */
package com.lorrovia.androidapp.ui.coderestaruantlisting;

import com.lorrovia.androidapp.ui.codes.codessearch.ClearableAutoCompleteTextView;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.UiUtils;
import com.lorrovia.androidapp.errors.EmptyStatus;
import com.lorrovia.androidapp.errors.ErrorHandler;
import com.lorrovia.androidapp.models.codessearch.CodeSearchListResponse;
import com.lorrovia.androidapp.models.codessearch.CodeSearchData;
import com.lorrovia.androidapp.models.codessearch.SearchList;
import com.lorrovia.androidapp.ui.base.BaseActivity;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public class SearchActivity extends BaseActivity implements FilterClickListener {

    private ImageView mImgBack;
    private LinearLayout mLayoutTitle;
    private TextView mTxvTitle;
    private LoaderLayout mLoaderLayout;
    private BaseAdapter<FilterClickListener> mBaseAdapter;
    ClearableAutoCompleteTextView autoCompleteTextView;
    SearchListAdapter adapter;
    private SearchList searchData;
    private CodeSearchListResponse codesSearchResponse, codeSearchResponse;
    /**
     * searchResponse carries a response from onNext to onComplete of the same request.
     */
    private Response<ResponseBody> searchResponse, filteredResponse;
    private Gson gson = new Gson();
    private ImageView mImgSearch;
    /**
     * The in-flight autofill request; it is disposed before each new request, when the field is
     * emptied and in onDestroy, so an outdated response does not reach the views.
     */
    private Disposable mSearchDisposable;
    List<CodeSearchData> codeSearchResults = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        contentOnly();

        RecyclerView rcvRestaurants = findViewById(R.id.rcv_codes_restaurant);
        mLoaderLayout = findViewById(R.id.ldl_code_restaurant);
        autoCompleteTextView = findViewById(R.id.search_bar);
        mImgBack = findViewById(R.id.img_back);
        mImgSearch = findViewById(R.id.img_search);
        mLayoutTitle = findViewById(R.id.layout_title);
        mTxvTitle = findViewById(R.id.txv_title);

        autoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field cancels the pending request, hides the clear button and empties
                // the list before showing the no-data status, so no earlier results stay on
                // screen.
                if (s.toString().equalsIgnoreCase("")) {
                    if (mSearchDisposable != null) mSearchDisposable.dispose();
                    autoCompleteTextView.hideClearButton();
                    mBaseAdapter.clear();
                    mBaseAdapter.notifyDataSetChanged();
                    mLoaderLayout.showStatus(EmptyStatus.NO_DATA);
                } else {
                    autoCompleteTextView.showClearButton();
                    // Every non-empty change starts a new request, and getSearchData drops the
                    // previous one first; typing "piz" sends three requests, and a response for
                    // "pi" that has not arrived before "z" is typed is discarded.
                    getSearchData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        rcvRestaurants.setFocusable(false);
        rcvRestaurants.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        mBaseAdapter = new BaseAdapter<>(this, this);
        // Only CodeSearchData is registered, so this list holds section rows. The entries are
        // nested inside each section.
        mBaseAdapter.register(CodeSearchData.class, new FilterHeaderViewManager());
        rcvRestaurants.setAdapter(mBaseAdapter);

        codeSearchResults = new ArrayList<>();

        autoCompleteTextView.setAdapter(adapter);
        // Lets the dropdown start filtering from the first typed character.
        autoCompleteTextView.setThreshold(1);
        // Focus and keyboard are requested at start so the user can type right away.
        autoCompleteTextView.requestFocus();
        UiUtils.showKeyBoard(this);
    }
    private void getSearchData() {
        try {
            // Drops the previous request so its callbacks cannot overwrite the results for the
            // newer text.
            if (mSearchDisposable != null) mSearchDisposable.dispose();
            String search_value = autoCompleteTextView.getText().toString();
            // Sends the selected city's id with the current field text; the request runs on the io
            // scheduler and its callbacks run on the main thread, where views may be touched.
            getApiService()
                    .getSearchAutoFill(getDataManager().getSelectedCodeCity().id,search_value)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mSearchDisposable = d;
                        }

                        @Override
                        public void onNext(Response<ResponseBody> response) {
                            searchResponse = response;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network and HTTP failures are passed to ErrorHandler together with
                            // the loader layout.
                            ErrorHandler.handleErrorStatus(mLoaderLayout, e);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                // Parsing waits for onComplete, after onNext has stored the
                                // response; getResponseJson and ensureNoError may throw, and any
                                // failure goes to the same error handler.
                                JSONObject jsonObject = getDataManager().getResponseJson(searchResponse);
                                getDataManager().ensureNoError(jsonObject);
                                codesSearchResponse = gson.fromJson(String.valueOf(jsonObject), CodeSearchListResponse.class);

                                // A non-empty result replaces the list's whole contents and
                                // reveals it; zero results show the no-data status.
                                if (codesSearchResponse.getResults().size() > 0) {
                                    mBaseAdapter.clear();
                                    mBaseAdapter.addAll(codesSearchResponse.getResults());
                                    mBaseAdapter.notifyDataSetChanged();
                                    mLoaderLayout.showContents();
                                } else {
                                    mLoaderLayout.showStatus(EmptyStatus.NO_DATA);
                                }
                            } catch (Exception e) {
                                ErrorHandler.handleErrorStatus(mLoaderLayout, e);
                            }
                        }


                    });
        } catch (Exception e) {
            // Exceptions thrown while building the request are only logged, leaving the list as it
            // was.
            e.printStackTrace();
        }

    }


    @Override
    public void onFilterClicked(SearchList data) {
        // getCallingActivity() is null when this screen was opened with startActivity rather than
        // startActivityForResult; then the picked entry goes to CodeRestaurantActivity under
        // "search_data", otherwise it is returned to the caller as RESULT_OK data under the same
        // key.
        if (getCallingActivity() == null) {
            Intent intent = new Intent(this, CodeRestaurantActivity.class);
            intent.putExtra("search_data", data);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("search_data", data);
            setResult(RESULT_OK, intent);
            finish();
        }
        // Both paths end by applying the closing transition and finishing the screen.
        closeScreenTransition(this);
        finish();
    }

    @Override
    public void onDestroy() {
        // Disposing here stops a pending response from updating views of a destroyed screen.
        if (mSearchDisposable != null) mSearchDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void hideKeyBoard() {
        UiUtils.hideKeyboard(this);
    }


}
