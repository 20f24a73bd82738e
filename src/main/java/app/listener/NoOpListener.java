/*
 * A lazily created, single shared OverlayListener whose onOverlay does nothing.
 */
package app.listener;

/**
 * NoOp implementation for OverlayListener
 */
public class NoOpListener implements OverlayListener {
    private static NoOpListener instance;
    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public synchronized static NoOpListener getInstance() {
        if (instance == null) {
            instance = new NoOpListener();
        }
        return instance;
    }

    private NoOpListener() {}
    @Override
    public void onOverlay(OverlayHost host) {

    }
}
