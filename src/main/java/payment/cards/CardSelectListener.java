/*
 * Callback a saved-card row calls when the user picks a card.
 */
package payment.cards;

public interface CardSelectListener {

    void onCardSelected();
}
