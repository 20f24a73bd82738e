/*
 * Services the quick menu adapter gets from its host: banner texts, cart updates, login checks and
 * prompts, type selection, and time conversion.
 */
package adapters;

import com.lorrovia.androidapp.models.easymeals.QuickMenu;
import com.lorrovia.androidapp.models.easymeals.QuickMenuData;

import org.joda.time.DateTime;

public interface QuickMenuCallback {

    QuickMenuData getQuickMenuData();

    void removeFromCart(QuickMenu item);

    void addToCart(QuickMenu item);

    boolean isLoggedIn();

    void promptLogin();

    void decrementCart(QuickMenu menu);

    void incrementCart(QuickMenu menu);

    void addFirstToCart(QuickMenu menu);

    void onTypeSelected(String type);

    /**
     * The adapter subtracts two results and gives the difference to a CountDownTimer, so the
     * results must be milliseconds on a common base.
     */
    long parseTime(String timeString);

    DateTime getCurrentDateTime();

    String formatTime(long millis);
}
