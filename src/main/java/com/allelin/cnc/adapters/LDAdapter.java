package com.allelin.cnc.adapters;

import android.os.Handler;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.allelin.common.util.LDLog;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

/**
 * Uses the {#androidx.recyclerview.widget.DiffUtil} to update only the changed items in a Recyclerview.
 * <p>
 * <p>
 * - Pass a List&lt;T&gt; to the {#updateItems()} function. The DiffUtil.DiffResult is calculated in a background thread and
 * dispatched to the main thread. Therefor the {#updateItems()} function is save to call on the main thread.<br>
 * - If there is already a calculation of a previous call to {#updateItems()} happening, the newly added one will be
 * enqueued and processed after the previous on finished.<br>
 * - The decision if an item has changed or not is made by the {#areItemContentsTheSame()} function. This
 * is called with a pair of the old and new item.<br>
 * - If an exception is thrown in the {#areItemsTheSame()} or {#areItemContentsTheSame()} function, it
 * will be logged and return false. This means that the new item is a different item.
 *
 *
 * @param <T> Type of the items to compare.
 * @param <VH> ViewHolder of the list items.
 */
@Deprecated
public abstract class LDAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Replaced as a whole on each applied diff and never changed in place, so readers on the main
     * thread see the last applied list.
     */
    private List<T> items = new ArrayList<>();
    /**
     * The head is the update being computed now; later entries wait their turn. All access is on
     * the main thread.
     */
    private Queue<List<T>> pendingUpdates = new ArrayDeque<>();

    /**
     * Updates the adapter items with a given List. Processes only the changed items.
     */
    @MainThread
    public void updateItems(List<T> newItems) {
        pendingUpdates.add(newItems);

        // Another diff is already running; applyDiffResult will start this one once the earlier
        // one is applied.
        if (pendingUpdates.size() > 1) {
            // The new items were added. The changes will processed in the applyDiffResult()
            return;
        }

        updateItemsInternal(newItems);
    }

    @MainThread
    private void updateItemsInternal(List<T> newItems) {
        // A snapshot, so the background thread never reads the list the main thread may replace.
        List<T> oldItems = new ArrayList<>(items);
        // The no-argument Handler binds to the calling thread's looper, which is why this must run
        // on the main thread.
        Handler mainThreadHandler = new Handler();

        // calculate the changes on a background thread
        new Thread(() -> {
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback<>(
                oldItems,
                newItems,
                this::areItemsTheSame,
                this::areItemContentsTheSame)
            );

            // display the changes on the main thread
            mainThreadHandler.post(() -> applyDiffResult(newItems, diffResult));
        }).start();
    }

    /**
     * Removes the processed items from the queue of pending updates. Applies the backgound thread
     * calculated diffResult to the current items.
     *
     * If there are more items to be inserted in the pending updates queue, they will be
     * added through the {#updateItemsInternal()} function
     */
    @MainThread
    private void applyDiffResult(List<T> newItems, DiffUtil.DiffResult diffResult) {
        // Drops the head, the entry this diff was computed from.
        pendingUpdates.remove();
        dispatchUpdates(newItems, diffResult);

        // If there are more items in the pendingUpdates Queue. They will be added when the current diffResult
        // has been applied
        if (pendingUpdates.size() > 0) {
            // Uses peek, not poll, so the entry stays at the head until its own result arrives.
            // Updates apply in order, one at a time; intermediate lists are still diffed and
            // shown, not skipped.
            updateItemsInternal(pendingUpdates.peek());
        }
    }

    @MainThread
    private void dispatchUpdates(List<T> newItems, DiffUtil.DiffResult diffResult) {
        // Items must be swapped before dispatch, so the notify callbacks see the new count.
        items = new ArrayList<>(newItems);
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * @return true if both given items are the same
     */
    protected abstract boolean areItemsTheSame(T item1, T item2);

    /**
     * @return true if the contents of both given items are the same
     */
    protected abstract boolean areItemContentsTheSame(T oldItem, T newItem);

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     *
     * @return the items hold in this adapter
     */
    public List<T> getItems() {
        // Returns the live list; changes made by a caller bypass the diff and notify calls.
        return items;
    }

    /**
     * DiffUtil callback for comparing the old and new items
     */
    private static class DiffCallback<T> extends DiffUtil.Callback {
        private List<T> oldItems;
        private List<T> newItems;
        private BiFunction<T, Boolean> areItemsTheSameCallback;
        private BiFunction<T, Boolean> areContentsTheSameCallback;

        public DiffCallback(
            List<T> oldItems,
            List<T> newItems,
            BiFunction<T, Boolean> areItemsTheSameCallback,
            BiFunction<T, Boolean> areContentsTheSameCallback
        ) {
            this.oldItems = oldItems;
            this.newItems = newItems;
            this.areItemsTheSameCallback = areItemsTheSameCallback;
            this.areContentsTheSameCallback = areContentsTheSameCallback;
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            try {
                return areItemsTheSameCallback.apply(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
            } catch (Exception e) {
                // Any failure, such as a null title in a subclass, counts as a different item, so
                // the row shows as removed and inserted rather than crashing the diff.
                LDLog.d("LDAdapter", e);
                return false;
            }
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            try {
                return areContentsTheSameCallback.apply(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
            } catch (Exception e) {
                LDLog.d("LDAdapter", e);
                return false;
            }
        }

        @Nullable
        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            // A non-null payload makes changed rows bind partially instead of running the full
            // change animation; the payload carries no data.
            return "";
        }

        public interface BiFunction<T, R> {
            R apply(T item1, T item2);
        }
    }
}
