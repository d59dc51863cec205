/* Stand-in for IndexableRecyclerView's IndexableLayout (not served by Maven here): only the members this app calls. */
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An A-Z indexed list: a RecyclerView showing the adapter's entities grouped under letter title
 * rows (A to Z, then "#" for anything else), with a letter bar on the right edge; touching a
 * letter scrolls its title row to the top.
 */
public class IndexableLayout extends FrameLayout {
    private static final String OTHER = "#";
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_CONTENT = 2;

    private final RecyclerView recyclerView;
    private final IndexBar indexBar;
    private final RowAdapter rowAdapter = new RowAdapter();
    private IndexableAdapter<IndexableEntity> adapter;
    /** A String for a title row, an entity for a content row. */
    private final List<Object> rows = new ArrayList<>();
    private final List<String> letters = new ArrayList<>();
    private final List<Integer> letterRows = new ArrayList<>();

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Title rows scroll away with the list and none is pinned to the top, whereas
        // IndexableRecyclerView keeps the current letter's title stuck to the top by default.
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexBar = new IndexBar(context);
        int barWidth = (int) (24 * context.getResources().getDisplayMetrics().density);
        addView(indexBar, new LayoutParams(barWidth, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    @SuppressWarnings("unchecked")
    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        if (this.adapter != null) {
            this.adapter.setObserver(null);
        }
        this.adapter = (IndexableAdapter<IndexableEntity>) adapter;
        adapter.setObserver(this::rebuild);
        recyclerView.setAdapter(rowAdapter);
        rebuild();
    }

    private static String letterOf(IndexableEntity entity) {
        String field = entity.getFieldIndexBy();
        if (field == null || field.isEmpty()) {
            return OTHER;
        }
        // Only the first character is checked and nothing is converted to pinyin, so a field
        // starting with a Chinese character is filed under # here; IndexableRecyclerView files it
        // under the first letter of its pinyin.
        char c = Character.toUpperCase(field.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : OTHER;
    }

    private static String sortKey(IndexableEntity entity) {
        String field = entity.getFieldIndexBy();
        return field == null ? "" : field.toUpperCase();
    }

    private void rebuild() {
        rows.clear();
        letters.clear();
        letterRows.clear();
        if (adapter != null) {
            List<IndexableEntity> sorted = new ArrayList<>(adapter.getDatas());
            Collections.sort(sorted, (a, b) -> {
                String la = letterOf(a);
                String lb = letterOf(b);
                if (!la.equals(lb)) {
                    if (OTHER.equals(la)) {
                        return 1;
                    }
                    if (OTHER.equals(lb)) {
                        return -1;
                    }
                    return la.compareTo(lb);
                }
                return sortKey(a).compareTo(sortKey(b));
            });
            String current = null;
            for (IndexableEntity entity : sorted) {
                entity.setFieldPinyinIndexBy(sortKey(entity));
                String letter = letterOf(entity);
                if (!letter.equals(current)) {
                    current = letter;
                    letters.add(letter);
                    letterRows.add(rows.size());
                    rows.add(letter);
                }
                rows.add(entity);
            }
        }
        rowAdapter.notifyDataSetChanged();
        indexBar.invalidate();
    }

    private void scrollToLetter(int letterIndex) {
        int row = letterRows.get(letterIndex);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(row, 0);
        } else {
            recyclerView.scrollToPosition(row);
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position) instanceof String ? TYPE_TITLE : TYPE_CONTENT;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == TYPE_TITLE
                    ? adapter.onCreateTitleViewHolder(parent)
                    : adapter.onCreateContentViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            if (row instanceof String) {
                adapter.onBindTitleViewHolder(holder, (String) row);
            } else {
                adapter.onBindContentViewHolder(holder, (IndexableEntity) row);
            }
        }
    }

    /** The letters present, top to bottom; touching one scrolls to it. */
    private class IndexBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        IndexBar(Context context) {
            super(context);
            paint.setColor(Color.parseColor("#666666"));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        }

        private float slotHeight() {
            return paint.getTextSize() * 1.5f;
        }

        private float top() {
            return (getHeight() - slotHeight() * letters.size()) / 2f;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float slot = slotHeight();
            float top = top();
            for (int i = 0; i < letters.size(); i++) {
                float baseline = top + slot * i + (slot - paint.ascent() - paint.descent()) / 2f;
                canvas.drawText(letters.get(i), getWidth() / 2f, baseline, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (letters.isEmpty()) {
                return false;
            }
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                int index = (int) ((event.getY() - top()) / slotHeight());
                index = Math.max(0, Math.min(letters.size() - 1, index));
                scrollToLetter(index);
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
    }
}
