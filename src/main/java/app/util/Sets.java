package app.util;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class Sets {

	/**
	 * Membership uses == rather than equals, so equal but distinct objects are both kept.
	 */
	public static Set newIdentitySet() {
		return newSetFromMap(new IdentityHashMap<Object, Boolean>());
	}

	/**
	 * Returns a set backed by the specified map.
	 *
	 * @param map the backing map
	 * @return the set backed by the map
	 */
	public static Set newSetFromMap(Map map) {
		return Collections.newSetFromMap(map);
	}

	/**
	 * Every add or remove copies the backing array, which suits sets read far more often than
	 * changed.
	 */
	public static CopyOnWriteArraySet newConcurrentSet() {
		return new CopyOnWriteArraySet();
	}

}
