/*
 * Binds Location rows for a recent-locations list and passes taps on the content text to
 * SelectLocationActivity.onLocationSelected. createView caches the header, content and footer
 * TextViews as tags keyed by their ids, and bindData reads them back. bindData shows the header
 * only on the first row and the footer only on the last row, using the adapter's item count.
 */
package com.lorrovia.androidapp.ui.location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.Location;

class RecentLocationItemViewManager implements ItemViewManager<Location, View, SelectLocationActivity> {

    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_recent_location_item, parent, false);
        // bindData reads these tags back by the same ids, so it works only on views made here.
        view.setTag(R.id.tv_header, view.findViewById(R.id.tv_header));
        view.setTag(R.id.tv_content, view.findViewById(R.id.tv_content));
        view.setTag(R.id.tv_footer, view.findViewById(R.id.tv_footer));
        return view;
    }

    @Override
    public void bindData(View view, final Location data, int position, final SelectLocationActivity state, Holder holder, final BaseAdapter<SelectLocationActivity> adapter) {
        TextView tvHeader = (TextView) view.getTag(R.id.tv_header);
        TextView tvContent = (TextView) view.getTag(R.id.tv_content);
        TextView tvFooter = (TextView) view.getTag(R.id.tv_footer);

        // Header only on the first item, footer only on the last one
        if (position == 0) {
            // With three items, row 0 shows the header, row 2 the footer and row 1 neither. With
            // one item, row 0 is also last, but this branch wins, so the header shows and the
            // footer stays hidden.
            tvHeader.setVisibility(View.VISIBLE);
            tvFooter.setVisibility(View.GONE);
        } else if (position == adapter.getItemCount() - 1) {
            tvHeader.setVisibility(View.GONE);
            tvFooter.setVisibility(View.VISIBLE);
        } else {
            // Every visibility is set in each branch, which resets rows reused from a different
            // position.
            tvHeader.setVisibility(View.GONE);
            tvFooter.setVisibility(View.GONE);
        }


        tvContent.setText(data.name);
        // Only the content text is clickable, not the header or footer; a null state ignores the
        // tap.
        tvContent.setOnClickListener(v -> {
            if (state != null) {
                state.onLocationSelected(data);
            }
        });
    }
}
