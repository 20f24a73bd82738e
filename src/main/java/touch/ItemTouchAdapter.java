package touch;

/**
 * An adapter whose items can be reordered by dragging and removed by swiping.
 */
public interface ItemTouchAdapter {

    /**
     * @return true if the item was moved to the new position
     */
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
