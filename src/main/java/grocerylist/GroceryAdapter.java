/*
 * Shows grocery sub-categories as section headers and grocery items as child rows of a sectioned
 * RecyclerView, and turns taps on those rows into GroceryListener calls. The onCreate methods
 * inflate the two row layouts into GroceryItemViewHolder and GrocerySectionViewHolder. The onBind
 * methods cast the holder and model and pass them to bindItem or bindSubCategory. Those methods
 * fill the views and attach click listeners that call the private handlers above them. The adapter
 * never changes an item's cart quantity itself. It reports increments, decrements, deletions and
 * selections, and the count text changes only when a row is bound again.
 */
package grocerylist;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import sections.SectionedAdapter;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.models.grocery.GroceryItem;
import com.lorrovia.androidapp.models.grocery.GrocerySubCategoryItem;

import androidx.appcompat.content.res.AppCompatResources;

import expandable.ExpandableGroup;

import java.util.List;

public class GroceryAdapter extends SectionedAdapter {
    private Context context;
    private List items;
    private GroceryListener listener;

    public GroceryAdapter(Context context, List items, GroceryListener listener) {
        super(context, items);
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    private void onItemClick(GroceryItem groceryItem, View view) {
        this.listener.onItemSelected(groceryItem);
    }

    /**
     * Re-enables the cart and minus buttons before reporting the increment. The add button's
     * visibility is left as it is, because only bindItem switches a row between the add button and
     * the cart controls.
     */
    private void onAddClick(GroceryItemViewHolder holder, GroceryItem groceryItem, View view) {
        holder.cartButton.setEnabled(true);
        holder.minusButton.setEnabled(true);
        this.listener.onItemIncremented(groceryItem);
    }

    /**
     * boundQuantity holds the cart count captured at bind time. The icon is chosen from that value,
     * not the incremented one.
     */
    private void onCartCountClick(GroceryItem groceryItem, int[] boundQuantity, GroceryItemViewHolder holder, View view) {
        this.listener.onItemIncremented(groceryItem);
        // With a bound count of 2 the first drawable is set, the same one bindItem uses for counts
        // above 1. A bound count of 1 or 0 keeps the second one, even though the listener has just
        // been asked to increment.
        if (boundQuantity[0] > 1) {
            holder.minusButton.setImageDrawable(ContextCompat.getDrawable(this.context, 2131231404));
        } else {
            holder.minusButton.setImageDrawable(ContextCompat.getDrawable(this.context, 2131231209));
        }
    }

    private void onDeleteConfirmed(GroceryItem groceryItem, boolean donePressed) {
        // donePressed is the confirm dialog's result, so cancelling leaves the item untouched.
        if (donePressed) {
            this.listener.onItemDeleted(groceryItem);
        }
    }

    private void onCartMinusClick(int[] boundQuantity, GroceryItem groceryItem, View view) {
        // Only a bound count of exactly 1 asks for confirmation, with the item name followed by a
        // string resource as the message. Any other count, including 0, is decremented straight
        // away.
        if (boundQuantity[0] != 1) {
            this.listener.onItemDecremented(groceryItem);
        } else {
            DialogUtils.showConfirm(this.context, groceryItem.getItemName() + this.context.getString(2131951786), result -> onDeleteConfirmed(groceryItem, result));
        }
    }

    private void onSubCategoryClick(GrocerySubCategoryItem subCategoryItem, View view) {
        this.listener.onSubCategorySelected(subCategoryItem);
    }

    @Override
    public GrocerySectionViewHolder onCreateSectionViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        View view = LayoutInflater.from(this.context).inflate(2131558933, viewGroup, false);
        return new GrocerySectionViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder viewHolder, int sectionPosition, int relativePosition, Object item) {
        // The cast assumes a child position always gets a holder made by onCreateItemViewHolder;
        // any other holder type throws ClassCastException.
        bindItem((GroceryItemViewHolder) viewHolder, sectionPosition, relativePosition, (GroceryItem) item);
    }

    @Override
    public void onBindGroupViewHolder(RecyclerView.ViewHolder viewHolder, int sectionPosition, ExpandableGroup item) {
        bindSubCategory((GrocerySectionViewHolder) viewHolder, sectionPosition, (GrocerySubCategoryItem) item);
    }

    /**
     * Every listener is set again on each bind because holders are recycled across items. Each
     * listener captures this bind's item and holder.
     */
    public void bindItem(GroceryItemViewHolder holder, int sectionPosition, int relativePosition, GroceryItem item) {
        holder.itemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(item, view);
            }
        });
        // Glide's Integer.MIN_VALUE override asks for the image at its original size. Clearing the
        // view when there is no path stops a recycled row from showing the previous item's image.
        if (!TextUtils.isEmpty(item.getImagePath())) {
            Glide.with(this.context).load(item.getImagePath()).override(Integer.MIN_VALUE).into(holder.image);
        } else {
            Glide.with(this.context).clear(holder.image);
        }
        // Price strings must parse as numbers, or parseDouble throws. INVISIBLE, unlike GONE,
        // keeps the struck-through price's space so the layout doesn't shift.
        if (Double.parseDouble(item.getActualPrice()) > 0.0d) {
            holder.originalPrice.setVisibility(View.VISIBLE);
            holder.originalPrice.setText(this.context.getResources().getString(2131951677, new Object[]{item.getActualPrice()}));
            holder.originalPrice.setPaintFlags(holder.originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.originalPrice.setVisibility(View.INVISIBLE);
        }
        if (Double.parseDouble(item.getDiscount()) > 0.0d) {
            holder.discountBadge.setVisibility(View.VISIBLE);
            // A discount of "15" is shown as "15% OFF"; zero or less hides the badge and collapses
            // its space.
            holder.discountBadge.setText(item.getDiscount() + "% OFF");
        } else {
            holder.discountBadge.setVisibility(View.GONE);
        }
        holder.title.setText(item.getItemName());
        if (!item.getQuantity().equalsIgnoreCase("")) {
            holder.quantity.setText(item.getQuantity());
            holder.quantity.setVisibility(View.VISIBLE);
        } else {
            holder.quantity.setVisibility(View.GONE);
        }
        holder.price.setText(this.context.getResources().getString(2131951677, new Object[]{item.getPrice()}));
        // A one-element array holding the count at bind time, shared by the cart and minus
        // handlers; nothing shown here updates it after a click.
        int[] qty = {item.getCartQuantity().intValue()};
        // A count above 0 swaps the add button for the cart controls; a count of 0 or less does
        // the reverse.
        if (item.getCartQuantity().intValue() > 0) {
            holder.addButton.setVisibility(View.GONE);
            holder.cartControls.setVisibility(View.VISIBLE);
            holder.cartCount.setText(String.valueOf(item.getCartQuantity()));
        } else {
            holder.addButton.setVisibility(View.VISIBLE);
            holder.cartControls.setVisibility(View.GONE);
        }
        holder.cartButton.setImageDrawable(AppCompatResources.getDrawable(this.context, 2131231386));
        // The minus icon follows the same rule as onCartMinusClick: above 1 it decrements, at 1 or
        // less it leads to the delete confirmation.
        if (item.getCartQuantity().intValue() > 1) {
            holder.minusButton.setImageDrawable(ContextCompat.getDrawable(this.context, 2131231404));
        } else {
            holder.minusButton.setImageDrawable(ContextCompat.getDrawable(this.context, 2131231209));
        }
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAddClick(holder, item, view);
            }
        });
        holder.cartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCartCountClick(item, qty, holder, view);
            }
        });
        holder.minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCartMinusClick(qty, item, view);
            }
        });
    }

    public void bindSubCategory(GrocerySectionViewHolder holder, int sectionPosition, GrocerySubCategoryItem item) {
        // The first section hides its divider so the top header has no line above it.
        if (sectionPosition == 0) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        holder.expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSubCategoryClick(item, view);
            }
        });
        holder.sectionTitle.setText(item.getType());
    }

    @Override
    public GroceryItemViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(2131558932, viewGroup, false);
        return new GroceryItemViewHolder(view);
    }
}
