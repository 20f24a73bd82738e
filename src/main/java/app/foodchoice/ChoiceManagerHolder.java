/*
 * Holds one FoodItemListener for the row adapters; it stays null until setManager runs.
 */
package app.foodchoice;

public class ChoiceManagerHolder {

    private FoodItemListener manager;

    public FoodItemListener getManager() {
        return manager;
    }

    public void setManager(FoodItemListener manager) {
        this.manager=manager;
    }
}
