/*
 * A bottom sheet that loads the city list in a background task and shows it as wrapping horizontal
 * chips. Picking a chip stores the city, passes it to the hosting context and closes the sheet.
 * onViewCreated starts the load before initUi creates mCityAdapter, and onEndLoading writes into
 * that adapter, so the results must arrive after initUi has run. The host context must implement
 * BottomSheetCityClick, because it is cast to that interface.
 */
package com.lorrovia.androidapp.ui.location;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.DataLoadTask;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.errors.EmptyStatus;
import com.lorrovia.androidapp.errors.ErrorHandler;
import com.lorrovia.androidapp.models.City;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class BottomSheetCity extends BottomSheetDialogFragment implements CitySelectListener {


    private RecyclerView mRcvCity;
    private BaseAdapter<CitySelectListener> mCityAdapter;
    private CountriesTask mCountriesLoadTask;
    private LoaderLayout mLoaderLayout;
    private BottomSheetCityClick mBottomSheetCityClick;

    public BottomSheetCity() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.bottom_sheet_city, container, false);
        mRcvCity = mView.findViewById(R.id.rcv_city);
        mLoaderLayout = mView.findViewById(R.id.loader_location);
        return mView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadCities();
        initUi();
        // A host context that does not implement BottomSheetCityClick makes this cast throw
        // ClassCastException.
        mBottomSheetCityClick = (BottomSheetCityClick) getContext();
    }


    private void initUi() {


        // The horizontal ChipsLayoutManager wraps chips onto new rows. The decoration uses the
        // same city_space value for both horizontal and vertical gaps.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(requireContext())
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();

        mRcvCity.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelOffset(R.dimen.city_space),
                getResources().getDimensionPixelOffset(R.dimen.city_space)));
        mRcvCity.setLayoutManager(chipsLayoutManager);
        // The fragment itself is the adapter state, so a chip tap in CitiesViewManager calls back
        // into setCurrentCity below.
        mCityAdapter = new BaseAdapter<>(requireContext(), this);
        mCityAdapter.register(City.class, new CitiesViewManager());
        mRcvCity.setAdapter(mCityAdapter);
    }

    private void loadCities() {
        mCountriesLoadTask = new CountriesTask();
        mCountriesLoadTask.run();
    }

    public interface BottomSheetCityClick {
        void setCurrentCity(City city);
    }

    /**
     * The city is saved through the data manager first, then the host is notified. The dismiss is
     * posted 200 ms later rather than run at once.
     */
    @Override
    public void setCurrentCity(City city) {
        App.getDataManager().setSelectedCodesCity(city);
        mBottomSheetCityClick.setCurrentCity(city);
        // Handler() binds to the looper of the calling thread; this runs from a click, so that is
        // the main thread.
        new Handler().postDelayed(this::dismiss, 200);
    }


    /**
     * Loads cities off the main thread. onStartLoading shows progress, loadInBackground fetches
     * the list, and onEndLoading picks which state the loader shows.
     */
    private class CountriesTask extends DataLoadTask<List<City>> {
        @Override
        protected void onStartLoading() {
            super.onStartLoading();
            mLoaderLayout.showProgress();
        }

        @Override
        protected void onEndLoading(boolean success, boolean hasData, List<City> data, Exception error) {
            // There are three outcomes: success with data shows the chips, success without data
            // shows NO_DATA, and failure passes the exception to ErrorHandler, which shows it on
            // the loader.
            if (success) {
                if (hasData) {
                    mLoaderLayout.showContents();


                    // Items are appended to what the adapter already holds, then the whole list is
                    // redrawn.
                    mCityAdapter.addAll(data);
                    mCityAdapter.notifyDataSetChanged();
                } else {
                    mLoaderLayout.showStatus(EmptyStatus.NO_DATA);
                }
            } else {
                ErrorHandler.handleErrorStatus(mLoaderLayout, error);
            }
        }

        @Override
        protected List<City> loadInBackground() throws Exception {
            return App.getDataManager().getCities();
        }
    }


}
