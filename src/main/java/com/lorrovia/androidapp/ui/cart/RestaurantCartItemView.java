/*
 * A cart row view that inflates its own layout and shows one food item with quantity controls,
 * prices, food choices and an optional instruction. setData stores the position and CartDetail and
 * redraws everything, and setCartItemListener supplies the callback target. Both must be called
 * before user actions, because the instruction handlers use the listener without a null check.
 * Quantity buttons go through onClick, which turns a subtract at quantity 1 into a remove request.
 * Instruction editing switches between an add prompt, an editor and the saved text, and reports by
 * writing the unsaved instruction onto the item and calling onUpdateInstructionClick.
 */
package com.lorrovia.androidapp.ui.cart;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.TextListener;
import com.lorrovia.androidapp.models.restaurantcart.CartDetail;

public class RestaurantCartItemView extends FrameLayout
        implements View.OnClickListener {
    /**
     * Kept from the constructor for resources and for the input method service.
     */
    private Context mContext;
    private TextView mTxvName;
    private TextView mTxvPrice;
    private TextView mTxvInstruction;
    private TextView mEditInstruction;
    private TextView mTxvQuantity;
    private EditText mEtInstruction;
    private ImageButton mImgBtnSubtract;
    private TextView mTxvFoodChoices;
    private LinearLayout mLayoutAddComment;
    private LinearLayout mLayoutEditInstruction;
    private LinearLayout mLayoutInstruction;
    private CartDetail mCartItem;
    private int mPosition;
    private RestaurantCartItemListener mListener;
    private TextView mTxvSaveText;
    private TextView mTxvAmount;

    public RestaurantCartItemView(Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    public RestaurantCartItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    public RestaurantCartItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
    }

    private void init(Context context) {
        // The view sets full-width, content-height params on itself so it sizes correctly when
        // created in code rather than from XML.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // attachToRoot is true, so the layout's views become children of this FrameLayout and the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.ui_restaurant_cart_item, this, true);

        mTxvName = findViewById(R.id.txv_food_item_name);
        mTxvPrice = findViewById(R.id.txv_food_item_price);
        mTxvQuantity = findViewById(R.id.txv_item_quantity);
        // The add button is needed only to attach the click listener, so it stays a local.
        final ImageButton imgBtnAdd = findViewById(R.id.img_btn_quantity_add);
        mImgBtnSubtract = findViewById(R.id.img_btn_quantity_subtract);
        mEtInstruction = findViewById(R.id.et_food_instruction);
        mTxvInstruction = findViewById(R.id.txv_food_instruction);
        mEditInstruction = findViewById(R.id.txv_remove);
        mLayoutEditInstruction = findViewById(R.id.layout_edit_comment);
        mLayoutInstruction = findViewById(R.id.layout_comment);

        mTxvFoodChoices = findViewById(R.id.txv_food_choices);

        TextView txvDescription = findViewById(R.id.txv_disc_text);
        LinearLayout mllTotalAmount = findViewById(R.id.layout_totals);

        mLayoutAddComment = findViewById(R.id.layout_add_comment);
        TextView mTvAddComment = findViewById(R.id.tv_add_comment);

        mTxvSaveText = findViewById(R.id.txv_food_price_save);
        mTxvAmount = findViewById(R.id.txv_amount);

        // Both quantity buttons share this view's onClick, which tells them apart by view id.
        imgBtnAdd.setOnClickListener(this);
        mImgBtnSubtract.setOnClickListener(this);
    }

    public void setData(int position, CartDetail data, int itemCount) {
        mPosition = position;
        mCartItem = data;

        // The amount view shows the item's price, and the price view below shows the total price;
        // both use the aed format string.
        mTxvAmount.setText(mContext.getResources().getString(R.string.aed, data.getPrice()));

        // A non-null, non-empty instruction shows the saved-text layout; otherwise only the add
        // prompt shows. The editor is hidden in both cases, so every rebind leaves edit mode.
        if (data.getInstruction() != null && !data.getInstruction().equalsIgnoreCase("")) {
            mLayoutAddComment.setVisibility(GONE);
            mLayoutEditInstruction.setVisibility(GONE);
            mLayoutInstruction.setVisibility(View.VISIBLE);

            Drawable drawable = DrawableCompat.wrap(AppCompatResources.getDrawable(mContext, R.drawable.bg_rounded_corner_choices));
            DrawableCompat.setTint(drawable, mContext.getResources().getColor(R.color.background_lighter, null));

            mLayoutInstruction.setBackground(drawable);
        } else {
            mLayoutAddComment.setVisibility(View.VISIBLE);
            mLayoutEditInstruction.setVisibility(GONE);
            mLayoutInstruction.setVisibility(GONE);
        }
        mEtInstruction.setText(data.getInstruction());
        mTxvInstruction.setText(data.getInstruction());
        // Resets the item's unsaved instruction to the saved one, so a draft left on the item from
        // an earlier bind is dropped.
        mCartItem.setUnsavedInstruction(data.getInstruction());

        if (data.isCartSavePriceShow()) {
            mTxvSaveText.setVisibility(VISIBLE);
            mTxvSaveText.setText(data.getCartSavePriceText());
        } else {
            mTxvSaveText.setVisibility(GONE);
        }

        // Opening the editor hides the add prompt, focuses the field and asks for the soft
        // keyboard. SHOW_IMPLICIT is only a request, and the system may decline it.
        mLayoutAddComment.setOnClickListener(view -> {
            mLayoutAddComment.setVisibility(View.GONE);
            mLayoutEditInstruction.setVisibility(View.VISIBLE);

            mEtInstruction.requestFocus();
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mEtInstruction, InputMethodManager.SHOW_IMPLICIT);
        });

        // The remove text clears the draft and reports it, so the listener receives this item with
        // an empty unsaved instruction.
        mEditInstruction.setOnClickListener(view -> {
            mCartItem.setUnsavedInstruction("");
            mListener.onUpdateInstructionClick(mPosition, mCartItem);
        });

        mEtInstruction.setOnEditorActionListener((v, actionId, event) -> {

            // && binds tighter than ||, so either an Enter key event or the Done action passes.
            // For example, Done with a null event passes on the second test.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    || actionId == EditorInfo.IME_ACTION_DONE) {
                // The draft is read from the field at the moment of the action, not taken from the
                // bound data.
                mCartItem.setUnsavedInstruction(mEtInstruction.getText().toString());
                mListener.onUpdateInstructionClick(mPosition, mCartItem);
            }

            // Returning false leaves the action unconsumed, so the field's default handling for it
            // still runs.
            return false;
        });


        // The quantity is held as a string and must parse as an integer. At 1 the subtract button
        // shows the close icon, because a further subtract becomes a remove in onClick.
        if (Integer.parseInt(data.getQuantity()) == 1) {
            mImgBtnSubtract.setBackgroundResource(R.drawable.ic_close_circle_green);
            mImgBtnSubtract.setImageResource(R.drawable.ic_close_circle_green);
        } else {
            mImgBtnSubtract.setBackgroundResource(R.drawable.ic_remove_circle);
            mImgBtnSubtract.setImageResource(R.drawable.ic_remove_circle);
        }

        if (data.getInstruction() != null)
            mEtInstruction.setText(data.getInstruction());

        if (!TextUtils.isEmpty(data.getFoodChoiceName())) {
            // Choices arrive as one string separated by "; " and are shown one per line. For
            // example, "Large; Extra cheese" becomes two lines.
            final String foodChoices = data.getFoodChoiceName().replaceAll("; ", "\n");
            mTxvFoodChoices.setVisibility(View.VISIBLE);
            mTxvFoodChoices.setText(foodChoices);
        } else {
            mTxvFoodChoices.setVisibility(View.GONE);
        }
        mTxvName.setText(data.getFoodName());
        mTxvPrice.setText(getContext().getString(R.string.aed, data.getTotalPrice()));
        mTxvQuantity.setText(data.getQuantity());
    }

    /**
     * The listener is kept until replaced; onClick skips every call while it is null.
     */
    public void setCartItemListener(RestaurantCartItemListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (mListener != null) {
            switch (view.getId()) {
                case R.id.img_btn_quantity_add:
                    mListener.onItemAddClick(mPosition, mCartItem);
                    break;
                case R.id.img_btn_quantity_subtract:
                    // The quantity is read from the item at tap time. A quantity of "1" calls
                    // onItemRemoveClick, while "3" calls onItemSubtractClick.
                    if (Integer.parseInt(mCartItem.getQuantity()) == 1)
                        mListener.onItemRemoveClick(mPosition, mCartItem);
                    else
                        mListener.onItemSubtractClick(mPosition, mCartItem);
                    break;
                default:
                    break;
            }
        }
    }

    private class InstructionListener extends TextListener {

        @Override
        protected void onChange(String input) {
            super.onChange(input);

            if (!mCartItem.getInstruction().equals(input)) {
                mCartItem.setUnsavedInstruction(input);
            } else {
                mCartItem.setUnsavedInstruction(mCartItem.getInstruction());
            }
        }

        @Override
        protected void onClear() {
            super.onClear();
            mCartItem.setUnsavedInstruction("");
        }
    }

}
