/*
 * Lazily created single holder of an analytics event tracker with reporting turned on, tagged with
 * the user id when someone is logged in.
 */
package app.network;

import analytics.AnalyticsService;
import analytics.EventTracker;

import android.content.Context;

import com.lorrovia.androidapp.App;

public class AnalyticsTracker {
    private static AnalyticsTracker instance;

    private final EventTracker tracker;

    private AnalyticsTracker(Context context) {
        this.tracker = AnalyticsService.getInstance(context.getApplicationContext()).createTracker(context.getString(2131952594));
        tracker.setReportingEnabled(true);
        if(App.getApiManager().isLoggedIn()) {
            tracker.set("&uid", App.getApiManager().getUser().id);
        }
    }

    /**
     * The context from the first call builds the instance and later contexts are ignored, so the
     * user id is set only at that point.
     */
    public static AnalyticsTracker getInstance(final Context context) {
        if(instance == null) {
            instance = new AnalyticsTracker(context);
        }
        return instance;
    }
}
