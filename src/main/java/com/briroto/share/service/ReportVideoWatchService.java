/*
 * Each start builds watch parameters from the intent and the session, posts them, and passes a
 * callback tied to that start id, which stops the service when the reply or error comes.
 */
package com.briroto.share.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.briroto.share.App;
import com.briroto.share.network.gsonbean.params.VideoWatchParams;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.utils.Logger;

/**
 * Sends one watch log (videoWatchLog) per start: the extras video_id and watch_duration (seconds)
 * with the signed-in user's id. Stops once the last started report has its reply.
 */
public class ReportVideoWatchService extends Service {

    static final String TAG = ReportVideoWatchService.class.getSimpleName();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With no intent there is nothing to report, so this start is closed at once.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        VideoWatchParams params = new VideoWatchParams(TAG);
        params.user_id = App.getInstance().getSession().getUserId();
        params.video_id = intent.getIntExtra("video_id", 0);
        // Both extras fall back to 0 when the caller left them out, so a report with video 0 or 0
        // seconds is still sent.
        params.watch_duration = intent.getIntExtra("watch_duration", 0);
        Logger.info(TAG, "----->report video " + params.video_id + ", duration " + params.watch_duration);

        new NetworkRequester<CommonResult>().fetchPost(params, CommonResult.class,
                new ReportVideoWatchCallback(this, startId));
        // Not sticky: after the process is killed the system does not recreate the service without
        // a new start.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
