/*
 * Asks for a verification code for a phone number, with a caller-given action. vcode_type and
 * phone_num are private, but @Expose still lets Gson write them under their field names, and
 * callers fill them through the setters.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.briroto.share.network.request.PostRequest;

/**
 * 发送验证码请求参数
 */
public class SendVerificationCodeParams extends PostRequest {

    public SendVerificationCodeParams(String tag, String action) {
        super(tag, action);
    }

    /**
     * 验证码类型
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

    public String getVcode_type() {
        return vcode_type;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public void setVcode_type(String vcode_type) {
        this.vcode_type = vcode_type;
    }
}
