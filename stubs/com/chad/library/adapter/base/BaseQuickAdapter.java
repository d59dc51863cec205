/* Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (not served by Maven here): only the members this app calls. */
package com.chad.library.adapter.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a caller-owned list: each row is inflated from a layout id and bound
 * by {@link #convert}. Positions given to listeners and to expand/collapse are indexes into
 * {@link #getData()} (this adapter has no header rows, so they equal adapter positions).
 * While the list is empty, an empty view set with {@link #setEmptyView} is shown as the only row.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    /** View type of the empty-view row. */
    public static final int EMPTY_VIEW = 0x00000555;

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected int mLayoutResId;
    protected List<T> mData;

    private OnItemChildClickListener mOnItemChildClickListener;
    private View mEmptyView;

    private boolean mOpenAnimation;
    private int mLastAnimatedPosition = -1;

    private RequestLoadMoreListener mLoadMoreListener;
    private RecyclerView mRecyclerView;
    private boolean mLoadMoreEnabled;
    private boolean mLoading;
    private boolean mLoadMoreEnd;
    private boolean mLoadMoreOnlyWhenFull;

    /**
     * The list is kept as given (not copied), so later changes to it show after a notify call. A
     * null list starts an empty one.
     */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    /**
     * Replaces the list, resets the load-more state and redraws everything.
     */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoading = false;
        mLoadMoreEnd = false;
        mLastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    private boolean showsEmptyView() {
        return mEmptyView != null && mData.isEmpty();
    }

    /**
     * Rows fade in the first time they appear.
     */
    public void openLoadAnimation() {
        mOpenAnimation = true;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    @Override
    public int getItemCount() {
        // No load-more row is ever counted; the library adds a trailing row for its loading or
        // no-more view while load-more is enabled.
        return showsEmptyView() ? 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmptyView()) {
            return EMPTY_VIEW;
        }
        return getDefItemViewType(position);
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        if (viewType == EMPTY_VIEW) {
            FrameLayout container = new FrameLayout(mContext);
            container.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (mEmptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mEmptyView.getParent()).removeView(mEmptyView);
            }
            container.addView(mEmptyView);
            holder = createBaseViewHolder(container);
        } else {
            holder = onCreateDefViewHolder(parent, viewType);
        }
        holder.setAdapter(this);
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // This is always a plain BaseViewHolder cast to K; the library builds the K subclass by
        // reflection, so an adapter declared with a subclass gets a ClassCastException once
        // convert receives the holder.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW) {
            return;
        }
        convert(holder, mData.get(position));
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        if (!mOpenAnimation || holder.getItemViewType() == EMPTY_VIEW) {
            return;
        }
        int position = holder.getLayoutPosition();
        if (position > mLastAnimatedPosition) {
            mLastAnimatedPosition = position;
            ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f).setDuration(300).start();
        }
    }

    // ---- load more ----

    /**
     * Calls the listener once the last row is on screen in recyclerView, then waits for
     * {@link #loadMoreComplete()} (more may follow) or {@link #loadMoreEnd()} (nothing more).
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mLoadMoreListener = listener;
        mLoadMoreEnabled = true;
        mLoading = false;
        mLoadMoreEnd = false;
        if (recyclerView != null && recyclerView != mRecyclerView) {
            mRecyclerView = recyclerView;
            // Load-more is checked only on scroll here; the library checks as rows near the end
            // are bound, so it can fire without any scroll.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    checkLoadMore();
                }
            });
        }
    }

    /**
     * Load-more stays quiet while the rows do not fill the list (it cannot scroll either way).
     */
    public void disableLoadMoreIfNotFullPage() {
        // The fill check runs on every scroll here and never turns load-more off; the library
        // checks once after layout and disables load-more when the page is not full.
        mLoadMoreOnlyWhenFull = true;
    }

    public void loadMoreComplete() {
        mLoading = false;
        mLoadMoreEnd = false;
    }

    public void loadMoreEnd() {
        mLoading = false;
        // Only the flags change; the library also shows its no-more-data row.
        mLoadMoreEnd = true;
    }

    private void checkLoadMore() {
        if (mLoadMoreListener == null || !mLoadMoreEnabled || mLoading || mLoadMoreEnd
                || mData.isEmpty() || mRecyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).findLastVisibleItemPosition() < getItemCount() - 1) {
            return;
        }
        if (mLoadMoreOnlyWhenFull && !mRecyclerView.canScrollVertically(1)
                && !mRecyclerView.canScrollVertically(-1)) {
            return;
        }
        mLoading = true;
        final RequestLoadMoreListener listener = mLoadMoreListener;
        mRecyclerView.post(listener::onLoadMoreRequested);
    }

    // ---- expandable rows ----

    /**
     * Inserts the sub rows of the expandable row at position (and those of its expanded sub rows)
     * right after it. Returns how many rows were inserted.
     */
    public int expand(int position) {
        int count = expandAt(position, false);
        if (count >= 0) {
            notifyItemChanged(position);
            if (count > 0) {
                notifyItemRangeInserted(position + 1, count);
            }
        }
        return Math.max(count, 0);
    }

    /**
     * Removes the rows shown under the expanded row at position. Returns how many were removed.
     */
    @SuppressWarnings("unchecked")
    public int collapse(int position) {
        if (position < 0 || position >= mData.size() || !(mData.get(position) instanceof IExpandable)) {
            return 0;
        }
        IExpandable<T> expandable = (IExpandable<T>) mData.get(position);
        if (!expandable.isExpanded()) {
            return 0;
        }
        List<T> shown = new ArrayList<>();
        collectShown(expandable, shown);
        int removed = 0;
        for (T row : shown) {
            int index = position + 1;
            if (index < mData.size() && mData.get(index) == row) {
                mData.remove(index);
                removed++;
            } else {
                break;
            }
        }
        expandable.setExpanded(false);
        notifyItemChanged(position);
        if (removed > 0) {
            notifyItemRangeRemoved(position + 1, removed);
        }
        return removed;
    }

    /**
     * Expands every expandable row, nested ones included, then redraws the list.
     */
    public void expandAll() {
        for (int i = mData.size() - 1; i >= 0; i--) {
            expandAt(i, true);
        }
        notifyDataSetChanged();
    }

    /**
     * Position of the expandable row that owns item, or -1.
     */
    public int getParentPosition(T item) {
        int position = -1;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i) == item) {
                position = i;
                break;
            }
        }
        // getLevel is never consulted here; the library walks upward comparing levels to find the
        // parent.
        for (int i = position - 1; i >= 0; i--) {
            T row = mData.get(i);
            if (row instanceof IExpandable) {
                if (!(item instanceof IExpandable)) {
                    return i;
                }
                List<?> subs = ((IExpandable<?>) row).getSubItems();
                if (subs != null) {
                    for (Object sub : subs) {
                        if (sub == item) {
                            return i;
                        }
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Marks the row at position expanded (all nested expandables too when deep) and inserts the
     * rows that become visible. Returns -1 if the row is not a collapsed expandable.
     */
    @SuppressWarnings("unchecked")
    private int expandAt(int position, boolean deep) {
        if (position < 0 || position >= mData.size() || !(mData.get(position) instanceof IExpandable)) {
            return -1;
        }
        IExpandable<T> expandable = (IExpandable<T>) mData.get(position);
        if (expandable.isExpanded()) {
            return -1;
        }
        expandable.setExpanded(true);
        if (deep) {
            markExpanded(expandable);
        }
        List<T> shown = new ArrayList<>();
        collectShown(expandable, shown);
        mData.addAll(position + 1, shown);
        return shown.size();
    }

    @SuppressWarnings("unchecked")
    private void markExpanded(IExpandable<T> expandable) {
        List<T> subs = expandable.getSubItems();
        if (subs == null) {
            return;
        }
        for (T sub : subs) {
            if (sub instanceof IExpandable) {
                ((IExpandable<T>) sub).setExpanded(true);
                markExpanded((IExpandable<T>) sub);
            }
        }
    }

    /**
     * The rows an expanded row shows beneath it, in order: each sub row followed by its own shown
     * rows if it is an expanded expandable.
     */
    @SuppressWarnings("unchecked")
    private void collectShown(IExpandable<T> expandable, List<T> out) {
        List<T> subs = expandable.getSubItems();
        if (subs == null) {
            return;
        }
        for (T sub : subs) {
            out.add(sub);
            if (sub instanceof IExpandable && ((IExpandable<T>) sub).isExpanded()) {
                collectShown((IExpandable<T>) sub, out);
            }
        }
    }

    public interface OnItemChildClickListener {
        /**
         * @param position index of the clicked row in the adapter's data
         */
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
