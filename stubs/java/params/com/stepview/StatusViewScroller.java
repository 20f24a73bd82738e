// Stand-in for StatusViewScroller of the StepView/StatusView library by params (JitPack only,
// not served by the registry). Written from the app's callers: a horizontally scrolling holder
// of a StatusView, reached with getStatusView(), whose setCurrentCount(int) marks how many steps
// of an order's progress are done.
package params.com.stepview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * Holds one StatusView and keeps its current step scrolled into view.
 */
public class StatusViewScroller extends HorizontalScrollView {

    private final StatusView statusView;

    public StatusViewScroller(Context context) {
        this(context, null);
    }

    public StatusViewScroller(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusViewScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        statusView = new StatusView(context);
        statusView.setScroller(this);
        addView(statusView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public StatusView getStatusView() {
        return statusView;
    }

    /** Scrolls so that the step at x (in the StatusView) is centred where possible. */
    void scrollToStep(int x) {
        post(() -> smoothScrollTo(Math.max(0, x - getWidth() / 2), 0));
    }
}
