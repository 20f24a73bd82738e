/*
 * Holds the title, divider and expand button of a section header row, found once by id so
 * GroceryAdapter.bindSubCategory can set them on each bind.
 */
package grocerylist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class GrocerySectionViewHolder extends RecyclerView.ViewHolder {
    ImageView expandButton;
    View divider;
    TextView sectionTitle;

    public GrocerySectionViewHolder(View itemView) {
        super(itemView);
        this.sectionTitle = itemView.findViewById(2131364123);
        this.divider = itemView.findViewById(2131364228);
        this.expandButton = itemView.findViewById(2131362441);
    }
}
