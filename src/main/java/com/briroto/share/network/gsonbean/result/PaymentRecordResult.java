package com.briroto.share.network.gsonbean.result;

import com.briroto.share.model.BillInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to getPaymentRecord: a page of the user's bills.
 */
public class PaymentRecordResult {
    @SerializedName("status")
    public String status;
    @SerializedName("error_code")
    public int error_code;
    /**
     * Null when the reply has no data key. It may also be empty.
     */
    @SerializedName("data")
    public List<BillInfo> data;
}
