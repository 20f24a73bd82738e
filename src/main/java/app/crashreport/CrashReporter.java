package app.crashreport;

import anrreport.AnrHandler;

import crashhandler.CrashHandler;

import crashshield.CrashShieldHandler;

import errorreport.ErrorReportHandler;

import features.FeatureManager;

import sdk.KeyboardUtils;

import threadcheck.ThreadCheckHandler;

/**
 * Static-only holder. The private constructor leaves INSTANCE as the only object.
 */
public final class CrashReporter {
    public static final CrashReporter INSTANCE = new CrashReporter();

    // registers a toggle callback for each report feature
    public static final void init() {
        // When this check is false, no feature callbacks are registered at all.
        if (!KeyboardUtils.isEnabled()) {
            return;
        }
        FeatureManager.checkFeature(FeatureManager.Feature.CrashReport, CrashReporter::onCrashReportToggle);
        FeatureManager.checkFeature(FeatureManager.Feature.ErrorReport, CrashReporter::onErrorReportToggle);
        FeatureManager.checkFeature(FeatureManager.Feature.AnrReport, CrashReporter::onAnrReportToggle);
    }

    /**
     * A false toggle disables nothing here. CrashShield and ThreadCheck are looked at only after
     * crash reporting turns on.
     */
    private static final void onCrashReportToggle(boolean enable) {
        if (enable) {
            CrashHandler.Companion.enable();
            if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                CrashShieldManager.enable();
                CrashShieldHandler.enable();
            }
            if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                ThreadCheckHandler.enable();
            }
        }
    }

    /**
     * Like the other toggles, this one only enables and never turns reporting off.
     */
    private static final void onErrorReportToggle(boolean enable) {
        if (enable) {
            ErrorReportHandler.enable();
        }
    }

    private static final void onAnrReportToggle(boolean enable) {
        if (enable) {
            AnrHandler.enable();
        }
    }

    private CrashReporter() {
    }
}
