package binders;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.RestaurantTiming;

import java.text.DateFormatSymbols;
import java.util.Locale;

/**
 * One day of a restaurant's opening hours: the day name and one or two time ranges. In Arabic the
 * day name is translated through the weekday names of the screen's locale.
 */
public class TimingViewBinder implements ItemViewDelegate {

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_restaurant_timing_item, parent, false);
        view.setTag(R.id.txv_day_name, view.findViewById(R.id.txv_day_name));
        view.setTag(R.id.txv_first_time, view.findViewById(R.id.txv_first_time));
        view.setTag(R.id.txv_second_time, view.findViewById(R.id.txv_second_time));
        return view;
    }

    @Override
    public void bindItem(View itemView, Object item, int position, Object viewState, ItemViewHolder viewHolder,
                         MultiTypeAdapter multiTypeAdapter) {
        RestaurantTiming data = (RestaurantTiming) item;

        TextView txvDayName = (TextView) itemView.getTag(R.id.txv_day_name);
        TextView txvFirstTime = (TextView) itemView.getTag(R.id.txv_first_time);
        TextView txvSecondTime = (TextView) itemView.getTag(R.id.txv_second_time);

        Locale screenLocale = itemView.getResources().getConfiguration().locale;
        // Both arrays come from the same getWeekdays layout, so one index gives the same weekday
        // in the default locale and in the screen's locale.
        String[] daysOfWeek = new DateFormatSymbols(Locale.getDefault()).getWeekdays();
        String[] daysOfWeekLocale = new DateFormatSymbols(screenLocale).getWeekdays();

        if (!TextUtils.isEmpty(data.dayName)) {
            if ("ar".equalsIgnoreCase(screenLocale.getLanguage())) {
                txvDayName.setText(data.dayName);
                for (int i = 0; i < daysOfWeek.length; i++) {
                    if (daysOfWeek[i].equalsIgnoreCase(data.dayName)) {
                        txvDayName.setText(daysOfWeekLocale[i]);
                        break;
                    }
                }
            } else {
                // "monday" becomes "Monday".
                txvDayName.setText(data.dayName.substring(0, 1).toUpperCase() + data.dayName.substring(1));
            }
        }

        if (data.openTime != null && data.closeTime != null) {
            txvFirstTime.setText(data.openTime.isEmpty() || data.closeTime.isEmpty() ? "" :
                    data.openTime.get(0) + " - " + data.closeTime.get(0));
            // A second range shows only when openTime has a non-empty second entry.
            if (data.openTime.size() > 1 && !TextUtils.isEmpty(data.openTime.get(1))) {
                txvSecondTime.setVisibility(View.VISIBLE);
                txvSecondTime.setText(data.openTime.get(1) + " - " + data.closeTime.get(1));
            } else {
                txvSecondTime.setVisibility(View.GONE);
            }
        }
    }
}
