/*
 * Binds one menu-item row held in a ProfileDetailBinding for a RecyclerView, following the same
 * display rules as MenuItemViewBinder but reading views straight from the binding. bind fills
 * name, badges, nutrition panels, diet icon, prices, saving, discount, description, image and
 * either the add button or the quantity row, then wires click handlers that consult the
 * CartStateHolder and its presenter at tap time. Prices here are reformatted to two decimals, and
 * when the item has similar items and a count of at least one, a horizontal nested list of them is
 * built. The context is taken once from the binding root and reused for every resource lookup and
 * image load.
 */
package app.restaurant.ui;

import app.ui.binding.ProfileDetailBinding;

import menustate.CartStateHolder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.restaurantmenu.MenuItem;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.Locale;

public  class MenuItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Holds every view of the row and lives as long as the holder, so bind has to reset each view
     * it touches to suit the current item.
     */
    ProfileDetailBinding binding;
    Context context;
    /**
     * Rebuilt on each bind that shows similar items, so it refers to the latest nested list; it
     * keeps its old value when the panel is hidden.
     */
    private MultiTypeAdapter similarItemsAdapter;
    public MenuItemViewHolder(ProfileDetailBinding binding) {
        super(binding.getRoot());
        this.binding=binding;
        context=binding.getRoot().getContext();
    }

    /**
     * Checked at tap time: no presenter does nothing, a closed restaurant shows rest_close,
     * availability 0 shows item_not_available, and availability 1 calls onAddToCartClick with this
     * row's quantity row, add button and count text taken from the binding.
     */
    private void onAddClick(CartStateHolder cartState, MenuItem item, View v) {
        if(cartState.getPresenter()!=null){
            if(!cartState.isRestaurantOpen())
                cartState.getPresenter().showMessage(R.string.rest_close);
            else if(cartState.isRestaurantOpen() && item.getAvailableNow() == 0)
                cartState.getPresenter().showMessage(R.string.item_not_available);
            else if(cartState.isRestaurantOpen() && item.getAvailableNow() == 1)
                cartState.getPresenter().onAddToCartClick(item,binding.rowFour,binding.headerLayout,binding.textNine,true);
        }}
    /**
     * Identical to onAddClick, so the plus icon triggers the same presenter call as the add
     * button.
     */
    private void onPlusClick(CartStateHolder cartState, MenuItem item,View v) {
        if(cartState.getPresenter()!=null){
            if(!cartState.isRestaurantOpen())
                cartState.getPresenter().showMessage(R.string.rest_close);
            else if(cartState.isRestaurantOpen() && item.getAvailableNow() == 0)
                cartState.getPresenter().showMessage(R.string.item_not_available);
            else if(cartState.isRestaurantOpen() && item.getAvailableNow() == 1)
                cartState.getPresenter().onAddToCartClick(item,binding.rowFour,binding.headerLayout,binding.textNine,true);
        }}
    /**
     * Same checks, but an allowed tap calls onRemoveFromCart; while closed or unavailable only a
     * message is shown.
     */
    private void onRemoveClick(CartStateHolder cartState, MenuItem item,View v) {
        if(cartState.getPresenter()!=null){
            if(!cartState.isRestaurantOpen())
                cartState.getPresenter().showMessage(R.string.rest_close);
            else if(cartState.isRestaurantOpen() && item.getAvailableNow() == 0)
                cartState.getPresenter().showMessage(R.string.item_not_available);
            else if(cartState.isRestaurantOpen() && item.getAvailableNow() == 1)
                cartState.getPresenter().onRemoveFromCart(item,binding.rowFour,binding.headerLayout,binding.textNine,true);
        }}
    /**
     * Opens item details. Like the cart handlers, this does nothing without a presenter.
     */
    private static void onCardClick(CartStateHolder cartState, MenuItem item, View v) {
        if(cartState.getPresenter()!=null)
            cartState.getPresenter().onItemClick(item);
    }
    public void bind(MenuItem item, CartStateHolder cartState, int parentPosition, int childPosition){
        binding.textFifteen.setText(item.getName());
        // As in the binder, a null flag is written back to the model as "0" so the parse can
        // succeed.
        if(item.getMostPopular()==null)
            item.setMostPopular("0");
        if(Integer.parseInt(item.getMostPopular())==1){
            binding.textTwo.setVisibility(View.VISIBLE);
            binding.textTwo.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FBBC05")));
            binding.textTwo.setText(context.getString(R.string.most_ordered));

        }else {
            binding.textTwo.setVisibility(View.GONE);
        }
        if(item.getMustTry()==1){
            binding.textEighteen.setVisibility(View.VISIBLE);
            binding.textEighteen.setBackgroundTintList(AppCompatResources.getColorStateList(context,R.color.must_try_bg));
            binding.textEighteen.setText(context.getString(R.string.must_try));

        }else {
            binding.textEighteen.setVisibility(View.GONE);
        }

        // Values made only of spaces hide the panel, and a null value throws NullPointerException;
        // fat, protein and carbohydrates below use the same test.
        if(!item.getKcal().replaceAll(" ","").isEmpty()) {
            binding.panelFive.setVisibility(View.VISIBLE);
            binding.textTen.setText(item.getKcal());
        }else {
            binding.panelFive.setVisibility(View.GONE);
        }

        if(!item.getFat().replaceAll(" ","").isEmpty()) {
            binding.panelFour.setVisibility(View.VISIBLE);
            binding.textSeven.setText(item.getFat());
        }else {
            binding.panelFour.setVisibility(View.GONE);
        }

        if(!item.getProtein().replaceAll(" ","").isEmpty()) {
            binding.panelSix.setVisibility(View.VISIBLE);
            binding.textNineteen.setText(item.getProtein());
        }else {
            binding.panelSix.setVisibility(View.GONE);
        }

        if(!item.getCarbohydrates().replaceAll(" ","").isEmpty()) {
            binding.panelThree.setVisibility(View.VISIBLE);
            binding.textThree.setText(item.getCarbohydrates());
        }else {
            binding.panelThree.setVisibility(View.GONE);
        }


                // Same icon order as the binder: non-veg first, veg for a null or "0"
                // getVegOnly(), and contain_egg overriding both when getIncludeEgg() is "1".
                binding.imageThree.setBackground(ContextCompat.getDrawable(context, R.drawable.non_veg_drawable));
                if(item.getVegOnly()!=null){
                    if(item.getVegOnly().equalsIgnoreCase("0")){
                        binding.imageThree.setBackground(ContextCompat.getDrawable(context, R.drawable.new_veg_img));
                    }
                }
                else {
                binding.imageThree.setBackground(ContextCompat.getDrawable(context, R.drawable.new_veg_img));
                }
                if(item.getIncludeEgg().equalsIgnoreCase("1")) {
                    binding.imageThree.setBackground(ContextCompat.getDrawable(context, R.drawable.contain_egg));
                }
                // Cuisine is never shown by this holder.
                binding.textThirteen.setVisibility(View.GONE);
                // Commas are stripped and the value reformatted with Locale.ENGLISH, so "1,250.5"
                // is shown as 1250.50 with a point separator whatever the device locale.
                if (Double.parseDouble(item.getActualPrice().replaceAll(",","")) > 0) {
                    binding.textTwelve.setVisibility(View.VISIBLE);
                    binding.textTwelve.setText(context.getString(R.string.item_price, String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(item.getActualPrice().replaceAll(",","")))));
                    binding.textTwelve.setPaintFlags(binding.textTwelve.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    binding.textTwentyOne.setVisibility(View.VISIBLE);
                    // Example: actual "1,250.50" and price "999.99" give a saving of 250.51 after
                    // two-place formatting.
                    double diff=Double.parseDouble(item.getActualPrice().replaceAll(",",""))-Double.parseDouble(item.getPrice().replaceAll(",",""));
                    String diffPrice=String.format(Locale.CANADA,"%.2f",diff);
                    binding.textTwentyOne.setText(context.getResources().getString(R.string.you_saved,diffPrice));

                } else {
                    binding.textTwelve.setVisibility(View.GONE);
                    binding.textTwentyOne.setVisibility(View.GONE);
                }

                // The price goes through the same stripping and formatting, so "45" shows as
                // 45.00; a non-numeric price throws NumberFormatException.
                binding.textSixteen.setText(context.getString(R.string.item_price, String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(item.getPrice().replaceAll(",","")))));
                // The badge shows only for a positive discount that differs from the total
                // discount; both sides are parsed as floats, so "10" equals "10.0".
                if (Float.parseFloat(item.getDiscountPerc()) > 0 && Float.parseFloat(item.getDiscountPerc()) != Float.parseFloat(item.getDiscountPercTotal())) {
                    binding.textSix.setVisibility(View.VISIBLE);
                    binding.textSix.setText(context.getString(R.string.item_discount, item.getDiscountPerc()));
                }
                else binding.textSix.setVisibility(View.GONE);
                // Zero or one character keeps the view INVISIBLE, so it still holds its height in
                // the row.
                if (item.getDescription().length() > 1) {
                    binding.textFourteen.setVisibility(View.VISIBLE);
                    binding.textFourteen.setText(item.getDescription());
                } else {
                    binding.textFourteen.setText("fasb");
                    binding.textFourteen.setVisibility(View.INVISIBLE);
                }
                // No crop or rounded-corner transform is applied here; Glide still replaces any
                // earlier request on the avatar, so a recycled holder does not end on a previous
                // item's image.
                Glide.with(context)
                        .load(item.getImage())
                        .placeholder(ContextCompat.getDrawable(context,R.drawable.placeholder_bg))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.avatar);
               if (item.getAddedToCart()) {
                   binding.headerLayout.setVisibility(View.GONE);
                   binding.rowFour.setVisibility(View.VISIBLE);
                   binding.textNine.setText(String.valueOf(item.getItemCount()));
               }else {
                   binding.headerLayout.setVisibility(View.VISIBLE);
                   binding.rowFour.setVisibility(View.GONE);
               }

                // The item count has the last word on which of the add button and the quantity row is shown
                if(item.getItemCount()==0){

                    // Example: getAddedToCart() false with a count of 3 ends on the quantity row,
                    // while textNine keeps the text it last showed.
                    binding.rowFour.setVisibility(View.GONE);
                    binding.headerLayout.setVisibility(View.VISIBLE);
                }
                else {
                    binding.rowFour.setVisibility(View.VISIBLE);
                    binding.headerLayout.setVisibility(View.GONE);
                }

        binding.imageOne.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.add));
        // A count of exactly 1 selects error_delete, and any other count selects item_delete.
        if(item.getItemCount()==1)
            binding.imageTwo.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.error_delete));
        else
            binding.imageTwo.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.item_delete));

            // Without a presenter the label, its colour and the enabled state stay as the previous
            // bind left them.
            if(cartState.getPresenter()!=null){
                binding.headerLayout.setEnabled(true);
                if (!cartState.isRestaurantOpen()) {
                    binding.textOne.setText(context.getString(R.string.closed));
                    binding.headerLayout.setEnabled(false);
                    binding.textOne.setTextColor(context.getColor(R.color.text_fasb));
                } else if (cartState.isRestaurantOpen()&& item.getAvailableNow() == 0) {
                    binding.textOne.setText(context.getString(R.string.closed));
                    binding.headerLayout.setEnabled(false);
                    binding.textOne.setTextColor(context.getColor(R.color.text_fasb));
                } else {
                    binding.textOne.setText(context.getString(R.string.add));
                    binding.headerLayout.setEnabled(true);
                    binding.textOne.setTextColor(context.getColor(R.color.primaryBlue));
                }
            }

            if(item.isChoiceExist())
                binding.textFive.setVisibility(View.VISIBLE);
            else
                binding.textFive.setVisibility(View.GONE);

            // Fresh listeners capture this bind's item, so a recycled holder never acts on a
            // previous item.
            binding.headerLayout.setOnClickListener((v -> onAddClick(cartState, item, v)));

            binding.imageOne.setOnClickListener((v -> onPlusClick(cartState, item, v)));

            binding.imageTwo.setOnClickListener((v -> onRemoveClick(cartState, item, v)));

            binding.getRoot().setOnClickListener((v -> onCardClick(cartState, item, v)));

            // The nested list needs a non-null, non-empty getSimilarMenuItems() and a count of at
            // least 1; for example three similar items with a count of 2 show three entries, while
            // a count of 0 hides the panel.
            if(item.getSimilarMenuItems()!=null) {
                if (!item.getSimilarMenuItems().isEmpty() && item.getItemCount()>=1) {
                    binding.panelTwo.setVisibility(View.VISIBLE);
                    // A new horizontal layout manager and adapter are created on each such bind,
                    // so entries from an earlier bind are not carried over.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                    binding.recyclerView.setLayoutManager(linearLayoutManager);
                    // The nested adapter receives the same cartState object as this row.
                    similarItemsAdapter = new MultiTypeAdapter(context, cartState);
                    similarItemsAdapter.register(MenuItem.class, new MenuItemDelegate());
                    binding.recyclerView.setAdapter(similarItemsAdapter);
                    similarItemsAdapter.addAll(item.getSimilarMenuItems());
                    similarItemsAdapter.notifyDataSetChanged();
                } else {
                    binding.panelTwo.setVisibility(View.GONE);
                }
            }else
                binding.panelTwo.setVisibility(View.GONE);


    }
}
