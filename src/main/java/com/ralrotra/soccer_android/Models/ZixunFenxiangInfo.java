/*
 * Groups photo, decription, title and url strings, all assigned together by the only constructor.
 */
package com.ralrotra.soccer_android.Models;

public class ZixunFenxiangInfo {
    private String photo;
    private String decription;
    private String title;
    private String url;
    /**
     * Arguments are stored as given, nulls included.
     */
    public ZixunFenxiangInfo(String photo, String decription, String title,String url){

        this.photo=photo;
        this.decription = decription;
        this.title=title;
        this.url=url;
    }

}
