/*
 * Lets MultiTypeAdapter show FoodChoice entries as FoodChoiceView rows: createItemView builds a
 * new view, and bindItem passes the choice and manager holder on to it.
 */
package app.foodchoice;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.FoodChoice;

public class FoodChoiceViewBinder implements ItemViewDelegate<FoodChoice,ChoiceManagerHolder> {
    @Override
    public void bindItem(View view, FoodChoice foodChoice, int index, ChoiceManagerHolder managerHolder, ItemViewHolder viewHolder, MultiTypeAdapter adapter) {
        // The cast relies on the view having come from createItemView; any other view type throws
        // a ClassCastException.
        bindView((FoodChoiceView) view,foodChoice,index,managerHolder,viewHolder, adapter);
    }

    /**
     * Only the choice and the manager holder are used; the index, view holder and adapter are
     * ignored.
     */
    public void bindView(FoodChoiceView view, FoodChoice foodChoice, int index, ChoiceManagerHolder foodChoiceManagerHolder, ItemViewHolder viewHolder, MultiTypeAdapter adapter ) {
        view.bindChoice(foodChoice,foodChoiceManagerHolder);
    }

    @Override
    public FoodChoiceView createItemView(Context context, ViewGroup viewGroup) {
        // Builds a new view for each call, with its layout inflated in the constructor.
        return new FoodChoiceView(context);
    }
}
