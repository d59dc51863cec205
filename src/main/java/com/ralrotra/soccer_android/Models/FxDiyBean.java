/*
 * Read-only row filled from JSON. itemType comes from the data, so each row picks its own layout.
 * Only t2 and t4 to t10 exist, so positions 1 and 3 are never read here.
 */
package com.ralrotra.soccer_android.Models;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the home data-analysis card: item type 1 is a comparison row, 2 a bottom row with
 * left and right values. t1..t10 are the texts of the row, by position.
 */
public class FxDiyBean implements MultiItemEntity {

    private int itemType;
    private String t2;
    private String t4;
    private String t5;
    private String t6;
    private String t7;
    private String t8;
    private String t9;
    private String t10;

    @Override
    public int getItemType() {
        // Returns the parsed value; a row without itemType reads 0, which is neither of the
        // described types.
        return itemType;
    }

    public String getT2() {
        return t2;
    }

    public String getT4() {
        return t4;
    }

    public String getT5() {
        return t5;
    }

    public String getT6() {
        return t6;
    }

    public String getT7() {
        return t7;
    }

    public String getT8() {
        return t8;
    }

    public String getT9() {
        return t9;
    }

    public String getT10() {
        return t10;
    }
}
