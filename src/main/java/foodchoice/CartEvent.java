package foodchoice;

/**
 * Posted when the cart has changed; type tells what kind of change it was.
 */
public class CartEvent {

    private final int type;

    public CartEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
