/*
 * Written under the field name "sex", since no annotation renames it.
 */
package com.ralrotra.soccer_android.Models;

/**
 * Profile update carrying the sex: 1 male, 2 female.
 */
public class SexPost {
    private int sex;

    public void setSex(int sex) {
        this.sex = sex;
    }
}
