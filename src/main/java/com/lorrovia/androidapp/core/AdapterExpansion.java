package com.lorrovia.androidapp.core;

import java.util.List;

/**
 * Marks an array adapter as expandable.
 *
 */
public interface AdapterExpansion {
	boolean isExpanded();
	/**
	 * Element type is left open so any adapter can return its backing list.
	 */
	List<?> getItems();
}
