/*
 * Shows a list of sub-category strings in a bottom sheet with a title and a close button.
 * onCreateView builds a SubCategoryAdapter from the host context, which must implement
 * CategorySelectListener, and submits the list through its differ. onViewCreated sets the title
 * and wires the button to dismiss the sheet.
 */
package app.grocery.list;

import app.ui.binding.ListFooterBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class SubCategoryBottomSheet extends BottomSheetDialogFragment {
    /**
     * Set only by the two-argument constructor and null otherwise; submitting null to the differ
     * leaves the list empty.
     */
    private List subCategories;
    private CategorySelectListener listener;
    private ListFooterBinding binding;

    public SubCategoryBottomSheet() {
    }

    public SubCategoryBottomSheet(List<String> subCategories,
                              CategorySelectListener listener){
        this.subCategories=subCategories;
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
        // Tap callbacks reach the host context, which the adapter casts; they do not go through
        // the listener field here.
        SubCategoryAdapter adapter=new SubCategoryAdapter(requireContext());
        binding.list.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        binding.list.setAdapter(adapter);
        // The differ diffs off the main thread, so rows can appear after this method returns.
        adapter.differ.submitList(subCategories);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // binding is assigned in onCreateView, which runs before this method.
        binding.emptyText.setText("Sub Categories");
       binding.button.setOnClickListener(v -> onCloseClick(v));
    }

    private void onCloseClick( View view) {
        dismiss();
    }
}
