/* Stand-in for StickyDecoration's PowerGroupListener (not served by Maven here): only the members this app calls. */
package com.gavin.com.library.listener;

import android.view.View;

/**
 * Tells a {@link com.gavin.com.library.PowerfulStickyDecoration} which group each adapter position
 * belongs to and what its header looks like.
 */
public interface PowerGroupListener {
    /** Group of the row at position; null for a row that belongs to no group. */
    String getGroupName(int position);

    /** Header view of the group that starts at position; null draws nothing. */
    View getGroupView(int position);
}
