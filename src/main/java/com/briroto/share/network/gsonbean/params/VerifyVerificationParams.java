/*
 * Submits a received code with its type and phone number. All three are private fields that Gson
 * writes under their own names through @Expose, and callers set them only through the setters.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.briroto.share.network.request.PostRequest;

/**
 * 提交验证码请求参数
 */
public class VerifyVerificationParams extends PostRequest {

    /**
     * The action name is supplied by the caller rather than fixed in this class.
     */
    public VerifyVerificationParams(String tag, String action) {
        super(tag, action);
    }

    /**
     * 验证码
     */
    @Expose
    private String vcode;

    /**
     * 请求类型
     */
    @Expose
    private String vcode_type;

    /**
     * 手机号
     */
    @Expose
    private String phone_num;

    public String getPhone_num() {
        return phone_num;
    }

    public String getVcode() {
        return vcode;
    }

    public String getVcode_type() {
        return vcode_type;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public void setVcode_type(String vcode_type) {
        this.vcode_type = vcode_type;
    }
}
