package listing;

/**
 * Implemented by a screen hosting a list that can turn out empty and be reloaded.
 */
public interface ListStateListener {

    /**
     * Called when the list has no rows to show.
     */
    void onEmptyState();

    /**
     * Called when the user asks to load the list again.
     */
    void onRefresh();
}
