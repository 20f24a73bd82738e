package com.lorrovia.androidapp.ui.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Paging for the restaurant list: when a downward scroll reaches the end of the list it asks for
 * the next page, or, once the last page has been loaded, drops the loading footer (once).
 */
public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;
    /** Set once the footer has been dropped for the last page, so it is dropped only once. */
    private boolean footerRemoved = false;

    protected PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy <= 0) {
            return;
        }
        int visibleCount = layoutManager.getChildCount();
        int totalCount = layoutManager.getItemCount();
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        boolean atEnd = firstVisible >= 0 && visibleCount + firstVisible >= totalCount;

        if (!atEnd || isLoading()) {
            return;
        }
        if (isLastPage()) {
            if (!footerRemoved) {
                footerRemoved = true;
                removeFooter();
            }
        } else {
            footerRemoved = false;
            loadMoreItems();
        }
    }

    protected abstract void loadMoreItems();

    protected abstract void removeFooter();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();
}
