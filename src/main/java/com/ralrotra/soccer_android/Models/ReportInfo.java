/*
 * Request body that is only ever built through setters and written to JSON by Gson under the
 * snake_case keys. The type parameter lets one class carry either content shape.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Report of a chat message. report_type 1 is a text message (content is a ReportText), 2 an
 * image (content is a ReportImage).
 */
public class ReportInfo<T> {

    @SerializedName("category")
    private int category;

    @SerializedName("uid")
    private int uid;

    @SerializedName("report_type")
    private int reportType;

    /**
     * Written under the key "content", whatever T is.
     */
    @SerializedName("content")
    private T t;

    public void setCategory(int category) {
        this.category = category;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setT(T t) {
        this.t = t;
    }
}
