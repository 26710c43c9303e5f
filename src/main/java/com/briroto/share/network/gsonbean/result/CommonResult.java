package com.briroto.share.network.gsonbean.result;

/**
 * Reply every action shares: status is "ok" on success, error_code one of the ErrorMessages codes.
 */
public class CommonResult {

    public String status;

    public int error_code;
}
