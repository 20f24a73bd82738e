/*
 * Binds filter groups and their Filter items to an ExpandableListView, styling headers and rows as
 * rounded cards and reporting selection changes to a listener. groups holds header titles by
 * position, and childrenByGroup maps each group object to its list of Filter children; getChild
 * and getChildrenCount both look up through that map. getChildView sets each row's box from the
 * Filter's isSelected flag, remembers the selected row of groups 1 to 4, and attaches a click
 * handler. onChildClick then changes the model flag, the box and the listener together, keeping
 * one selection in groups 1 to 4 and toggling freely elsewhere.
 */
package com.lorrovia.androidapp.ui.home.filters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.Filter;

import java.util.HashMap;
import java.util.List;

public class FilterExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Header objects by group position; getGroupView casts each one to String.
     */
    private List groups;
    /**
     * Keyed by the objects in groups, each value a List of Filter; a group with no entry makes
     * getChild and getChildrenCount throw a NullPointerException.
     */
    private HashMap childrenByGroup;
    /**
     * The box and position last selected in groups 1 to 4. A null box means no selected row of
     * that group has been bound or picked yet, so a pick looks the old selection up in the model.
     * Clearing the model uses the index rather than the box, because a box belongs to a row view
     * the list reuses.
     */
    private CheckBox selectedBox1 = null, selectedBox2 = null, selectedBox3 = null, selectedBox4 = null;
    /**
     * These default to 0 but are only read once the matching box is set or selectedChild has
     * refreshed them.
     */
    private int selectedIndex1, selectedIndex2, selectedIndex3, selectedIndex4;
    private FilterSelectionListener listener;
    private ExpandableListView listView;

    /**
     * The list view is kept so binding rows and headers can change its divider height.
     */
    public FilterExpandableAdapter(Context context, List groups, HashMap childrenByGroup, FilterSelectionListener listener, ExpandableListView listView) {
        this.context = context;
        this.groups = groups;
        this.childrenByGroup = childrenByGroup;
        this.listener = listener;
        this.listView = listView;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return ((List) childrenByGroup.get(groups.get(groupPosition))).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which is why hasStableIds returns false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        final Filter filter = (Filter) getChild(groupPosition, childPosition);
        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.adapter_expandable_item_layout, null);
        }
        View divider = view.findViewById(R.id.itemBottomDividerView);
        TextView childText = view.findViewById(R.id.itemTextView);
        CheckBox checkBox = view.findViewById(R.id.itemCheckBox);
        // The tag lets onChildClick check whether a remembered box still shows the filter at the
        // remembered index.
        checkBox.setTag(filter);
        // The last child closes its card with rounded bottom corners and no inner divider, and
        // sets a 30-pixel list divider to separate it from the next group; other children sit
        // flush with divider 0.
        if (isLastChild) {
            listView.setDividerHeight(30);
            divider.setVisibility(View.GONE);
            view.setBackgroundResource(R.drawable.bottom_corners_background);
        } else {
            listView.setDividerHeight(0);
            divider.setVisibility(View.VISIBLE);
            view.setBackgroundResource(R.drawable.background);
        }
        childText.setText(filter.name);
        // Both branches set the box, because a reused row view keeps the checked state of the
        // filter it showed before.
        if (filter.isSelected) {
            checkBox.setChecked(true);
            // Group 0 and any group past 4 remember nothing here, since they toggle freely.
            if (groupPosition == 1) {
                selectedBox1 = checkBox;
                selectedIndex1 = childPosition;
            } else if (groupPosition == 2) {
                selectedBox2 = checkBox;
                selectedIndex2 = childPosition;
            } else if (groupPosition == 3) {
                selectedBox3 = checkBox;
                selectedIndex3 = childPosition;
            } else if (groupPosition == 4) {
                selectedBox4 = checkBox;
                selectedIndex4 = childPosition;
            }
        } else {
            checkBox.setChecked(false);
        }
        // The row's listener is replaced on every bind, so a reused view acts on its current
        // filter and position.
        view.setOnClickListener(v -> onChildClick(groupPosition, filter, checkBox, childPosition, v));
        return view;
    }

    // Groups 1 to 4 allow a single selection; any other group toggles its items freely.
    private void onChildClick(int groupPosition, Filter filter, CheckBox checkBox, int childPosition, View v) {
        if (groupPosition == 1) {
            // Example: group 2 has A at 0 (selected) and B at 1, and binding A stored its box and
            // index 0. Clicking B unchecks A's box if its tag is still A, clears A's flag, reports
            // A deselected, then checks B, stores index 1 and reports B selected.
            CompoundButton previous = selectedBox1;
            // With no remembered box, the model is scanned; -1 means no earlier selection to
            // clear.
            if (previous == null) selectedIndex1 = selectedChild(groupPosition);
            if (selectedIndex1 >= 0) {
                // The identity check skips a remembered box whose view now shows another filter;
                // the model is still cleared by index.
                if (previous != null && previous.getTag() == getChild(groupPosition, selectedIndex1)) previous.setChecked(false);
                Filter previousFilter = (Filter) getChild(groupPosition, selectedIndex1);
                previousFilter.isSelected = false;
                listener.onFilterDeselected(previousFilter);
            }
            // Clicking the already-selected row clears and then sets the same filter, so the
            // listener receives a deselect followed by a select for it.
            filter.isSelected = true;
            checkBox.setChecked(true);
            selectedBox1 = checkBox;
            selectedIndex1 = childPosition;
            listener.onFilterSelected(filter);
        } else if (groupPosition == 2) {
            // Same steps as group 1, using the group 2 fields.
            CompoundButton previous = selectedBox2;
            if (previous == null) selectedIndex2 = selectedChild(groupPosition);
            if (selectedIndex2 >= 0) {
                if (previous != null && previous.getTag() == getChild(groupPosition, selectedIndex2)) previous.setChecked(false);
                Filter previousFilter = (Filter) getChild(groupPosition, selectedIndex2);
                previousFilter.isSelected = false;
                listener.onFilterDeselected(previousFilter);
            }
            filter.isSelected = true;
            checkBox.setChecked(true);
            selectedBox2 = checkBox;
            selectedIndex2 = childPosition;
            listener.onFilterSelected(filter);
        } else if (groupPosition == 3) {
            CompoundButton previous = selectedBox3;
            if (previous == null) selectedIndex3 = selectedChild(groupPosition);
            if (selectedIndex3 >= 0) {
                if (previous != null && previous.getTag() == getChild(groupPosition, selectedIndex3)) previous.setChecked(false);
                Filter previousFilter = (Filter) getChild(groupPosition, selectedIndex3);
                previousFilter.isSelected = false;
                listener.onFilterDeselected(previousFilter);
            }
            // Here the box is checked before the flag is set; neither step reads the other, so the
            // order does not matter.
            checkBox.setChecked(true);
            filter.isSelected = true;
            selectedBox3 = checkBox;
            selectedIndex3 = childPosition;
            listener.onFilterSelected(filter);
        } else if (groupPosition == 4) {
            CompoundButton previous = selectedBox4;
            if (previous == null) selectedIndex4 = selectedChild(groupPosition);
            if (selectedIndex4 >= 0) {
                if (previous != null && previous.getTag() == getChild(groupPosition, selectedIndex4)) previous.setChecked(false);
                Filter previousFilter = (Filter) getChild(groupPosition, selectedIndex4);
                previousFilter.isSelected = false;
                listener.onFilterDeselected(previousFilter);
            }
            checkBox.setChecked(true);
            filter.isSelected = true;
            selectedBox4 = checkBox;
            selectedIndex4 = childPosition;
            listener.onFilterSelected(filter);
        } else {
            // The box state stands in for filter.isSelected, since getChildView sets one from the
            // other on every bind.
            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
                filter.isSelected = false;
                listener.onFilterDeselected(filter);
            } else {
                checkBox.setChecked(true);
                filter.isSelected = true;
                listener.onFilterSelected(filter);
            }
        }
    }

    /** The position of the group's selected child, or -1 when none is selected. */
    private int selectedChild(int groupPosition) {
        // Returns the first selected child; any later selected ones are not reported.
        for (int i = 0; i < getChildrenCount(groupPosition); i++) {
            if (((Filter) getChild(groupPosition, i)).isSelected) return i;
        }
        return -1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return ((List) childrenByGroup.get(groups.get(groupPosition))).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        // Throws ClassCastException if a group object is not a String.
        final String headerTitle = (String) getGroup(groupPosition);
        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.adapter_group_item_layout, null);
        }
        View divider = view.findViewById(R.id.itemBottomDividerView);
        // An expanded header opens a card with top corners and an inner divider and joins its
        // children flush; a collapsed header is a fully rounded card followed by a 30-pixel gap.
        if (isExpanded) {
            listView.setDividerHeight(0);
            divider.setVisibility(View.VISIBLE);
            view.setBackgroundResource(R.drawable.top_corners_background);
        } else {
            listView.setDividerHeight(30);
            divider.setVisibility(View.GONE);
            view.setBackgroundResource(R.drawable.corners_background);
        }
        TextView headerText = view.findViewById(R.id.nameTextView);
        // A null typeface with BOLD gives the default font family in bold.
        headerText.setTypeface(null, Typeface.BOLD);
        headerText.setText(headerTitle);
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * For groups 1 to 4 a pick reports the old filter's deselection before the new filter's
     * selection, and each callback comes after the Filter's flag has changed.
     */
    public interface FilterSelectionListener {
        void onFilterDeselected(Filter filter);

        void onFilterSelected(Filter filter);
    }
}
