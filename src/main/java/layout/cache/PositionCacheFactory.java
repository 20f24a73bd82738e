/*
 * Creates DefaultPositionCache instances, each using the layout manager given here to turn views
 * into adapter positions.
 */
package layout.cache;

import androidx.recyclerview.widget.RecyclerView;

public class PositionCacheFactory {

    private RecyclerView.LayoutManager layoutManager;

    public PositionCacheFactory(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public PositionCache create() {
        return new DefaultPositionCache(layoutManager);
    }

}
