package com.ralrotra.soccer_android.Widget.CustomView;

/**
 * Supplies the group title text for a list position.
 */
public interface GroupListener {
    /**
     * 获取indexTitle
     * @param position 索引
     * @return 对应的title
     */
    String getDate(int position);
}
