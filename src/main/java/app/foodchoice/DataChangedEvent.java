package app.foodchoice;

/**
 * Posted when the food choice data has changed; type 1 means the choices are to be reloaded.
 */
public class DataChangedEvent {

    private final int type;

    public DataChangedEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
