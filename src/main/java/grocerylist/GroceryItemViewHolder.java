/*
 * Looks up each view of a grocery item row once by id in the constructor and keeps it in a
 * package-private field that GroceryAdapter reads and writes on every bind. findViewById infers
 * the field's type, so if the layout holds a different view type at an id, the constructor throws
 * ClassCastException.
 */
package grocerylist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

public class GroceryItemViewHolder extends RecyclerView.ViewHolder {
	TextView discountBadge;
	View divider;
	final TextView addButton;
	/**
	 * GroceryAdapter loads images into this view with Glide, which accepts it because
	 * SimpleDraweeView extends ImageView.
	 */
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
		this.divider = itemView.findViewById(2131364228);
		this.image = itemView.findViewById(2131362503);
		this.title = itemView.findViewById(2131363884);
		this.quantity = itemView.findViewById(2131363887);
		this.price = itemView.findViewById(2131363885);
		this.addButton = itemView.findViewById(2131363620);
		this.cartButton = itemView.findViewById(2131362401);
		this.cartControls = itemView.findViewById(2131362877);
		this.minusButton = itemView.findViewById(2131362402);
		this.cartCount = itemView.findViewById(2131363880);
		this.originalPrice = itemView.findViewById(2131363879);
		this.discountBadge = itemView.findViewById(2131363944);
		this.itemButton = itemView.findViewById(2131362419);
	}
}
