/*
 * Backs a RecyclerView of ImageModel items with two row kinds chosen by position. The first two
 * positions show a local drawable with a title, and every later position shows a remotely loaded
 * image with a selection checkbox. getItemViewType picks the kind, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder fills it from the item at that position. Both holders
 * forward taps to the adapter's single stored listener.
 */
package com.lorrovia.androidapp.ui.coderestauarantdetail.imageselection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.ImageModel;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;

/**
 * Each instance of this adapter holds its own listener, set through setListener.
 */
public class ImageSelectionAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Raw list whose elements are cast to ImageModel on every bind, so any other element type
     * throws ClassCastException. It is the caller's own list object, so getItemCount reports its
     * current size.
     */
    private ArrayList items;
    private OnItemClickListener listener;

    public ImageSelectionAdapter(Context context, ArrayList parameters) {
        this.context = context;
        items = parameters;
    }

    /**
     * The click handlers read the listener through this at tap time, so a listener set after the
     * rows were created is still the one called.
     */
    OnItemClickListener getListener() {
        return listener;
    }

    /**
     * Assigning through this sets the listener of this adapter only.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // RecyclerView records the type from getItemViewType in the holder, so this cast always
        // matches the holder that onCreateViewHolder built for that type.
        if (holder.getItemViewType() == 0) {
            final ImageViewHolder imageHolder = (ImageViewHolder) holder;
            Glide.with(context).load(((ImageModel) items.get(position)).getImage())
                    .placeholder(2131099826)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(imageHolder.image);
            // Holders are recycled, so the explicit false is needed: without it, a row reused for
            // an unselected item would keep the check from its previous item.
            if (((ImageModel) items.get(position)).isSelected()) {
                imageHolder.checkBox.setChecked(true);
            } else {
                imageHolder.checkBox.setChecked(false);
            }
        } else {
            final ImageTextViewHolder imageTextViewHolder = (ImageTextViewHolder) holder;
            imageTextViewHolder.image.setImageResource(((ImageModel) items.get(position)).getResImg());
            imageTextViewHolder.title.setText(((ImageModel) items.get(position)).getTitle());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Type 0 gets the checkbox row, and any other value gets the image-and-title row.
        // attachToRoot is false because RecyclerView attaches the view itself.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131558689, parent, false);
            return new ImageViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558690, parent, false);
        return new ImageTextViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 map to type 1 and later positions to type 0. For example, position 1
        // gives 1 and position 2 gives 0.
        return position < 2 ? 1 : 0;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        CheckBox checkBox;

        public ImageViewHolder(final View imageView) {
            super(imageView);
            image = imageView.findViewById(R.id.image);
            checkBox = imageView.findViewById(R.id.check_box);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // setListener must be called before any row is clicked, because this
                    // dereferences this adapter's listener without a null check.
                    ImageSelectionAdapter.this.getListener().onItemClick(getAdapterPosition(), v);
                }
            });
        }
    }

    public class ImageTextViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;

        public ImageTextViewHolder(final View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Both row kinds report the same callback, so the listener can tell them apart
                    // only by position, where 0 and 1 are the titled rows.
                    ImageSelectionAdapter.this.getListener().onItemClick(getAdapterPosition(), view);

                }
            });
        }
    }

    /**
     * The second argument is the tapped row's root view, for either row kind.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View imageView);
    }

}
