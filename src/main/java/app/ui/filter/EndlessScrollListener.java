/*
 * Watches a RecyclerView through its LinearLayoutManager, reporting on every scroll whether the
 * first item is fully visible and calling loadMore as the user nears the end, with subclasses
 * supplying the paging state through isLastPage and isLoading.
 */
package app.ui.filter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private LinearLayoutManager layoutManager;

    private boolean loading = false;

    protected EndlessScrollListener(LinearLayoutManager layoutManager) {

        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        super.onScrolled(recyclerView, dx, dy);

        if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {

            onAtTopChanged(true);
        } else {

            onAtTopChanged(false);
        }

        int totalDisplay = layoutManager.getChildCount();
        int totalItem = layoutManager.getItemCount();
        int currentPages = layoutManager.findFirstVisibleItemPosition();

        // Loads more only when at least 20 items exist, no load is running, pages remain and the
        // shown rows plus the first visible position reach within 17 of the total; e.g. 40 items
        // with 10 shown from position 14 gives 41 ≥ 40. A negative position skips loading.
        if (totalItem >= 20 && !(isLastPage()) && !(isLoading()) && (totalDisplay + currentPages + 17) >= totalItem && currentPages >= 0) {
            loadMore();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {
    }

    protected abstract void onAtTopChanged(boolean atTop);

    protected abstract void loadMore();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();
}
