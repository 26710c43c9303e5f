/*
 * Builds the teacher list request under the fixed getTeachersMain action. Its fields are private
 * and reached only through the getters and setters. Gson reads them directly, so under its default
 * naming the JSON keys are user_id, limit, offset and grade_filter.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.briroto.share.network.request.PostRequest;

/**
 * 导师列表界面请求参数
 * 用于获取接口--> getTeachersMain
 */
public class TeacherListParams extends PostRequest {

    public TeacherListParams(String tag) {
        super(tag, "getTeachersMain");
    }


    /**
     * 请求用户Id
     */
    @Expose
    private int user_id;

    /**
     * 请求数量
     */
    @Expose
    private int limit;

    /**
     * 请求的偏移量	用于分页
     */
    @Expose
    private int offset;

    /**
     * 筛选导师的年级条件
     */
    @Expose
    private String grade_filter;


    public String getGrade_filter() {
        return grade_filter;
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public int getUser_id() {
        return user_id;
    }

    /**
     * A null filter is left out of the JSON under Gson's default settings, so leaving it unset
     * sends no grade_filter key at all.
     */
    public void setGrade_filter(String grade_filter) {
        this.grade_filter = grade_filter;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
