package expandable;

import java.util.List;

/**
 * A group (header) row of a two-level list: TreeAdapter and SectionedAdapter show the group and,
 * under it, one row per child item.
 */
public interface ExpandableGroup {

    /** The children shown under this group; null counts as none. */
    List<?> getChildItems();
}
