/*
 * Drives a LoaderLayout through loading, empty, no-internet and content states around one child
 * view. The progress bar, message and retry button are found by their type in the layout's tree
 * rather than by id. Visibility is judged up the parent chain, since the layout is never attached
 * to a window.
 */
package com.lorrovia.androidapp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.error.EmptyListState;

import com.lorrovia.androidapp.R;

import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoaderLayoutTest {

    /**
     * This is the Robolectric application context, so every view here is built without an
     * activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loaderAndStatusCoverTheContentAndRetryCallsTheListener() {
        // The content view is added before any show call. This lets the later lookups tell it
        // apart from the views the layout adds itself.
        LoaderLayout layout = new LoaderLayout(context);
        TextView content = new TextView(context);
        layout.addView(content);

        layout.showLoading();
        View bar = find(layout, v -> v instanceof ProgressBar);
        assertTrue(layout.isLoading());
        assertTrue(shown(bar, layout));
        // The bar's container is the layout's last child, and a ViewGroup draws its children in
        // index order. So the loader is drawn over the content.
        assertSame(bar.getParent(), layout.getChildAt(layout.getChildCount() - 1));

        layout.showEmptyState(EmptyListState.NO_RESULTS);
        // Button extends TextView, so buttons and the content view are excluded to leave the
        // status message.
        TextView message = (TextView) find(layout, v -> v instanceof TextView && !(v instanceof Button) && v != content);
        Button retry = (Button) find(layout, v -> v instanceof Button);
        assertFalse(layout.isLoading());
        assertFalse(shown(bar, layout));
        assertEquals(context.getString(R.string.no_data_found), message.getText().toString());
        assertTrue(shown(message, layout));
        // With no listener set yet, the retry button stays hidden even in the empty state.
        assertFalse(shown(retry, layout));

        int[] retries = {0};
        // A one-element array lets the lambda count clicks, because a captured local must be
        // effectively final.
        layout.setLayoutListener(() -> retries[0]++);
        assertTrue(shown(retry, layout));
        retry.performClick();
        assertEquals(1, retries[0]);

        // The same message view is reused and only its text changes for the no-internet state.
        layout.showNoInternet();
        assertEquals(context.getString(R.string.loader_layout_no_internet), message.getText().toString());

        layout.showContent();
        assertFalse(layout.isLoading());
        assertFalse(shown(message, layout));
        assertFalse(shown(bar, layout));
        assertEquals(View.VISIBLE, content.getVisibility());
    }

    /** Visible up to the layout itself (the layout is not attached to a window). */
    private static boolean shown(View view, View root) {
        // This walks from the view up to, but not including, root and fails on the first view that
        // is not VISIBLE. The view must sit under root.
        for (View v = view; v != root; v = (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    private static View find(View view, Predicate<View> match) {
        // Depth-first pre-order search that returns the first match, testing the starting view
        // itself first; it returns null when nothing matches.
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
