/*
 * Builds and fills the rows of an easy-meals list for EasyMealsActivity. createView inflates a row
 * and caches each child view as a tag under its own id. bindData reads those tags back, writes the
 * menu's text and prices, and wires buttons that call the activity's cart methods. Each row's
 * ViewSwitcher flips from an add-to-cart button to a quantity stepper, whose TextSwitcher text is
 * the shown count. Only row 0 shows the header, and binding it restarts one countdown timer held
 * by this manager, which drives the time label and circular progress bar through fields.
 */
package com.lorrovia.androidapp.ui.easymeals;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.core.UiUtils;
import com.lorrovia.androidapp.models.easymeals.QuickMenu;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.concurrent.TimeUnit;

public class EasyMealsViewManager implements ItemViewManager<QuickMenu, View, EasyMealsActivity> {

    private final int ANIMATION_DURATION = 500;
    private CountDownTimer countDownTimer;
    /**
     * Countdown length, 2 × 60 × 1000 = 120000 ms. onFinish sets it to 0, so any later binding of
     * row 0 starts a timer of zero length and a progress bar with a maximum of 0.
     */
    private long timeCountInMilliSeconds = 2 * 60 * 1000;
    private ProgressBar progressBarCircle;
    private TextView textViewTime;
    /**
     * Holds the last TextView built by the quantity switcher's factory; each bound row overwrites
     * it.
     */
    TextView textView;
    /**
     * One count shared by every row's listeners; the subtract and add listeners first reload it
     * from the tapped row's shown text, so a value left by another row is not used there.
     */
    private int qty = 0;

    @Override
    public View createView(Context context, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.ui_easy_meals_item, parent, false);
        // Stores each child under its own resource id so bindData can fetch it with getTag instead
        // of searching the tree on every bind; a keyed tag needs a resource id as key, which these
        // R.id values are.
        view.setTag(R.id.layout_header, view.findViewById(R.id.layout_header));

        view.setTag(R.id.buy_now, view.findViewById(R.id.buy_now));
        view.setTag(R.id.txv_title, view.findViewById(R.id.txv_title));
        view.setTag(R.id.txv_description, view.findViewById(R.id.txv_description));
        view.setTag(R.id.txv_rest_name, view.findViewById(R.id.txv_rest_name));
        view.setTag(R.id.txv_location, view.findViewById(R.id.txv_location));

        view.setTag(R.id.img_banner, view.findViewById(R.id.img_banner));
        view.setTag(R.id.txv_actual_price, view.findViewById(R.id.txv_actual_price));
        view.setTag(R.id.txv_price, view.findViewById(R.id.txv_price));
        view.setTag(R.id.txv_add_to_cart, view.findViewById(R.id.txv_add_to_cart));
        view.setTag(R.id.txv_time, view.findViewById(R.id.txv_time));
        view.setTag(R.id.progress_bar_circle, view.findViewById(R.id.progress_bar_circle));
        view.setTag(R.id.ll_item_count, view.findViewById(R.id.ll_item_count));
        view.setTag(R.id.txv_btn_quantity_subtract, view.findViewById(R.id.txv_btn_quantity_subtract));
        view.setTag(R.id.txv_btn_quantity_add, view.findViewById(R.id.txv_btn_quantity_add));
        view.setTag(R.id.txv_item_quantity, view.findViewById(R.id.txv_item_quantity));
        view.setTag(R.id.view_switcher_add_cart, view.findViewById(R.id.view_switcher_add_cart));

        return view;
    }

    @Override
    public void bindData(View view, QuickMenu data, int position, EasyMealsActivity state, Holder holder, BaseAdapter<EasyMealsActivity> adapter) {
        LinearLayout layoutHeader = (LinearLayout) view.getTag(R.id.layout_header);
        TextView text_buy_now = (TextView) view.getTag(R.id.buy_now);
        TextView txvTitle = (TextView) view.getTag(R.id.txv_title);
        TextView txvDescription = (TextView) view.getTag(R.id.txv_description);
        TextView txvRestName = (TextView) view.getTag(R.id.txv_rest_name);
        TextView txvLocation = (TextView) view.getTag(R.id.txv_location);

        SimpleDraweeView imgBanner = (SimpleDraweeView) view.getTag(R.id.img_banner);
        TextView txvActualPrice = (TextView) view.getTag(R.id.txv_actual_price);
        TextView txvPrice = (TextView) view.getTag(R.id.txv_price);
        TextView txvAddToCart = (TextView) view.getTag(R.id.txv_add_to_cart);
        LinearLayout llItemCount = (LinearLayout) view.getTag(R.id.ll_item_count);
        ImageView btnQuantitySubtract = (ImageView) view.getTag(R.id.txv_btn_quantity_subtract);
        ImageView btnQuantityAdd = (ImageView) view.getTag(R.id.txv_btn_quantity_add);
        TextSwitcher txvItemQuantity = (TextSwitcher) view.getTag(R.id.txv_item_quantity);
        ViewSwitcher viewSwitcherAddCart = (ViewSwitcher) view.getTag(R.id.view_switcher_add_cart);


        // Rows are recycled and setFactory below adds two new children, so the old ones are
        // cleared first; a ViewSwitcher throws if asked to hold a third child.
        txvItemQuantity.removeAllViews();
        // Shows the first child, the state before add-to-cart is tapped, so a reused row does not
        // keep the stepper of the item it showed before.
        viewSwitcherAddCart.setDisplayedChild(0);

        txvItemQuantity.setFactory(() -> {
            textView = new TextView(view.getContext());
            textView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.text_dark));
            textView.setTextSize(16);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            return textView;
        });

        // Only the first row gets the header and timer; its timer views are kept in fields so the
        // timer callbacks can update them.
        if (position == 0) {
            textViewTime = (TextView) view.getTag(R.id.txv_time);
            progressBarCircle = (ProgressBar) view.getTag(R.id.progress_bar_circle);
            // Sets the maximum and full progress before the timer starts, so the first tick's
            // progress lies within range.
            setProgressBarValues();
            startCountDownTimer();
            layoutHeader.setVisibility(View.VISIBLE);
        } else {
            layoutHeader.setVisibility(View.GONE);
        }

        txvTitle.setText(data.getTitle());
        txvDescription.setText(data.getDescription());
        txvRestName.setText(data.getRestaurantName());
        txvLocation.setText(data.getLocationName());
        txvActualPrice.setText(data.getActualPrice());
        txvActualPrice.setText(view.getContext().getString(R.string.aed, data.getActualPrice()));
        // ORs in the strike-through flag so the view's other paint flags stay set and the original
        // price shows crossed out.
        txvActualPrice.setPaintFlags(txvActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        txvPrice.setText(view.getContext().getString(R.string.aed, data.getPrice()));

        text_buy_now.setOnClickListener(v -> {
            state.addToCart(data);
        });

        txvAddToCart.setOnClickListener(v -> {
            // Tapping add-to-cart starts the stepper at 1; setCurrentText sets the shown text
            // without playing the switcher's animation.
            qty = 1;
            viewSwitcherAddCart.setInAnimation(state, R.anim.animate_slide_down_enter);
            viewSwitcherAddCart.setOutAnimation(state, R.anim.animate_slide_down_exit);
            viewSwitcherAddCart.showNext();
            txvItemQuantity.setCurrentText(String.valueOf(qty));
            state.addFirstToCart(data);
        });

        btnQuantitySubtract.setOnClickListener(v -> {
            // The count is read back from the shown text, so that text must be a plain integer or
            // parseInt throws.
            qty = Integer.parseInt(((TextView) txvItemQuantity.getCurrentView()).getText().toString());
            txvItemQuantity.setInAnimation(state, R.anim.animate_slide_up_enter);
            txvItemQuantity.setOutAnimation(state, R.anim.animate_slide_up_exit);

            // At 1 a further decrease means removal, so the user confirms first; on yes the row
            // flips back to the add-to-cart button and the item leaves the cart, on no nothing
            // changes.
            if (qty == 1) {
                UiUtils.showConfirmationDialog(state, data.getTitle() +
                        state.getString(R.string.cart_item_delete), decision -> {
                    if (decision) {
                        viewSwitcherAddCart.setInAnimation(state, R.anim.animate_slide_up_enter);
                        viewSwitcherAddCart.setOutAnimation(state, R.anim.animate_slide_up_exit);
                        viewSwitcherAddCart.showPrevious();
                        state.removeFromCart(data);
                    }
                });
            } else {
                // Pre-decrement keeps qty and the shown value equal, e.g. 3 becomes 2.
                txvItemQuantity.setText(String.valueOf(--qty));
                state.decrementCart(data);
            }

            // The icon shows what the next tap does: after 3 → 2, qty is 2 and ic_remove shows;
            // after 2 → 1, ic_clear shows because the next tap asks to remove. In the qty 1 branch
            // qty stays 1, so ic_clear stays.
            if (qty > 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    btnQuantitySubtract.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_remove));
                } else {
                    btnQuantitySubtract.setImageResource(R.drawable.ic_remove);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    btnQuantitySubtract.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_clear));
                } else {
                    btnQuantitySubtract.setImageResource(R.drawable.ic_clear);
                }
            }
        });

        btnQuantityAdd.setOnClickListener(v -> {
            qty = Integer.parseInt(((TextView) txvItemQuantity.getCurrentView()).getText().toString());
            txvItemQuantity.setInAnimation(state, R.anim.animate_slide_down_enter);
            txvItemQuantity.setOutAnimation(state, R.anim.animate_slide_down_exit);
            // Pre-increment, e.g. shown 1 becomes 2, which then switches the subtract icon to
            // ic_remove.
            txvItemQuantity.setText(String.valueOf(++qty));
            state.incrementCart(data);
            if (qty > 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    btnQuantitySubtract.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_remove));
                } else {
                    btnQuantitySubtract.setImageResource(R.drawable.ic_remove);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    btnQuantitySubtract.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_clear));
                } else {
                    btnQuantitySubtract.setImageResource(R.drawable.ic_clear);
                }
            }
        });
    }

    private void startCountDownTimer() {
        // Cancels any earlier timer so rebinding row 0 does not leave two timers writing to the
        // same label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks once every 1000 ms over timeCountInMilliSeconds.
        countDownTimer = new CountDownTimer(timeCountInMilliSeconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textViewTime.setText(hmsTimeFormatter(millisUntilFinished));
                // Progress counts whole seconds left to match the maximum set in seconds, e.g.
                // 59500 ms left gives 59.
                int progress = (int) (millisUntilFinished / 1000);
                progressBarCircle.setProgress(progress);
            }

            @Override
            public void onFinish() {
                // Resets the duration and writes 00:00:00 so the label ends at zero rather than at
                // the last tick's value.
                timeCountInMilliSeconds = 0;
                textViewTime.setText(hmsTimeFormatter(timeCountInMilliSeconds));
            }
        };
        countDownTimer.start();
    }

    private String hmsTimeFormatter(long milliSeconds) {
        // Each field subtracts the larger unit already counted, e.g. 125000 ms gives 0 h, 2 − 0 =
        // 2 min, 125 − 120 = 5 s, shown as 00:02:05.
        String hms = String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(milliSeconds),
                TimeUnit.MILLISECONDS.toMinutes(milliSeconds)
                        - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliSeconds)),
                TimeUnit.MILLISECONDS.toSeconds(milliSeconds)
                        - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSeconds)));
        return hms;
    }

    private void setProgressBarValues() {
        // Uses the duration in whole seconds, 120 for the default; the long is cast to int before
        // the division.
        progressBarCircle.setMax((int) timeCountInMilliSeconds / 1000);
        progressBarCircle.setProgress((int) timeCountInMilliSeconds / 1000);
    }
}
