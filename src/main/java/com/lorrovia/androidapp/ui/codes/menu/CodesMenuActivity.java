/*
 * Loads the dining menu for one restaurant branch and shows it as an expandable list grouped by
 * menu section. The branch arrives as a serializable intent extra and supplies the rest id and
 * branch id for the request. The request runs on the io scheduler with callbacks on the main
 * thread. The last emitted Response is kept in a field and parsed only in onComplete, which
 * updates the session, stores the model and calls showMenu. refreshContent reruns the same load.
 */
package com.lorrovia.androidapp.ui.codes.menu;

import codesmenu.CodesMenuAdapter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.ui.base.DrawerBaseActivity;
import app.ui.binding.ExpandableListBinding;

import android.os.Bundle;

import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.models.coderestaurant.CodeBranch;
import com.lorrovia.androidapp.models.coderestaurant.CodesMenuResponse;
import com.lorrovia.androidapp.models.coderestaurant.DiningMenu;

import com.google.gson.Gson;

import app.error.ErrorDisplay;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observer;

import org.json.JSONObject;

import retrofit2.Response;

public class CodesMenuActivity extends DrawerBaseActivity {

    /**
     * Intent key under which callers put the CodeBranch; onCreate reads it before the first load.
     */
    public static String EXTRA_REST_DETAILS = "rest_details";
    private ExpandableListBinding binding;
    private Gson gson = new Gson();
    private CodeBranch branch;
    private Response lastResponse;
    /**
     * Kept in a field so showMenu can read the parsed model after onComplete.
     */
    private CodesMenuResponse menuResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ExpandableListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must be read before loadMenu, since the request takes its rest id and branch id from
        // this branch.
        branch = (CodeBranch) getIntent().getSerializableExtra(EXTRA_REST_DETAILS);
        setNavigationEnabled(false);
        getTopBar().setTitle("Menu");
        getTopBar().setShowNavCart(false);

        loadMenu();
    }


    private void loadMenu() {
        try {
            // Exceptions thrown while building the call are caught below and only logged.
            createApiService().fetchCodesMenu(getUserSession().getUser().apiId,branch.getRestId(),branch.getId()).subscribeOn(
                    Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    // The loader shows until onComplete shows content or onError shows the error.
                    binding.loader.showLoading();
                }

                @Override
                public void onNext(Object o) {
                    storeResponse((Response) o);
                }

                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(binding.loader, e);
                }

                @Override
                public void onComplete() {
                    try {
                        // The same parsed JSON updates the session and then feeds Gson.
                        JSONObject json = getUserSession().parseResponse(lastResponse);
                        getUserSession().updateSession(json);
                        menuResponse = gson.fromJson(String.valueOf(json), CodesMenuResponse.class);
                        binding.loader.showContent();
                        showMenu();
                    } catch (Exception e) {
                        // Prints the stack trace and also shows the error in the loader layout.
                        e.printStackTrace();
                        ErrorDisplay.showErrorInLayout(binding.loader, e);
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

    private void showMenu(){
        // Group titles and the items of each group for the expandable list
        List titles = new ArrayList<>();
        // Keyed by title: if two sections share a title, the later section's items replace the
        // earlier ones in the map, while titles still lists both.
        HashMap itemMap = new HashMap<>();
        for (DiningMenu dm : menuResponse.getCodesMenu().getFoodData()){
            titles.add(dm.getTitle());
            itemMap.put(dm.getTitle(), dm.getItemList());
        }

        // A new adapter is built on every load, replacing the previous list contents.
        CodesMenuAdapter adapter = new CodesMenuAdapter(this,titles,itemMap);
        binding.expandableList.setAdapter(adapter);
    }

    @Override
    protected void refreshContent() {
        // Reruns the same request for the same branch.
        loadMenu();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return binding.loader;
    }
}
