/*
 * Drives an expandable filter list whose group rows are header titles and whose children are the
 * Filter list stored under each title. Groups 1 to 4 act as single-choice sets. For each of them
 * the adapter remembers the last checked CheckBox and child position, so a new click can clear the
 * previous choice. Every other group toggles each filter independently. Selection lives in each
 * Filter's isSelected flag and is reported through AdapterListener. Binding any row also resets
 * the divider height of the shared ExpandableListView.
 */
package com.lorrovia.androidapp.ui.home.filters;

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

public class FilterListAdapter extends BaseExpandableListAdapter {

    private Context _context;
    private List<String> _listDataHeader; // header titles
    // child filters keyed by header title
    private HashMap<String, List<Filter>> _listDataChild;
    private AdapterListener adapterListener;
    private ExpandableListView expListView;
    /**
     * The last CheckBox seen checked in each single-choice group, null until one is bound selected
     * or clicked. Its row may since have been recycled to show a different filter.
     */
    private CheckBox lastCheckedPaymentMethod = null;
    private CheckBox lastCheckedMinOrder = null;
    private CheckBox lastCheckedDeliveryFee = null;
    private CheckBox lastCheckedDeals = null;
    /**
     * Child position of the current choice in each single-choice group, read only when the
     * matching CheckBox field is non-null.
     */
    private int lastSelectedPaymentPos;
    private int lastSelectedMinOrderPos;
    private int lastSelectedDelFeePos;
    private int lastSelectedDealsPos;


    /**
     * Told of each change: onDataRemoved for a filter being cleared, onDataSelected for one being
     * set.
     */
    public interface AdapterListener{
        void onDataSelected(Filter filter);
        void onDataRemoved(Filter filter);
    }


    /**
     * The header list and child map are stored as given, so isSelected changes made by clicks land
     * in the caller's Filter objects.
     */
    public FilterListAdapter(Context context, List<String> listDataHeader,
                             HashMap<String, List<Filter>> listChildData, AdapterListener adapterListener, ExpandableListView expListView) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        this.adapterListener = adapterListener;
        this.expListView = expListView;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Looks up the group's title first, then the child list under it. A title with no entry in
        // the map makes HashMap.get return null, and this call then throws.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions, consistent with hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final Filter filter = (Filter) getChild(groupPosition, childPosition);

        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Recycled convertViews skip inflation and keep their old tag and listener until both
            // are reset below.
            convertView = layoutInflater.inflate(R.layout.filter_list_item, null);
        }

        View viewBorder = convertView.findViewById(R.id.view_border);
        TextView txvName = convertView.findViewById(R.id.txv_name);
        final CheckBox chbChoiceSelected = convertView.findViewById(R.id.chb_choice_selected);
        // The tag records which filter this CheckBox shows right now, so later clicks can tell
        // whether a remembered CheckBox was rebound to another filter.
        chbChoiceSelected.setTag(filter);

        // The divider height applies to the whole list and is set by whichever row binds last. A
        // last child sets 30 pixels to separate groups, and inner children set 0.
        if(isLastChild) {
            expListView.setDividerHeight(30);
            viewBorder.setVisibility(View.GONE);
            convertView.setBackgroundResource(R.drawable.bg_exp_group_bottom);
        }
        else{
            expListView.setDividerHeight(0);
            viewBorder.setVisibility(View.VISIBLE);
            convertView.setBackgroundResource(R.drawable.bg_exp_group_list);
        }

        txvName.setText(filter.name);

        // Binding a selected filter in groups 1 to 4 re-records it as the group's choice, so after
        // scrolling the remembered CheckBox points at a live row. If several filters in one group
        // are selected, the last one bound wins.
        if(filter.isSelected) {
            chbChoiceSelected.setChecked(true);
            if (groupPosition == 1) {
                lastCheckedPaymentMethod = chbChoiceSelected;
                lastSelectedPaymentPos = childPosition;
            }
            else if (groupPosition == 2) {
                lastCheckedMinOrder = chbChoiceSelected;
                lastSelectedMinOrderPos = childPosition;
            }
            else if (groupPosition == 3) {
                lastCheckedDeliveryFee = chbChoiceSelected;
                lastSelectedDelFeePos = childPosition;
            }
            else if (groupPosition == 4) {
                lastCheckedDeals = chbChoiceSelected;
                lastSelectedDealsPos = childPosition;
            }
        }
        else
            chbChoiceSelected.setChecked(false);

        // A new listener is set on every bind so it captures this row's filter, CheckBox and
        // positions.
        convertView.setOnClickListener(view -> {

                // In a single-choice group, the previous choice is cleared before this one is set.
                // Clicking the current choice again fires onDataRemoved and then onDataSelected
                // for the same filter and leaves it selected.
                if (groupPosition == 1) {
                    if (lastCheckedPaymentMethod != null) {
                        // The identity check on the tag unchecks the remembered CheckBox only if
                        // it still shows the previous filter, so a recycled CheckBox now showing
                        // another filter is left alone. The previous filter's flag is cleared
                        // either way.
                        if (lastCheckedPaymentMethod.getTag() == getChild(groupPosition, lastSelectedPaymentPos)) lastCheckedPaymentMethod.setChecked(false);
                        Filter previousFilter = (Filter) getChild(groupPosition, lastSelectedPaymentPos);
                        previousFilter.isSelected = false;
                        adapterListener.onDataRemoved(previousFilter);
                    }
                    filter.isSelected = true;
                    chbChoiceSelected.setChecked(true);
                    lastCheckedPaymentMethod = chbChoiceSelected;
                    lastSelectedPaymentPos = childPosition;
                    adapterListener.onDataSelected(filter);
                }
                else if (groupPosition == 2) {
                    if (lastCheckedMinOrder != null){
                        if (lastCheckedMinOrder.getTag() == getChild(groupPosition, lastSelectedMinOrderPos)) lastCheckedMinOrder.setChecked(false);
                        Filter previousFilter = (Filter) getChild(groupPosition, lastSelectedMinOrderPos);
                        previousFilter.isSelected = false;
                        adapterListener.onDataRemoved(previousFilter);
                    }
                    filter.isSelected = true;
                    chbChoiceSelected.setChecked(true);
                    lastCheckedMinOrder = chbChoiceSelected;
                    lastSelectedMinOrderPos = childPosition;
                    adapterListener.onDataSelected(filter);
                }
                else if (groupPosition == 3) {
                    if (lastCheckedDeliveryFee != null){
                        if (lastCheckedDeliveryFee.getTag() == getChild(groupPosition, lastSelectedDelFeePos)) lastCheckedDeliveryFee.setChecked(false);
                        Filter previousFilter = (Filter) getChild(groupPosition, lastSelectedDelFeePos);
                        previousFilter.isSelected = false;
                        adapterListener.onDataRemoved(previousFilter);
                    }
                    chbChoiceSelected.setChecked(true);
                    filter.isSelected = true;
                    lastCheckedDeliveryFee = chbChoiceSelected;
                    lastSelectedDelFeePos = childPosition;
                    adapterListener.onDataSelected(filter);
                }
                else if (groupPosition == 4) {
                    if (lastCheckedDeals != null){
                        if (lastCheckedDeals.getTag() == getChild(groupPosition, lastSelectedDealsPos)) lastCheckedDeals.setChecked(false);
                        Filter previousFilter = (Filter) getChild(groupPosition, lastSelectedDealsPos);
                        previousFilter.isSelected = false;
                        adapterListener.onDataRemoved(previousFilter);
                    }
                    chbChoiceSelected.setChecked(true);
                    filter.isSelected = true;
                    lastCheckedDeals = chbChoiceSelected;
                    lastSelectedDealsPos = childPosition;
                    adapterListener.onDataSelected(filter);
                }
                else {
                    // For other groups the CheckBox's current state decides the action: checked
                    // means remove, unchecked means add, and the flag follows.
                    if (chbChoiceSelected.isChecked()) {
                        chbChoiceSelected.setChecked(false);
                        filter.isSelected = false;
                        adapterListener.onDataRemoved(filter);
                    }
                    else {
                        chbChoiceSelected.setChecked(true);
                        filter.isSelected = true;
                        adapterListener.onDataSelected(filter);
                    }
                }
        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .size();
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
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.filter_list_group, null);
        }

        View viewBorder = convertView.findViewById(R.id.view_border);

        // Expanded headers drop the divider so their children follow directly, and collapsed
        // headers use 30 pixels to space the groups apart.
        if(isExpanded) {
            expListView.setDividerHeight(0);
            viewBorder.setVisibility(View.VISIBLE);
            convertView.setBackgroundResource(R.drawable.bg_exp_group_header);
        }
        else {
            expListView.setDividerHeight(30);
            viewBorder.setVisibility(View.GONE);
            convertView.setBackgroundResource(R.drawable.bg_btn_add_to_cart);
        }

        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.listTitle);
        // A null typeface with BOLD gives the default font in bold.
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
        // Returning true lets the list treat child rows as clickable. Selection itself is handled
        // by each row's own click listener.
        return true;
    }
}
