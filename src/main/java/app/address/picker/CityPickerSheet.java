/*
 * Bottom sheet that loads the list of cities and shows them as wrapping chips. onCreateView finds
 * the list and the loader layout. onViewCreated starts CityLoadTask, builds the chip adapter and
 * takes the hosting Context as the CityListener. The task shows the loading state, fetches the
 * cities through the shared API manager, then fills the adapter or shows an empty or error state
 * in the loader. A tapped city is stored in the API manager and reported to the host, and the
 * sheet closes shortly afterwards.
 */
package app.address.picker;

import app.error.EmptyListState;
import app.error.ErrorDisplay;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.AsyncDataLoader;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.City;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

public class CityPickerSheet extends BottomSheetDialogFragment implements CityClickListener {
    private RecyclerView cityList;
    private MultiTypeAdapter adapter;
    private CityListener listener;
    private LoaderLayout loader;

    private CityLoadTask cityLoadTask;

    /**
     * Chips flow horizontally and wrap to new rows. The same spacing dimension is used for both
     * the horizontal and the vertical gap.
     */
    private void setupCityList() {
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(requireContext()).setOrientation(ChipsLayoutManager.HORIZONTAL).build();
        cityList.addItemDecoration(new SpacingItemDecoration(
                getResources().getDimensionPixelOffset(R.dimen.item_spacing),
                getResources().getDimensionPixelOffset(R.dimen.item_spacing)));
        cityList.setLayoutManager(chipsLayoutManager);
        adapter = new MultiTypeAdapter(requireContext(), this);
        adapter.register(City.class, new CityItemBinder());
        cityList.setAdapter(adapter);
    }

    /**
     * The city is stored in the API manager before the host listener is told, then the sheet
     * dismisses itself after a 200 ms delay.
     */
    @Override
    public void onCitySelected(City city) {
        App.getApiManager().setCodeCity(city);
        listener.onCitySelected(city);
        // dismiss runs 200 ms later on the handler of the current thread.
        new Handler().postDelayed(this::dismiss, 200);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_city_picker, container, false);
        cityList = rootView.findViewById(R.id.recycler_view);
        loader = rootView.findViewById(R.id.loader_layout);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fetch starts here, but its result is only used in onCitiesLoaded, which also reads
        // the adapter built on the next line.
        loadCities();
        setupCityList();
        // The hosting Context must implement CityListener, or this cast throws ClassCastException.
        listener = (CityListener) getContext();
    }

    private void loadCities() {
        cityLoadTask = new CityLoadTask();
        cityLoadTask.execute();
    }

    /**
     * Inner class, so it reads the sheet's loader and adapter fields directly.
     */
    private class CityLoadTask extends AsyncDataLoader<List<City>> {

        @Override
        protected void onLoadFinished(boolean success, boolean hasData, List<City> data, Exception error) {
            onCitiesLoaded(success, hasData, data, error);
        }

        @Override
        protected void onPreLoad() {
            super.onPreLoad();

            loader.showLoading();
        }

        /**
         * Goes through the shared API manager. IO and JSON failures leave as the declared
         * exceptions.
         */
        @Override
        protected List<City> loadData() throws IOException, JSONException {
            return App.getApiManager().fetchCityList();
        }

        /**
         * There are three outcomes: success with data shows the content and adds the cities,
         * success without data shows the NO_RESULTS empty state, and failure shows the error
         * inside the loader. addAll appends, so the cities are added to whatever the adapter
         * already holds.
         */
        protected void onCitiesLoaded(boolean success, boolean hasData, List<City> data, Exception error) {
            if (success) {
                if (hasData) {
                    loader.showContent();
                    adapter.addAll(data);
                    adapter.notifyDataSetChanged();
                } else {
                    loader.showEmptyState(EmptyListState.NO_RESULTS);
                }
            } else {
                ErrorDisplay.showErrorInLayout(loader, error);
            }
        }
    }

    /**
     * The hosting Context implements this. The sheet casts to it in onViewCreated.
     */
    public interface CityListener {
        void onCitySelected(City city);
    }
}
