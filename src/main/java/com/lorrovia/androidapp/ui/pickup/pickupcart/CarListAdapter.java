/*
 * RecyclerView adapter that shows cars as cards, with model and color as the title, the plate as
 * the value, and a subtitle visible only for the default car. Taps go to a CarItemListener: the
 * avatar opens the item's popup menu with its adapter position, and tapping the card asks to make
 * that car the default.
 */
package com.lorrovia.androidapp.ui.pickup.pickupcart;

import app.ui.binding.CardItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.models.drivethru.CarList;

import java.util.ArrayList;
import java.util.List;

public class CarListAdapter extends RecyclerView.Adapter {

    public interface CarItemListener {
        void showPopupMenu(ImageView anchor, CarList car, int position);
        void onSetDefault(CarList car);
    }

    /**
     * Raw list that addItem fills with CarList objects; bindViewHolder casts each element back.
     */
    private final List items = new ArrayList<>();
    private final Context context;
    private final CarItemListener listener;

    public CarListAdapter(Context context, CarItemListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public CarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardItemBinding binding = CardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CarViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((CarViewHolder) holder, position);
    }

    public void addItem(CarList item) {
        items.add(item);
        // Notifies only the new last position: adding to a list of two items reports an insert at
        // index 2.
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Each element must be a CarList or the cast in addItem throws; a null list throws when the
     * loop starts.
     */
    public void addItems(List items) {
        for (Object item : items) {
            addItem((CarList) item);
        }
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void bindViewHolder(CarViewHolder holder, int position) {
        CarList car = (CarList) items.get(position);
        holder.bind(car, context, listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class CarViewHolder extends RecyclerView.ViewHolder {
        CardItemBinding binding;

        public CarViewHolder(CardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(CarList car, Context context, CarItemListener listener) {
            // For model Civic and color Blue the title reads "Civic - Blue".
            binding.titleText.setText(car.getModel() + " - " + car.getColor());
            binding.valueText.setText(car.getPlateNos());

            // Only an isDefault value of exactly 1 shows the subtitle, and every other value hides
            // it, which a recycled view needs so that an earlier default badge does not stay
            // visible.
            if (car.getIsDefault() == 1) {
                binding.subtitleText.setVisibility(View.VISIBLE);
            } else {
                binding.subtitleText.setVisibility(View.GONE);
            }

            binding.avatar.setOnClickListener(view -> onMoreClicked(listener, car, view));
            binding.getRoot().setOnClickListener(view -> onSetDefaultClicked(listener, car, view));
        }

        private void onMoreClicked(CarItemListener listener, CarList car, View view) {
            // getAdapterPosition is read at click time, so it reflects the item's current position
            // rather than its position at bind time.
            listener.showPopupMenu(binding.avatar, car, getAdapterPosition());
        }

        private static void onSetDefaultClicked(CarItemListener listener, CarList car, View view) {
            listener.onSetDefault(car);
        }
    }
}
