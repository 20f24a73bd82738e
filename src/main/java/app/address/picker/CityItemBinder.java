/*
 * Renders a City as a list row showing only its name and forwards taps to a CityClickListener.
 * createItemView caches two child views as tags, and bindItem casts the item and payload and
 * delegates to bindCity, which sets the title and the click handler.
 */
package app.address.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.City;

public class CityItemBinder implements ItemViewDelegate {

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(2131558858, parent, false);
        view.setTag(2131363928, view.findViewById(2131363928));
        view.setTag(2131362066, view.findViewById(2131362066));
        return view;
    }

    @Override
    public void bindItem(View view, Object item, int position, Object payload, ItemViewHolder holder, MultiTypeAdapter adapter) {
        // The payload is cast to CityClickListener, so the adapter's payload for this type must
        // implement it or be null.
        bindCity(view, (City) item, position, (CityClickListener) payload, holder, adapter);
    }

    public void bindCity(View view, City city, int position, CityClickListener listener, ItemViewHolder holder, MultiTypeAdapter adapter) {
        TextView title = (TextView) view.getTag(2131363928);
        title.setText(city.name);
        view.setOnClickListener(v -> notifyCitySelected(listener, city, v));
    }

    private static void notifyCitySelected(CityClickListener listener, City city, View v) {
        // With a null listener a row tap does nothing instead of throwing.
        if (null != listener)
            listener.onCitySelected(city);
    }
}
