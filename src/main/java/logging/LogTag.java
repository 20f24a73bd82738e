package logging;

/**
 * The logcat tag a Logger writes under.
 */
public final class LogTag {

    private final String value;

    public LogTag(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
