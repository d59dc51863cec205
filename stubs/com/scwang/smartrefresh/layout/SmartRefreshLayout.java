/* Stand-in for SmartRefreshLayout's SmartRefreshLayout (not served by Maven here): only the members this app calls. */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content view (its first child from XML). Pulling down while the content is at its top
 * reveals the header; released past the header's height it refreshes and calls the
 * OnRefreshListener. Pushing up while the content is at its end reveals the footer; released past
 * the footer's height it loads and calls the OnLoadMoreListener. With auto load-more on (the
 * default), scrolling the content into its end starts a load without the extra push. The header
 * or footer stays out until finishRefresh() / finishLoadMore().
 *
 * Refresh is on by default; load-more turns on when an OnLoadMoreListener is set. Without a header
 * or footer set, a MaterialHeader or ClassicsFooter is used.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int DRAG_NONE = 0;
    private static final int DRAG_PULL = 1;
    private static final int DRAG_PUSH = -1;

    private View header;
    private View footer;
    private View content;

    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean enableAutoLoadMore = true;
    private boolean enableOverScrollBounce = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private boolean refreshing;
    private boolean loading;
    /** How far the content is moved: down (> 0) to show the header, up (< 0) for the footer. */
    private int offset;
    private int dragMode = DRAG_NONE;
    private float downY;
    private final int touchSlop;
    private ValueAnimator animator;
    private boolean autoLoadArmed;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public RefreshLayout setRefreshHeader(View header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public RefreshLayout setRefreshFooter(View footer) {
        if (this.footer != null) {
            removeView(this.footer);
        }
        this.footer = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    /** Whether scrolling the content into its end starts a load by itself (default true). */
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    /** Kept for the caller; the content is not bounced past its edges here. */
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        enableOverScrollBounce = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        // Passing null turns load-more off here, while the library's setter only ever turns it on
        // and never off.
        enableLoadMore = listener != null;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (refreshing) {
            refreshing = false;
            animateTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (loading) {
            loading = false;
            if (footer instanceof ClassicsFooter) {
                ((ClassicsFooter) footer).setLoading(false);
            }
            animateTo(0);
        }
        return this;
    }

    // ---- children and layout ----

    private View content() {
        if (content == null || content.getParent() != this) {
            content = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // A header or footer put in XML counts as content here, and the first such child
                // wins. The library instead takes XML children that are RefreshHeader or
                // RefreshFooter views as its header and footer.
                if (child != header && child != footer) {
                    content = child;
                    break;
                }
            }
        }
        return content;
    }

    private void ensureHeader() {
        if (header == null) {
            // With no default creator set, the library falls back to a BezierRadarHeader and a
            // BallPulseFooter, not the MaterialHeader and ClassicsFooter used here.
            setRefreshHeader(new MaterialHeader(getContext()));
        }
    }

    private void ensureFooter() {
        if (footer == null) {
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        View content = content();
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        }
        int wrap = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int exactWidth = MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY);
        if (header != null) {
            header.measure(exactWidth, wrap);
        }
        if (footer != null) {
            footer.measure(exactWidth, wrap);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        View content = content();
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        if (header != null) {
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
        if (footer != null) {
            footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
        }
        applyOffset(offset);
    }

    private void applyOffset(int value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(value);
        }
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(a -> applyOffset((Integer) a.getAnimatedValue()));
        animator.start();
    }

    // ---- gestures ----

    private boolean canPull() {
        View content = content();
        return enableRefresh && !refreshing && !loading && content != null && !content.canScrollVertically(-1);
    }

    private boolean canPush() {
        View content = content();
        return enableLoadMore && loadMoreListener != null && !refreshing && !loading
                && content != null && !content.canScrollVertically(1);
    }

    private boolean startDragIfNeeded(float y) {
        float dy = y - downY;
        if (dy > touchSlop && canPull()) {
            ensureHeader();
            dragMode = DRAG_PULL;
        } else if (dy < -touchSlop && canPush()) {
            ensureFooter();
            dragMode = DRAG_PUSH;
        }
        return dragMode != DRAG_NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragMode = DRAG_NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragMode != DRAG_NONE || startDragIfNeeded(ev.getY());
            default:
                return dragMode != DRAG_NONE;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragMode = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == DRAG_NONE && !startDragIfNeeded(ev.getY())) {
                    return true;
                }
                float dy = ev.getY() - downY;
                if (dragMode == DRAG_PULL) {
                    // The content follows the finger at a flat half rate with no upper limit. The
                    // library damps the drag more strongly the further it goes and caps it at a
                    // multiple of the header or footer height.
                    applyOffset((int) Math.max(0, (dy - touchSlop) / 2));
                } else {
                    applyOffset((int) Math.min(0, (dy + touchSlop) / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    private void release() {
        int mode = dragMode;
        dragMode = DRAG_NONE;
        if (mode == DRAG_PULL && header != null && offset >= header.getMeasuredHeight()) {
            startRefresh();
        } else if (mode == DRAG_PUSH && footer != null && -offset >= footer.getMeasuredHeight()) {
            startLoadMore();
        } else if (!refreshing && !loading) {
            animateTo(0);
        }
    }

    private void startRefresh() {
        refreshing = true;
        animateTo(header.getMeasuredHeight());
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        loading = true;
        if (footer instanceof ClassicsFooter) {
            ((ClassicsFooter) footer).setLoading(true);
        }
        animateTo(-footer.getMeasuredHeight());
        loadMoreListener.onLoadMore(this);
    }

    // ---- auto load-more: the content reports scrolling into its end ----

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        // Auto load-more here starts only from nested scroll events, so content that never sends
        // them never loads by itself. The library also watches the content's scrolling on its own.
        autoLoadArmed = true;
        return (axes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    /**
     * Starts one load per scroll gesture when content that can scroll reaches its end.
     */
    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        if (enableAutoLoadMore && autoLoadArmed && (dyUnconsumed > 0 || dyConsumed > 0)
                && dragMode == DRAG_NONE && canPush() && content().canScrollVertically(-1)) {
            autoLoadArmed = false;
            ensureFooter();
            startLoadMore();
        }
    }
}
