/*
 * Click callback that reports only the position of the clicked item, as an int.
 */
package com.ralrotra.soccer_android.Utils;

public interface OntranslateClickListener {

    /**
     * Called when the item at the given position is clicked.
     *
     * @param position The position of the clicked item;
     */
    void onClick(int position);

}
