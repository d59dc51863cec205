/*
 * Gson matches each field by its Java name, because none has a SerializedName, so renaming a field
 * changes which JSON key fills it.
 */
package com.ralrotra.soccer_android.Models;

/**
 * A news item shared into a chat (same JSON as ZixunFenxiangInfo): picture, description, title
 * and a URL that ends with "id=<news id>".
 */
public class NewsInfo {

    private String photo;
    private String decription;
    private String title;
    private String url;

    public String getPhoto() {
        return photo;
    }

    public String getDecription() {
        return decription;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
