/* Stand-in for QPopuWindow's QPopuWindow (not served by Maven here): only the members this app calls. */
package cn.andy.qpopuwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A dark, rounded popup holding a row of text items, shown centred above a screen point (below it
 * if there is no room above). Picking an item dismisses the popup and reports the item's index.
 *
 * <pre>
 * QPopuWindow.getInstance(context).getBuilder()
 *         .bindView(view, position)
 *         .setPopupItemList(items)
 *         .setPointers(rawX, rawY)
 *         .setOnPopuListItemClickListener(listener)
 *         .show();
 * </pre>
 */
public class QPopuWindow extends PopupWindow {
    private final Context context;

    private QPopuWindow(Context context) {
        super(context);
        this.context = context;
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(null);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** A new popup for this context. */
    public static QPopuWindow getInstance(Context context) {
        return new QPopuWindow(context);
    }

    public Builder getBuilder() {
        return new Builder(this);
    }

    public interface OnPopuListItemClickListener {
        /**
         * @param anchorView         the view given to bindView
         * @param anchorViewPosition the position given to bindView
         * @param position           index of the picked item in the item list
         */
        void onPopuListItemClick(View anchorView, int anchorViewPosition, int position);
    }

    public static class Builder {
        private final QPopuWindow popup;
        private View anchorView;
        private int anchorPosition;
        private String[] items = new String[0];
        private boolean dividerVisible = true;
        private int x;
        private int y;
        private OnPopuListItemClickListener listener;

        Builder(QPopuWindow popup) {
            this.popup = popup;
        }

        /** The view the popup belongs to, and its position; both are passed back on a pick. */
        public Builder bindView(View view, int position) {
            anchorView = view;
            anchorPosition = position;
            return this;
        }

        public Builder setPopupItemList(String[] items) {
            this.items = items == null ? new String[0] : items;
            return this;
        }

        public Builder setPopupItemList(String first, String... rest) {
            String[] all = new String[rest.length + 1];
            all[0] = first;
            System.arraycopy(rest, 0, all, 1, rest.length);
            return setPopupItemList(all);
        }

        /** Whether thin lines separate the items (default true). */
        public Builder setDividerVisibility(boolean visible) {
            dividerVisible = visible;
            return this;
        }

        /** The screen point the popup points at, e.g. the raw touch coordinates. */
        public Builder setPointers(int rawX, int rawY) {
            x = rawX;
            y = rawY;
            return this;
        }

        public Builder setOnPopuListItemClickListener(OnPopuListItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public QPopuWindow show() {
            Context context = popup.context;
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#E6333333"));
            background.setCornerRadius(6 * density);
            row.setBackground(background);
            int padH = (int) (14 * density);
            int padV = (int) (10 * density);
            for (int i = 0; i < items.length; i++) {
                if (i > 0 && dividerVisible) {
                    View divider = new View(context);
                    divider.setBackgroundColor(Color.parseColor("#66FFFFFF"));
                    row.addView(divider, new LinearLayout.LayoutParams(
                            Math.max(1, (int) density), ViewGroup.LayoutParams.MATCH_PARENT));
                }
                TextView item = new TextView(context);
                item.setText(items[i]);
                item.setTextColor(Color.WHITE);
                item.setTextSize(14);
                item.setGravity(Gravity.CENTER);
                item.setPadding(padH, padV, padH, padV);
                final int index = i;
                item.setOnClickListener(v -> {
                    popup.dismiss();
                    if (listener != null) {
                        listener.onPopuListItemClick(anchorView, anchorPosition, index);
                    }
                });
                row.addView(item);
            }
            popup.setContentView(row);

            row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int width = row.getMeasuredWidth();
            int height = row.getMeasuredHeight();
            int gap = (int) (8 * density);
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            int left = Math.max(0, Math.min(x - width / 2, screenWidth - width));
            int top = y - height - gap;
            if (top < 0) {
                top = y + gap;
            }
            View parent = anchorView != null ? anchorView.getRootView() : null;
            if (parent != null) {
                popup.showAtLocation(parent, Gravity.NO_GRAVITY, left, top);
            }
            return popup;
        }
    }
}
