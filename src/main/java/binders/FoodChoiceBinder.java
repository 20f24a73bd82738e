package binders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;

import app.foodchoice.ChoiceManagerHolder;
import com.lorrovia.androidapp.models.FoodChoice;
import app.foodchoice.FoodChoiceView;

/**
 * One food choice group (title and its selectable items) of a grocery product. The adapter's
 * payload is the ChoiceManagerHolder whose manager (the screen) is told about every selection
 * change.
 */
public class FoodChoiceBinder implements ItemViewDelegate {

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        return new FoodChoiceView(context);
    }

    @Override
    public void bindItem(View itemView, Object item, int position, Object viewState, ItemViewHolder viewHolder,
                         MultiTypeAdapter multiTypeAdapter) {
        // Rebinding builds a new item adapter inside the view, so a recycled view shows only this
        // choice's items.
        ((FoodChoiceView) itemView).bindChoice((FoodChoice) item, (ChoiceManagerHolder) viewState);
    }
}
