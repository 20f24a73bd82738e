/*
 * Builds one vertical row for a single FoodChoice. The row shows the title, a required label, a
 * text line describing the allowed picks, and a nested RecyclerView of the choice's items. The
 * constructor inflates the layout and looks up the child views. bindChoice then fills them in and
 * builds a fresh MultiTypeAdapter, so initViews must run before any bind, and each bind replaces
 * the previous item list.
 */
package app.foodchoice;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.FoodChoice;
import com.lorrovia.androidapp.models.FoodChoiceItem;

public class FoodChoiceView extends LinearLayout {
    /**
     * Set only in initViews; they stay null if the layout does not contain these ids.
     */
    TextView titleView, optionsView,requiredView;
    RecyclerView itemsList;

    /**
     * Recreated on every bindChoice call rather than reused.
     */
    MultiTypeAdapter adapter;

    public FoodChoiceView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(LinearLayout.VERTICAL);

        // Takes the full parent width and only as much height as the inflated content needs.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this view makes the layout's children children of this LinearLayout, which
        // is why the findViewById calls below can find them.
        inflater.inflate(R.layout.food_item_choice, this, true);

        titleView = findViewById(R.id.item_title);
        optionsView = findViewById(R.id.item_options);
        requiredView = findViewById(R.id.required);
        itemsList = findViewById(R.id.food_items);
    }

    /**
     * Example for a multiple choice with maxChoice 3: when minChoice is 0 the options text is
     * choicesString followed by upToString(3); when minChoice is 2 the whole text is replaced by
     * minMaxOptions(3, 2), so the choicesString prefix is lost.
     */
    public void bindChoice(FoodChoice choice,final ChoiceManagerHolder managerHolder){
        String title = choice.name;
        if (choice.mandatory) {
            requiredView.setVisibility(VISIBLE);
            requiredView.setText(getContext().getString(R.string.required));
        }else{
            requiredView.setVisibility(GONE);
        }

        if(choice.multiple){
            optionsView.setVisibility(VISIBLE);
            String options = getContext().getString(R.string.choicesString);
            if(choice.maxChoice>0){
                options+=getContext().getString(R.string.upToString, choice.maxChoice +"");
            }
            if(choice.minChoice>0) {
                // Arguments go maximum first, then minimum.
                options = getContext().getString(R.string.minMaxOptions, choice.maxChoice + "", choice.minChoice + "");
            }
            // With equal min and max, the required label only stays for mandatory choices without a maximum
            if(choice.maxChoice ==choice.minChoice){
                if(choice.mandatory && choice.maxChoice==0){
                    requiredView.setVisibility(VISIBLE);
                    requiredView.setText(getContext().getString(R.string.required));
                }else {
                    requiredView.setVisibility(GONE);
                }
            }
            optionsView.setText(options);
        }else{
            optionsView.setVisibility(GONE);
        }

        // The name is parsed as HTML, so markup in it is rendered instead of shown as raw text.
        titleView.setText(Html.fromHtml(title));
        itemsList.setFocusable(true);
        adapter = new MultiTypeAdapter(getContext(),managerHolder);
        // Item row type depends on whether quantities or multiple picks are allowed
        if(choice.flagQuantity>0){
            // A positive flagQuantity wins over multiple, so a multiple choice with quantities
            // still gets quantity rows.
            adapter.register(FoodChoiceItem.class, new QuantityChoiceAdapter());
        }else {
            if (choice.multiple) {
                adapter.register(FoodChoiceItem.class, new CheckboxChoiceAdapter());
            } else {
                adapter.register(FoodChoiceItem.class, new RadioChoiceAdapter());
            }
        }
        try {
            RecyclerView.LayoutManager manager;
            // Both branches lay items out vertically one per row; a GridLayoutManager with span
            // count 1 is used only when the name is non-empty.
            if(!choice.name.equals("")){
                manager = new GridLayoutManager(getContext(),1, GridLayoutManager.VERTICAL, false);
            }else{
                manager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
            }
            itemsList.setLayoutManager(manager);
            itemsList.setAdapter(adapter);
            // Items are added after the adapter is attached, and the full refresh that follows
            // redraws the list.
            adapter.addAll(choice.choiceItems);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Any failure during list setup is logged and swallowed, so the row can still show its
            // labels with an empty or partial item list.
            LogUtils.logError("Exception occurred while calling api", e);
        }

    }
}
