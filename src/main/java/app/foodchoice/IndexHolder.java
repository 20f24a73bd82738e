/*
 * Immutable holder for a single int index, fixed at construction.
 */
package app.foodchoice;

public class IndexHolder {
    private int index;

    public IndexHolder(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
