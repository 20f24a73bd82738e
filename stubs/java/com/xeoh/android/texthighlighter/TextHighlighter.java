// Stand-in for TextHighlighter (com.xeoh.android:text-highlighter, not served by the registry).
// Written from the app's callers: TextViews are registered with addTarget(view), and
// invalidate(matcher) marks, in every registered view, the parts of its text that the matcher
// accepts for the keyword last given to highlight(keyword, matcher).
package com.xeoh.android.texthighlighter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.widget.TextView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class TextHighlighter {

    private static final int HIGHLIGHT_COLOR = Color.YELLOW;

    /** Decides whether a piece of text, as long as the keyword, matches the keyword. */
    public interface Matcher {
        boolean match(String text, String keyword);
    }

    public static final Matcher CASE_INSENSITIVE_MATCHER = (text, keyword) -> text.equalsIgnoreCase(keyword);

    private final Set<TextView> targets = Collections.newSetFromMap(new WeakHashMap<>());
    private String keyword = "";

    public TextHighlighter() {
    }

    public TextHighlighter addTarget(TextView view) {
        targets.add(view);
        return this;
    }

    /** Sets the keyword and marks it in every target. */
    public void highlight(String keyword, Matcher matcher) {
        this.keyword = keyword == null ? "" : keyword;
        invalidate(matcher);
    }

    /** Marks the current keyword again in every target, e.g. after their texts changed. */
    public void invalidate(Matcher matcher) {
        for (TextView view : targets) {
            apply(view, matcher);
        }
    }

    private void apply(TextView view, Matcher matcher) {
        CharSequence current = view.getText();
        if (current == null) {
            return;
        }
        SpannableString text = new SpannableString(current.toString());
        int length = keyword.length();
        if (length > 0) {
            String plain = text.toString();
            for (int i = 0; i + length <= plain.length(); i++) {
                if (matcher.match(plain.substring(i, i + length), keyword)) {
                    text.setSpan(new BackgroundColorSpan(HIGHLIGHT_COLOR), i, i + length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    i += length - 1;
                }
            }
        }
        view.setText(text);
    }
}
