/*
 * Renders a sectioned grocery list in which each subcategory is a header row and each grocery item
 * under it is a child row; SectionBase receives the same list and decides which create and bind
 * methods run for each position. Header rows show the subcategory name, show a divider only on the
 * first section, and send a tap on the "more" image to the GroceryInterface callback. Child rows
 * show the image, prices, discount badge, pack size and a cart counter. Every add, decrease,
 * remove and detail tap goes to that same callback, so the adapter only mirrors cart state in the
 * row.
 */
package com.lorrovia.androidapp.ui.grocerylisting.grocerypage.subcategorysectioned;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.UiUtils;
import com.lorrovia.androidapp.core.sectionedRecycler.SectionBase;
import com.lorrovia.androidapp.models.grocery.GroceryItem;
import com.lorrovia.androidapp.models.grocery.GrocerySubCategoryItem;

import java.util.List;

public class AdapterSubcategoryView extends SectionBase<GrocerySubCategoryItem, GroceryItem, SectionViewHolder, ChildViewHolder> {
    private Context context;
    private List<GrocerySubCategoryItem> sectionItemList;
    private GroceryInterface state;

    public AdapterSubcategoryView(Context context, List<GrocerySubCategoryItem> sectionItemList, GroceryInterface state) {
        super(context, sectionItemList);
        this.context = context;
        this.sectionItemList = sectionItemList;
        this.state = state;
    }

    /**
     * Inflates without attaching to the parent, because the RecyclerView attaches holder views
     * itself.
     */
    @Override
    public SectionViewHolder onCreateSectionViewHolder(
            ViewGroup sectionViewGroup,
            int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.ui_grocery_sub_item,
                sectionViewGroup, false);
        return new SectionViewHolder(view);
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        return new ChildViewHolder(LayoutInflater.from(context).inflate(R.layout.ui_grocery_sub_category_new, childViewGroup, false));
    }

    @Override
    public void onBindSectionViewHolder(SectionViewHolder sectionViewHolder, final int sectionPosition, final GrocerySubCategoryItem section) {
        // Only the first section shows its divider; every later header hides it with GONE, so it
        // takes no space.
        if (sectionPosition == 0) {
            sectionViewHolder.viewDivider.setVisibility(View.VISIBLE);
        } else {
            sectionViewHolder.viewDivider.setVisibility(View.GONE);
        }
        // The lambda captures this binding's section, so a recycled header always reports the
        // subcategory it currently shows.
        sectionViewHolder.imgMore.setOnClickListener(v -> state.showProducts(section));
        sectionViewHolder.mTxvSubCategoryName.setText(section.getType());
    }

    TextView textView;

    @Override
    public void onBindChildViewHolder(final ChildViewHolder childViewHolder, final int sectionPosition, int childPosition, final GroceryItem data) {
        childViewHolder.mInfo.setOnClickListener(v -> state.showProductDetails(data));
        // ViewSwitcher throws if it gets more than two children, and setFactory adds two new views
        // each time. Clearing first lets a recycled holder be bound again without failing.
        childViewHolder.mItemCount.removeAllViews();
        // This snapshot is taken at bind time, and the click handlers below read it. The increase
        // and decrease handlers update it; other changes are seen only after the row is bound again.
        final int[] cartQuantityHolder = {data.getCartQuantity()};
        childViewHolder.mItemCount.setFactory(() -> {
            textView = new TextView(context);
            textView.setTextColor(context.getResources().getColor(R.color.text_dark, null));
            textView.setTextSize(14);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setBackgroundColor(context.getResources().getColor(R.color.text_light_transparent, null));
            return textView;
        });
        // An empty or null path clears any pending Glide request and the drawable, so a recycled
        // row does not keep the previous item's picture.
        if (!TextUtils.isEmpty(data.getImagePath())) {
            Glide.with(context)
                    .load(data.getImagePath())
                    .override(Target.SIZE_ORIGINAL)
                    .into(childViewHolder.item_image);
        } else {
            Glide.with(context).clear(childViewHolder.item_image);
            childViewHolder.item_image.setImageDrawable(null);
        }
        // Both price strings go through Double.parseDouble, which throws NumberFormatException on
        // text that is not a number. The struck-through original price uses INVISIBLE rather than
        // GONE, so the row keeps its layout when there is no markdown.
        if (Double.parseDouble(data.getActualPrice()) > 0) {
            childViewHolder.mItemActual.setVisibility(View.VISIBLE);
            childViewHolder.mItemActual.setText(context.getResources().getString(R.string.aed, data.getActualPrice()));
            // OR-ing the flag adds the strike-through and keeps the paint flags already set on the
            // view.
            childViewHolder.mItemActual.setPaintFlags(childViewHolder.mItemActual.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            childViewHolder.mItemActual.setVisibility(View.INVISIBLE);
        }
        if (Double.parseDouble(data.getDiscount()) > 0) {
            childViewHolder.mSlantedTxvDiscount.setVisibility(View.VISIBLE);
            // A discount of "15" becomes the two-line badge "15%\nOFF".
            childViewHolder.mSlantedTxvDiscount.setText(data.getDiscount() + "%\nOFF");
        } else {
            childViewHolder.mSlantedTxvDiscount.setVisibility(View.GONE);
        }
        childViewHolder.mItemName.setText(data.getItemName());
        if (!data.getQuantity().equalsIgnoreCase("")) {
            childViewHolder.mItemQuantity.setText(data.getQuantity());
            childViewHolder.mItemQuantity.setVisibility(View.VISIBLE);
        } else {
            childViewHolder.mItemQuantity.setVisibility(View.GONE);
        }
        childViewHolder.mItemPrice.setText(context.getResources().getString(R.string.aed, data.getPrice()));
        // A positive cart quantity swaps the add button for the counter and shows that quantity.
        // At zero, only the add button is visible.
        if (data.getCartQuantity() > 0) {
            childViewHolder.mAddTocart.setVisibility(View.GONE);
            childViewHolder.llItemCount.setVisibility(View.VISIBLE);
            childViewHolder.mItemCount.setCurrentText(String.valueOf(data.getCartQuantity()));
        } else {
            childViewHolder.mAddTocart.setVisibility(View.VISIBLE);
            childViewHolder.llItemCount.setVisibility(View.GONE);
        }
        // Above one, the decrease button shows a minus icon. At one it shows a clear icon, because
        // the next tap asks to delete the item instead of decrementing.
        if (data.getCartQuantity() > 1) {
            childViewHolder.mItemDecrease.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_remove));
        } else {
            childViewHolder.mItemDecrease.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_clear));
        }
        childViewHolder.mAddTocart.setOnClickListener(v -> {
            childViewHolder.mItemIncrease.setEnabled(true);
            childViewHolder.mItemDecrease.setEnabled(true);
            state.onItemAddClick(data);
        });
        childViewHolder.mItemIncrease.setOnClickListener(v -> {
            // The animations are set before any text change, so the next counter update slides
            // down on increase and slides up on decrease.
            childViewHolder.mItemCount.setInAnimation(context, R.anim.animate_slide_down_enter);
            childViewHolder.mItemCount.setOutAnimation(context, R.anim.animate_slide_down_exit);
            state.onItemAddClick(data);
            // Only the local snapshot changes here. For example, going from 1 to 2 swaps the clear
            // icon for the minus icon.
            cartQuantityHolder[0]++;
            if (cartQuantityHolder[0] > 1) {
                childViewHolder.mItemDecrease.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_remove));
            } else {
                childViewHolder.mItemDecrease.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_clear));
            }
        });
        childViewHolder.mItemDecrease.setOnClickListener(v -> {
            childViewHolder.mItemCount.setInAnimation(context, R.anim.animate_slide_up_enter);
            childViewHolder.mItemCount.setOutAnimation(context, R.anim.animate_slide_up_exit);
            // With a snapshot of 3, one tap decrements to 2 and keeps the minus icon. A second tap
            // reaches 1 and switches to the clear icon. A third tap opens the confirmation dialog,
            // and the item is removed only if the user confirms.
            if (cartQuantityHolder[0] != 1) {
                state.onDecreaseItemClick(data);
                if (--cartQuantityHolder[0] == 1) {
                    childViewHolder.mItemDecrease.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_clear));
                }
            } else {
                UiUtils.showConfirmationDialog(context, data.getItemName() + context.getString(R.string.cart_item_delete), yes -> {
                    if (yes) {
                        state.onRemoveItemClick(data);
                    }
                });
            }
        });
    }
}
