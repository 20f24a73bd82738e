/*
 * Bottom sheet that lists strings through a ChildItemsAdapter and closes on its button. The
 * constructor copies the list into the arguments bundle, onCreate reads it back from there, and
 * onCreateView submits that copy. The shown list therefore always comes from the arguments and not
 * from the field the constructor set.
 */
package app.restaurant.ui;

import app.ui.binding.ListFooterBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet showing the list of names given at construction, kept in the arguments so a
 * recreated sheet shows it too. It also keeps the selection listener.
 */
public class ChildItemsBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    private ListFooterBinding binding;
    private List items;
    private ItemSelectListener listener;

    /**
     * The framework uses this no-argument constructor when it recreates the fragment; the items
     * then come only from the saved arguments.
     */
    public ChildItemsBottomSheet() {
    }

    public ChildItemsBottomSheet(List items, ItemSelectListener listener) {
        this.items = items;
        this.listener = listener;
        Bundle args = new Bundle();
        // The list is expected to hold strings, because the bundle stores it as a string list
        // under the key "items".
        args.putStringArrayList("items", new ArrayList<String>(items));
        setArguments(args);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Replaces the field the constructor set, so a first creation and a recreated sheet
            // both use the bundle copy.
            items = getArguments().getStringArrayList("items");
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState)
    {
        // Inflated without a parent; the dialog fragment attaches the root view that this method
        // returns.
        binding =
                ListFooterBinding
                        .inflate(
                                LayoutInflater.from(
                                        getContext()
                                )
                        );
        binding
                .list
                .setLayoutManager(
                        new LinearLayoutManager(
                                getContext()
                        )
                );

        ChildItemsAdapter adapter = new ChildItemsAdapter(requireContext());
        binding.list.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        binding.list.setAdapter(adapter);

        // The list is submitted as kept in the arguments.
        adapter.contents.submitList(items);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        // The close button only dismisses the sheet.
        binding.button.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }
}
