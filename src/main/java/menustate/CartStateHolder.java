package menustate;

/**
 * Menu screen state shared with the menu rows: the host that handles row actions, whether the
 * restaurant is open now and whether it takes orders at all. The host attaches itself once it is
 * created and updates the flags each time the menu is loaded.
 */
public class CartStateHolder {

    private CartPresenter presenter;
    private boolean open;
    private boolean orderActive;

    public void attach(CartPresenter presenter) {
        this.presenter = presenter;
    }

    /** The attached host, or null before attach. */
    public CartPresenter getPresenter() {
        return presenter;
    }

    public boolean isRestaurantOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setOrderActive(boolean orderActive) {
        this.orderActive = orderActive;
    }

    /** Items can be ordered only while the restaurant is open and its ordering is switched on. */
    public boolean canOrder() {
        return open && orderActive;
    }

    /** False while no host is attached. */
    public boolean isLoggedIn() {
        return presenter != null && presenter.isLoggedIn();
    }
}
