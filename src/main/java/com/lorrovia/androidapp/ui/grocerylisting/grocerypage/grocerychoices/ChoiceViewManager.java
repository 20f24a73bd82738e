/*
 * A vertical LinearLayout that renders one FoodChoice group: a title, an optional "Multiple" label
 * and a nested RecyclerView of the group's items. Every constructor calls init, which inflates the
 * layout into this view and looks up the three children. setData must run after construction. It
 * fills the title and label, then builds a new adapter registered with the single-select or
 * multi-select row manager, and loads the group's items into it.
 */
package com.lorrovia.androidapp.ui.grocerylisting.grocerypage.grocerychoices;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.models.FoodChoice;
import com.lorrovia.androidapp.models.FoodChoiceItem;
import com.lorrovia.androidapp.ui.choice.ChoiceState;

public class ChoiceViewManager extends LinearLayout {

    /**
     * Set by init from the inflated layout; setData relies on these being non-null.
     */
    RecyclerView list;
    TextView txvChoiceTitle, txvMultipletext;
    /**
     * Replaced on every setData call, along with its row manager and that manager's selection
     * state.
     */
    BaseAdapter<ChoiceState> baseAdapter;

    public ChoiceViewManager(Context context) {
        super(context);
        init(context);
    }

    public ChoiceViewManager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChoiceViewManager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {

        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the layout's children become children of this view, and
        // findViewById below can find them.
        inflater.inflate(R.layout.ui_choice_item_list, this, true);


        txvChoiceTitle = findViewById(R.id.txv_choice_title);
        txvMultipletext = findViewById(R.id.txv_choice_multiple);
        list = findViewById(R.id.item_recycler);
    }

    public void setData(FoodChoice data, ChoiceState choiceState) {
        // Mandatory groups get a red asterisk as an HTML font tag, which Html.fromHtml renders
        // below.
        String title = data.mandatory ? data.name + "<font color='#e71c38'>*</font>" : data.name;
        if (data.multiple) {
            txvMultipletext.setVisibility(VISIBLE);
            // For example, maxChoice 3 gives "Multiple( max 3 )", and 0 or less gives plain
            // "Multiple".
            String multiple = data.maxChoice > 0 ? "Multiple" + "( max " + data.maxChoice + " )" : "Multiple";
            txvMultipletext.setText(multiple);
        } else {
            txvMultipletext.setVisibility(GONE);
        }

        txvChoiceTitle.setText(Html.fromHtml(title));

        // make the list focusable
        list.setFocusable(true);

        // A new adapter and row manager per call means a rebound group starts with no selection
        // shown.
        baseAdapter = new BaseAdapter<>(getContext(), choiceState);
        if (data.multiple) {
            baseAdapter.register(FoodChoiceItem.class, new ChoiceItemMultipleView());
        } else {
            baseAdapter.register(FoodChoiceItem.class, new ChoiceItemView());
        }

        RecyclerView.LayoutManager layoutManager;
        // The name must be non-null here. A named group gets a one-column grid and an unnamed one
        // a vertical linear list, so both lay out as a single vertical column.
        if (!data.name.equals("")) {
            layoutManager = new GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false);
        } else {
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        }

        list.setLayoutManager(layoutManager);

        list.setAdapter(baseAdapter);

        // The items are added after the adapter is attached, and a full refresh follows.
        baseAdapter.addAll(data.choiceItems);
        baseAdapter.notifyDataSetChanged();
    }
}
