/*
 * Shows a reorderable list of customize icons. Items are appended through addItem or addItems, and
 * each row shows the icon's name over a background that the listener builds from the item's light
 * and dark colors. Touching a row's container starts a drag through the OnStartDragListener. Each
 * drag move reorders the shared items list and reports the whole new order to the listener.
 * Tapping a row's action button reports that icon and its current position.
 */
package com.lorrovia.androidapp.ui.customize;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.customize.CustomizeIcon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.lorrovia.androidapp.ui.homenew.helper.OnStartDragListener;
import touch.ItemTouchAdapter;
import com.lorrovia.androidapp.ui.homenew.helper.ItemTouchHelperViewHolder;

public class CustomizeIconAdapter extends RecyclerView.Adapter<CustomizeIconAdapter.IconViewHolder> implements ItemTouchAdapter {
    private final OnStartDragListener touchHelper;
    private IconAdapterListener listener;
    private Context context;

    /**
     * Backing list shared by binding, clicks, moves and dismissals; every adapter position is an
     * index into it.
     */
    private final List<CustomizeIcon> items = new ArrayList<>();

    public CustomizeIconAdapter(Context context, OnStartDragListener touchHelper, IconAdapterListener listener) {
        this.touchHelper = touchHelper;
        this.listener = listener;
        this.context = context;
    }

    @SuppressLint("ClickableViewAccessibility")
    @NonNull
    @Override
    public IconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_item_customizeicon, parent, false);
        return new IconViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItem(CustomizeIcon item) {
        items.add(item);
        // Only the new last slot is announced, so existing rows are not rebound.
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Each item is announced separately, so a list of three gives three insert notifications
     * rather than one range.
     */
    public void addItems(List<CustomizeIcon> list) {
        for (CustomizeIcon item : list) {
            addItem(item);
        }
    }

    public void clearItems() {
        items.clear();;
        // Every position disappears at once, so a full refresh is sent instead of per-item
        // removals.
        notifyDataSetChanged();
    }

    private boolean onTouch(IconViewHolder holder, View view, MotionEvent event) {
        if (MotionEventCompat.getActionMasked(event) ==
                MotionEvent.ACTION_DOWN) {
            touchHelper.onStartDrag(holder);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after the drag has been requested.
        return false;
    }

    private void onItemClicked(int position, View view) {
        // The position comes from the holder at tap time and must still be a valid index into
        // items.
        listener.onIconSelected(items.get(position), position);
    }

    private void bindItem(int position, IconViewHolder holder) {
        holder.nameView.setText(items.get(position).getName());
        holder.container.setBackground(listener.createBackground(items.get(position).getColorLight(), items.get(position).getColorDark()));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull IconViewHolder holder, int position) {
        // Listeners are set on every bind, replacing whatever was attached for the holder's
        // previous item.
        holder.container.setOnTouchListener((view, event) -> onTouch(holder, view, event));
        holder.actionButton.setVisibility(View.VISIBLE);
        // The position is read when tapped rather than captured at bind time, because drag moves
        // send only move notifications and do not rebind rows, so a captured value would go stale.
        holder.actionButton.setOnClickListener(v->{onItemClicked(holder.getAdapterPosition(), v);});
        bindItem(position, holder);
    }

    @Override
    public void onItemDismiss(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The item moves one slot at a time through adjacent swaps: a move from 1 to 4 swaps
        // (1,2), (2,3) and (3,4), so the item lands at 4, the three items it passed each shift
        // back one slot, and each step is announced as a one-slot move.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
                notifyItemMoved(i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
                notifyItemMoved(i, i - 1);
            }
        }
        // The live backing list itself is passed after the swaps, so the listener sees the final
        // order.
        listener.onOrderChanged(items);
        return true;
    }

    public static class IconViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        public ImageView container;
        public ImageView actionButton;
        public TextView nameView;

        public IconViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            actionButton = itemView.findViewById(R.id.button_selection);
            nameView = itemView.findViewById(R.id.textView_name);
        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }
    }

    /**
     * Implemented by the hosting screen; createBackground receives an item's light color as start
     * and its dark color as end.
     */
    public interface IconAdapterListener{
        Drawable createBackground(String start, String end);
        void onIconSelected(CustomizeIcon item, int position);
        void onOrderChanged(List<CustomizeIcon> items);
    }
}
