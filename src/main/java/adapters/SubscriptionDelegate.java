/*
 * Renders subscription plan rows with a single-choice radio button for a multi-type list adapter.
 * createItemView stores each child view as a tag under its own id. bindItem casts the host to
 * MealsSubscriptionActivity and calls bindSubscription, which fills the title and both prices. The
 * chosen row is tracked in selectedPosition and selectedRadio, which all rows bound by this
 * delegate instance share. Tapping a row's border unchecks the previous radio, checks this one and
 * passes the plan to the activity.
 */
package adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.mealssubscription.Subscription;
import com.lorrovia.androidapp.ui.easymeals.MealsSubscriptionActivity;

public class SubscriptionDelegate implements ItemViewDelegate {

    /**
     * The radio currently shown as checked, kept so the next pick can uncheck it without a rebind.
     */
    private RadioButton selectedRadio = null;
    /**
     * Index of the chosen row. It starts at 0, so the first row is preselected.
     */
    private int selectedPosition = 0;

    @Override
    public void bindItem(View itemView, Object item, int position, Object activity, ItemViewHolder holder, MultiTypeAdapter adapter) {
        Subscription itemData = (Subscription)item;
        // The host must be a MealsSubscriptionActivity, or this cast throws ClassCastException.
        MealsSubscriptionActivity subscriptionActivity = (MealsSubscriptionActivity)activity;
        bindSubscription(itemView, itemData, position, subscriptionActivity, holder, adapter);
    }

    @Override
    public View createItemView(Context context, ViewGroup parent) {

        View itemView = LayoutInflater.from(context)
                .inflate(2131559033, parent, false);

        // Child views are cached as tags on the item view for binding
        itemView.setTag(2131362764, itemView.findViewById(2131362764));
        itemView.setTag(2131363354, itemView.findViewById(2131363354));
        itemView.setTag(2131364148, itemView.findViewById(2131364148));
        itemView.setTag(2131364009, itemView.findViewById(2131364009));
        itemView.setTag(2131363610, itemView.findViewById(2131363610));
        return itemView;
    }

    /**
     * The old radio is unchecked before the new one is checked, so at most one row appears
     * selected before the activity is told.
     */
    private void onSubscriptionSelected(RadioButton radioView, MealsSubscriptionActivity activity, Subscription itemData, View view){
        if (selectedRadio != null) {
            selectedRadio.setChecked(false);
        }
        radioView.setChecked(true);
        selectedRadio = radioView;
        activity.selectSubscription(itemData);
    }

    public void bindSubscription(View itemView, Subscription itemData, int position, MealsSubscriptionActivity activity, ItemViewHolder holder, MultiTypeAdapter adapter){
        LinearLayout borderLayout = (LinearLayout) itemView.getTag(2131362764);
        RadioButton radioButton = (RadioButton) itemView.getTag(2131363354);
        TextView titleView = (TextView) itemView.getTag(2131364148);
        TextView priceView = (TextView) itemView.getTag(2131364009);
        TextView actualPriceView = (TextView) itemView.getTag(2131363610);


        // Row 0 is checked by default until another row is picked, without telling the activity.
        radioButton.setChecked(position == selectedPosition);
        // Recording the radio when the selected row is bound lets the first tap uncheck the
        // default row, even though no earlier tap set selectedRadio.
        if (position == selectedPosition) {
            selectedRadio = radioButton;
        }

        // selectedPosition is updated before the handler runs, so the row is checked again when it
        // scrolls out and is rebound.
        borderLayout.setOnClickListener((view) -> {
            selectedPosition = position;
            onSubscriptionSelected(radioButton, activity, itemData, view);
        });

        titleView.setText(itemData.getTitle());
        // Both prices go through the same format string. The struck-through actual price is shown
        // next to the current price.
        actualPriceView.setText(activity.getResources().getString(2131951677, itemData.getActualPrice()));
        actualPriceView.setPaintFlags(actualPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        priceView.setText(activity.getResources().getString(2131951677, itemData.getPrice()));
    }
}
