package app.tree;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import expandable.ExpandableGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-level list flattened into rows: each ExpandableGroup gives a group row followed by one child
 * row per element of its getChildItems(). items holds the rows as ExpandableItem objects and is
 * rebuilt, with a full refresh, whenever the groups change.
 */
public abstract class TreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GROUP = 0;
    private static final int TYPE_CHILD = 1;

    protected final Context context;
    private final List groups = new ArrayList();
    /** The flattened rows, one ExpandableItem per adapter position. */
    public final List items = new ArrayList();

    public TreeAdapter(Context context, List groups) {
        this.context = context;
        if (groups != null) {
            this.groups.addAll(groups);
        }
        buildRows();
    }

    /** Replaces every group. */
    public void setGroups(List groups) {
        this.groups.clear();
        if (groups != null) {
            this.groups.addAll(groups);
        }
        buildRows();
        notifyDataSetChanged();
    }

    /** Appends groups after the current ones. */
    public void addItems(List groups) {
        if (groups != null) {
            this.groups.addAll(groups);
        }
        buildRows();
        notifyDataSetChanged();
    }

    /** Replaces every group, for example with copies whose children reflect the expanded state. */
    public void updateItems(List groups) {
        setGroups(groups);
    }

    public List getGroups() {
        return new ArrayList(groups);
    }

    private void buildRows() {
        items.clear();
        for (int i = 0; i < groups.size(); i++) {
            ExpandableGroup group = (ExpandableGroup) groups.get(i);
            items.add(new ExpandableItem(group, i));
            List<?> children = group.getChildItems();
            if (children == null) {
                continue;
            }
            for (int j = 0; j < children.size(); j++) {
                items.add(new ExpandableItem(children.get(j), i, j));
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ((ExpandableItem) items.get(position)).isGroup() ? TYPE_GROUP : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_GROUP) {
            return onCreateGroupViewHolder(parent, viewType);
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ExpandableItem row = (ExpandableItem) items.get(position);
        if (row.isGroup()) {
            onBindGroupViewHolder(holder, row.getIndex(), row.getGroup());
        } else {
            onBindChildViewHolder(holder, row.getIndex(), row.getChildIndex(), row.getChild());
        }
    }

    public abstract RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parentViewGroup, int viewType);

    public abstract RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parentViewGroup, int viewType);

    public abstract void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int parentPosition, ExpandableGroup parent);

    public abstract void onBindChildViewHolder(RecyclerView.ViewHolder holder, int parentPosition, int childPosition, Object child);
}
