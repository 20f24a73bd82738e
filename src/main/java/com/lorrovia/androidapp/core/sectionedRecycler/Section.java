package com.lorrovia.androidapp.core.sectionedRecycler;

import expandable.ExpandableGroup;

import java.util.List;

/**
 * A header row of a SectionBase list together with the child rows shown under it.
 */
public interface Section<C> extends ExpandableGroup {

    /** The children shown under this section; null counts as none. */
    @Override
    List<C> getChildItems();
}
