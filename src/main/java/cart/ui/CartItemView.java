/*
 * Renders one cart line and turns its controls into CartItemListener calls. The constructor
 * inflates the row layout into this FrameLayout and caches the child views. bind fills in prices,
 * instruction panels, combo text, food choices and quantity from a CartDetail, and keeps the
 * position and item that later taps report. The plus and minus buttons go through onClick. The
 * add-instruction, clear and editor-action handlers are set again on each bind. Instruction edits
 * are written to the item's unsaved instruction before the listener is told.
 */
package cart.ui;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.restaurantcart.CartDetail;

import androidx.appcompat.content.res.AppCompatResources;

public class CartItemView extends FrameLayout implements View.OnClickListener
{
    /**
     * Position and item from the most recent bind. Every click handler reports these, so they are
     * meaningful only once bind has run.
     */
    private int position;
    private Context context;
    private CartDetail cartDetail;
    private ImageView increaseButton;
    private ImageView decreaseButton;
    private TextView quantityText;
    private TextView foodNameText;
    private TextView totalPriceText;
    private CartItemListener listener;
    private TextView foodChoiceText;
    private EditText instructionInput;
    private TextView instructionText;
    private TextView priceText;
    private TextView clearButton;

    private LinearLayout instructionEditLayout;
    private LinearLayout instructionLayout;
    private LinearLayout addInstructionLayout;

    private TextView savePriceText, originalPriceText, comboText;

    public CartItemView(Context context) {
        super(context);
        this.context = context;
        initViews(context);
    }

    private void initViews(Context context) {
        // The width matches the parent and the height wraps the content, because this view is
        // built in code rather than inflated with its own layout params.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        LayoutInflater.from(context).inflate(R.layout.item_cart_detail_container, this, true);
        foodNameText = findViewById(R.id.text_food_name);
        totalPriceText = findViewById(R.id.text_item_price);
        quantityText = findViewById(R.id.text_quantity);
        increaseButton = findViewById(R.id.img_add);
        decreaseButton = findViewById(R.id.img_less);
        instructionInput = findViewById(R.id.edittext_layout_inst);
        instructionText = findViewById(R.id.text_food_instruction);
        clearButton = findViewById(R.id.clear_button);
        instructionEditLayout = findViewById(R.id.layout_inst_edit);
        instructionLayout = findViewById(R.id.layout_inst);
        foodChoiceText = findViewById(R.id.text_food_choice);
        TextView explorerButton = findViewById(R.id.explorer_button);
        originalPriceText = findViewById(R.id.tv_price_original);
        LinearLayout itemContainer = findViewById(R.id.layout_item_container);
        addInstructionLayout = findViewById(R.id.add_instruction);
        TextView labelText = findViewById(R.id.tv_label);
        savePriceText=findViewById(R.id.tv_item_save_price);
        comboText=findViewById(R.id.tv_combo_text);
        priceText=findViewById(R.id.tv_item_price);

        // Only the two quantity buttons use this class's onClick. The instruction controls get
        // lambdas in bind.
        increaseButton.setOnClickListener(this);
        decreaseButton.setOnClickListener(this);
    }

    public void bind(int position, CartDetail cartDetail, int cartItemsCount) {
        this.position = position;
        this.cartDetail = cartDetail;

        // Starts with the regular price. When a saving is shown, the block further down overwrites
        // it with the discounted price.
        priceText.setText(context.getResources().getString(R.string.item_price_format, cartDetail.getPrice()));

        // An instruction counts as present only when it is non-null and non-empty. In both
        // branches the editor is hidden, so a rebind closes any editor left open. Then either the
        // read-only instruction panel or the add-instruction button is shown.
        if (cartDetail.getInstruction() != null && !cartDetail.getInstruction().equalsIgnoreCase("")) {
            addInstructionLayout.setVisibility(GONE);
            instructionEditLayout.setVisibility(GONE);
            instructionLayout.setVisibility(VISIBLE);

            // Tints the instruction background with light_sky_6 through a DrawableCompat wrapper.
            Drawable unwrappedDrawable = AppCompatResources.getDrawable(context, R.drawable.background_item_instruction);
            Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
            DrawableCompat.setTint(wrappedDrawable, context.getResources().getColor(R.color.light_sky_6, null));
            instructionLayout.setBackground(wrappedDrawable);

        } else {
            addInstructionLayout.setVisibility(VISIBLE);
            instructionEditLayout.setVisibility(GONE);
            instructionLayout.setVisibility(GONE);
        }

        instructionInput.setText(cartDetail.getInstruction());
        instructionText.setText(cartDetail.getInstruction());
        // Resets the unsaved instruction to the saved one, so edits that were never committed are
        // discarded on every bind.
        this.cartDetail.setUnsavedInstruction(cartDetail.getInstruction());


        // With a saving, the main price shows the discounted price and the regular price appears
        // struck through. For example, price 10 and discounted price 8 show 8 next to a
        // crossed-out 10.
        if(cartDetail.isCartSavePriceShow()){
            savePriceText.setVisibility(VISIBLE);
            savePriceText.setText(cartDetail.getCartSavePriceText());
            originalPriceText.setVisibility(VISIBLE);

            priceText.setText(context.getResources().getString(R.string.item_price_format, cartDetail.getDiscPrice()));
            originalPriceText.setText(context.getResources().getString(R.string.item_price_format, cartDetail.getPrice()));
            originalPriceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }else {
            // priceText needs no reset here, because the start of bind already set it to the
            // regular price.
            savePriceText.setVisibility(GONE);
            originalPriceText.setVisibility(GONE);
        }


        // The combo label appears only when getExcludeDiscount is exactly 1.
        if(cartDetail.getExcludeDiscount() == 1){
            comboText.setVisibility(VISIBLE);
            comboText.setText(cartDetail.getComboText());
        }else {
            comboText.setVisibility(GONE);
        }

        addInstructionLayout.setOnClickListener(view -> showInstructionEditor(view));

        clearButton.setOnClickListener(view -> clearInstruction(view));

        instructionInput.setOnEditorActionListener((v, actionId, event) -> onInstructionEditorAction(v, actionId, event));

        increaseButton.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_add));

        // parseInt throws NumberFormatException for a non-integer quantity string. At quantity 1
        // the minus button shows a delete icon, which matches onClick removing the item instead of
        // decreasing it.
        if(Integer.parseInt(cartDetail.getQuantity()) == 1) {
            decreaseButton.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_delete_filled));
        } else {
            decreaseButton.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_minus_select));
        }

        if (cartDetail.getInstruction() != null) {
            instructionInput.setText(cartDetail.getInstruction());
        }

        String foodChoice = cartDetail.getFoodChoiceName();
        if (!TextUtils.isEmpty(foodChoice)) {
            // Splits choices joined by "; " onto separate lines, so "Large; Extra cheese" becomes
            // two lines.
            foodChoice = foodChoice.replaceAll("; ", "\n");
            foodChoiceText.setVisibility(VISIBLE);
            foodChoiceText.setText(foodChoice);
        } else {
            foodChoiceText.setVisibility(GONE);
        }

        foodNameText.setText(cartDetail.getFoodName());
        totalPriceText.setText(getContext().getString(R.string.item_price_format, cartDetail.getTotalPrice()));
        // The quantity is shown as the raw string from the model.
        quantityText.setText(cartDetail.getQuantity());
    }

    @Override
    public void onClick(View v) {
        // Taps that arrive before a listener is attached are ignored.
        if (listener == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.img_add:
                listener.increaseQuantity(position, cartDetail);
                break;
            case R.id.img_less:
                // Uses the same quantity test as the icon choice in bind: at 1 a tap removes the
                // row, and above 1 it decreases the quantity.
                if(Integer.parseInt(cartDetail.getQuantity()) == 1) {
                    listener.removeItem(position, cartDetail);
                } else {
                    listener.decreaseQuantity(position, cartDetail);
                }
                break;
        }
    }

    public void setCartItemListener(CartItemListener cartItemListener) {
        this.listener = cartItemListener;
    }

    /**
     * Swaps the add-instruction button for the editor, moves focus into the input and asks the
     * input method service to show the soft keyboard for it.
     */
    private void showInstructionEditor(View view) {
        addInstructionLayout.setVisibility(GONE);
        instructionEditLayout.setVisibility(VISIBLE);
        instructionInput.requestFocus();

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(instructionInput, InputMethodManager.SHOW_IMPLICIT);
    }

    private void clearInstruction(View view) {
        // Clearing stores an empty unsaved instruction and reports the change. The saved
        // instruction on the item is not changed here.
        cartDetail.setUnsavedInstruction("");
        listener.onInstructionChanged(position, cartDetail);
    }

    private boolean onInstructionEditorAction(TextView v, int actionId, KeyEvent event) {
        // Either a key event carrying Enter or the IME Done action commits the typed text as the
        // unsaved instruction.
        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
            cartDetail.setUnsavedInstruction(instructionInput.getText().toString());
            listener.onInstructionChanged(position, cartDetail);
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
