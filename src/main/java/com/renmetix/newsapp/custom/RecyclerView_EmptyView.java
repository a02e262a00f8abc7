/*
 * A RecyclerView that swaps itself with a supplied empty view. Whenever the adapter's count may
 * change, or the adapter or empty view is set, it shows the empty view and hides itself at a count
 * of 0, and does the reverse otherwise.
 */
package com.renmetix.newsapp.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerView_EmptyView extends RecyclerView {
    private View emptyView;

    public RecyclerView_EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Watches full changes, inserts and removals, the events that can change the count; range
     * changes and moves leave it as it is.
     */
    final private AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    /**
     * 檢查是否為空，若無資料則隱藏RecyclerView ，顯示 空的 View
     */
    private void checkIfEmpty() {
        // Does nothing until both an empty view and an adapter exist.
        if (emptyView != null && getAdapter() != null) {
            final boolean emptyViewVisible = getAdapter().getItemCount() == 0;
            emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
            setVisibility(emptyViewVisible ? GONE : VISIBLE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        final Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            // Detaching the observer from the old adapter stops that adapter from toggling
            // visibility after the swap.
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }

        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }
}
