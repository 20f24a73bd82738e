package codesmenu;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.coderestaurant.FoodData;

import java.util.HashMap;
import java.util.List;

/**
 * Read-only expandable dining menu of a code restaurant: one group per title, its children taken
 * from the map under that same title. Codes are bought, not dishes, so the cart controls of the
 * item rows stay hidden.
 */
public class CodesMenuAdapter extends BaseExpandableListAdapter {

    private final Context context;
    /** Group order is this list's order; every title must be a key of itemMap. */
    private final List<String> titles;
    private final HashMap<String, List<FoodData>> itemMap;

    public CodesMenuAdapter(Context context, List<String> titles, HashMap<String, List<FoodData>> itemMap) {
        this.context = context;
        this.titles = titles;
        this.itemMap = itemMap;
    }

    @Override
    public int getGroupCount() {
        return titles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<FoodData> items = itemMap.get(titles.get(groupPosition));
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return titles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return itemMap.get(titles.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_menu_header, parent, false);
        }
        // The veg/egg switches belong to the ordering menu, not to this one.
        convertView.findViewById(R.id.layout_switch).setVisibility(View.GONE);
        convertView.findViewById(R.id.layout_header).setVisibility(View.VISIBLE);
        TextView header = convertView.findViewById(R.id.txv_header);
        header.setText((String) getGroup(groupPosition));
        ImageView arrow = convertView.findViewById(R.id.img_arrow);
        // An open group points up, a closed one down.
        arrow.setImageResource(isExpanded ? R.drawable.ic_icon_ionic_ios_arrow_up : R.drawable.ic_icon_ionic_ios_arrow_down);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_menu_item, parent, false);
        }
        FoodData food = (FoodData) getChild(groupPosition, childPosition);

        TextView name = convertView.findViewById(R.id.txv_menu_name);
        TextView description = convertView.findViewById(R.id.txv_menu_description);
        TextView price = convertView.findViewById(R.id.txv_menu_price);
        TextView actualPrice = convertView.findViewById(R.id.txv_menu_actual_price);
        ImageView image = convertView.findViewById(R.id.imv_menu);

        name.setText(food.getName());
        description.setText(food.getDescription());
        price.setText(context.getString(R.string.price_format, food.getPrice()));
        // The struck-through original price is shown only for discounted items.
        if (food.getDiscPriceShow() == 1) {
            actualPrice.setVisibility(View.VISIBLE);
            actualPrice.setText(context.getString(R.string.price_format, food.getActualPrice()));
            actualPrice.setPaintFlags(actualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            actualPrice.setVisibility(View.GONE);
        }
        if (food.getImgPath() != null && !food.getImgPath().isEmpty()) {
            image.setVisibility(View.VISIBLE);
            Glide.with(context).load(food.getImgPath()).placeholder(R.drawable.image_placeholder).into(image);
        } else {
            image.setVisibility(View.GONE);
        }

        // The row's ordering parts (cart buttons, kitchen note) and what this menu never fills stay hidden.
        for (int id : new int[]{R.id.btn_add_to_cart, R.id.ll_item_count, R.id.txt_input_instruction, R.id.txv_menu_cuisine,
                R.id.txv_more, R.id.txv_save_text, R.id.ll_deals, R.id.img_veg, R.id.img_shadow_small, R.id.img_veg_1, R.id.layout_img_big}) {
            convertView.findViewById(id).setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
