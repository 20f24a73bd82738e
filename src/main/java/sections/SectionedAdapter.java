/*
 * Flattens a list of sections into one row list and routes each row to abstract create and bind
 * hooks. buildRows writes a header row for section i, then one row per child j; for sections A
 * with two children and B with none, positions 0 to 3 are A, A's child 0, A's child 1, then B.
 * getItemViewType tells headers from children, and onBindViewHolder passes the section index and
 * child index to the subclass.
 */
package sections;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.tree.ExpandableItem;

import expandable.ExpandableGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * List of sections, each a header row followed by one row per element of its getChildItems().
 * rows holds the flattened rows as ExpandableItem objects; setItems rebuilds them (the caller
 * notifies the change).
 */
public abstract class SectionedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned by getItemViewType and handed on unchanged to the subclass create methods.
     */
    private static final int TYPE_SECTION = 0;
    private static final int TYPE_ITEM = 1;

    protected final Context context;
    /** The flattened rows, one ExpandableItem per adapter position. */
    public final List rows = new ArrayList();

    public SectionedAdapter(Context context, List sections) {
        this.context = context;
        buildRows(sections);
    }

    /** Replaces every section. Like the callers expect, it does not notify observers. */
    public void setItems(List sections) {
        buildRows(sections);
    }

    private void buildRows(List sections) {
        // Clearing first keeps repeated setItems calls from appending; a null section list leaves
        // no rows.
        rows.clear();
        if (sections == null) {
            return;
        }
        for (int i = 0; i < sections.size(); i++) {
            // Each section must be an ExpandableGroup, or this cast throws.
            ExpandableGroup section = (ExpandableGroup) sections.get(i);
            rows.add(new ExpandableItem(section, i));
            List<?> children = section.getChildItems();
            // A section whose getChildItems() is null still gets its header row.
            if (children == null) {
                continue;
            }
            for (int j = 0; j < children.size(); j++) {
                rows.add(new ExpandableItem(children.get(j), i, j));
            }
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ((ExpandableItem) rows.get(position)).isGroup() ? TYPE_SECTION : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION) {
            return onCreateSectionViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ExpandableItem row = (ExpandableItem) rows.get(position);
        if (row.isGroup()) {
            onBindGroupViewHolder(holder, row.getIndex(), row.getGroup());
        } else {
            // relativePosition is the child's index within its section, counted from zero, not its
            // adapter position.
            onBindChildViewHolder(holder, row.getIndex(), row.getChildIndex(), row.getChild());
        }
    }

    public abstract RecyclerView.ViewHolder onCreateSectionViewHolder(ViewGroup viewGroup, int viewType);

    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType);

    public abstract void onBindGroupViewHolder(RecyclerView.ViewHolder viewHolder, int sectionPosition, ExpandableGroup item);

    public abstract void onBindChildViewHolder(RecyclerView.ViewHolder viewHolder, int sectionPosition, int relativePosition, Object item);
}
