/*
 * Shows a short text label in a non-touchable PopupWindow placed relative to an anchor view, and
 * dismisses it once that anchor is detached from its window. The constructor inflates the layout
 * and sets the text once, and show then places the popup at the anchor.
 */
package app.list;

import app.ui.binding.BlurOverlayBinding;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;


public class ToolTipPopup {
    private final Context context;
    private final PopupWindow popupWindow;
    private final BlurOverlayBinding binding;

    public ToolTipPopup(Context context, String text) {
        this.context = context;
        this.popupWindow = new PopupWindow(context);
        this.binding = BlurOverlayBinding.inflate(LayoutInflater.from(context));
        this.binding.label.setText(text);
    }

    /**
     * Returns the anchor's on-screen bounds, shifted upward, or null for a null view. The cast
     * requires the Context to be an Activity.
     */
    private Rect getAnchorRect(View view) {
        int[] location = new int[2];
        if (view == null) {
            return null;
        }
        view.getLocationOnScreen(location);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Rect rect = new Rect();
        rect.left = location[0];
        // Shift the anchor area 60px above the view's on-screen position
        rect.top = location[1] - 60;
        rect.right = rect.left + view.getWidth();
        rect.bottom = rect.top + view.getHeight();
        return rect;
    }

    public void show(View view) {
        this.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setTouchable(false);
        this.popupWindow.setFocusable(false);
        this.popupWindow.setBackgroundDrawable(null);
        this.popupWindow.setContentView(this.binding.getRoot());
        // Measuring with WRAP_CONTENT on both axes gives the label's natural height before it is
        // shown. update then uses that height as the vertical offset from the anchor.
        this.binding.getRoot().measure(-2, -2);
        int measuredHeight = this.binding.getRoot().getMeasuredHeight();
        this.popupWindow.showAtLocation(view, Gravity.TOP | Gravity.START, getAnchorRect(view).left, getAnchorRect(view).bottom);
        this.popupWindow.update(view, 0, measuredHeight, -1, -1);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // The listener removes itself before dismissing, so it does not stay registered on
                // the anchor after the popup is gone.
                v.removeOnAttachStateChangeListener(this);
                popupWindow.dismiss();
            }
        });
    }
}
