/*
 * Test helpers that read what a screen shows. row measures and lays out a RecyclerView by hand at
 * a fixed size so that the holder for a position exists, even if the list was never laid out.
 * texts, rows and withText walk view trees depth-first, parent before children. rows builds on row
 * and texts, joining the texts of each row with "|".
 */
package com.ralrotra.soccer_android;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Reading what a screen shows: list rows and the texts under a view. */
public final class Views {

    private Views() {
    }

    /** Lays the list out at phone size (also when its page is hidden) and returns the row view. */
    public static View row(RecyclerView list, int position) {
        // 6000 px tall, so many rows get bound at once; a position below that height has no
        // holder, and row throws.
        return row(list, position, 6000);
    }

    /** As row(list, position), with the list laid out this many pixels high. */
    public static View row(RecyclerView list, int position, int height) {
        // Both specs are EXACTLY, so the list takes 1080 by height pixels whatever its parent
        // allows, and layout binds holders for every row that fits.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A null holder means the position is past the item count or below the laid-out height;
        // the message gives the count so the two cases can be told apart.
        if (holder == null) {
            throw new AssertionError("no row " + position + " in a list of " + list.getAdapter().getItemCount());
        }
        return holder.itemView;
    }

    /** The texts of the data rows (the footer row left out), each row's texts joined by "|". */
    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Stops one short of the item count, so the last item is always taken as the footer: with
        // 5 items it reads rows 0 to 3, and with 0 or 1 items it returns an empty list. Each row
        // call lays the list out again.
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) {
            rows.add(String.join("|", texts(row(list, i))));
        }
        return rows;
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Empty TextViews are skipped, so a joined row never holds an empty field between two "|".
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The first view under root showing exactly this text. */
    public static View withText(View root, String text) {
        // Matches the characters shown, whatever the CharSequence type; it returns the first match
        // in depth-first child order, or null when no view matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
