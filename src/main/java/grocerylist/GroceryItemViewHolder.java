package grocerylist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Views are looked up once per holder. Each ID must exist in the inflated item layout with a
 * matching type, or the field is null or the cast fails.
 */
public class GroceryItemViewHolder extends RecyclerView.ViewHolder {
	TextView discountBadge;
	View divider;
	final TextView addButton;
	SimpleDraweeView image;
	ImageView itemButton;
	TextView cartCount;
	ImageView cartButton;
	final LinearLayout cartControls;
	ImageView minusButton;
	TextView originalPrice;
	TextView price;
	TextView quantity;
	TextView title;

	public GroceryItemViewHolder(View itemView) {
		super(itemView);
		// Same ID as the section holder's divider, looked up separately in each layout.
		this.divider = itemView.findViewById(2131364228);
		this.image = (SimpleDraweeView) itemView.findViewById(2131362503);
		this.title = (TextView) itemView.findViewById(2131363884);
		this.quantity = (TextView) itemView.findViewById(2131363887);
		this.price = (TextView) itemView.findViewById(2131363885);
		this.addButton = (TextView) itemView.findViewById(2131363620);
		this.cartButton = (ImageView) itemView.findViewById(2131362401);
		this.cartControls = (LinearLayout) itemView.findViewById(2131362877);
		this.minusButton = (ImageView) itemView.findViewById(2131362402);
		this.cartCount = (TextView) itemView.findViewById(2131363880);
		this.originalPrice = (TextView) itemView.findViewById(2131363879);
		this.discountBadge = (TextView) itemView.findViewById(2131363944);
		// Tapping this view reports the item through onItemSelected.
		this.itemButton = (ImageView) itemView.findViewById(2131362419);
	}
}
