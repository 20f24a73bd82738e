package app.ui.expand;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ExpandableText {

    /**
     * The Context of this ExpandableText
     */
    private Context context;

    /**
     * Number of lines (or characters, depending on collapseMode) shown while the TextView is collapsed
     */
    int collapsedLines;

    /**
     * How the collapsing should be done: 2 by characters, 1 by lines
     */
    int collapseMode;

    /**
     * The text set after the TextView has been truncated or collapsed to read more
     */
    String readMoreText;

    /**
     * The text set after the TextView has been expanded to read less
     */
    private String readLessText;

    /**
     * The color that should be applied to read more text
     */
    int readMoreColor;

    /**
     * The color that should be applied to read less text
     */
    int readLessColor;

    /**
     * A variable to represent the underlining of text(s)
     **/
    boolean underlineText;

    /**
     * A variable to represent animation when the text is expanded and collapsed
     **/
    boolean animateChanges;

    /**
     * Expand the textview of this ExpandableText
     *
     * @param tv:    The targeted TextView
     * @param input: The original text string to be processed
     */
    final void expand(TextView tv, CharSequence input) {

        tv.setMaxLines(Integer.MAX_VALUE);

        SpannableString spannableStr = SpannableString.valueOf(new SpannableStringBuilder(input).append(readLessText));
        spannableStr.setSpan(new CollapseSpan(this, tv, input), spannableStr.length() - readLessText.length(), spannableStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableStr);
        tv.setMovementMethod(LinkMovementMethod.getInstance());

    }

    public void collapse(TextView tv, CharSequence input) {

        // Mode 2 collapses by characters
        if (collapseMode == 2) {

            if (input.length() <= collapsedLines) {

                tv.setText(input);
                return;
            }
        } else {

            tv.setLines(collapsedLines);
            tv.setText(input);
        }

        tv.post(new TruncateTask(this, tv, input));
    }

    /**
     * Private constructor, get the instance of the Builder and set the appropriate data.
     *
     * @param builder: The Builder instance
     */
    private ExpandableText(Builder builder) {
        context = builder.context;
        collapsedLines = builder.collapsedLines;
        collapseMode = builder.collapseMode;
        readMoreText = builder.readMoreText;
        readLessText = builder.readLessText;
        readMoreColor = builder.readMoreColor;
        readLessColor = builder.readLessColor;
        underlineText = builder.underlineText;
        animateChanges = builder.animateChanges;
    }

    /**
     * Truncate the textview to the desired number of lines
     */
    class TruncateTask implements Runnable {

        final ExpandableText owner;
        final CharSequence input;

        final TextView tv;

        TruncateTask(ExpandableText expandableText, TextView textview, CharSequence text) {

            owner = expandableText;
            tv = textview;
            input = text;
        }

        @Override
        public void run() {

            int currentMaxLines = collapsedLines;
            ViewGroup.MarginLayoutParams marginLayoutParams;

            // Mode 1 collapses by lines
            if (collapseMode == 1) {

                if (tv.getLayout().getLineCount() <= collapsedLines) {

                    tv.setText(input);
                    return;
                }
                marginLayoutParams = ((ViewGroup.MarginLayoutParams) tv.getLayoutParams());

                String collapsedString = input.toString().substring(tv.getLayout().getLineStart(0), tv.getLayout().getLineEnd(collapsedLines - 1));

                currentMaxLines = Math.max(0, collapsedString.length() - (readMoreText.length() + 4 + marginLayoutParams.rightMargin / 6));
            }

            SpannableString spannableStr = SpannableString.valueOf(new SpannableStringBuilder(input.subSequence(0, currentMaxLines))
                    .append("...").append(readMoreText));

            spannableStr.setSpan(new ExpandSpan(TruncateTask.this), spannableStr.length() - readMoreText.length(), spannableStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (animateChanges) {

                LayoutTransition layoutTransition = new LayoutTransition();
                layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
                ((ViewGroup) tv.getParent()).setLayoutTransition(layoutTransition);
            }

            tv.setText(spannableStr);
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        }

        /**
         * Expand the collapsed TextView from this ExpandableText
         */
        class ExpandSpan extends ClickableSpan {

            final TruncateTask task;

            ExpandSpan(TruncateTask truncateTask) {

                super();
                task = truncateTask;
            }

            @Override
            public void onClick(View v) {

                task.owner.expand(task.tv, task.input);
            }

            @Override
            public void updateDrawState(TextPaint ds) {

                super.updateDrawState(ds);
                ds.setUnderlineText(underlineText);
                ds.setColor(readMoreColor);
            }
        }
    }

    /**
     * Collapse the expanded TextView from this ExpandableText
     */
    class CollapseSpan extends ClickableSpan {

        final ExpandableText owner;
        final TextView tv;
        final CharSequence input;

        CollapseSpan(ExpandableText expandableText, TextView textview, CharSequence text) {

            super();
            owner = expandableText;
            tv = textview;
            input = text;
        }

        @Override
        public void onClick(View v) {

            (new Handler()).post(new CollapseTask(this));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(underlineText);
            ds.setColor(readLessColor);
        }

        class CollapseTask implements Runnable {

            final CollapseSpan span;

            CollapseTask(CollapseSpan collapseSpan) {

                span = collapseSpan;
            }

            @Override
            public void run() {

                span.owner.collapse(span.tv, span.input);
            }
        }
    }

    /**
     * A Builder class used to adjust the configuration of the ExpandableText
     */
    public static class Builder {

        /**
         * The default number of lines (or characters) to be collapsed
         */
        private int collapsedLines = 100;

        /**
         * The default collapseMode
         */
        private int collapseMode = 2;

        /**
         * The default text to be shown when the TextView is collapsed and the read more should be displayed
         */
        private String readMoreText = "read more";

        /**
         * The default text to be shown when the TextView is expanded and the read less should be displayed
         */
        private String readLessText = "read less";

        /**
         * The Default color for readMoreText
         */
        private int readMoreColor = Color.parseColor("");

        /**
         * The default color for readLessText
         */
        private int readLessColor = Color.parseColor("");

        /**
         * A variable to represent the underlining of text(s)
         **/
        private boolean underlineText = false;

        /**
         * A variable to represent animation when the text is expanded and collapsed
         **/
        private boolean animateChanges = false;

        private Context context;

        public Builder(Context c) {

            context = c;
        }

        /**
         * Configure the builder and return an instance of the ExpandableText
         */
        public ExpandableText build() {

            return new ExpandableText(this);
        }

        /**
         * Specify if the text should be animated or not.
         *
         * @param animateChanges: true to animate, false otherwise
         */
        public Builder setAnimateChanges(boolean animateChanges) {

            this.animateChanges = animateChanges;
            return this;
        }

        /**
         * Specify the read less text.
         */
        public Builder setReadLessText(String readLessText) {

            this.readLessText = readLessText;
            return this;
        }

        /**
         * Specify the color that should be applied to read less text
         */
        public Builder setReadLessColor(int readLessColor) {

            this.readLessColor = readLessColor;
            return this;
        }

        /**
         * Specify the read more text.
         */
        public Builder setReadMoreText(String readMoreText) {

            this.readMoreText = readMoreText;
            return this;
        }

        /**
         * Specify the color that should be applied to read more text
         */
        public Builder setReadMoreColor(int readMoreColor) {

            this.readMoreColor = readMoreColor;
            return this;
        }

        /**
         * Specify how the TextView should collapse when not expanded
         *
         * @param collapsedLines: The number of lines or characters to keep when collapsed
         * @param collapseMode:   2: it collapses by number of characters
         *                        1: it collapses by number of lines
         */

        public Builder setCollapse(int collapsedLines, int collapseMode) {

            this.collapsedLines = collapsedLines;
            this.collapseMode = collapseMode;
            return this;
        }
    }
}
