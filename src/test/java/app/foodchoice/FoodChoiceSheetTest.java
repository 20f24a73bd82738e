/*
 * Follows a dish with options from the menu to the cart. It signs in, picks a delivery area, opens
 * restaurant 11's menu, expands the Burgers section and opens the Build Your Burger choice sheet.
 * Picking only an extra leaves the mandatory size unchosen, so submitting must show a refusal
 * dialog naming Size and keep the sheet open. After Single is chosen, the submit must close the
 * sheet. The cart's total and line text must then include both choices.
 */
package app.foodchoice;

import static com.lorrovia.androidapp.ui.restaurant.RestaurantMenuActivityTest.rowOf;
import static com.lorrovia.androidapp.ui.restaurant.RestaurantMenuActivityTest.textView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.lorrovia.androidapp.ui.restaurant.RestaurantMenuActivityTest.hasText;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.ui.cart.RestaurantCartActivity;
import com.lorrovia.androidapp.ui.restaurant.RestaurantMenuActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@Config(qualifiers = "w400dp-h2400dp")
public class FoodChoiceSheetTest extends AppTestBase {

    /**
     * Only a sheet that has a view counts, so one still attaching or already torn down reads as
     * not open.
     */
    private static FoodChoiceSheet openSheet(RestaurantMenuActivity menu) {
        for (Fragment f : menu.getSupportFragmentManager().getFragments()) {
            if (f instanceof FoodChoiceSheet && f.getView() != null) return (FoodChoiceSheet) f;
        }
        return null;
    }

    /** Taps the option row showing this name. */
    private static boolean tapOption(View sheet, String name) {
        TextView option = textView(sheet, name);
        if (option == null) return false;
        // The tap goes to the label's parent row, not the label itself; false means the label is
        // not shown yet, which lets waitFor try again.
        return ((View) option.getParent()).performClick();
    }

    @Test
    public void aDishWithAChosenSizeAndExtraGoesToTheCartWithTheExtraInItsLineAndPrice() throws Exception {
        logIn("0500001311");
        RestaurantHomeActivityTest.deliverTo("101", "Al Olaya");
        RestaurantMenuActivity menu = Robolectric.buildActivity(RestaurantMenuActivity.class,
                new Intent().putExtra("restaurant_id", "11")).setup().get();
        RecyclerView list = menu.findViewById(R.id.menu_recycler);
        waitFor(() -> rowOf(list, "Burgers") != null);
        textView(rowOf(list, "Burgers"), "Burgers").performClick();
        waitFor(() -> rowOf(list, "Build Your Burger") != null);
        rowOf(list, "Build Your Burger").findViewById(R.id.header_layout_2).performClick();
        FoodChoiceSheet[] sheet = new FoodChoiceSheet[1];
        // The array lets the lambda keep the sheet it found, and the wait also requires the
        // options to be on screen.
        waitFor(() -> (sheet[0] = openSheet(menu)) != null && textView(sheet[0].getView(), "Extra cheese") != null);
        View view = sheet[0].getView();

        // Adding without the mandatory size is refused; the sheet stays.
        waitFor(() -> tapOption(view, "Extra cheese"));
        TextView submit = view.findViewById(R.id.submit_button);
        // With only the extra picked, the button shows 31.00 formatted through menu_item_price.
        assertEquals(menu.getString(R.string.menu_item_price, "31.00"), submit.getText().toString());
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog refusal = ShadowDialog.getLatestDialog();
        // The refusal text is choice_error filled in with the group name Size.
        assertTrue(hasText(refusal.getWindow().getDecorView(), menu.getString(R.string.choice_error, "Size")));
        refusal.dismiss();
        // The sheet survives the refusal.
        assertNotNull(openSheet(menu));
        waitFor(() -> tapOption(view, "Single"));
        submit.performClick();
        // With Single chosen, the sheet closes on submit, which shows the item was accepted.
        waitFor(() -> openSheet(menu) == null);

        RestaurantCartActivity cart = Robolectric.buildActivity(RestaurantCartActivity.class,
                new Intent().putExtra("restaurant_id", "511")).setup().get();
        TextView total = cart.findViewById(R.id.grand_total_text);
        // The grand total must reach 38.00, against the 31.00 the button showed before a size was
        // picked; waitFor polls because the cart loads from the server.
        waitFor(() -> total.getText().toString().contains("38.00"));
        RecyclerView lines = cart.findViewById(R.id.list_4);
        // The line lists the chosen options one per line, the size before the extra.
        assertNotNull(rowOf(lines, "Single\nExtra cheese"));
    }
}
