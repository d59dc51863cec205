/*
 * Callback for a row click, given the clicked view and its position.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.view.View;

public  interface OnRecyclerviewitemClickListener {
    void click(View v,int postion);
}
