/*
 * One entry of a flattened expandable list. The first constructor makes a group entry holding its
 * ExpandableGroup, and the second makes a child entry holding the child object and its childIndex.
 * Both keep an index, and a field the constructor does not set stays null.
 */
package app.tree;

import expandable.ExpandableGroup;

public class ExpandableItem {
    private boolean isGroup;
    private ExpandableGroup group;
    private int index;
    private Object child;
    // -1 for group entries, which have no child index
    private int childIndex;

    public ExpandableItem(ExpandableGroup group, int index) {
        this.isGroup = true;
        this.group = group;
        this.index = index;
        this.childIndex = -1;
    }

    public Object getChild() {
        return child;
    }

    public int getChildIndex() {
        // IllegalAccessError is an Error, not an Exception, so catch (Exception) does not stop it;
        // check isGroup first.
        if (childIndex == -1) {
            throw new IllegalAccessError("This is not child");
        }
        return childIndex;
    }

    public ExpandableItem(Object child, int index, int childIndex) {
        this.child = child;
        this.index = index;
        this.isGroup = false;

        this.childIndex = childIndex;
    }

    public ExpandableGroup getGroup() {
        return group;
    }

    public int getIndex() {
        return index;
    }

    public boolean isGroup() {
        return isGroup;
    }
}
