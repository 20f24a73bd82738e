package app.model;

/**
 * How many items and how many choices a selection holds.
 */
public class ChoiceSummary {

    private final int itemCount;
    private final int choiceCount;

    public ChoiceSummary(int itemCount, int choiceCount) {
        this.itemCount = itemCount;
        this.choiceCount = choiceCount;
    }

    public int getItemCount() {
        return itemCount;
    }

    public int getChoiceCount() {
        return choiceCount;
    }
}
