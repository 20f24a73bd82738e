package binding;

/**
 * Type implemented by app.ui.reviewgallery.ClickHandlerBase. Its callers name it only as a type;
 * they call no member of it.
 */
public interface BinderFactory {
}
