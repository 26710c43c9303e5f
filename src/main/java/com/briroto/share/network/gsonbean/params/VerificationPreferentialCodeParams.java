/*
 * Submits a discount code together with the user id, written as user_id and discount_code.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.briroto.share.network.request.PostRequest;

/**
 * 提交优惠码验证。
 */
public class VerificationPreferentialCodeParams extends PostRequest {

    /**
     * Like UpdatePaymentStatusParams, passes a urlPrefix, the fixed getDiscountCodeStatus action
     * and true to PostRequest's three-argument constructor.
     */
    public VerificationPreferentialCodeParams(String urlPrefix) {
        super(urlPrefix, "getDiscountCodeStatus", true);
    }

    /**
     * 用户id
     */
    @Expose
    @SerializedName("user_id")
    public int userId;

    /**
     * 优惠码
     */
    @Expose
    @SerializedName("discount_code")
    public String discountCode;
}
