/*
 * Shows the sort options in a bottom sheet and routes each choice and button tap to the host
 * activity, which must implement FilterSheetListener. onCreate takes the listener from the
 * activity, and onViewCreated hands it to a FilterListAdapter fed with the filters list. The apply
 * and reset buttons call the listener before dismissing the sheet, while the close icon only
 * dismisses.
 */
package com.lorrovia.androidapp.ui.restauranthome;

import app.ui.binding.ImageButtonsBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrovia.androidapp.models.restaurantlist.FilterListData;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class FilterSheetFragment extends BottomSheetDialogFragment {

    private final List filters;
    
    private ImageButtonsBinding binding;

    private FilterSheetListener listener;

    public FilterSheetFragment(List filters) {
        this.filters = filters;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host activity does not implement
        // FilterSheetListener.
        listener = (FilterSheetListener) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ImageButtonsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FilterListAdapter adapter = new FilterListAdapter(requireContext(), listener);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);

        // Drops the first entry from the caller's own list, not a copy, before showing the rest;
        // an empty list throws IndexOutOfBoundsException here.
        filters.remove(0);

        adapter.differ.submitList(filters);

        binding.secondButton.setOnClickListener(this::onApplyClick);
        binding.firstButton.setOnClickListener(this::onResetClick);
        binding.iconImage.setOnClickListener(this::onCloseClick);
    }

    private void onApplyClick(View v) {
        listener.onApply();
        dismiss();
    }

    private void onResetClick(View v) {
        listener.onReset();
        dismiss();
    }

    private void onCloseClick(View v) {
        dismiss();
    }


    /**
     * Implemented by the host activity: it supplies the current sort value for the checked row and
     * receives selection, apply and reset events.
     */
    public interface FilterSheetListener {

        void onFilterSelected(FilterListData data);

        String getSelectedSort();

        void onApply();

        void onReset();
    }
}
