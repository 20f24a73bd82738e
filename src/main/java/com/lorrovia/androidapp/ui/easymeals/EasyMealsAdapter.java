/*
 * Binds a mixed list of menu entries into a RecyclerView. Entries of type 1 become a header with
 * breakfast, lunch and dinner tabs, banner texts and a countdown to the meal's end time. Entries
 * of type 0 become dish cards with tags, prices, an image and a cart quantity stepper. Screen
 * data, time conversion and every cart or tab action go through the EasyMealsListener given at
 * construction. Header binding stores the timer view, progress bar and remaining time in adapter
 * fields, and the one shared CountDownTimer reads them on each tick, so only the most recently
 * bound header is animated.
 */
package com.lorrovia.androidapp.ui.easymeals;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.UiUtils;
import com.lorrovia.androidapp.models.easymeals.MenuType;
import com.lorrovia.androidapp.models.easymeals.QuickMenu;
import com.lorrovia.androidapp.models.easymeals.QuickMenuData;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class EasyMealsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Entries in display order; an adapter position indexes this list directly, and null entries
     * are left unbound by onBindViewHolder.
     */
    private List<QuickMenu> mList = new ArrayList<>();
    private EasyMealsListener mealsListener;
    /**
     * These two codes are compared with QuickMenu.getType() both to choose the inflated layout and
     * to choose the binder, so the model's type values must match them.
     */
    private final int ITEM_TYPE = 0;
    private final int HEADER_TYPE = 1;
    private Context mContext;
    /**
     * One timer for the whole adapter; startCountDownTimer cancels the previous one before
     * creating a new one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set in setHeader from the header being bound and written from the timer callbacks.
     */
    private TextView textViewTime;
    private ProgressBar progressBarCircle;
    /**
     * Assigned by the MealsHeaderHolder constructor rather than in setHeader, so it refers to the
     * text view of the most recently created header holder.
     */
    private TextView mTimeText;
    /**
     * Milliseconds from the menu's current time to its end time, computed in setHeader, used as
     * the timer length and set to 0 when the timer finishes.
     */
    private long remainingTime;

    public EasyMealsAdapter(Context context, EasyMealsListener listener) {
        mContext = context;
        mealsListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than ITEM_TYPE, including the -1 that getItemViewType returns for
        // unknown types, gets the header layout.
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == ITEM_TYPE) {
            View view = inflater.inflate(R.layout.ui_easy_meals_item, parent, false);
            viewHolder = new ItemHolder(view);
        } else {
            View view = inflater.inflate(R.layout.ui_easy_meals_header, parent, false);
            viewHolder = new MealsHeaderHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuickMenu quickMenu = mList.get(position);
        if (quickMenu != null) {
            // A type value other than the two codes leaves the holder as it was.
            switch (quickMenu.getType()) {
                case ITEM_TYPE:
                    setData((ItemHolder) holder, position, quickMenu);
                    break;
                case HEADER_TYPE:
                    setHeader((MealsHeaderHolder) holder, quickMenu.getMenuType());
                    break;
            }
        }
    }

    /**
     * Only the first MenuType in the list is read. When its type is null the method returns at
     * once and the holder keeps whatever state it was last bound with.
     */
    private void setHeader(MealsHeaderHolder holder, List<MenuType> menuTypeList) {
        if (menuTypeList.get(0).getType() == null) {
            return;
        }

        DateTime currentDateTime = new DateTime();
        // Current type "2" on today disables the breakfast tab and "3" disables breakfast and
        // lunch. Only the day of month is compared, so a selected date with the same day number in
        // another month also counts as today.
        if (menuTypeList.get(0).getCurrentType().equalsIgnoreCase("2") && mealsListener.getSelectedDate().getDayOfMonth() == currentDateTime.getDayOfMonth()) {
            holder.mLayoutBreakfast.setEnabled(false);
            holder.mLayoutLunch.setEnabled(true);
            holder.mLayoutDinner.setEnabled(true);
        }
        else if (menuTypeList.get(0).getCurrentType().equalsIgnoreCase("3") && mealsListener.getSelectedDate().getDayOfMonth() == currentDateTime.getDayOfMonth()) {
            holder.mLayoutBreakfast.setEnabled(false);
            holder.mLayoutLunch.setEnabled(false);
            holder.mLayoutDinner.setEnabled(true);
        }
        else {
            holder.mLayoutBreakfast.setEnabled(true);
            holder.mLayoutLunch.setEnabled(true);
            holder.mLayoutDinner.setEnabled(true);
        }

        // The selected type gets white text on bg_easy_meal_type and the other two get dark text
        // on bg_layout_add_to_cart: "1" highlights breakfast, "2" lunch, and any other value
        // dinner.
        if (menuTypeList.get(0).getType().equalsIgnoreCase("1")) {
            holder.txvBreakFast.setTextColor(ContextCompat.getColor(mContext, R.color.text_white));
            holder.txvDinner.setTextColor(ContextCompat.getColor(mContext, R.color.text_dark));
            holder.txvLunch.setTextColor(ContextCompat.getColor(mContext, R.color.text_dark));

            holder.mLayoutBreakfast.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_easy_meal_type));
            holder.mLayoutLunch.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_layout_add_to_cart));
            holder.mLayoutDinner.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_layout_add_to_cart));
        } else if (menuTypeList.get(0).getType().equalsIgnoreCase("2")) {
            holder.txvBreakFast.setTextColor(ContextCompat.getColor(mContext, R.color.text_dark));
            holder.txvLunch.setTextColor(ContextCompat.getColor(mContext, R.color.text_white));
            holder.txvDinner.setTextColor(ContextCompat.getColor(mContext, R.color.text_dark));

            holder.mLayoutBreakfast.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_layout_add_to_cart));
            holder.mLayoutLunch.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_easy_meal_type));
            holder.mLayoutDinner.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_layout_add_to_cart));
        } else {
            holder.txvBreakFast.setTextColor(ContextCompat.getColor(mContext, R.color.text_dark));
            holder.txvLunch.setTextColor(ContextCompat.getColor(mContext, R.color.text_dark));
            holder.txvDinner.setTextColor(ContextCompat.getColor(mContext, R.color.text_white));

            holder.mLayoutBreakfast.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_layout_add_to_cart));
            holder.mLayoutLunch.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_layout_add_to_cart));
            holder.mLayoutDinner.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_easy_meal_type));
        }

        QuickMenuData quickMenuData = mealsListener.getMenuData();
        holder.txvBannerCloseText.setText(quickMenuData.getBannerCloseText());
        holder.txvBannerDeliveryText.setText(quickMenuData.getBannerDeliveryText());
        holder.txvBannerDeliveryTime.setText(quickMenuData.getBannerDeliveryTime());
        holder.txvBannerText.setVisibility(View.GONE);
        holder.txvTime.setText(quickMenuData.getBannerCloseTime());

        // Both times are strings converted by the listener. If it returns 36,000,000 for the
        // current time and 41,400,000 for the end time, remainingTime is 5,400,000 ms.
        long currentMillis = mealsListener.hourToMillis(menuTypeList.get(0).getCurrentTime());
        remainingTime = mealsListener.hourToMillis(menuTypeList.get(0).getEndTime()) - currentMillis;
        progressBarCircle = holder.progressBar;

        // The bar works in seconds: max is the circle length in seconds and progress is the
        // remaining seconds. With circle hours converting to 7,200,000 ms and 5,400,000 ms
        // remaining, max is 7,200 and progress 5,400, a three-quarter ring that drains as the
        // timer ticks.
        long max = mealsListener.hourToMillis(menuTypeList.get(0).getCircleHours());
        progressBarCircle.setMax((int) max / 1000);
        int progress = (int) remainingTime / 1000;
        progressBarCircle.setProgress(progress);

        textViewTime = holder.txvTime;
        textViewTime.setText(mealsListener.hmsTimeFormatter(remainingTime));

        // The end time is parsed as 24-hour HH:mm:ss and shown in 12-hour "hh.mm" form with an
        // upper-cased AM/PM marker, so "18:30:00" becomes "06.30 PM" in an English locale. A parse
        // failure is only logged and leaves mTimeText unchanged.
        SimpleDateFormat input = new SimpleDateFormat("HH:mm:ss"); // 24 hour time format
        Date IdealTime;
        try {
            IdealTime = input.parse(menuTypeList.get(0).getEndTime());
            SimpleDateFormat output = new SimpleDateFormat("hh.mm aaa");
            String timeString = output.format(IdealTime).toUpperCase();
            mTimeText.setText(timeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Tabs report the codes "1", "2" and "3" used in the type checks above. Tabs disabled
        // above do not deliver clicks, because Android skips click handling on a disabled view.
        holder.mLayoutBreakfast.setOnClickListener(v -> mealsListener.onTypeClicked("1"));

        holder.mLayoutDinner.setOnClickListener(v -> mealsListener.onTypeClicked("3"));

        holder.mLayoutLunch.setOnClickListener(v -> mealsListener.onTypeClicked("2"));

        holder.mLayoutTimer.setVisibility(View.VISIBLE);
        // A future selected date hides the ring and stops any running countdown. Otherwise the
        // ring shows only when the remaining time fits within the circle length, and the countdown
        // restarts either way. For example, with a 7,200,000 ms max and 9,000,000 ms remaining,
        // the ring is hidden but the timer still runs.
        if (mealsListener.getSelectedDate().isAfterNow()) {
            holder.mLayoutCircle.setVisibility(View.GONE);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
        else {
            if (max < remainingTime)
                holder.mLayoutCircle.setVisibility(View.GONE);
            else
                holder.mLayoutCircle.setVisibility(View.VISIBLE);

            startCountDownTimer();
        }
    }

    /**
     * Fully resets the recycled holder before binding it. holder.qty is the card's own copy of the
     * cart quantity, and the click handlers below read and change it.
     */
    private void setData(ItemHolder holder, int position, QuickMenu quickMenu) {
        // ViewSwitcher.setFactory adds two new child views on each call, so the old children are
        // removed first; without this, every rebind would add two more.
        holder.txvItemQty.removeAllViews();
        // Child 0 is the add-to-cart button. The card moves to the quantity stepper only when the
        // cart already holds this item.
        holder.switcherAddCart.setDisplayedChild(0);
        holder.txvItemQty.setFactory(() ->
        {
            holder.textView = new TextView(mContext);
            holder.textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_dark));
            holder.textView.setTextSize(16);
            holder.textView.setGravity(Gravity.CENTER_HORIZONTAL);
            return holder.textView;
        });

        holder.qty = quickMenu.getCartQuantity();
        // The minus button shows a remove icon above 1 and a clear icon at 1 or below, since the
        // next tap at 1 deletes the item.
        holder.imgBtnDecrease.setImageResource(holder.qty > 1 ? R.drawable.ic_remove : R.drawable.ic_clear);

        if (holder.qty > 0) {
            holder.switcherAddCart.showNext();
            holder.txvItemQty.setCurrentText(String.valueOf(holder.qty));
        }

        // Each tag flag shows its label only for the value 1. Both branches are needed because a
        // recycled holder may still show the tag from an earlier item.
        if (quickMenu.getVeg() == 1) {
            holder.txvVeg.setVisibility(View.VISIBLE);
        }
        else {
            holder.txvVeg.setVisibility(View.GONE);
        }

        if (quickMenu.getSpicy() == 1) {
            holder.txvSpicy.setVisibility(View.VISIBLE);
        }
        else {
            holder.txvSpicy.setVisibility(View.GONE);
        }

        if (quickMenu.getHealthy() == 1) {
            holder.txvHealthy.setVisibility(View.VISIBLE);
        }
        else {
            holder.txvHealthy.setVisibility(View.GONE);
        }

        holder.txvTitle.setText(quickMenu.getTitle());
        holder.txvDesc.setText(quickMenu.getDescription());
        holder.txvRestName.setText(quickMenu.getRestaurantName());
        holder.txvRestLocation.setText(quickMenu.getLocationName());
        holder.txvActualPrice.setText(quickMenu.getActualPrice());
        // Both prices are formatted through the aed string resource, and the original price is
        // struck through.
        holder.txvActualPrice.setText(mContext.getString(R.string.aed, quickMenu.getActualPrice()));
        holder.txvActualPrice.setPaintFlags(holder.txvActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.txvPrice.setText(mContext.getString(R.string.aed, quickMenu.getPrice()));

        // The small image, centre-cropped, loads as a thumbnail while the large image loads. The
        // large image is disk-cached in both its source and transformed forms
        // (DiskCacheStrategy.ALL).
        RequestBuilder<Drawable> thumbnailRequest = Glide
                .with(mContext)
                .load(quickMenu.getImagePath())
                .centerCrop();

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.transform(new CenterCrop());

        // passing in the thumbnail request
        Glide.with(mContext)
                .load(quickMenu.getImagePathLarge())
                .thumbnail(thumbnailRequest)
                .apply(requestOptions)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imgBanner);

        // Every cart action first checks the subscription status; without a subscription only the
        // dialog is shown and nothing changes.
        holder.txvBuyNow.setOnClickListener(view -> {
            if (!mealsListener.getSubscriptionStatus()) {
                mealsListener.showSubscriptionDialog();
                return;
            }

            mealsListener.buyNowClicked(quickMenu);
        });

        holder.txvAddToCart.setOnClickListener(view -> {
            if (!mealsListener.getSubscriptionStatus()) {
                mealsListener.showSubscriptionDialog();
                return;
            }

            // Adding always starts at quantity 1. The slide animations are set before showNext so
            // the switch to the stepper animates.
            holder.qty = 1;
            holder.switcherAddCart.setInAnimation(mContext, R.anim.animate_slide_down_enter);
            holder.switcherAddCart.setOutAnimation(mContext, R.anim.animate_slide_down_exit);
            holder.switcherAddCart.showNext();
            holder.txvItemQty.setCurrentText(String.valueOf(holder.qty));

            mealsListener.addItemToCart(quickMenu);
        });

        holder.imgBtnDecrease.setOnClickListener(view -> {
            if (!mealsListener.getSubscriptionStatus()) {
                mealsListener.showSubscriptionDialog();
                return;
            }

            holder.txvItemQty.setInAnimation(mContext, R.anim.animate_slide_up_enter);
            holder.txvItemQty.setOutAnimation(mContext, R.anim.animate_slide_up_exit);

            // At quantity 1 the user must confirm. Only a yes flips back to the add button and
            // removes the item, and holder.qty stays 1. The icon update below runs at once,
            // without waiting for the answer.
            if (holder.qty == 1) {
                UiUtils.showConfirmationDialog(mContext, quickMenu.getTitle() + mContext.getString(R.string.cart_item_delete),
                        yes -> {
                            if (yes) {
                                holder.switcherAddCart.setInAnimation(mContext, R.anim.animate_slide_up_enter);
                                holder.switcherAddCart.setOutAnimation(mContext, R.anim.animate_slide_up_exit);
                                holder.switcherAddCart.showPrevious();

                                mealsListener.removeCartItem(quickMenu);
                            }
                        });
            }
            else {
                // Above 1 the count drops locally and the listener is told. setText on the
                // TextSwitcher plays the slide-up animations set just above.
                holder.qty -= 1;
                holder.txvItemQty.setText(String.valueOf(holder.qty));
                mealsListener.decreaseCartItem(quickMenu);
            }

            // The icon follows the new count: going from 3 to 2 keeps the remove icon, and from 2
            // to 1 switches to the clear icon. Context.getDrawable exists only from API 21, so
            // older versions use setImageResource.
            if (holder.qty > 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.imgBtnDecrease.setImageDrawable(mContext.getDrawable(R.drawable.ic_remove));
                }
                else {
                    holder.imgBtnDecrease.setImageResource(R.drawable.ic_remove);
                }
            }
            else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.imgBtnDecrease.setImageDrawable(mContext.getDrawable(R.drawable.ic_clear));
                }
                else {
                    holder.imgBtnDecrease.setImageResource(R.drawable.ic_clear);
                }
            }
        });

        holder.imgBtnIncrease.setOnClickListener(view -> {
            if (!mealsListener.getSubscriptionStatus()) {
                mealsListener.showSubscriptionDialog();
                return;
            }

            holder.txvItemQty.setInAnimation(mContext, R.anim.animate_slide_down_enter);
            holder.txvItemQty.setOutAnimation(mContext, R.anim.animate_slide_down_exit);

            // The count rises without an upper bound, and after going from 1 to 2 the icon below
            // changes from clear to remove.
            holder.qty += 1;
            holder.txvItemQty.setText(String.valueOf(holder.qty));
            mealsListener.increaseCartItem(quickMenu);

            if (holder.qty > 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.imgBtnDecrease.setImageDrawable(mContext.getDrawable(R.drawable.ic_remove));
                }
                else {
                    holder.imgBtnDecrease.setImageResource(R.drawable.ic_remove);
                }
            }
            else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.imgBtnDecrease.setImageDrawable(mContext.getDrawable(R.drawable.ic_clear));
                }
                else {
                    holder.imgBtnDecrease.setImageResource(R.drawable.ic_clear);
                }
            }
        });
    }

    /**
     * Counts remainingTime down in one-second ticks, writing through the textViewTime and
     * progressBarCircle fields. It must therefore run after setHeader has assigned them.
     */
    private void startCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(remainingTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textViewTime.setText(mealsListener.hmsTimeFormatter(millisUntilFinished));

                String[] hms = mealsListener.hmsTimeFormatter(millisUntilFinished).split(":");

                // Whole seconds left, in the same unit as the progress bar max.
                int progress = (int) (millisUntilFinished / 1000);
                progressBarCircle.setProgress(progress);
            }

            @Override
            public void onFinish() {
                // When the timer finishes the shared value is reset, and the label shows the
                // listener's formatting of zero.
                remainingTime = 0;
                textViewTime.setText(mealsListener.hmsTimeFormatter(remainingTime));

                String[] hmsFinish = mealsListener.hmsTimeFormatter(remainingTime).split(":");
            }
        }.start();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the model type to a view type; unknown values yield -1.
        switch (mList.get(position).getType()) {
            case ITEM_TYPE:
                return ITEM_TYPE;
            case HEADER_TYPE:
                return HEADER_TYPE;
            default:
                return -1;
        }
    }

    public void addAll(List<QuickMenu> menuList) {
        for (QuickMenu menu : menuList) {
            add(menu);
        }
    }

    /**
     * Appends one entry and signals a single insertion at the end; addAll calls this once per
     * element, so each element gets its own notification.
     */
    public void add(QuickMenu menu) {
        mList.add(menu);
        this.notifyItemInserted(mList.size() - 1);
    }

    /**
     * Empties the list and redraws everything; the countdown timer is left running.
     */
    public void clear() {
        mList.clear();
        this.notifyDataSetChanged();
    }

    /**
     * View references for a dish card. textView holds the last TextView built by the quantity
     * switcher's factory.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        TextView txvBuyNow;
        TextView txvTitle;
        TextView txvDesc;
        TextView txvRestName;
        TextView txvRestLocation;
        SimpleDraweeView imgBanner;
        TextView txvActualPrice;
        TextView txvPrice;
        TextView txvAddToCart;
        LinearLayout layoutItemCount;
        ImageView imgBtnDecrease;
        ImageView imgBtnIncrease;
        TextSwitcher txvItemQty;
        /**
         * Starts at 0 and is replaced from the model on every bind.
         */
        int qty = 0;
        TextView textView;
        ViewSwitcher switcherAddCart;
        TextView txvVeg, txvSpicy, txvHealthy;

        public ItemHolder(View itemView) {
            super(itemView);
            LinearLayout layoutHeader = itemView.findViewById(R.id.layout_header);
            txvBuyNow = itemView.findViewById(R.id.buy_now);
            txvTitle = itemView.findViewById(R.id.txv_title);
            txvDesc = itemView.findViewById(R.id.txv_description);
            txvRestName = itemView.findViewById(R.id.txv_rest_name);
            txvRestLocation = itemView.findViewById(R.id.txv_rest_location);
            imgBanner = itemView.findViewById(R.id.img_banner);
            txvActualPrice = itemView.findViewById(R.id.txv_actual_price);
            txvPrice = itemView.findViewById(R.id.txv_price);
            txvAddToCart = itemView.findViewById(R.id.txv_add_to_cart);
            layoutItemCount = itemView.findViewById(R.id.ll_item_count);
            imgBtnDecrease = itemView.findViewById(R.id.txv_btn_quantity_subtract);
            imgBtnIncrease = itemView.findViewById(R.id.txv_btn_quantity_add);
            txvItemQty = itemView.findViewById(R.id.txv_item_quantity);
            switcherAddCart = itemView.findViewById(R.id.view_switcher_add_cart);

            txvVeg = itemView.findViewById(R.id.txv_veg);
            txvSpicy = itemView.findViewById(R.id.txv_spicy);
            txvHealthy = itemView.findViewById(R.id.txv_healthy);
        }
    }

    /**
     * View references for the header row; its constructor also assigns the adapter's mTimeText
     * field.
     */
    class MealsHeaderHolder extends RecyclerView.ViewHolder {
        TextView txvBreakFast, txvLunch, txvDinner, txvTime, txvBannerText, txvBannerCloseText, txvBannerDeliveryText, txvBannerDeliveryTime;
        ProgressBar progressBar;
        LinearLayout mLayoutBreakfast, mLayoutLunch, mLayoutDinner, mLayoutTimer;
        RelativeLayout mLayoutCircle;

        public MealsHeaderHolder(View itemView) {
            super(itemView);
            txvBreakFast = itemView.findViewById(R.id.txv_break_fast);
            txvLunch = itemView.findViewById(R.id.txv_lunch);
            txvDinner = itemView.findViewById(R.id.txv_dinner);
            mLayoutBreakfast = itemView.findViewById(R.id.layout_breakfast);
            mLayoutLunch = itemView.findViewById(R.id.layout_lunch);
            mLayoutDinner = itemView.findViewById(R.id.layout_dinner);
            txvTime = itemView.findViewById(R.id.txv_time);
            progressBar = itemView.findViewById(R.id.progress_bar_circle);
            mTimeText = itemView.findViewById(R.id.txv_time_text);
            mLayoutTimer = itemView.findViewById(R.id.layout_timer);
            mLayoutCircle = itemView.findViewById(R.id.layout_circle);

            txvBannerText = itemView.findViewById(R.id.txv_banner_text);
            txvBannerCloseText = itemView.findViewById(R.id.txv_banner_close_text);
            txvBannerDeliveryText = itemView.findViewById(R.id.txv_banner_delivery_text);
            txvBannerDeliveryTime = itemView.findViewById(R.id.txv_delivery_time);
        }
    }
}
