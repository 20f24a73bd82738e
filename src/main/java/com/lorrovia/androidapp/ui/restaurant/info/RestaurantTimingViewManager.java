/*
 * Builds and fills one row of a restaurant's opening hours: a day name and up to two time ranges.
 * createView caches the three text views as tags keyed by their ids. bindData, with
 * OverviewFragment as state, reads them back, translates or capitalizes the day name, and turns
 * the open and close lists into "open - close" ranges.
 */
package com.lorrovia.androidapp.ui.restaurant.info;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.RestaurantTiming;
import com.lorrovia.androidapp.ui.restaurant.OverviewFragment;

import java.text.DateFormatSymbols;
import java.util.Locale;

public class RestaurantTimingViewManager implements ItemViewManager<RestaurantTiming, View, OverviewFragment> {

    @Override
    public View createView(Context context, ViewGroup parent) {

        View convertView = LayoutInflater.from(context).inflate(R.layout.ui_restaurant_timing_item, parent, false);

        TextView txvDayName = convertView.findViewById(R.id.txv_day_name);
        TextView txvFirstTime = convertView.findViewById(R.id.txv_first_time);
        TextView txvSecondTime = convertView.findViewById(R.id.txv_second_time);

        convertView.setTag(R.id.txv_day_name, txvDayName);
        convertView.setTag(R.id.txv_first_time, txvFirstTime);
        convertView.setTag(R.id.txv_second_time, txvSecondTime);

        return convertView;
    }

    @Override
    public void bindData(View view, RestaurantTiming data, int position, OverviewFragment state, Holder holder, BaseAdapter<OverviewFragment> adapter) {

        TextView txvDayName = (TextView) view.getTag(R.id.txv_day_name);
        TextView txvFirstTime = (TextView) view.getTag(R.id.txv_first_time);
        TextView txvSecondTime = (TextView) view.getTag(R.id.txv_second_time);
        // Both arrays come from DateFormatSymbols.getWeekdays, so one index names the same weekday
        // in the default locale and in the fragment's locale; a match found in one is read out
        // from the other.
        String[] daysOfWeek = new DateFormatSymbols(Locale.getDefault()).getWeekdays();
        String[] daysOfWeekLocale = new DateFormatSymbols(state.getLocale()).getWeekdays();

        if (!TextUtils.isEmpty(data.dayName)) {
            // In Arabic, dayName is matched, ignoring case, against the default locale's weekday
            // names. With no match, dayName is shown as given.
            if (state.isArabic()) {
                txvDayName.setText(data.dayName);
                for (int i = 0; i < daysOfWeek.length; i++) {
                    if (daysOfWeek[i].equalsIgnoreCase(data.dayName)) {
                        String dayOfWeekAr = daysOfWeekLocale[i];
                        txvDayName.setText(dayOfWeekAr);
                        break;
                    }
                }
            } else {
                // Outside Arabic the first letter is upper-cased, so "monday" shows as "Monday".
                txvDayName.setText(data.dayName.substring(0, 1).toUpperCase() + data.dayName.substring(1));
            }
        }

        // Both lists must be non-null for either time view to change.
        if (data.openTime != null && data.closeTime != null) {

            // A non-empty second opening time adds a second range, which needs a second close
            // time; for example open [09:00, 18:00] and close [13:00, 23:00] give "09:00 - 13:00"
            // and "18:00 - 23:00".
            if (data.openTime.size() > 1 && !TextUtils.isEmpty(data.openTime.get(1))) {
                txvFirstTime.setText(data.openTime.get(0) + " - " + data.closeTime.get(0));
                txvSecondTime.setVisibility(View.VISIBLE);
                txvSecondTime.setText(data.openTime.get(1) + " - " + data.closeTime.get(1));
            } else {
                // With one range, an empty open or close list blanks the first line, and the
                // second line is hidden.
                txvFirstTime.setText(data.openTime.isEmpty() || data.closeTime.isEmpty() ? "" :
                        data.openTime.get(0) + " - " + data.closeTime.get(0));
                txvSecondTime.setVisibility(View.GONE);
            }
        }
    }
}
