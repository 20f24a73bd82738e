package garbefen;

import javax.inject.Provider;

/**
 * A marker type that adds nothing to Provider.
 */
public interface ScopedProvider extends Provider {
}
