// Stand-in for android.arch.paging (not served): a small working replacement, see README.
package android.arch.paging;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;

/**
 * A RecyclerView adapter over a PagedList; a new list is diffed against the old one with the
 * item callback.
 */
public abstract class PagedListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final DiffUtil.ItemCallback<T> diffCallback;
    private PagedList<T> list;

    protected PagedListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        this.diffCallback = diffCallback;
    }

    public void submitList(final PagedList<T> newList) {
        final PagedList<T> oldList = list;
        list = newList;
        if (oldList == null || newList == null) {
            notifyDataSetChanged();
            return;
        }
        // This stub computes the diff synchronously on the calling thread and applies it at once,
        // while the library's adapter diffs on a background thread and applies the result later.
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return diffCallback.areItemsTheSame(oldList.get(oldPosition), newList.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return diffCallback.areContentsTheSame(oldList.get(oldPosition), newList.get(newPosition));
            }
        }).dispatchUpdatesTo(this);
    }

    protected T getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
