/*
 * Lists preference names in a RecyclerView, one text view per row. Binding runs from
 * onBindViewHolder through bindPreference to the holder's bind. A tap on a name reports the
 * holder's current adapter position to the PreferenceSelectListener. The list is kept by
 * reference, so later changes the caller makes to it appear in getItemCount and in binding once
 * the adapter is notified.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.models.mealssubscription.PreferenceList;

import java.util.List;

public class PreferenceListAdapter extends RecyclerView.Adapter {

    private List<PreferenceList> preferences;
    private PreferenceSelectListener listener;

    class PreferenceViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;

        PreferenceViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(2131363589);
        }

        /**
         * Taps are ignored when no listener is set or when the holder has no adapter position
         * (NO_POSITION). This can happen while the row is being removed, and the check keeps the
         * listener from receiving -1 as an index.
         */
        private void onItemClick(View itemView){
            if(listener != null){
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onPreferenceSelected(getAdapterPosition());
                }
            }
        }

        void bind(PreferenceList preference) {
            nameText.setText(preference.getName());
            // Each bind replaces the previous click listener. The index is read when the click
            // happens, not captured here, so it stays correct after rows move.
            nameText.setOnClickListener((view) -> onItemClick(view));
        }
    }

    public PreferenceListAdapter(List<PreferenceList> preferences, PreferenceSelectListener listener) {
        this.preferences = preferences;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PreferenceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(2131558695, parent, false);
        return new PreferenceViewHolder(view);
    }

    public void bindPreference(@NonNull PreferenceViewHolder holder, int position) {
        PreferenceList currentItem = preferences.get(position);
        holder.bind(currentItem);
    }

    @Override
    public int getItemCount() {
        return preferences.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast always holds because onCreateViewHolder creates only PreferenceViewHolder
        // instances.
        bindPreference((PreferenceViewHolder) holder, position);
    }
}
