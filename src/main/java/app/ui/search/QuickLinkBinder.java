/*
 * Renders quick link rows with a title, location text, round image and radio button, and keeps a
 * single choice across the list. The chosen item and the radio currently showing it live in the
 * binder rather than in the rows, since rows are recycled. Clicks toggle that choice and pass it
 * to CustomizeFragment.selectLink, which shows or hides the open button.
 */
package app.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.customize.QuickLinkData;
import com.facebook.drawee.view.SimpleDraweeView;

public class QuickLinkBinder implements ItemViewDelegate<QuickLinkData, CustomizeFragment> {
    /**
     * Radio on screen that currently shows selectedItem, or null once that row has been rebound to
     * another item.
     */
    private RadioButton selectedRadio = null;
    private QuickLinkData selectedItem = null;

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.quicklink_item, parent, false);
        view.setTag(R.id.name_icon, view.findViewById(R.id.name_icon));
        view.setTag(R.id.option_title, view.findViewById(R.id.option_title));
        view.setTag(R.id.option_location, view.findViewById(R.id.option_location));
        view.setTag(R.id.radio_icon, view.findViewById(R.id.radio_icon));
        return view;
    }

    @Override
    public void bindItem(View view, QuickLinkData item, int position, CustomizeFragment listener, ItemViewHolder holder, MultiTypeAdapter adapter) {
        SimpleDraweeView image = (SimpleDraweeView) view.getTag(R.id.name_icon);
        TextView name = (TextView) view.getTag(R.id.option_title);
        TextView location = (TextView) view.getTag(R.id.option_location);
        RadioButton radio = (RadioButton) view.getTag(R.id.radio_icon);

        name.setText(item.getLabel());
        location.setText(item.getLocatedIn());
        // Compared by reference, so an equal but distinct item is not treated as selected.
        boolean selected = item == selectedItem;
        radio.setChecked(selected);
        if (selected) {
            selectedRadio = radio;
        } else if (selectedRadio == radio) {
            selectedRadio = null;
        }
        // For location searches every row shows the same bundled location drawable instead of the
        // item's image.
        if (listener.isLocation()) {
            Glide.with(view.getContext())
                    .load(ContextCompat.getDrawable(view.getContext(), R.drawable.location))
                    .circleCrop()
                    .into(image);
        } else {
            Glide.with(view.getContext())
                    .load(item.getImage())
                    .circleCrop()
                    .into(image);
        }
        view.setOnClickListener(v -> onItemClicked(radio, listener, item, v));
    }

    /**
     * Tapping a checked row clears the choice; tapping another row unchecks the previous radio
     * first so only one stays checked.
     */
    private void onItemClicked(RadioButton radio, CustomizeFragment listener, QuickLinkData item, View v) {
        if (radio.isChecked()) {
            radio.setChecked(false);
            selectedRadio = null;
            selectedItem = null;
        } else {
            if (selectedRadio != null) {
                selectedRadio.setChecked(false);
            }
            radio.setChecked(true);
            selectedRadio = radio;
            selectedItem = item;
        }
        // Called in both branches: with the item, or with null once its row was just unchecked.
        listener.selectLink(selectedItem);
    }
}
