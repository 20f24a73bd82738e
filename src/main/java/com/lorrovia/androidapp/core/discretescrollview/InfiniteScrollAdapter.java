/*
 * Presents a wrapped RecyclerView adapter as an endless carousel. When the wrapped adapter holds
 * two or more items, this adapter reports Integer.MAX_VALUE rows and scrolls to the middle one on
 * attach. Binding and view-type lookups both fold each row back onto the wrapped adapter through
 * getRealPosition, while view holders come from the wrapped adapter unchanged. Any change the
 * wrapped adapter reports becomes a full data-set refresh.
 */
package com.lorrovia.androidapp.core.discretescrollview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps an adapter so its items repeat endlessly in both directions: positions are mapped onto
 * the wrapped adapter modulo its size, and the list starts in the middle of a very long range.
 * With fewer than two items nothing repeats.
 */
public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    /**
     * The value is 1073741823, the row scrolled to on attach. It maps to wrapped position 0, so
     * the first item shows first with about a billion rows of room on each side.
     */
    private static final int CENTER = Integer.MAX_VALUE / 2;

    private final RecyclerView.Adapter<T> wrapped;

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(
            @NonNull RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    public InfiniteScrollAdapter(@NonNull RecyclerView.Adapter<T> wrapped) {
        this.wrapped = wrapped;
        // Every change becomes a full refresh, whatever its range. A changed item count shifts the
        // modulo mapping of every row, and crossing between one and two items switches
        // getItemCount between the real count and Integer.MAX_VALUE, so no range can be
        // translated.
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    private boolean isInfinite() {
        return wrapped.getItemCount() > 1;
    }

    /** The position in the wrapped adapter that an adapter position of this one shows. */
    public int getRealPosition(int position) {
        int count = wrapped.getItemCount();
        // With zero or one item the row count is the real count, so positions pass through
        // unchanged.
        if (!isInfinite()) {
            return position;
        }
        // Java's % keeps the dividend's sign, so rows before CENTER come out negative and are
        // wrapped by adding count. With 3 items, CENTER+4 gives 1, and CENTER-1 gives -1,
        // corrected to 2.
        int real = (position - CENTER) % count;
        return real < 0 ? real + count : real;
    }

    public int getRealItemCount() {
        return wrapped.getItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        wrapped.onAttachedToRecyclerView(recyclerView);
        if (isInfinite()) {
            recyclerView.scrollToPosition(CENTER);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        wrapped.onDetachedFromRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        wrapped.onBindViewHolder(holder, getRealPosition(position));
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(getRealPosition(position));
    }

    @Override
    public int getItemCount() {
        return isInfinite() ? Integer.MAX_VALUE : wrapped.getItemCount();
    }
}
