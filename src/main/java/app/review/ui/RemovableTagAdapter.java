/*
 * Shows a list of ReviewTag names and reports each tap's position to
 * TagActionListener.onTagDeselected. The list is held by reference, so a caller that changes it
 * must notify this adapter before the next layout.
 */
package app.review.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.reviewtag.ReviewTag;

import java.util.List;

public class RemovableTagAdapter extends RecyclerView.Adapter {

    /**
     * Raw list: every element must be a ReviewTag, or bindTag fails with a ClassCastException.
     */
    private List items;
    private TagActionListener listener;

    public RemovableTagAdapter(List items, TagActionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RemovableTagHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_choice_tag, parent, false);
        return new RemovableTagHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTag((RemovableTagHolder) holder, position);
    }

    public void bindTag(RemovableTagHolder view, int position) {
        view.bind((ReviewTag) items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class RemovableTagHolder extends RecyclerView.ViewHolder {

        private TextView nameView;

        RemovableTagHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.text_view);
        }

        void bind(ReviewTag data) {
            nameView.setText(data.getName());
            nameView.setOnClickListener(itemView -> onTagClick(itemView));
        }

        private void onTagClick(View itemView) {
            // getAdapterPosition() returns NO_POSITION while the row is being removed or its data
            // is pending an update, so such taps are dropped; a null listener also drops them.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onTagDeselected(getAdapterPosition());
            }
        }
    }
}
