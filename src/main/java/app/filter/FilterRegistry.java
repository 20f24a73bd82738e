/*
 * Two static filter lists, selected and all, shared process-wide through this class.
 */
package app.filter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class FilterRegistry implements Serializable {
    public static List selectedFilters = new ArrayList();
    public static List allFilters = new ArrayList();
}
