/*
 * Gathers a report submission of user id, report type and report content under snake_case JSON
 * keys, while the caller chooses the action name passed to PostRequest.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.briroto.share.network.request.PostRequest;

/**
 * 举报提交参数
 */
public class ReportParams extends PostRequest {

    @Expose
    @SerializedName("user_id")
    public int mUserId;

    @Expose
    @SerializedName("report_type")
    public String mReportType;

    @Expose
    @SerializedName("report_content")
    public String mReportContent;

    public ReportParams(String tag, String action) {
        super(tag, action);
    }
}
