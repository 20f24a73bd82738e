/*
 * Static helpers that Android screens call directly: unit conversion, padding and layout-param
 * adjustment, RecyclerView item lookup, size and number formatting, themed dialogs that report
 * back through small callback interfaces, keyboard control, Joda date parsing and range checks,
 * locale-driven gravity, and bitmap export for sharing. The public static fields at the top are
 * mutable process-wide state that any caller can read or overwrite without synchronization. Most
 * methods take a Context only to reach resources, display metrics or system services. None keeps
 * state of its own between calls.
 */
package com.lorrovia.androidapp.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.LayoutDirection;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.text.TextUtilsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.giftcard.GiftCard;
import com.lorrovia.androidapp.ui.choice.Choice;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;
import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;
import org.joda.time.format.DateTimeFormat;

import timber.log.Timber;

public class UiUtils {

    /**
     * Created once when the class loads; because the field is public and non-final, this shared
     * instance can be replaced or mutated by any code, and nothing here resets it.
     */
    public static GiftCard giftCard = new GiftCard();
    public static boolean isFromCard = false;
    public static boolean isFirstStart = true;
    public static boolean isDataSaved = false;
    public static boolean locationChanged = false; // if location changed
    public static boolean isPaused = false;

    public static String eppTransactionId = "";
    public static String couponId = "";

    /**
     * Raises each side to at least minDp and never lowers padding that is already larger. At
     * density 2, minDp 8 gives 16px: a left padding of 24 stays 24 and a top padding of 4 becomes
     * 16.
     */
    public static void ensureMinPaddingDp(View view, int minDp) {
        int paddingLeft = view.getPaddingLeft();
        int paddingTop = view.getPaddingTop();
        int paddingRight = view.getPaddingRight();
        int paddingBottom = view.getPaddingBottom();


        int minPx = dpToPixels(view.getContext(), minDp);
        view.setPadding(
                Math.max(minPx, paddingLeft),
                Math.max(minPx, paddingTop),
                Math.max(minPx, paddingRight),
                Math.max(minPx, paddingBottom));
    }

    /**
     * Same rule as the single-value overload, but each side has its own minimum, converted to
     * pixels independently.
     */
    public static void ensureMinPaddingDp(
            View view, int minDpLeft, int minDpTop, int minDpRight, int minDpBottom) {
        int paddingLeft = view.getPaddingLeft();
        int paddingTop = view.getPaddingTop();
        int paddingRight = view.getPaddingRight();
        int paddingBottom = view.getPaddingBottom();

        int pxLeft = dpToPixels(view.getContext(), minDpLeft);
        int pxTop = dpToPixels(view.getContext(), minDpTop);
        int pxRight = dpToPixels(view.getContext(), minDpRight);
        int pxBottom = dpToPixels(view.getContext(), minDpBottom);
        view.setPadding(
                Math.max(pxLeft, paddingLeft),
                Math.max(pxTop, paddingTop),
                Math.max(pxRight, paddingRight),
                Math.max(pxBottom, paddingBottom));
    }

    public static int dpToPixels(Context c, float dp) {
        Resources r = c.getResources();
        // applyDimension multiplies dp by the display density, then Math.round gives the nearest
        // pixel: 3dp at density 1.5 is 4.5, which becomes 5.
        return Math.round(
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }
    /**
     * The result is rounded to a whole number even though it is returned as a float, so any
     * fractional dp is lost: 25px at density 2 gives 12.5, which returns 13.
     */
    public static float pixelsToDp(Context c, int px) {
        Resources r = c.getResources();
        return Math.round(px / r.getDisplayMetrics().density);
    }

    /**
     * SP scaling includes the user's font-size setting, so the same sp value can yield more pixels
     * than the same dp value.
     */
    public static int spToPixels(Context c, float sp) {
        Resources r = c.getResources();
        return Math.round(
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, sp, r.getDisplayMetrics()));
    }
    public static int getColorCompat(Context context, @ColorRes int color) {
        // On API 23 and above the theme is passed, so colors that depend on theme attributes
        // resolve; older APIs use the theme-less call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getResources().getColor(color, context.getTheme());
        } else {
            return context.getResources().getColor(color);
        }
    }

    public static Drawable getDrawableCompat(Context context, @DrawableRes int drawable) {
        // The theme-aware overload exists from API 21; below that the drawable loads without theme
        // context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return context.getResources().getDrawable(drawable, context.getTheme());
        } else {
            return context.getResources().getDrawable(drawable);
        }
    }
    /**
     * Returns null when there is no adapter, no items or no layout manager. findViewByPosition
     * also returns null when position 0 is not currently laid out, for example after scrolling
     * away from it.
     */
    public static View findFirstItemView(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int pos = 0;

        if ((adapter != null) && (adapter.getItemCount() >= 1)) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) return null;

            return layoutManager.findViewByPosition(pos);
        }
        return null;
    }

    public static View findItemView(RecyclerView recyclerView, int pos) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();

        // The position must be below the adapter's item count; a view comes back only if that item
        // is currently laid out.
        if ((adapter != null) && (adapter.getItemCount() > pos)) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) return null;

            return layoutManager.findViewByPosition(pos);
        }
        return null;
    }

    /**
     * Without params, new plain ViewGroup.LayoutParams are created and attached. Otherwise the
     * existing object is changed in place and no requestLayout is issued here.
     */
    public static void ensureLayoutWidthAndHeight(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
            view.setLayoutParams(params);
        } else {
            params.width = width;
            params.height = height;
        }
    }

    /**
     * defaultHeight is used only when the view has no layout params yet; existing params keep
     * their height.
     */
    public static void ensureLayoutWidth(View view, int width, int defaultHeight) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, defaultHeight);
            view.setLayoutParams(params);
        } else {
            params.width = width;
        }
    }

    /**
     * defaultWidth applies only when the view has no params; otherwise only the height changes.
     */
    public static void ensureLayoutHeight(View view, int height, int defaultWidth) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(defaultWidth, height);
            view.setLayoutParams(params);
        } else {
            params.height = height;
        }
    }

    public static String getFormattedFileSize(long size) {
        long GB = 1024 * 1024 * 1024;
        long MB = 1024 * 1024;
        long KB = 1024;

        // size / GB is integer division, so the fraction is dropped before the float conversion
        // and Math.round has nothing to round. For example, 2,040,109,465 bytes gives 1, so the
        // result is "1 GB".
        float gb_float = size / GB;

        if (gb_float >= 1) {
            return "" + (Math.round(gb_float)) + " GB";
        }
        float mb_float = size / MB;
        if (mb_float >= 1) {
            return "" + (Math.round(mb_float)) + " MB";
        }
        float kb_float = size / KB;
        if (kb_float >= 1) {
            return "" + (Math.round(kb_float)) + " KB";
        }
        // Only sizes under 1024 reach here; 1536 bytes has already returned "1 KB".
        return size + " Bytes";
    }

    /****** confirmation dialog interface ******/
    public interface ConfirmCallback {
        /**
         * Receives true for the positive button and false for the negative one.
         */
        void onConfirmResult(boolean confirmResult);
    }

    /**
     * The dialog is not cancelable, so back presses and outside taps do not close it; the two
     * buttons are its only exits. A null callback is allowed and only skips the notification.
     */
    public static void showConfirmationDialog(Context context, String msg, final ConfirmCallback callback) {
        new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialogStyle))
                .setTitle(android.R.string.dialog_alert_title)
                .setCancelable(false)
                .setMessage(msg)
                .setPositiveButton(android.R.string.yes, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    if (callback != null) {
                        callback.onConfirmResult(true);
                    }
                }).setNegativeButton(android.R.string.no, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    if (callback != null) {
                        callback.onConfirmResult(false);
                    }
                }).show();
    }

    /****** dismiss dialog interface ******/
    public interface DismissCallback {
        void onDismissed();
    }

    /**
     * The callback is attached to the dismiss listener rather than the OK button, so it runs
     * however the cancelable dialog closes: OK, back, or an outside tap.
     */
    public static void showAlertDialog(Context context, String msg, final DismissCallback callback) {
        new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialogStyle))
                .setTitle(android.R.string.dialog_alert_title)
                .setCancelable(true)
                .setMessage(msg)
                .setNeutralButton(android.R.string.ok, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                }).setOnDismissListener(dialogInterface -> {
                    if (callback != null) {
                        callback.onDismissed();
                    }
                }).show();
    }

    public static void showKeyBoard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current soft-keyboard state, with SHOW_FORCED as the show
        // flag; it does not target a particular view.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static void showChoiceDialog(Context context, String title, final List<Choice> choices,
                                        final DismissCallback callback) {
        // Labels are added in list order, so the position the dialog reports is also the index
        // into choices.
        List<String> items = new ArrayList<>();
        for (Choice choice : choices) {
            items.add(choice.getName());
        }

        DialogInterface.OnClickListener onSelection = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int position) {
                // Exactly one choice ends up selected, the tapped one, and all others are cleared,
                // so earlier selections do not linger.
                for (int i = 0; i < choices.size(); i++) {
                    Choice selection = choices.get(i);
                    selection.setSelected(i == position);
                }
                dialogInterface.dismiss();
            }
        };
        // The callback runs on any dismissal, including a cancel where no selection flags changed.
        // Callers learn the result by reading the flags on choices.
        DialogInterface.OnDismissListener onDismiss = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (callback != null) {
                    callback.onDismissed();
                }
            }
        };
        // Unlike the other two dialogs, this one uses the plain context without the
        // AlertDialogStyle wrapper.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setCancelable(true)
                .setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items), onSelection)
                .setOnDismissListener(onDismiss)
                .show();
    }

    public static void hideKeyboard(AppCompatActivity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // get any view on window
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view attached to the window supplies the same window token, which is all
        // hideSoftInputFromWindow needs.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static String formatDecimalNumber(double num) {
        // at most one digit after the point; a zero fraction is not shown
        DecimalFormat format = new DecimalFormat("###.#");
        // "###" does not cap the integer digits, and DecimalFormat rounds half-even by default:
        // 1234.56 gives "1234.6", 2.0 gives "2", and 0.25 gives "0.2".
        return format.format(num);
    }

    public static int compareDates(DateTime dateTime1, DateTime dateTime2) {
        // remove time
        return DateTimeComparator.getDateOnlyInstance().compare(dateTime1, dateTime2);
    }

    public static void applyLayoutDirection(FlowLayout layout) {
        // The direction comes from the app's configured locale rather than the device default.
        int layoutDirection = TextUtilsCompat.getLayoutDirectionFromLocale(App.getDataManager().getAppLocale());
        int horizontalGravity = Gravity.NO_GRAVITY;
        switch (layoutDirection) {
            case LayoutDirection.LTR:
                layout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                horizontalGravity = Gravity.LEFT;
                break;
            case LayoutDirection.RTL:
                layout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                horizontalGravity = Gravity.RIGHT;
                break;
        }
        int gravity = layout.getGravity();
        // Centered or fill horizontal gravity is kept as is; any other horizontal gravity is
        // replaced by the locale's side.
        if (((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL)
                || ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.FILL_HORIZONTAL)) {
            horizontalGravity = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK);
        }
        // Only the vertical bits survive this mask, so the relative START/END flag is dropped and
        // the absolute LEFT or RIGHT replaces it. For example, TOP|LEFT in an RTL locale becomes
        // TOP|RIGHT.
        gravity &= Gravity.VERTICAL_GRAVITY_MASK;
        gravity |= horizontalGravity;
        layout.setGravity(gravity);
        layout.invalidate();
    }

    public static Uri getLocalBitmapUri(Context context, Bitmap bmp) {
        Uri bmpUri = null;
        try {
            // The file goes to the app-specific external Pictures directory, and the millisecond
            // timestamp in its name keeps repeated shares from overwriting each other.
            File file = new File(
                    context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) ? FileProvider.getUriForFile(context, "com.example.provider.fileprovider", file) : Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    /**
     * Returns null for empty input, an empty pattern or a parse failure; the last two are logged
     * through Timber. The input is lowercased before parsing.
     */
    public static DateTime tryParseDateTime(String dateTime, String pattern) {
        if (TextUtils.isEmpty(dateTime)) {
            return null;
        }
        DateTime toReturn = null;
        if (TextUtils.isEmpty(pattern)) {
            Timber.e("Invalid format provided.");
        } else {
            try {
                toReturn = DateTime.parse(dateTime.toLowerCase(), DateTimeFormat.forPattern(pattern));
            } catch (Exception e) {
                Timber.e(e, "Error parsing date.");
            }
        }
        return toReturn;
    }

    public static boolean checkValidDate(DateTime openTime, DateTime closeTime, DateTime selectedTime) {
        // check for 2pm - 2am
        if(openTime.isAfter(closeTime.getMillis())) {
            closeTime = closeTime.plusDays(1);
        }
        // Both bounds are exclusive, so a selection equal to open or close is rejected. The test
        // compares full instants, so selectedTime must carry the date that matches the window.
        if(!selectedTime.isAfter(openTime.getMillis()) || !selectedTime.isBefore(closeTime.getMillis())) {
            return false;
        }
        return true;
    }
    public static int getScreenHeight() {
        // Uses system resources, so no Context is needed; the height reflects the system display
        // metrics, not an app window.
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static void setWhiteNavigationBar(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // A GradientDrawable with no color set draws nothing, so this first layer keeps the
            // area above the white band transparent.
            GradientDrawable dimDrawable = new GradientDrawable();

            GradientDrawable navigationBarDrawable = new GradientDrawable();
            navigationBarDrawable.setShape(GradientDrawable.RECTANGLE);
            navigationBarDrawable.setColor(Color.WHITE);

            Drawable[] layers = {dimDrawable, navigationBarDrawable};

            LayerDrawable windowBackground = new LayerDrawable(layers);
            // The white layer is pushed down by the full reported display height, so it paints
            // only below that mark, where the navigation bar sits when the window extends behind
            // it.
            windowBackground.setLayerInsetTop(1, metrics.heightPixels);

            window.setBackgroundDrawable(windowBackground);
        }
    }

}
