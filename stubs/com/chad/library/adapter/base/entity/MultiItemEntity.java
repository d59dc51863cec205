/* Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (not served by Maven here): only the members this app calls. */
package com.chad.library.adapter.base.entity;

/**
 * A row of a {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter}: its item type picks
 * the layout registered with addItemType.
 */
public interface MultiItemEntity {
    int getItemType();
}
