/*
 * Shows a list of search results passed in through fragment arguments and turns taps on them into
 * navigation. newInstance stores the list and an isAll flag in a Bundle, and onCreateView reads
 * both back, registers RestListViewManager to draw each SearchData row and fills the adapter. A
 * row tap calls onDataClick, which opens a cuisine screen or a restaurant menu and finishes the
 * host activity. The add button calls onAddClick, which posts one item to the cart and then opens
 * either the choice picker or the menu. mRestaurantId is set before the picker starts and is read
 * in onActivityResult when the picker returns.
 */
package com.lorrovia.androidapp.ui.home.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.data.api.ApiClient;
import com.lorrovia.androidapp.data.api.ApiService;
import com.lorrovia.androidapp.data.api.JSONParse;
import com.lorrovia.androidapp.errors.ErrorHandler;
import com.lorrovia.androidapp.models.ResAddToCart;
import com.lorrovia.androidapp.models.restaurantlist.FavouriteChoiceData;
import com.lorrovia.androidapp.models.restaurantmenu.MenuItem;
import com.lorrovia.androidapp.models.restsearch.SearchData;
import com.lorrovia.androidapp.ui.choice.ChoiceSelectionActivity;
import com.lorrovia.androidapp.ui.home.FavouriteChoiceActivity;
import com.lorrovia.androidapp.ui.restaurant.RestaurantMenuActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public class RestListFragment extends Fragment {
    private RecyclerView mRcvRestList;
    private BaseAdapter<RestListFragment> mAdapter;
    /**
     * Rows shown by the adapter, read from the "search_data" argument in onCreateView and null
     * until then.
     */
    public List<SearchData> mSearchData;
    /**
     * Read from the "is_all" argument in onCreateView and null before it, so getIsAll must not be
     * called earlier or unboxing throws NullPointerException.
     */
    private Boolean isAll;
    private LoaderLayout mLoaderLayout;
    /**
     * Request code for the choice picker, matched in onActivityResult.
     */
    private int REQ_CHOICE = 30;
    /**
     * Set only when the cart call asks for a choice, so onActivityResult knows which restaurant
     * menu to reopen.
     */
    private String mRestaurantId;
    private MenuItem mMenuItem;

    /**
     * The list is cast to Serializable for the Bundle, so the caller must pass a serializable List
     * implementation such as ArrayList, or the cast throws ClassCastException.
     */
    public static RestListFragment newInstance(List<SearchData> searchData, boolean isAll) {
        RestListFragment fragment = new RestListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("search_data", (Serializable) searchData);
        bundle.putBoolean("is_all", isAll);
        fragment.setArguments(bundle);
        return fragment;
    }

    public RestListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_rest_list_fragment, container, false);
        // getArguments() is only set by newInstance, so a fragment built with the bare constructor
        // fails here with NullPointerException.
        mSearchData = (List<SearchData>) getArguments().getSerializable("search_data");
        isAll = getArguments().getBoolean("is_all");
        mRcvRestList = (RecyclerView) view.findViewById(R.id.rcv_rest_list);
        mLoaderLayout = (LoaderLayout) view.findViewById(R.id.ll_search);

        // The fragment itself is the adapter's state, which reaches RestListViewManager.bindData
        // as the object that receives clicks and the isAll flag.
        mAdapter = new BaseAdapter<>(getActivity(), this);
        mRcvRestList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.register(SearchData.class, new RestListViewManager());
        mRcvRestList.setAdapter(mAdapter);

        mAdapter.addAll(mSearchData);
        mAdapter.notifyDataSetChanged();
        return view;
    }

    /**
     * Main types are compared ignoring case. "cuisines" opens FavouriteChoiceActivity with the row
     * value as the choice id. Every other type opens RestaurantMenuActivity with the value as the
     * restaurant id, and a "dish" row also passes its label as search_text. For example, a dish
     * labelled "Pasta" with value "12" opens restaurant 12's menu searching for "Pasta". Both
     * paths slide and finish the host activity.
     */
    public void onDataClick(SearchData searchData) {
        if (searchData.getMainType().equalsIgnoreCase("cuisines")) {
            FavouriteChoiceData choiceData = new FavouriteChoiceData();
            choiceData.setId(searchData.getValue());
            choiceData.setName(searchData.getLabel());
            Intent intent = new Intent(getActivity(), FavouriteChoiceActivity.class);
            intent.putExtra("choice_id", choiceData);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), RestaurantMenuActivity.class);
            intent.putExtra("restaurant_id", searchData.getValue());
            if (searchData.getMainType().equalsIgnoreCase("dish")) {
                intent.putExtra("search_text", searchData.getLabel());
            }
            startActivity(intent);
        }
        Animatoo.animateSlideLeft(getActivity());
        getActivity().finish();
    }

    public boolean getIsAll() {
        return isAll;
    }

    private ApiService getApiService() {
        return ApiClient.getClient(getContext()).create(ApiService.class);
    }

    /**
     * Adds one unit of the row's food to the cart, sending the logged-in user's API id, the
     * delivery location value, the food and menu ids and a single-space string as the last
     * argument. The outer catch only prints exceptions thrown while the request is built or
     * subscribed, and it does not change the UI.
     */
    public void onAddClick(SearchData searchData) {
        try {
            getApiService()
                    .addCartItem(App.getDataManager().ensureLogin().apiId, App.getDataManager().getDeliveryLocation().value, searchData.getFoodId(), 1, searchData.getMenuId(), " ")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        // Set when handling the response throws, so onComplete does not replace
                        // the error state that the handler has already shown with the contents.
                        private boolean failed;

                        @Override
                        public void onSubscribe(Disposable d) {
                            // The progress overlay stays until onComplete or an error handler
                            // replaces it.
                            mLoaderLayout.showProgressOverContent();
                        }

                        @Override
                        public void onNext(Response<ResponseBody> response) {
                            // Any parsing or navigation exception here is reported through the
                            // error handler, and onComplete then leaves the overlay as it is.
                            try {
                                JSONObject root = App.getDataManager().getResponseJson(response);
                                App.getDataManager().ensureNoError(root);
                                ResAddToCart addToCart = new ResAddToCart();
                                // optInt gives 0 when "choice" is missing, so only an explicit 1
                                // counts as needing a choice.
                                addToCart.choice = root.optInt("choice") == 1;
                                if (addToCart.choice) {
                                    addToCart.foodChoices = JSONParse.parseFoodChoices(root);
                                } else {
                                    // getJSONObject and getInt throw JSONException when the cart
                                    // summary is absent, and the catch below reports it through
                                    // ErrorHandler.
                                    JSONObject results = root.getJSONObject("results");
                                    JSONObject cartSummary = results.getJSONObject("cart_summary");
                                    addToCart.totalItems = cartSummary.getInt("total_items");
                                    addToCart.price = cartSummary.optDouble("total_amount");
                                }
                                if (addToCart.choice) {
                                    // A MenuItem is rebuilt from the search row because the picker
                                    // takes a food item together with the choices the server sent.
                                    mRestaurantId = searchData.getValue();
                                    mMenuItem = new MenuItem();
                                    mMenuItem.setId(searchData.getFoodId());
                                    mMenuItem.setName(searchData.getLabel());
                                    mMenuItem.setDescription(searchData.getDescFood());
                                    mMenuItem.setCuisine(searchData.getCuisineName());
                                    mMenuItem.setImage(searchData.getImage());
                                    mMenuItem.setPrice(searchData.getPrice());
                                    mMenuItem.setDiscountPerc(searchData.getDiscountPerc());
                                    Intent intent = new Intent(getActivity(), ChoiceSelectionActivity.class);
                                    intent.putExtra("food_item", mMenuItem);
                                    intent.putExtra("food_choices", (Serializable) addToCart.foodChoices);
                                    intent.putExtra("menu_id", searchData.getMenuId());
                                    startActivityForResult(intent, REQ_CHOICE);
                                    getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
                                } else {
                                    Intent intent = new Intent(getActivity(), RestaurantMenuActivity.class);
                                    intent.putExtra("restaurant_id", searchData.getValue());
                                    startActivity(intent);
                                    Animatoo.animateSlideLeft(getActivity());
                                    getActivity().finish();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                failed = true;
                                ErrorHandler.handleErrorStatus(mLoaderLayout, e);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network and HTTP failures land here, and RxJava calls no onComplete
                            // after onError, so the handler's state remains.
                            ErrorHandler.handleErrorStatus(mLoaderLayout, e);
                        }

                        @Override
                        public void onComplete() {
                            if (!failed) {
                                mLoaderLayout.showContents();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result intent, whatever the result code, opens the menu of the restaurant
        // saved in onAddClick. A null intent leaves the list as it is.
        if (requestCode == REQ_CHOICE) {
            if (data != null) {
                Intent intent = new Intent(getActivity(), RestaurantMenuActivity.class);
                intent.putExtra("restaurant_id", mRestaurantId);
                startActivity(intent);
                Animatoo.animateSlideLeft(getActivity());
                getActivity().finish();
            }
        }
    }
}
