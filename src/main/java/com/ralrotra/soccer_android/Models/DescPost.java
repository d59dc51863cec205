/*
 * Write-only body; setDesc fills desc, which Gson serializes under that name.
 */
package com.ralrotra.soccer_android.Models;

/**
 * Profile update carrying the new self-description.
 */
public class DescPost {
    private String desc;

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
