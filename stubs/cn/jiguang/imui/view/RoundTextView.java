/* Stand-in for Aurora IMUI's RoundTextView (not served by Maven here): only the members this app calls. */
package cn.jiguang.imui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The date / notice label of a message row. Its look (rounded background) comes from the layout.
 */
public class RoundTextView extends TextView {
    public RoundTextView(Context context) {
        super(context);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
