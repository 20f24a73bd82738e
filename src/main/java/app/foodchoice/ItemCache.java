/*
 * Creates an empty raw HashMap in its constructor and keeps it private.
 */
package app.foodchoice;

import java.util.HashMap;
import java.util.Map;

public class ItemCache {

    private Map cache;
    public ItemCache() {
        cache = new HashMap();
    }
}
