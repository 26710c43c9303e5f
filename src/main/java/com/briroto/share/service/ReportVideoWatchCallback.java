/*
 * Each instance serves one start of ReportVideoWatchService and keeps that start's id; whichever
 * way the request ends, it logs the outcome and calls stopSelf with that id.
 */
package com.briroto.share.service;

import com.briroto.share.AppConfig;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.Logger;

/**
 * Logs the reply to one watch report and stops the service if no later report is pending.
 */
class ReportVideoWatchCallback implements ResponseCallback<CommonResult> {

    final ReportVideoWatchService service;
    final int startId;

    ReportVideoWatchCallback(ReportVideoWatchService service, int startId) {
        this.service = service;
        this.startId = startId;
    }

    @Override
    public void onSuccess(CommonResult result) {
        Logger.info(ReportVideoWatchService.TAG, "----->report ok: "
                + (result != null && AppConfig.isResultOk(result)));
        // stopSelf(startId) stops the service only if startId is its latest start, so a report
        // started later keeps it running.
        service.stopSelf(startId);
    }

    @Override
    public void onError(int errorCode) {
        Logger.info(ReportVideoWatchService.TAG, "----->report error: " + errorCode);
        service.stopSelf(startId);
    }
}
