/* Stand-in for StickyDecoration's PowerfulStickyDecoration (not served by Maven here): only the members this app calls. */
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.gavin.com.library.listener.PowerGroupListener;

/**
 * Group headers for a vertical list. The first row of each group (a row whose group name differs
 * from the row before it) gets a header-sized gap above it, where the group's header view is drawn.
 * The header of the group at the top of the screen sticks there until the next group's header
 * pushes it up.
 */
public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {
    private final PowerGroupListener listener;
    private final int groupHeight;
    /** Header views by the position of the group's first row, laid out at the list's width. */
    private final SparseArray<View> headers = new SparseArray<>();

    private PowerfulStickyDecoration(PowerGroupListener listener, int groupHeight) {
        this.listener = listener;
        this.groupHeight = groupHeight;
    }

    private String groupOf(int position) {
        return position < 0 ? null : listener.getGroupName(position);
    }

    private boolean isFirstInGroup(int position) {
        String name = groupOf(position);
        if (name == null) {
            return false;
        }
        return position == 0 || !name.equals(groupOf(position - 1));
    }

    /** Position of the first row of the group that position belongs to. */
    private int groupStart(int position) {
        String name = groupOf(position);
        int start = position;
        while (start > 0 && name.equals(groupOf(start - 1))) {
            start--;
        }
        return start;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstInGroup(position)) {
            outRect.top = groupHeight;
        } else {
            outRect.top = 0;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        boolean stickyDrawn = false;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            String name = groupOf(position);
            if (name == null) {
                continue;
            }
            if (!stickyDrawn) {
                // The top visible group's header sticks to the top, unless the next group's first
                // row is close enough to push it up.
                stickyDrawn = true;
                int top = Math.max(parent.getPaddingTop(), child.getTop() - groupHeight);
                if (!isFirstInGroup(position)) {
                    top = parent.getPaddingTop();
                }
                int nextPosition = position + 1;
                if (i + 1 < childCount) {
                    View next = parent.getChildAt(i + 1);
                    nextPosition = parent.getChildAdapterPosition(next);
                    if (nextPosition != RecyclerView.NO_POSITION && isFirstInGroup(nextPosition)) {
                        top = Math.min(top, next.getTop() - 2 * groupHeight);
                    }
                }
                drawHeader(c, isFirstInGroup(position) ? position : groupStart(position), left, right, top);
            } else if (isFirstInGroup(position)) {
                drawHeader(c, position, left, right, child.getTop() - groupHeight);
            }
        }
    }

    private void drawHeader(Canvas c, int groupPosition, int left, int right, int top) {
        View header = headers.get(groupPosition);
        int width = right - left;
        if (header == null || header.getWidth() != width) {
            header = listener.getGroupView(groupPosition);
            if (header == null) {
                return;
            }
            header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
            header.layout(0, 0, width, groupHeight);
            headers.put(groupPosition, header);
        }
        int save = c.save();
        c.translate(left, top);
        c.clipRect(0, 0, width, groupHeight);
        header.draw(c);
        c.restoreToCount(save);
    }

    public static class Builder {
        private final PowerGroupListener listener;
        private int groupHeight;

        private Builder(PowerGroupListener listener) {
            this.listener = listener;
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        /** Header height in pixels. */
        public Builder setGroupHeight(int groupHeight) {
            this.groupHeight = groupHeight;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return new PowerfulStickyDecoration(listener, groupHeight);
        }
    }
}
