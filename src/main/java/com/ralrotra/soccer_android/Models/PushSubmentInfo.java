/*
 * Wraps one SubsBeanIn in the field comment; it is not a RealmObject, so Realm does not store it.
 */
package com.ralrotra.soccer_android.Models;

/**
 * 提交解析完成的 简单包裹
 */

public class PushSubmentInfo {
    private SubsBeanIn comment;

    public SubsBeanIn getComment() {
        return comment;
    }

    public void setComment(SubsBeanIn comment) {
        this.comment = comment;
    }
}
