/*
 * Receives the result of the heartbeat POST sent by TimeTickBroadcast and only logs it: a success
 * line when status equals "ok", ignoring case, and an error line with the code on failure.
 */
package com.briroto.share.broadcast;

import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.Logger;

class HeartRateCallback implements ResponseCallback<CommonResult> {
    final TimeTickBroadcast broadcast;

    HeartRateCallback(TimeTickBroadcast broadcast) {
        this.broadcast = broadcast;
    }

    @Override
    public void onSuccess(CommonResult commonResult) {
        // A null result, or any status other than "ok", logs nothing.
        if (commonResult != null) {
            if ("ok".equalsIgnoreCase(commonResult.status)) {
                Logger.info(TimeTickBroadcast.TAG, "----->report HeartRate ok");
            }

        }
    }

    @Override
    public void onError(int errorCode) {
        // Failures are not retried; the next report comes with the next five-tick cycle.
        Logger.error(TimeTickBroadcast.TAG, "----->onError: " + errorCode);
    }
}
