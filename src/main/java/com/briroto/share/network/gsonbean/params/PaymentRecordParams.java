/*
 * Pages getPaymentRecord results for one user with offset and limit, passing the same extra true
 * flag as CreatePaymentInfoParams.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.briroto.share.network.request.PostRequest;

public class PaymentRecordParams extends PostRequest {

    @Expose
    @SerializedName("user_id")
    public int userId;

    @Expose
    public int offset;

    @Expose
    public int limit;

    public PaymentRecordParams(String url) {
        super(url, "getPaymentRecord", true);
    }
}
