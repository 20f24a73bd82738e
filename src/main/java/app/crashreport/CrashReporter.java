/*
 * Turns on the Facebook SDK's crash, error and ANR reporting handlers when the SDK's automatic
 * app-event logging is enabled. init asks FeatureManager about each feature and passes a callback
 * that receives whether that feature is enabled. A true value enables the matching handler, and
 * false does nothing, so no handler is ever disabled here. When crash reporting is enabled, the
 * crash shield and thread check handlers are also enabled if their features are on.
 */
package app.crashreport;

import com.facebook.internal.instrument.anrreport.ANRHandler;

import com.facebook.internal.instrument.crashreport.CrashHandler;

import com.facebook.internal.instrument.ExceptionAnalyzer;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import com.facebook.internal.instrument.errorreport.ErrorReportHandler;

import com.facebook.internal.FeatureManager;

import com.facebook.FacebookSdk;

import com.facebook.internal.instrument.threadcheck.ThreadCheckHandler;

public final class CrashReporter {
    /**
     * Single instance; every member is static and the constructor is private.
     */
    public static final CrashReporter INSTANCE = new CrashReporter();

    // registers a toggle callback for each report feature
    public static final void init() {
        // With auto-logging off, no feature is checked and no handler is enabled.
        if (!FacebookSdk.getAutoLogAppEventsEnabled()) {
            return;
        }
        FeatureManager.checkFeature(FeatureManager.Feature.CrashReport, CrashReporter::onCrashReportToggle);
        FeatureManager.checkFeature(FeatureManager.Feature.ErrorReport, CrashReporter::onErrorReportToggle);
        FeatureManager.checkFeature(FeatureManager.Feature.AnrReport, CrashReporter::onAnrReportToggle);
    }

    private static final void onCrashReportToggle(boolean enable) {
        if (enable) {
            CrashHandler.Companion.enable();
            // Crash shield and thread check are considered only after crash reporting itself has
            // been enabled.
            if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                ExceptionAnalyzer.enable();
                CrashShieldHandler.enable();
            }
            if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                ThreadCheckHandler.enable();
            }
        }
    }

    private static final void onErrorReportToggle(boolean enable) {
        if (enable) {
            ErrorReportHandler.enable();
        }
    }

    private static final void onAnrReportToggle(boolean enable) {
        if (enable) {
            ANRHandler.enable();
        }
    }

    private CrashReporter() {
    }
}
