/* Stand-in for SuperSwipeRefreshLayout's SuperSwipeRefreshLayout (not served by Maven here): only the members this app calls. */
package com.github.nuptboyzhb.lib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull-to-refresh around one content view (its first child from XML). Pulling down while the
 * content is at its top moves it down and reveals the header view above it; released past the
 * header's height (64dp without a header) it enters the refreshing state, keeps the header shown
 * and calls {@link OnPullRefreshListener#onRefresh()}. {@link #setRefreshing(boolean)} with false
 * hides it again. Pushing up while the content is at its end and releasing past the same distance
 * calls {@link OnPushLoadMoreListener#onLoadMore()}.
 */
public class SuperSwipeRefreshLayout extends ViewGroup {
    private static final int DRAG_NONE = 0;
    private static final int DRAG_PULL = 1;
    private static final int DRAG_PUSH = -1;

    private View header;
    private View content;
    private OnPullRefreshListener pullListener;
    private OnPushLoadMoreListener pushListener;

    private boolean refreshing;
    /** How far the content is moved: down (> 0) by a pull, up (< 0) by a push. */
    private int offset;
    private int dragMode = DRAG_NONE;
    private boolean pastThreshold;
    private float downY;
    private final int touchSlop;
    private final int defaultThreshold;
    private ValueAnimator animator;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultThreshold = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    /** The view shown above the content while it is pulled down and while refreshing. */
    public void setHeaderView(View header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        if (header != null) {
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        pullListener = listener;
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        pushListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * true shows the header as refreshing (without calling the listener); false ends a refresh
     * and hides the header.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        animateTo(refreshing ? threshold() : 0);
    }

    private int threshold() {
        return header != null && header.getMeasuredHeight() > 0 ? header.getMeasuredHeight() : defaultThreshold;
    }

    // ---- children and layout ----

    private View content() {
        if (content == null || content.getParent() != this) {
            content = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != header) {
                    content = child;
                    break;
                }
            }
        }
        return content;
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
        if (header != null) {
            header.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View content = content();
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        if (header != null) {
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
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

    private boolean startDragIfNeeded(float y) {
        View content = content();
        if (!isEnabled() || refreshing || content == null) {
            return false;
        }
        float dy = y - downY;
        if (dy > touchSlop && !content.canScrollVertically(-1)) {
            dragMode = DRAG_PULL;
        } else if (dy < -touchSlop && pushListener != null && !content.canScrollVertically(1)) {
            dragMode = DRAG_PUSH;
        }
        pastThreshold = false;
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
                    applyOffset((int) Math.max(0, (dy - touchSlop) / 2));
                    if (pullListener != null) {
                        pullListener.onPullDistance(offset);
                    }
                } else {
                    applyOffset((int) Math.min(0, (dy + touchSlop) / 2));
                    if (pushListener != null) {
                        pushListener.onPushDistance(-offset);
                    }
                }
                boolean past = Math.abs(offset) >= threshold();
                if (past != pastThreshold) {
                    pastThreshold = past;
                    if (dragMode == DRAG_PULL && pullListener != null) {
                        pullListener.onPullEnable(past);
                    } else if (dragMode == DRAG_PUSH && pushListener != null) {
                        pushListener.onPushEnable(past);
                    }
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
        boolean past = Math.abs(offset) >= threshold();
        if (mode == DRAG_PULL && past) {
            refreshing = true;
            animateTo(threshold());
            if (pullListener != null) {
                pullListener.onRefresh();
            }
        } else {
            if (!refreshing) {
                animateTo(0);
            }
            if (mode == DRAG_PUSH && past && pushListener != null) {
                pushListener.onLoadMore();
            }
        }
    }

    public interface OnPullRefreshListener {
        void onRefresh();

        /** How far the content has been pulled down, in pixels. */
        void onPullDistance(int distance);

        /** Whether releasing now would refresh. */
        void onPullEnable(boolean enable);
    }

    public interface OnPushLoadMoreListener {
        void onLoadMore();

        /** How far the content has been pushed up, in pixels. */
        void onPushDistance(int distance);

        /** Whether releasing now would load more. */
        void onPushEnable(boolean enable);
    }
}
