/*
 * Shows a two-column grid of photos for the restaurant id passed in the arguments under "rest_id".
 * The fragment fetches the photos on an IO thread and handles the result on the main thread.
 * onNext only stores the raw response. onComplete turns it into JSON, checks it for an API error,
 * maps it with Gson and passes it to setData, which fills the adapter or shows an empty status.
 * The subscription is kept so that onDestroyView can dispose it. onPhotoClick logs an analytics
 * event and opens a full-screen viewer over photoList.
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

public class CodePhotoFragment extends Fragment {

    /**
     * Switches between progress, contents and status views for the whole photo area.
     */
    private LoaderLayout mLoaderLayout;
    /**
     * Holds the response between onNext and onComplete, where it is parsed.
     */
    private Response<ResponseBody> photosResponse;
    private Gson gson = new Gson();
    private CodeRestMenuResponse codeRestPhotosResponse;
    private String mRestId;
    private RecyclerView mRcvList;
    private BaseAdapter<CodePhotoFragment> baseAdapter;
    private FirebaseAnalytics mFirebaseAnalytics;
    private Disposable mPhotosDisposable;

    /**
     * Starts empty and is replaced in setData, so its order matches the adapter's order;
     * onPhotoClick reads it to build the viewer URLs.
     */
    private List<Photo> photoList = new ArrayList<>();

    public CodePhotoFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_code_photo, container, false);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());

        // Arguments must contain "rest_id"; CodeRestDetailActivity supplies it under that key.
        mRestId = getArguments().getString("rest_id");
        mLoaderLayout = rootView.findViewById(R.id.ll_code_photos);


        mRcvList = rootView.findViewById(R.id.rcv_res_photo);
        // Nested scrolling is turned off through both the compat helper and the view itself, so
        // the grid moves with its scrolling parent instead of scrolling on its own.
        ViewCompat.setNestedScrollingEnabled(mRcvList, false);
        mRcvList.setNestedScrollingEnabled(false);
        // The adapter is given this fragment, and Photo items are bound by PhotoItemViewManager.
        baseAdapter = new BaseAdapter<>(getActivity(), this);
        baseAdapter.register(Photo.class, new PhotoItemViewManager());
        mRcvList.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false));
        mRcvList.setAdapter(baseAdapter);

        getRestaurantPhotos();


        return rootView;
    }

    private void setData() {
        photoList = codeRestPhotosResponse.getPhotoList();
        if (photoList != null && !photoList.isEmpty()) {
            // Clearing first keeps a second load from appending duplicates to the grid.
            baseAdapter.clear();
            baseAdapter.addAll(photoList);
            baseAdapter.notifyDataSetChanged();
            mLoaderLayout.showContents();
        } else {
            mLoaderLayout.showStatus(new EmptyStatus(0, R.string.no_code_photos_found));

        }
    }

    /**
     * Builds a fresh ApiService from ApiClient on each call.
     */
    public ApiService getApiService() {
        return ApiClient.getClient(getContext()).create(ApiService.class);
    }

    private void getRestaurantPhotos() {
        try {
            getApiService().getCodeRestaurantPhotos(mRestId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Kept so that onDestroyView can stop delivery after the view is gone.
                            mPhotosDisposable = d;
                            mLoaderLayout.showProgress();
                        }

                        @Override
                        public void onNext(Response<ResponseBody> value) {
                            // Only stored here, because the Retrofit observable emits one response
                            // and then completes; all parsing waits for onComplete.
                            photosResponse = value;

                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorHandler.handleErrorStatus(mLoaderLayout, e);

                        }

                        @Override
                        public void onComplete() {
                            try {

                                // A body that is not valid JSON, an API error flagged by
                                // ensureNoError, or a failure in setData all fall through to the
                                // catch block and become an error status.
                                JSONObject jsonObject = App.getDataManager().getResponseJson(photosResponse);
                                App.getDataManager().ensureNoError(jsonObject);

                                codeRestPhotosResponse = gson.fromJson(String.valueOf(jsonObject), CodeRestMenuResponse.class);
                                setData();


                            } catch (Exception e) {
                                ErrorHandler.handleErrorStatus(mLoaderLayout, e);
                            }
                        }
                    });
        } catch (Exception e) {
            // Failures while building the request are only printed, so the loader keeps whatever
            // state it had.
            e.printStackTrace();
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        if (mPhotosDisposable != null) {
            mPhotosDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * The position indexes into the large-image URLs in list order; for example, with three photos
     * and position 1, the viewer opens on the second photo's large image.
     */
    public void onPhotoClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("Code_photo_screen", "on_photo_click");
        mFirebaseAnalytics.logEvent("on_photo_click", bundle);
        List<String> photo = new ArrayList<>();
        for (int i = 0; i < photoList.size(); i++) {
            photo.add(photoList.get(i).getLarge());
        }
        new ImageViewer.Builder<>(getActivity(), photo).setStartPosition(position).show();
    }
}
