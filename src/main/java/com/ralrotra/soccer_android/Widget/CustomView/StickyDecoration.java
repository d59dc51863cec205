/*
 * Declares an ItemDecoration subclass with no overrides, so it keeps the base class's empty
 * offsets and drawing.
 */
package com.ralrotra.soccer_android.Widget.CustomView;

import android.support.v7.widget.RecyclerView;

public class StickyDecoration extends RecyclerView.ItemDecoration {
}
