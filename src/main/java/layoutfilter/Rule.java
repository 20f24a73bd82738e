package layoutfilter;

import com.beloo.widget.chipslayoutmanager.layouter.ILayouter;

/**
 * A yes/no test over the layouter's current view and borders.
 */
public interface Rule {
  boolean matches(ILayouter view);
}
