package com.lorrovia.androidapp.core.sectionedRecycler;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter that shows each section as a header row followed by one row per child.
 * Positions are worked out from the section list on every call, so changes to that list (or to a
 * section's children) show after the usual notifyDataSetChanged().
 *
 * @param <S>   section type
 * @param <C>   child type
 * @param <SVH> view holder of a section header row
 * @param <CVH> view holder of a child row
 */
public abstract class SectionBase<S extends Section<C>, C, SVH extends RecyclerView.ViewHolder,
        CVH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_SECTION = 0;
    private static final int VIEW_TYPE_CHILD = 1;

    protected final Context context;
    private final List<S> sections;

    public SectionBase(Context context, List<S> sections) {
        this.context = context;
        this.sections = sections;
    }

    public abstract SVH onCreateSectionViewHolder(ViewGroup sectionViewGroup, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup, int viewType);

    public abstract void onBindSectionViewHolder(SVH sectionViewHolder, int sectionPosition, S section);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int sectionPosition, int childPosition,
                                               C child);

    private static int childCount(Section<?> section) {
        List<?> children = section.getChildItems();
        return children == null ? 0 : children.size();
    }

    /**
     * Finds the row at an adapter position: {section index, child index}, where child index -1
     * is the section's own header row.
     */
    private int[] locate(int position) {
        int start = 0;
        for (int i = 0; i < sections.size(); i++) {
            int rows = 1 + childCount(sections.get(i));
            if (position < start + rows) {
                return new int[]{i, position - start - 1};
            }
            start += rows;
        }
        throw new IndexOutOfBoundsException("No row at position " + position);
    }

    @Override
    public int getItemCount() {
        if (sections == null) {
            return 0;
        }
        int count = 0;
        for (S section : sections) {
            count += 1 + childCount(section);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? VIEW_TYPE_SECTION : VIEW_TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_SECTION) {
            return onCreateSectionViewHolder(parent, viewType);
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] location = locate(position);
        S section = sections.get(location[0]);
        if (location[1] < 0) {
            onBindSectionViewHolder((SVH) holder, location[0], section);
        } else {
            onBindChildViewHolder((CVH) holder, location[0], location[1],
                    section.getChildItems().get(location[1]));
        }
    }
}
