/*
 * Shows a short message in a popup drawn over an anchor view that does not take touches or focus.
 * The constructor inflates tooltip_window and sets the message text. show configures the
 * PopupWindow, measures the content to work out a vertical offset and shows the popup relative to
 * the anchor. It also dismisses the popup once the anchor is detached from its window.
 */
package cart.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorrovia.androidapp.R;

public class TooltipPopup {

    private PopupWindow popupWindow;
    private LayoutInflater inflater;
    ImageView iconView;
    TextView messageText;
    View contentView;
    private int spacing = 4;
    private Context context;

    public TooltipPopup(Context context, String message) {
        this.context = context;

        // Only the popup and its content are built here; size, touch and background settings wait
        // until show.
        popupWindow = new PopupWindow(context);
        inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.tooltip_window, null);
        messageText = contentView.findViewById(R.id.tv_message);
        iconView = contentView.findViewById(R.id.iv_icon);
        messageText.setText(message);
    }

    public void show(View anchor) {
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, context.getResources().getDisplayMetrics());

        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        // Neither touches nor key focus go to the popup, so the screen underneath keeps handling
        // input.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setContentView(contentView);

        contentView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Shift the popup up by twice its measured height.
        int shift = -((contentView.getMeasuredHeight()) * 2);
        contentView.getMeasuredWidth();

        // showAsDropDown puts the popup's top at the anchor's bottom, and the negative offset
        // lifts it. For example, a popup 40 px tall gets an offset of -80, so its bottom edge sits
        // 40 px above the anchor's bottom edge.
        popupWindow.showAsDropDown(anchor, 0, shift);
        // Close the popup when the anchor leaves its window so it does not outlive the screen.
        anchor.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // The listener removes itself so it runs once. Each later call to show adds a new
                // listener.
                v.removeOnAttachStateChangeListener(this);
                popupWindow.dismiss();
            }
        });
    }
}
