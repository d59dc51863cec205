/*
 * Filled from JSON. It has no status field of its own, so only the null fields signal a failed
 * upload.
 */
package com.ralrotra.soccer_android.Models;

/**
 * Answer of the image host to an upload (not enveloped): hash and key of the stored file, both
 * null when the upload did not go through.
 */
public class QiniuPost {
    private String hash;
    private String key;

    public String getHash() {
        return hash;
    }

    public String getKey() {
        return key;
    }
}
