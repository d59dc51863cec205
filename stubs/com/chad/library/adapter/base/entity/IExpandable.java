/* Stand-in for BaseRecyclerViewAdapterHelper's IExpandable (not served by Maven here): only the members this app calls. */
package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * A row that owns sub rows. The adapter's expand/collapse/expandAll insert or remove the sub rows
 * right after it in the adapter's data.
 */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();
}
