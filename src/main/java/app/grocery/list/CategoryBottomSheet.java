/*
 * Shows a list of GroceryMainCategoryData in a bottom sheet as a three-column grid, with a title
 * and a close button. The categories come in through the two-argument constructor. onCreateView
 * builds a MultiTypeAdapter tied to the hosting GroceryNewActivity, registers MainCategoryBinder
 * for the data class and loads the list into it. onViewCreated then sets the title text and wires
 * the button to dismiss the sheet. Taps on a cell are handled by MainCategoryBinder through the
 * activity, and this fragment has no cell click code of its own.
 */
package app.grocery.list;

import app.ui.binding.ListFooterBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.core.SpacingItemDecoration2;
import com.lorrovia.androidapp.models.grocery.GroceryMainCategoryData;
import com.lorrovia.androidapp.ui.grocerylisting.grocerypage.GroceryNewActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class CategoryBottomSheet extends BottomSheetDialogFragment {
    private List categories;
    private CategorySelectListener listener;
    private ListFooterBinding binding;
    private MultiTypeAdapter adapter;

   /**
    * Leaves categories null, so a sheet made this way opens with an empty grid.
    */
   public CategoryBottomSheet() {
   }

   public CategoryBottomSheet(List<GroceryMainCategoryData> categories,
                              CategorySelectListener listener){
        this.categories=categories;
       this.listener=listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView( LayoutInflater inflater,
                              ViewGroup container, Bundle savedInstanceState) {
        binding = ListFooterBinding.inflate(LayoutInflater.from(getContext()));

        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));

        // The cast requires the sheet to be hosted by GroceryNewActivity; any other host throws
        // ClassCastException here.
        adapter = new MultiTypeAdapter(requireContext(), (GroceryNewActivity) requireActivity());
       adapter.register(GroceryMainCategoryData.class, new MainCategoryBinder());
       binding.list.addItemDecoration(new SpacingItemDecoration2(10));
       // This grid manager replaces the linear one set earlier, so cells are laid out three per
       // row, scrolling vertically.
       binding.list.setLayoutManager(new GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false));
        binding.list.setAdapter(adapter);
        // The new adapter is cleared and then filled when a list is present; with a null list the
        // grid stays empty.
        adapter.clear();
        if (categories != null) adapter.addAll(categories);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // binding is assigned in onCreateView, which runs before this method, so it is non-null
        // here.
        binding.emptyText.setText("Categories");
       binding.button.setOnClickListener(v -> onCloseClick(v));
    }

    private void onCloseClick( View view) {
        dismiss();
    }
}
