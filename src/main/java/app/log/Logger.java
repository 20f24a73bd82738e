package app.log;

import android.util.Log;

import java.util.Locale;

import logging.LogTag;

/**
 * Logs to Android logcat under a tag. Debug output is only written when the tag's
 * level (read once, when the Logger is created) enables it, e.g. after
 * adb shell setprop log.tag.<tagValue> <level>
 *
 * Log levels: VERBOSE(2), DEBUG(3), INFO(4), WARN(5), ERROR(6), ASSERT(7)
 */
public class Logger {

  /** Prefix character for messages that automatically prints as part of log statements */
  private static final String PREF_BEGIN = "[";

  /** Suffix character for messages that automatically prints as part of log statements */
  private static final String PREF_END = "] ";

  /** Delimiter character for messages that automatically prints as part of log statements */
  private static final String PREF_DELIM = ",";

  /** Tag value used by Android logcat system. This can be set for filtering o/p */
  private final String tag;

  /** Lowest level enabled for the tag, or {@value Log#ASSERT} + 1 when none is */
  private final int level;

  private final String prefix;
  private final LogTag logTag;

  public Logger(String tag, String... prefixes) {

    this.prefix = generatePrefix(prefixes);
    this.tag = tag;
    this.logTag = new LogTag(this.tag);
    int logLevel = Log.VERBOSE;

    while (logLevel <= Log.ASSERT && !Log.isLoggable(this.tag, logLevel)) {

      logLevel++;
    }

    this.level = logLevel;
  }

  public void error(String msg, Object... args) {

    Log.e(this.tag, formatMessage(msg, args));
  }

  public void debug(String msg, Object... args) {

    if (isLoggable(Log.DEBUG)) {

      Log.d(this.tag, formatMessage(msg, args));
    }
  }

  protected String formatMessage(String msg, Object... args) {

    if (args != null && args.length > 0) {
      msg = String.format(Locale.US, msg, args);
    }
    msg = this.prefix.concat(msg);

    return msg;
  }

  /**
   * Checks for level b/w supplied parameter and configured value.
   *
   * @param logLevel the level to check
   * @return true if requested level >= level property, false otherwise
   */
  public boolean isLoggable(int logLevel) {
    return this.level <= logLevel;
  }

  /**
   * Generates the prefix "[a,b,...] " from the given parts, or "" when there are none.
   */
  private static String generatePrefix(String... prefixes) {
    final int prefixCount = prefixes.length;
    if (prefixCount == 0) {

      return "";
    }
    StringBuilder prefix = new StringBuilder();
    prefix.append(PREF_BEGIN);

    for (int i = 0; i < prefixCount; i++) {

      String prefixComponent = prefixes[i];
      if (prefix.length() > 1) {

        prefix.append(PREF_DELIM);
      }
      prefix.append(prefixComponent);
    }
    prefix.append(PREF_END);

    return prefix.toString();
  }

  /* Static logging under the app-wide tag, for callers without a Logger of their own */

  /** Tag of the static methods below */
  private static final String APP_TAG = "Lorrovia";

  public static void d(Throwable t, String msg) {
    Log.d(APP_TAG, msg, t);
  }

  public static void d(String msg, Object... args) {
    Log.d(APP_TAG, args != null && args.length > 0 ? String.format(Locale.US, msg, args) : msg);
  }

  public static void debug(String msg) {
    Log.d(APP_TAG, msg);
  }

  public static void e(String msg, Object... args) {
    Log.e(APP_TAG, args != null && args.length > 0 ? String.format(Locale.US, msg, args) : msg);
  }

  public static void error(String msg) {
    Log.e(APP_TAG, msg);
  }

  public static void error(Throwable t) {
    Log.e(APP_TAG, String.valueOf(t.getMessage()), t);
  }

  public static void logException(Throwable t) {
    Log.e(APP_TAG, String.valueOf(t.getMessage()), t);
  }
}
