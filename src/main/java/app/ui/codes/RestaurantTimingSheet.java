/*
 * Parses a JSON object of days into RestaurantTiming rows and shows them in a vertical list with a
 * close button. Each key is a day whose value holds "open" and "close" string arrays. Parsing runs
 * once per view creation, after the adapter is attached, and submits the rows to the adapter's
 * differ. Empty, "null" or malformed input leaves the list empty.
 */
package app.ui.codes;

import app.ui.binding.RecyclerButtonBinding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.models.RestaurantTiming;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sheet listing opening hours per day. The hours come from the JSON string given to the
 * constructor, which keeps it in the arguments so a recreated sheet has it too.
 */
public class RestaurantTimingSheet extends BottomSheetDialogFragment {

    /**
     * Raw timing JSON from the constructor or the arguments; parseTimings replaces it with its
     * unescaped form.
     */
    private String timingJson;

    private TimingAdapter adapter;
    private RecyclerButtonBinding binding;

    /**
     * Used when the framework recreates the sheet; onCreate restores timingJson from the
     * arguments.
     */
    public RestaurantTimingSheet() {
    }

    public RestaurantTimingSheet(String json) {
        this.timingJson = json;
        Bundle args = new Bundle();
        args.putString("timing_json", json);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            timingJson = getArguments().getString("timing_json");
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        binding = RecyclerButtonBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        adapter = new TimingAdapter();
        binding.listView.setLayoutManager(
        new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        binding.listView.setAdapter(adapter);
        // Runs after setAdapter because it submits into this adapter's differ.
        parseTimings();
        binding.actionButton.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        this.dismiss();
    }

    private void parseTimings() {
        try {
            if (TextUtils.isEmpty(timingJson)) {
                return;
            }
            // The literal text "null" is treated like an absent value.
            if(timingJson.equals("null")) {
                return;
            }
            // Unescapes quotes, so {\"open\":[]} becomes {"open":[]}; the result is stored back in
            // timingJson.
            timingJson = timingJson.replace("\\\"", "\"");

            JSONObject jsonObject = new JSONObject(timingJson);

            List<RestaurantTiming> timingList = new ArrayList<>();
            // Each top-level key is a day; a value that is not an object makes getJSONObject
            // throw, and the catch then drops the whole list.
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                ArrayList<String> openTimes = new ArrayList<>();
                ArrayList<String> closeTimes = new ArrayList<>();
                JSONObject timingObj = jsonObject.getJSONObject(key);
                // optJSONArray gives null for a missing or non-array entry, which leaves that
                // day's list empty.
                JSONArray openArray = timingObj.optJSONArray("open");

                if (openArray != null && openArray.length() > 0) {
                    for (int i = 0; i < openArray.length(); i++) {
                        openTimes.add(openArray.getString(i));
                    }
                }

                JSONArray closeArray = timingObj.optJSONArray("close");

                if (closeArray != null && closeArray.length() > 0) {
                    for (int i = 0; i < closeArray.length(); i++) {
                        closeTimes.add(closeArray.getString(i));
                    }
                }

                // Both lists are always set, possibly empty, which TimingAdapter relies on.
                RestaurantTiming timing = new RestaurantTiming();
                timing.dayName = key;
                timing.openTime = openTimes;
                timing.closeTime = closeTimes;

                timingList.add(timing);
            }

            // Rows appear in the order that jsonObject.keys() yields.
            adapter.differ.submitList(timingList);

        } catch (Exception e) {
            // A parse failure is only logged, so the sheet opens with no rows.
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }
}
