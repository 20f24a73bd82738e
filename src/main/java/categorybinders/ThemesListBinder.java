package categorybinders;

import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.ui.giftcard.cardcategory.GiftCardCategoryActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.giftcard.GiftTheme;
import com.lorrovia.androidapp.models.giftcard.ThemesList;

/**
 * Shows one themes list as a titled row with its themes in a nested, sideways-scrolling grid.
 */
public class ThemesListBinder implements ItemViewDelegate {


    @Override
    public View createItemView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_gift_card_category_list, viewGroup, false);
        // Child views are kept as tags on the row, so binding reads them back without searching
        // the view tree again.
        view.setTag(R.id.txv_title, view.findViewById(R.id.txv_title));
        view.setTag(R.id.rcv_photos, view.findViewById(R.id.rcv_photos));
        return view;
    }

    @Override
    public void bindItem(View view, Object item, int position, Object viewState, ItemViewHolder holder,
                         MultiTypeAdapter adapter) {
        ThemesList themesList = (ThemesList) item;
        GiftCardCategoryActivity activity = (GiftCardCategoryActivity) viewState;
        final TextView mTxvTitle = (TextView) view.getTag(R.id.txv_title);
        final RecyclerView mRvcPhotos = (RecyclerView) view.getTag(R.id.rcv_photos);
        // A new inner adapter is built on every bind, so a recycled row never shows themes from
        // its previous list.
        final MultiTypeAdapter mAdapter = new MultiTypeAdapter(activity, activity);

        mRvcPhotos.setFocusable(false);
        // Span count 2 with horizontal orientation gives two rows of themes that scroll sideways.
        mRvcPhotos.setLayoutManager(new GridLayoutManager(activity, 2, LinearLayoutManager.HORIZONTAL, false));
        mAdapter.register(GiftTheme.class, new ThemeBinder());
        mRvcPhotos.setAdapter(mAdapter);

        // An empty themes list hides the title, so the category takes no heading space.
        if (themesList.getThemes().size() > 0) {
            mTxvTitle.setVisibility(View.VISIBLE);
        } else {
            mTxvTitle.setVisibility(View.GONE);
        }
        mTxvTitle.setText(themesList.getName());

        mAdapter.addAll(themesList.getThemes());
        mAdapter.notifyDataSetChanged();

        view.setOnClickListener(v -> {});
    }
}
