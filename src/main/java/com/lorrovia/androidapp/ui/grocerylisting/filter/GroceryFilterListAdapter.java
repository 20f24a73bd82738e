/*
 * Adapts filter choices to an ExpandableListView. The groups are the header titles, and each
 * group's children are the Filters mapped to its title. Each Filter keeps its own selection in
 * isSelected, which getChildView reads to set the checkbox whenever a row is bound or recycled.
 * Groups 0, 1 and 3 are single-choice: a tap clears the remembered previous choice, selects the
 * tapped one and reports it through onDataSelected. Every other group toggles each choice on its
 * own and reports onDataSelected or onDataRemoved. Binding also changes the list's divider height
 * and row backgrounds, so an expanded header, its children and its last child look like one block.
 */
package com.lorrovia.androidapp.ui.grocerylisting.filter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.Filter;

import java.util.HashMap;
import java.util.List;

public class GroceryFilterListAdapter extends BaseExpandableListAdapter {

    private Context _context;
    private List<String> _listDataHeader; // header titles
    // child filters keyed by header title
    private HashMap<String, List<Filter>> _listDataChild;
    /**
     * The list whose divider height this adapter changes while it binds group and child rows.
     */
    private ExpandableListView expListView;
    private AdapterListener adapterListener;
    /**
     * The checkboxes that last showed the selected choice in groups 0, 1 and 3. All three start as
     * null, lastCheckedDeals through the Java field default.
     */
    private CheckBox lastCheckedSortBy = null, lastCheckedMinPrice = null, lastCheckedDeals;
    /**
     * Child positions of those choices within their group, used to clear isSelected on the old
     * Filter. They start at 0 and are set when a selected child is bound or clicked.
     */
    private int lastSelectedSortPos, lastSelectedMinPricePos, lastSelectedDealsPos;

    public GroceryFilterListAdapter(Context context, List<String> listDataHeader,
                                    HashMap<String, List<Filter>> listChildData,
                                    AdapterListener adapterListener, ExpandableListView expListView) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        this.adapterListener = adapterListener;
        this.expListView = expListView;
    }

    public interface AdapterListener {
        void onDataSelected(Filter filter);

        void onDataRemoved(Filter filter);
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // The header title at groupPosition is the key into the child map, so every title needs an
        // entry there. Otherwise get returns null and the following call throws
        // NullPointerException.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)).get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is only the child's position, so it is unique only within its group. This fits
        // hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final Filter filter = (Filter) getChild(groupPosition, childPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.filter_list_item, null);
        }

        View v_border = convertView.findViewById(R.id.view_border);
        TextView txtListChild = convertView.findViewById(R.id.txv_name);
        final CheckBox chb = convertView.findViewById(R.id.chb_choice_selected);
        // The tag records which Filter this checkbox shows now. Rows are recycled, so the click
        // handler compares this tag by reference to tell whether a remembered checkbox still shows
        // the old choice.
        chb.setTag(filter);

        // After a group's last child the divider is set to 30 to separate groups; between children
        // it is 0 so the rows touch. This is one setting for the whole list, so the value set by
        // the most recently bound row is the one that applies.
        if (isLastChild) {
            expListView.setDividerHeight(30);
            v_border.setVisibility(View.GONE);
            convertView.setBackgroundResource(R.drawable.bg_exp_group_bottom);
        } else {
            expListView.setDividerHeight(0);
            v_border.setVisibility(View.VISIBLE);
            convertView.setBackgroundResource(R.drawable.bg_exp_group_list);
        }

        txtListChild.setText(filter.name);

        // Binding a selected child in a single-choice group remembers its checkbox and position,
        // so a later tap in that group knows which choice to clear.
        if (groupPosition == 0) {
            if (filter.isSelected) {
                chb.setChecked(true);
                lastCheckedSortBy = chb;
                lastSelectedSortPos = childPosition;
            } else {
                chb.setChecked(false);
            }
        } else if (groupPosition == 1) {
            if (filter.isSelected) {
                chb.setChecked(true);
                lastCheckedMinPrice = chb;
                lastSelectedMinPricePos = childPosition;
            } else {
                chb.setChecked(false);
            }
        } else if (groupPosition == 3) {
            if (filter.isSelected) {
                chb.setChecked(true);
                lastCheckedDeals = chb;
                lastSelectedDealsPos = childPosition;
            } else {
                chb.setChecked(false);
            }
        } else {
            if (filter.isSelected)
                chb.setChecked(true);
            else chb.setChecked(false);
        }
        // A new listener is set on each bind and captures this row's Filter and checkbox.
        convertView.setOnClickListener(v -> {
            if (groupPosition == 0) {
                if (lastCheckedSortBy != null) {
                    // The remembered checkbox may now be showing another Filter after recycling,
                    // so it is unchecked only if its tag is still the old choice. The old Filter's
                    // isSelected is cleared in either case, so its next bind shows it unchecked.
                    // Example: position 2 is selected and the user taps position 0. Position 2
                    // becomes false, position 0 becomes true, and the remembered position becomes
                    // 0.
                    if (lastCheckedSortBy.getTag() == getChild(groupPosition, lastSelectedSortPos)) lastCheckedSortBy.setChecked(false);
                    Filter changedFilter = (Filter) getChild(groupPosition, lastSelectedSortPos);
                    changedFilter.isSelected = false;
                }
                filter.isSelected = true;
                chb.setChecked(true);
                lastCheckedSortBy = chb;
                lastSelectedSortPos = childPosition;

                // For single-choice groups only the new choice is reported. Tapping the choice
                // that is already selected clears it, sets it again and reports it again.
                adapterListener.onDataSelected(filter);
            } else if (groupPosition == 1) {
                if (lastCheckedMinPrice != null) {
                    if (lastCheckedMinPrice.getTag() == getChild(groupPosition, lastSelectedMinPricePos)) lastCheckedMinPrice.setChecked(false);
                    Filter changedFilter = (Filter) getChild(groupPosition, lastSelectedMinPricePos);
                    changedFilter.isSelected = false;
                }
                filter.isSelected = true;
                chb.setChecked(true);
                lastCheckedMinPrice = chb;
                lastSelectedMinPricePos = childPosition;

                adapterListener.onDataSelected(filter);
            } else if (groupPosition == 3) {
                if (lastCheckedDeals != null) {
                    if (lastCheckedDeals.getTag() == getChild(groupPosition, lastSelectedDealsPos)) lastCheckedDeals.setChecked(false);
                    Filter changedFilter = (Filter) getChild(groupPosition, lastSelectedDealsPos);
                    changedFilter.isSelected = false;
                }
                filter.isSelected = true;
                chb.setChecked(true);
                lastCheckedDeals = chb;
                lastSelectedDealsPos = childPosition;

                adapterListener.onDataSelected(filter);
            } else {
                // Multi-choice groups decide the new state from what the checkbox currently shows,
                // then report either a removal or a selection.
                if (chb.isChecked()) {
                    chb.setChecked(false);
                    filter.isSelected = false;

                    adapterListener.onDataRemoved(filter);
                } else {
                    chb.setChecked(true);
                    filter.isSelected = true;

                    adapterListener.onDataSelected(filter);
                }
            }
        });
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.filter_list_group, null);
        }

        View v_border = convertView.findViewById(R.id.view_border);

        // An expanded header has no divider and shows its border, so it joins its first child. A
        // collapsed header gets a 30 divider and a standalone background.
        if (isExpanded) {
            expListView.setDividerHeight(0);
            v_border.setVisibility(View.VISIBLE);
            convertView.setBackgroundResource(R.drawable.bg_exp_group_header);

        } else {
            expListView.setDividerHeight(30);
            v_border.setVisibility(View.GONE);
            convertView.setBackgroundResource(R.drawable.bg_btn_add_to_cart);
        }

        TextView lblListHeader = convertView.findViewById(R.id.listTitle);
        // A null typeface with BOLD gives the bold form of the default font family.
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
