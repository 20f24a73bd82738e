/*
 * Returns true only when a summary has zero items and zero choices.
 */
package app.util2;

import app.model.ChoiceSummary;

public abstract class EmptyCountCheck {
    public static boolean isEmpty(ChoiceSummary summary) {
        return summary.getItemCount() == 0 && summary.getChoiceCount() == 0;
    }
}
