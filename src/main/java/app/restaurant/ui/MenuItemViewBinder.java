/*
 * Describes menu-item rows for MultiTypeAdapter as an ItemViewDelegate. createItemView inflates
 * the profile_detail layout and stores each child view as a tag under its own id, and bind reads
 * those tags back instead of searching the view tree, so createItemView must have run on a view
 * before it is bound. bind fills the row from a MenuItem: name, badges, nutrition panels, diet
 * icon, prices, saving, discount, description, image and either the add button or the quantity
 * row. It then wires click handlers that consult the CartStateHolder at tap time and forward to
 * its presenter, and without a presenter every tap does nothing.
 */
package app.restaurant.ui;

import menustate.CartStateHolder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.restaurantmenu.MenuItem;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.Locale;

import com.bumptech.glide.request.RequestOptions;

public class MenuItemViewBinder implements ItemViewDelegate {
    /**
     * Checked at tap time, in order: no presenter does nothing, a closed restaurant shows
     * rest_close, an open one with getAvailableNow() 0 shows item_not_available, and with 1 it
     * calls onAddToCartClick, handing over the quantity row, the add button and the count text.
     * Any other availability value falls through every branch and nothing happens.
     */
    private static void onAddClick(CartStateHolder cartState, MenuItem item, LinearLayout rowFour, LinearLayout headerLayout, TextView textNine, View v) {
        if(cartState.getPresenter()!=null){
            if(!cartState.isRestaurantOpen())
                cartState.getPresenter().showMessage(R.string.rest_close);
            else if(cartState.isRestaurantOpen() && item.getAvailableNow() == 0)
                cartState.getPresenter().showMessage(R.string.item_not_available);
            else if(cartState.isRestaurantOpen() && item.getAvailableNow() == 1)
                cartState.getPresenter().onAddToCartClick(item,rowFour,headerLayout,textNine,true);
        }}
    /**
     * Uses the same checks and the same presenter call as onAddClick, so the plus icon and the add
     * button act alike.
     */
    private static void onPlusClick(CartStateHolder cartState, MenuItem item, LinearLayout rowFour, LinearLayout headerLayout, TextView textNine, View v) {
        if(cartState.getPresenter()!=null){
            if(!cartState.isRestaurantOpen())
                cartState.getPresenter().showMessage(R.string.rest_close);
            else if(cartState.isRestaurantOpen() && item.getAvailableNow() == 0)
                cartState.getPresenter().showMessage(R.string.item_not_available);
            else if(cartState.isRestaurantOpen() && item.getAvailableNow() == 1)
                cartState.getPresenter().onAddToCartClick(item,rowFour,headerLayout,textNine,true);
        }}
    /**
     * Same checks as onAddClick, but an allowed tap calls onRemoveFromCart; while the restaurant
     * is closed or the item unavailable only a message is shown and the quantity is left alone.
     */
    private static void onRemoveClick(CartStateHolder cartState, MenuItem item, LinearLayout rowFour, LinearLayout headerLayout, TextView textNine, View v) {
        if(cartState.getPresenter()!=null){
            if(!cartState.isRestaurantOpen())
                cartState.getPresenter().showMessage(R.string.rest_close);
            else if(cartState.isRestaurantOpen() && item.getAvailableNow() == 0)
                cartState.getPresenter().showMessage(R.string.item_not_available);
            else if(cartState.isRestaurantOpen() && item.getAvailableNow() == 1)
                cartState.getPresenter().onRemoveFromCart(item,rowFour,headerLayout,textNine,true);
        }}
    /**
     * Does nothing when getPresenter() is null.
     */
    private static void onCardClick(CartStateHolder cartState, MenuItem item, View v) {
        // Unlike the cart handlers, this skips the opening and availability checks, so onItemClick
        // is reached even for a closed restaurant or an unavailable item.
        if(cartState.getPresenter()!=null)
            cartState.getPresenter().onItemClick(item);
    }
    @Override
    public void bindItem(View itemView, Object item, int position, Object data, ItemViewHolder itemHolder, MultiTypeAdapter adapter) {
        MenuItem menuItem = (MenuItem) item;
        CartStateHolder cartState = (CartStateHolder) data;
        bind(itemView, menuItem, position, cartState, itemHolder, adapter);
    }
    @Override
    public View createItemView(Context context, ViewGroup parentViewGroup) {
        // attachToRoot is false, so the returned row is not yet added to parentViewGroup.
        View view = LayoutInflater.from(context).inflate(R.layout.profile_detail, parentViewGroup, false);
        // Child views are kept as tags on the row so bind() can reuse them
        view.setTag(R.id.text_fifteen, view.findViewById(R.id.text_fifteen));
        view.setTag(R.id.text_thirteen, view.findViewById(R.id.text_thirteen));
        view.setTag(R.id.text_sixteen, view.findViewById(R.id.text_sixteen));
        view.setTag(R.id.text_fourteen, view.findViewById(R.id.text_fourteen));
        view.setTag(R.id.avatar, view.findViewById(R.id.avatar));
        view.setTag(R.id.text_one, view.findViewById(R.id.text_one));
        view.setTag(R.id.image_three, view.findViewById(R.id.image_three));
        view.setTag(R.id.panel_one, view.findViewById(R.id.panel_one));
        view.setTag(R.id.text_twelve, view.findViewById(R.id.text_twelve));
        view.setTag(R.id.text_twenty_one, view.findViewById(R.id.text_twenty_one));
        view.setTag(R.id.panel_eleven, view.findViewById(R.id.panel_eleven));
        view.setTag(R.id.view_divider, view.findViewById(R.id.view_divider));
        view.setTag(R.id.header_layout, view.findViewById(R.id.header_layout));
        view.setTag(R.id.row_four, view.findViewById(R.id.row_four));
        view.setTag(R.id.image_two, view.findViewById(R.id.image_two));
        view.setTag(R.id.text_nine, view.findViewById(R.id.text_nine));
        view.setTag(R.id.image_one, view.findViewById(R.id.image_one));
        view.setTag(R.id.text_six, view.findViewById(R.id.text_six));
        view.setTag(R.id.text_two, view.findViewById(R.id.text_two));
        view.setTag(R.id.text_five, view.findViewById(R.id.text_five));
        view.setTag(R.id.panel_two, view.findViewById(R.id.panel_two));
        view.setTag(R.id.text_eighteen, view.findViewById(R.id.text_eighteen));
        view.setTag(R.id.panel_five, view.findViewById(R.id.panel_five));
        view.setTag(R.id.text_ten, view.findViewById(R.id.text_ten));
        view.setTag(R.id.panel_four, view.findViewById(R.id.panel_four));
        view.setTag(R.id.text_seven, view.findViewById(R.id.text_seven));
        view.setTag(R.id.panel_six, view.findViewById(R.id.panel_six));
        view.setTag(R.id.text_nineteen, view.findViewById(R.id.text_nineteen));
        view.setTag(R.id.panel_three, view.findViewById(R.id.panel_three));
        view.setTag(R.id.text_three, view.findViewById(R.id.text_three));
        // Every id that bind reads must be tagged here; an id absent from the layout stores null,
        // and bind then fails at the first use of that view.
        return view;
    }
    public void bind(View itemView, MenuItem item, int position, CartStateHolder cartState, ItemViewHolder itemHolder, MultiTypeAdapter adapter) {
        // Tags come back as Object, so each is cast to its widget type in the layout; a different
        // type there throws ClassCastException.
        TextView textFifteen = (TextView) itemView.getTag(R.id.text_fifteen);
        TextView textFourteen = (TextView) itemView.getTag(R.id.text_fourteen);
        TextView textSixteen = (TextView) itemView.getTag(R.id.text_sixteen);
        TextView textThirteen = (TextView) itemView.getTag(R.id.text_thirteen);
        ImageView avatar = (ImageView) itemView.getTag(R.id.avatar);
        TextView textOne = (TextView) itemView.getTag(R.id.text_one);
        ImageView imageThree = (ImageView) itemView.getTag(R.id.image_three);
        LinearLayout panelOne = (LinearLayout) itemView.getTag(R.id.panel_one);
        LinearLayout panelTwo = (LinearLayout) itemView.getTag(R.id.panel_two);
        TextView textTwelve = (TextView) itemView.getTag(R.id.text_twelve);
        TextView textTwentyOne = (TextView) itemView.getTag(R.id.text_twenty_one);
        View viewDivider = (View) itemView.getTag(R.id.view_divider);
        LinearLayout panelEleven = (LinearLayout) itemView.getTag(R.id.panel_eleven);
        LinearLayout rowFour = (LinearLayout) itemView.getTag(R.id.row_four);
        LinearLayout headerLayout = (LinearLayout) itemView.getTag(R.id.header_layout);
        ImageView imageTwo = (ImageView) itemView.getTag(R.id.image_two);
        TextView textNine = (TextView) itemView.getTag(R.id.text_nine);
        ImageView imageOne = (ImageView) itemView.getTag(R.id.image_one);
        ConstraintLayout panelFive = (ConstraintLayout) itemView.getTag(R.id.panel_five);
        ConstraintLayout panelFour = (ConstraintLayout) itemView.getTag(R.id.panel_four);
        ConstraintLayout panelSix = (ConstraintLayout) itemView.getTag(R.id.panel_six);
        ConstraintLayout panelThree = (ConstraintLayout) itemView.getTag(R.id.panel_three);
        TextView textSix = (TextView) itemView.getTag(R.id.text_six);
        TextView textTwo = (TextView) itemView.getTag(R.id.text_two);
        TextView textEighteen = (TextView) itemView.getTag(R.id.text_eighteen);
        TextView textFive = (TextView) itemView.getTag(R.id.text_five);
        TextView textTen = (TextView) itemView.getTag(R.id.text_ten);
        TextView textSeven = (TextView) itemView.getTag(R.id.text_seven);
        TextView textNineteen = (TextView) itemView.getTag(R.id.text_nineteen);
        TextView textThree = (TextView) itemView.getTag(R.id.text_three);

        Context context = itemView.getContext();

        // panelTwo is hidden on every bind, and nothing in this binder shows it.
        panelTwo.setVisibility(View.GONE);
        textFifteen.setText(item.getName());
        // A null flag is written back to the model as "0", so the parse below succeeds and later
        // binds see the same value; a non-numeric string still throws NumberFormatException.
        if(item.getMostPopular()==null)
            item.setMostPopular("0");
        // Only exactly 1 shows the badge, so "0" or "2" hide it. Each badge sets both its shown
        // and hidden state because rows are recycled and must not keep an earlier item's badge.
        if(Integer.parseInt(item.getMostPopular())==1){
            textTwo.setVisibility(View.VISIBLE);
            textTwo.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FBBC05")));
            textTwo.setText(context.getString(R.string.most_ordered));

        }else {
            textTwo.setVisibility(View.GONE);
        }
        if(item.getMustTry()==1){
            textEighteen.setVisibility(View.VISIBLE);
            textEighteen.setBackgroundTintList(AppCompatResources.getColorStateList(context,R.color.must_try_bg));
            textEighteen.setText(context.getString(R.string.must_try));

        }else {
            textEighteen.setVisibility(View.GONE);
        }

        // Only space characters are stripped for the emptiness test, so "  " hides the panel while
        // " 120 " shows it with its spaces kept; a null value throws NullPointerException. Fat,
        // protein and carbohydrates below follow the same rule, each with its own panel.
        if(!item.getKcal().replaceAll(" ","").isEmpty()) {
            panelFive.setVisibility(View.VISIBLE);
            textTen.setText(item.getKcal());
        }else {
            panelFive.setVisibility(View.GONE);
        }

        if(!item.getFat().replaceAll(" ","").isEmpty()) {
            panelFour.setVisibility(View.VISIBLE);
            textSeven.setText(item.getFat());
        }else {
            panelFour.setVisibility(View.GONE);
        }

        if(!item.getProtein().replaceAll(" ","").isEmpty()) {
            panelSix.setVisibility(View.VISIBLE);
            textNineteen.setText(item.getProtein());
        }else {
            panelSix.setVisibility(View.GONE);
        }

        if(!item.getCarbohydrates().replaceAll(" ","").isEmpty()) {
            panelThree.setVisibility(View.VISIBLE);
            textThree.setText(item.getCarbohydrates());
        }else {
            panelThree.setVisibility(View.GONE);
        }


                // The diet icon starts as non_veg_drawable and is overridden in order: a null or
                // "0" getVegOnly() switches to new_veg_img, any other value keeps
                // non_veg_drawable, and getIncludeEgg() of "1" replaces whatever was chosen. For
                // example vegOnly "1" with includeEgg "1" ends on contain_egg.
                imageThree.setBackground(ContextCompat.getDrawable(context, R.drawable.non_veg_drawable));
                if(item.getVegOnly()!=null){
                    if(item.getVegOnly().equalsIgnoreCase("0")){
                        imageThree.setBackground(ContextCompat.getDrawable(context, R.drawable.new_veg_img));
                    }
                }
                else {
                    imageThree.setBackground(ContextCompat.getDrawable(context, R.drawable.new_veg_img));
                }
                // getIncludeEgg() must not be null here, since equalsIgnoreCase is called on it
                // directly.
                if(item.getIncludeEgg().equalsIgnoreCase("1")) {
                    imageThree.setBackground(ContextCompat.getDrawable(context, R.drawable.contain_egg));
                }
                if(item.getCuisine() != null && !TextUtils.isEmpty(item.getCuisine())) {
                    textThirteen.setVisibility(View.VISIBLE);
                    textThirteen.setText(item.getCuisine());
                } else {
                    textThirteen.setVisibility(View.INVISIBLE);
                }
                // Runs after the cuisine branch, so textThirteen ends GONE on every bind whatever
                // the cuisine.
                textThirteen.setVisibility(View.GONE);
                // Commas are stripped before parsing, so "1,250.00" reads as 1250.0; any positive
                // actual price shows it struck through together with the saving, while zero or a
                // negative value hides both views. The saving is actual price minus price at two
                // places: actual "1,250.00" and price "1,000" give "250.00".
                if (Double.parseDouble(item.getActualPrice().replaceAll(",","")) > 0) {
                    textTwelve.setVisibility(View.VISIBLE);
                    // The actual price string is shown as received, commas included, without
                    // reformatting.
                    textTwelve.setText(context.getString(R.string.item_price, item.getActualPrice()));
                    // The strike flag is added and never cleared, and textTwelve is only visible
                    // in this branch, so every visible actual price is struck through.
                    textTwelve.setPaintFlags(textTwelve.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    textTwentyOne.setVisibility(View.VISIBLE);
                    double diff=Double.parseDouble(item.getActualPrice().replaceAll(",",""))-Double.parseDouble(item.getPrice().replaceAll(",",""));
                    // Locale.CANADA keeps a point as the decimal separator whatever the device
                    // locale is.
                    String diffPrice=String.format(Locale.CANADA,"%.2f",diff);
                    textTwentyOne.setText(context.getResources().getString(R.string.you_saved,diffPrice));

                } else {
                    textTwelve.setVisibility(View.GONE);
                    textTwentyOne.setVisibility(View.GONE);
                }

                // The price is shown as the raw string, without the comma stripping or two-place
                // formatting used for the saving.
                textSixteen.setText(context.getString(R.string.item_price, item.getPrice()));
                // The discount badge shows when getDiscountPerc() is positive and differs from
                // getDiscountPercTotal(); both are parsed as floats, so "10" and "10.0" count as
                // equal. For example 10 against 15 shows the badge and 10 against 10 hides it.
                if (Float.parseFloat(item.getDiscountPerc()) > 0 && Float.parseFloat(item.getDiscountPerc()) != Float.parseFloat(item.getDiscountPercTotal())) {
                    textSix.setVisibility(View.VISIBLE);
                    textSix.setText(context.getString(R.string.item_discount, item.getDiscountPerc()));
                }
                else textSix.setVisibility(View.GONE);
                // A description of zero or one character leaves the view INVISIBLE rather than
                // GONE, so it keeps its space in the row and the text set there is never seen.
                if (item.getDescription().length() > 1) {
                    textFourteen.setVisibility(View.VISIBLE);
                    textFourteen.setText(item.getDescription());
                } else {
                    textFourteen.setText("fasb");
                    textFourteen.setVisibility(View.INVISIBLE);
                }
                // CenterCrop runs before RoundedCorners, so the corners are rounded on the already
                // cropped image; Glide takes the radius of 7 in pixels.
                RequestOptions multiTransform = new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(7));
                // Loading into the same avatar replaces any earlier Glide request on that view, so
                // a recycled row does not end on the previous item's image. The placeholder covers
                // the wait, and DiskCacheStrategy.ALL keeps both the source and the transformed
                // image on disk.
                Glide.with(context)
                        .load(item.getImage())
                        .apply(multiTransform)
                        .placeholder(ContextCompat.getDrawable(context,R.drawable.placeholder_bg))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(avatar);
               // The count text is written only when getAddedToCart() is true; otherwise textNine
               // keeps whatever it showed before.
               if (item.getAddedToCart()) {
                   headerLayout.setVisibility(View.GONE);
                   rowFour.setVisibility(View.VISIBLE);
                   textNine.setText(String.valueOf(item.getItemCount()));
               }else {
                   headerLayout.setVisibility(View.VISIBLE);
                   rowFour.setVisibility(View.GONE);
               }

                // The item count has the last word on which of the add button and the quantity row is shown
                if(item.getItemCount()==0){

                    // Example: getAddedToCart() true with a count of 0 ends on the add button, and
                    // false with a count of 2 ends on the quantity row.
                    rowFour.setVisibility(View.GONE);
                    headerLayout.setVisibility(View.VISIBLE);
                }
                else {
                    rowFour.setVisibility(View.VISIBLE);
                    headerLayout.setVisibility(View.GONE);
                }

        imageOne.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.add));
        // A count of exactly 1 picks error_delete for the minus icon; any other count, 0 included,
        // picks item_delete.
        if(item.getItemCount()==1)
            imageTwo.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.error_delete));
        else
            imageTwo.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.item_delete));

            // Without a presenter the label, its colour and the enabled state stay as the previous
            // bind of this recycled row left them.
            if(cartState.getPresenter()!=null){
                headerLayout.setEnabled(true);
                // A closed restaurant, and an open one with getAvailableNow() 0, both show the
                // closed label in text_fasb and disable the add button; every other case shows the
                // add label in primaryBlue and enables it.
                if (!cartState.isRestaurantOpen()) {
                    textOne.setText(context.getString(R.string.closed));
                    headerLayout.setEnabled(false);
                    textOne.setTextColor(context.getColor(R.color.text_fasb));
                } else if (cartState.isRestaurantOpen()&& item.getAvailableNow() == 0) {
                    textOne.setText(context.getString(R.string.closed));
                    headerLayout.setEnabled(false);
                    textOne.setTextColor(context.getColor(R.color.text_fasb));
                } else {
                    textOne.setText(context.getString(R.string.add));
                    headerLayout.setEnabled(true);
                    textOne.setTextColor(context.getColor(R.color.primaryBlue));
                }
            }

            // textFive shows only for items that have choices, and is hidden again otherwise for
            // recycled rows.
            if(item.isChoiceExist())
                textFive.setVisibility(View.VISIBLE);
            else
                textFive.setVisibility(View.GONE);

            // Listeners are replaced on every bind and capture this bind's item and cartState, so
            // a recycled row acts on its current item; the open and availability checks run again
            // at tap time rather than being fixed here.
            headerLayout.setOnClickListener((v -> onAddClick(cartState, item,rowFour,headerLayout,textNine, v)));

            imageOne.setOnClickListener((v -> onPlusClick(cartState, item,rowFour,headerLayout,textNine, v)));

            imageTwo.setOnClickListener((v -> onRemoveClick(cartState, item,rowFour,headerLayout,textNine, v)));

            // Taps on the row that the buttons above do not take themselves go to onCardClick.
            itemView.setOnClickListener((v -> onCardClick(cartState, item, v)));

    }
}
