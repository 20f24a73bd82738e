/*
 * Bottom sheet that lists every item of one carousel section. The section type arrives in the
 * "type" argument. In onCreateView, the hosting context is cast to SectionDataSource and supplies
 * the title and item list, which fill a vertical list of SearchRestaurantAdapter rows. The close
 * image dismisses the sheet.
 */
package com.lorrovia.androidapp.ui.home.search;

import app.ui.binding.CardListBinding;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrovia.androidapp.core.DividerItemDecoration;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class SearchSectionSheet extends BottomSheetDialogFragment {

    /**
     * Implemented by the host activity; the sheet passes its section type and shows whatever title
     * and list come back.
     */
    public interface SectionDataSource {

        String getSectionTitle(int type);

        List getSectionItems(int type);
    }

    private SectionDataSource dataSource;
    private CardListBinding binding;
    /**
     * Stays 0 when no arguments are given; RestaurantSearchActivity answers 0 with an empty title
     * and list.
     */
    private int sectionType = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            sectionType = getArguments().getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CardListBinding.inflate(LayoutInflater.from(getContext()));

        // Precondition: the host context must implement SectionDataSource, or this cast throws
        // ClassCastException.
        this.dataSource = (SectionDataSource) requireContext();
        binding.list.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        binding.list.addItemDecoration(new DividerItemDecoration(requireContext(), Color.GRAY, Color.WHITE));
        SearchRestaurantAdapter adapter = new SearchRestaurantAdapter(this.requireContext());
        binding.list.setAdapter(adapter);
        adapter.differ.submitList(dataSource.getSectionItems(sectionType));
        binding.titleText.setText(dataSource.getSectionTitle(sectionType));
        binding.subtitleText.setVisibility(View.GONE);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The close listener is set here, after onCreateView has created the binding.
        binding.image.setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        this.dismiss();
    }
}
