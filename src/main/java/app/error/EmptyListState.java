package app.error;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.errors.EmptyStatus;

/**
 * A drawable and a string resource pair that a LoaderLayout shows in place of a list; the
 * app.error name of EmptyStatus, with the shared states its screens use.
 */
public class EmptyListState extends EmptyStatus {

    /** 0 is never a valid resource id, so these shared states carry text only. */
    public static final EmptyListState DEFAULT = new EmptyListState(0, R.string.something_wend_wrong);
    public static final EmptyListState DEFAULT_STATE = DEFAULT;
    public static final EmptyListState NO_DATA = new EmptyListState(0, R.string.err_no_data);
    public static final EmptyListState EMPTY = NO_DATA;
    public static final EmptyListState NO_RESULTS = new EmptyListState(0, R.string.no_data_found);
    public static final EmptyListState NO_CODES = new EmptyListState(0, R.string.no_previous_order);
    public static final EmptyListState NO_TOP_UPS = new EmptyListState(0, R.string.no_previous_topup);

    public EmptyListState(int drawableRes, int stringRes) {
        super(drawableRes, stringRes);
    }
}
