/*
 * Shows a restaurant's menu photos in a two-column grid. onCreateView reads "rest_id" from the
 * arguments, sets up a BaseAdapter with CodeMenuItemViewManager and starts the menu request. The
 * response goes through the data manager's JSON and error checks, then Gson parses it into
 * CodeRestMenuResponse. setData then fills the grid or shows an empty status. Photo taps come back
 * through onPhotoClick, which logs an analytics event and opens a full-screen viewer over the
 * large image URLs. The request's Disposable is released in onDestroyView.
 */
package com.lorrovia.androidapp.ui.coderestauarantdetail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.data.api.ApiClient;
import com.lorrovia.androidapp.data.api.ApiService;
import com.lorrovia.androidapp.errors.EmptyStatus;
import com.lorrovia.androidapp.errors.ErrorHandler;
import com.lorrovia.androidapp.models.codesrestotherinfo.CodeRestMenuResponse;
import com.lorrovia.androidapp.models.codesrestotherinfo.Photo;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.stfalcon.frescoimageviewer.ImageViewer;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public class CodeMenuFragment extends Fragment {

    /**
     * The adapter's state is this fragment, which lets CodeMenuItemViewManager call onPhotoClick.
     */
    private BaseAdapter<CodeMenuFragment> baseAdapter;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * This holds the value from onNext until onComplete parses it.
     */
    private Response<ResponseBody> menuResponse;
    private CodeRestMenuResponse codeRestMenuResponse;
    private Gson gson = new Gson();
    /**
     * setData replaces this list with the parsed photos. onPhotoClick builds the viewer's URLs
     * from it, so viewer positions line up with grid positions.
     */
    private List<Photo> menuList = new ArrayList<>();
    private RecyclerView mRcvList;
    private LoaderLayout mLoaderLayout;
    private String mRestId;
    private Disposable menuDisposable;

    public CodeMenuFragment() {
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
        View view = inflater.inflate(R.layout.fragment_code_menu, container, false);


        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());

        // The fragment needs arguments set before it is created. getArguments() returns null when
        // none were given.
        mRestId = getArguments().getString("rest_id");

        mLoaderLayout = view.findViewById(R.id.ll_code_menu);
        mRcvList = view.findViewById(R.id.rcv_res_photo);
        ViewCompat.setNestedScrollingEnabled(mRcvList, false);
        mRcvList.setNestedScrollingEnabled(false);

        // Passing this as the state is what routes photo taps back to onPhotoClick.
        baseAdapter = new BaseAdapter<>(getActivity(), this);

        baseAdapter.register(Photo.class, new CodeMenuItemViewManager());

        mRcvList.setLayoutManager(new GridLayoutManager(getContext(), 2, LinearLayoutManager.VERTICAL, false));
        mRcvList.setAdapter(baseAdapter);

        getRestaurantMenu();

        return view;
    }

    /**
     * Takes the photo list from the parsed response. A null or empty list shows the no-menu
     * status. Otherwise the adapter is cleared and refilled, so calling this again does not
     * duplicate photos.
     */
    private void setData() {

        menuList = codeRestMenuResponse.getPhotoList();

        if (menuList != null && !menuList.isEmpty()) {
            // set adapter
            baseAdapter.clear();
            baseAdapter.addAll(menuList);
            baseAdapter.notifyDataSetChanged();
            mLoaderLayout.showContents();

        } else {
            mLoaderLayout.showStatus(new EmptyStatus(0, R.string.no_code_menu_found));
        }


    }

    public ApiService getApiService() {
        return ApiClient.getClient(getContext()).create(ApiService.class);
    }

    /**
     * The request runs on the io scheduler and delivers results on the main thread, so the
     * callbacks can touch views. onSubscribe keeps the Disposable and shows progress. onNext only
     * stores the response, and onComplete does the parsing.
     */
    private void getRestaurantMenu() {

        try {


            getApiService().getCodeRestaurantMenu(mRestId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            menuDisposable = d;

                            mLoaderLayout.showProgress();
                        }

                        @Override
                        public void onNext(Response<ResponseBody> value) {

                            menuResponse = value;

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network and HTTP-level failures go to ErrorHandler, which sets the
                            // error state on the loader layout.
                            ErrorHandler.handleErrorStatus(mLoaderLayout, e);

                        }

                        @Override
                        public void onComplete() {


                            try {
                                // Both getResponseJson and ensureNoError can throw. Their failures
                                // land in the catch below and take the same error path as onError.
                                JSONObject jObj = App.getDataManager().getResponseJson(menuResponse);
                                App.getDataManager().ensureNoError(jObj);

                                // Gson re-parses the JSONObject's string form into the response
                                // model.
                                codeRestMenuResponse = gson.fromJson(String.valueOf(jObj), CodeRestMenuResponse.class);

                                // setData runs right after this and can replace the contents with
                                // the empty status when there are no photos.
                                mLoaderLayout.showContents();

                                setData();

                            } catch (Exception e) {
                                ErrorHandler.handleErrorStatus(mLoaderLayout, e);
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * pos is the grid position passed by CodeMenuItemViewManager. For example, tapping the third
     * photo passes 2, and the viewer opens on the third large image.
     */
    public void onPhotoClick(int pos) {

        Bundle bundle = new Bundle();
        bundle.putString("Code_menu_screen","on_photo_click");
        mFirebaseAnalytics.logEvent("on_photo_click", bundle);

        ArrayList<String> images = new ArrayList<>();

        // The URL list is rebuilt from menuList on every tap, in grid order.
        for (int i = 0; i < menuList.size(); i++) {
            images.add(menuList.get(i).getLarge());
        }

        ImageViewer.Builder<String> builder = new ImageViewer.Builder<>(getActivity(), images).setStartPosition(pos);
        builder.show();

    }


    @Override
    public void onDestroyView() {
        // Disposing stops the pending callbacks from updating mLoaderLayout after the view is
        // gone. Setting the field to null makes a repeated call skip this block.
        if (menuDisposable != null) {
            menuDisposable.dispose();
            menuDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
