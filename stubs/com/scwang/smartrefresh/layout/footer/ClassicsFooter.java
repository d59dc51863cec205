/* Stand-in for SmartRefreshLayout's ClassicsFooter (not served by Maven here): only the members this app calls. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A text footer for {@link com.scwang.smartrefresh.layout.SmartRefreshLayout}: it reads
 * "上拉加载更多" while pulled and "正在加载…" while loading.
 */
public class ClassicsFooter extends TextView {
    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#666666"));
        setTextSize(14);
        setLoading(false);
    }

    /** Called by the layout when loading starts and ends. */
    public void setLoading(boolean loading) {
        // There are only two texts here, while the library's ClassicsFooter also shows a release
        // prompt past the trigger, a finished text, and arrow and spinner icons.
        setText(loading ? "正在加载…" : "上拉加载更多");
    }
}
