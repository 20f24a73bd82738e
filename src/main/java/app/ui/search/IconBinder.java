/*
 * Builds the six color swatch cells of the icon sheet. Each cell gets a two-color gradient chosen
 * by its adapter position, a tick when its model is selected, and a tap handler that reports the
 * position to the IconSelectListener, which redraws the ticks and records the matching color pair.
 */
package app.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.customize.CustomizeIcon;

public class IconBinder implements ItemViewDelegate<CustomizeIcon, IconSelectListener> {

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.customize_icons, parent, false);
        // Child views are stored as tags keyed by their own ids so bindItem can fetch them without
        // searching the hierarchy on every bind.
        view.setTag(R.id.name_icon, view.findViewById(R.id.name_icon));
        view.setTag(R.id.tick_icon, view.findViewById(R.id.tick_icon));
        return view;
    }

    @Override
    public void bindItem(View view, CustomizeIcon item, int position, IconSelectListener listener, ItemViewHolder holder, MultiTypeAdapter adapter) {
        ImageView backIcon = (ImageView) view.getTag(R.id.name_icon);
        ImageView tickIcon = (ImageView) view.getTag(R.id.tick_icon);

        if (item.isSelected()) {
            tickIcon.setVisibility(View.VISIBLE);
        } else {
            tickIcon.setVisibility(View.GONE);
        }
        // The gradient depends on position, not on the item; positions past 5 get no new
        // background and keep whatever the view already had.
        switch (position) {
            case 0:
                backIcon.setBackground(listener.createGradient("#E41836", "#80262A"));
                break;
            case 1:
                backIcon.setBackground(listener.createGradient("#EC008B", "#760046"));
                break;
            case 2:
                backIcon.setBackground(listener.createGradient("#00ADEE", "#005777"));
                break;
            case 3:
                backIcon.setBackground(listener.createGradient("#11B6BC", "#095B5E"));
                break;
            case 4:
                backIcon.setBackground(listener.createGradient("#86C440", "#436220"));
                break;
            case 5:
                backIcon.setBackground(listener.createGradient("#40AD48", "#205724"));
                break;
        }

        // The position is captured at bind time, and each rebind replaces the listener with one
        // for the new position.
        backIcon.setOnClickListener(v -> onIconClicked(listener, position, v));
    }

    private static void onIconClicked(IconSelectListener listener, int position, View v) {
        listener.selectIcon(position);
    }
}
