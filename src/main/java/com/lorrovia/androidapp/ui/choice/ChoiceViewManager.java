/*
 * Shows one food choice group as a vertical block: an HTML title, a mandatory tag, a multiple-pick
 * note with any limit, and a nested list of the group's items. Each setData builds a new adapter
 * and registers a multi-pick or single-pick binder depending on the group's multiple flag. Picks
 * tracked inside a binder therefore last only until the next setData on this view.
 */
package com.lorrovia.androidapp.ui.choice;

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

public class ChoiceViewManager extends LinearLayout {

    TextView txvChoiceTitle, txvMultipletext,txvMandatoryText;
     BaseAdapter<ChoiceState> baseAdapter;
    RecyclerView list;

    public ChoiceViewManager(Context context) {
        super(context);
        init(context);
    }

    public ChoiceViewManager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChoiceViewManager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors run this, so the layout is inflated into this view and the sub-views
     * are looked up once.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.ui_choice_item_list, this, true);
        txvChoiceTitle = findViewById(R.id.txv_choice_title);
        txvMultipletext = findViewById(R.id.txv_choice_multiple);
        txvMandatoryText = findViewById(R.id.txv_choice_mandatory);
        list = findViewById(R.id.item_recycler);
    }


    public void setData(FoodChoice item, ChoiceState state) {
        String multipleText = "";

        String title = item.name;
        if (item.mandatory) {
            txvMandatoryText.setVisibility(VISIBLE);
            txvMandatoryText.setText(getContext().getString(R.string.mandatory));
        } else {
            txvMandatoryText.setVisibility(GONE);
        }

        if (item.multiple) {
            txvMultipletext.setVisibility(VISIBLE);
            multipleText = getContext().getString(R.string.multiple);
            // A maxChoice of zero or less adds no limit text; for example, maxChoice 3 appends the
            // max_choice string filled with "3".
            if (item.maxChoice > 0)
                multipleText = multipleText + getContext().getString(R.string.max_choice, String.valueOf(item.maxChoice));
            txvMultipletext.setText(multipleText);
        } else
            txvMultipletext.setVisibility(GONE);

        txvChoiceTitle.setText(Html.fromHtml(title));

        list.setFocusable(true);
        baseAdapter = new BaseAdapter<>(getContext(), state);
        if (item.multiple)
            baseAdapter.register(FoodChoiceItem.class, new ChoiceItemMultipleView());
        else
            baseAdapter.register(FoodChoiceItem.class, new ChoiceItemView());

        RecyclerView.LayoutManager layoutManager;

        // A named group uses a one-column grid and a group with an empty name uses a linear list;
        // name must not be null here.
        if (!item.name.equals(""))
            layoutManager = new GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false);
        else
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        list.setLayoutManager(layoutManager);
        list.setAdapter(baseAdapter);

        // Items are added after the adapter is attached, and then the whole list is redrawn.
        baseAdapter.addAll(item.choiceItems);
        baseAdapter.notifyDataSetChanged();
    }
}
