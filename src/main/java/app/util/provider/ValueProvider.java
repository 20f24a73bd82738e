/*
 * Declares NULL_PROVIDER, one shared NullValueProvider whose get method always returns null in
 * place of a ValueProvider.
 */
package app.util.provider;

public interface ValueProvider {

    final class NullValueProvider {
        static final NullValueProvider INSTANCE = new NullValueProvider();

        public final ValueProvider get() {
            return null;
        }

        private NullValueProvider() {
        }
    }

    NullValueProvider NULL_PROVIDER = NullValueProvider.INSTANCE;
  }
