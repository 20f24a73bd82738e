/*
 * Shows a titled bottom-sheet list of top restaurants taken from a TopRestaurantResponse passed in
 * the fragment arguments. onCreate reads the response, and onCreateView fills the list, title and
 * subtitle from it. onViewCreated then wires the close image to dismiss the sheet.
 */
package app.list;

import app.ui.binding.CardListBinding;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.core.DividerItemDecoration;
import com.lorrovia.androidapp.models.toprestaurant.TopRestaurantResponse;
import com.lorrovia.androidapp.ui.restauranthome.TopRestaurantAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class TopRestaurantBottomSheet extends BottomSheetDialogFragment {
    private CardListBinding binding;
    private List restaurantList = new ArrayList();
    private TopRestaurantResponse topRestaurantResponse;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView reads this response without a null check, so the sheet needs arguments that
        // hold it under "top_rest_list".
        if (getArguments() != null) {
            topRestaurantResponse = (TopRestaurantResponse) getArguments().getSerializable("top_rest_list");
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CardListBinding.inflate(LayoutInflater.from(getContext()));
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(requireContext(), Color.LTGRAY,
                Color.WHITE);
        binding.list.addItemDecoration(itemDecoration);
        TopRestaurantAdapter adapter = new TopRestaurantAdapter(requireContext());
        // This vertical manager replaces the one set on the list above.
        binding.list.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        binding.list.setAdapter(adapter);
        // The list is submitted once here, and nothing in the sheet refreshes it later.
        adapter.differ.submitList(topRestaurantResponse.getRestaurantData());

        binding.textB.setText(topRestaurantResponse.getTitle());
        binding.textA.setText(topRestaurantResponse.getSubTitle());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The close image's listener is set once the view exists, and a tap only dismisses the
        // sheet.
        binding.image.setOnClickListener(this::onCloseClick);
    }

}
