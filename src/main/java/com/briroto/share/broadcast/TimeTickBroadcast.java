/*
 * On each ACTION_TIME_TICK, records whether the app is in the foreground, and every fifth tick
 * reports the foreground time to the server. The counters are static, so they persist across
 * receiver instances. A report turns the foreground tick count into seconds, resets it and posts
 * it with the user id and device model through NetworkRequester; HeartRateCallback only logs the
 * reply. Nothing is sent for a cycle with no foreground tick.
 */
package com.briroto.share.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.briroto.share.App;
import com.briroto.share.network.gsonbean.params.HeartRateParams;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.utils.AppUtils;
import com.briroto.share.utils.DeviceInfo;
import com.briroto.share.utils.Logger;

/**
 * 定时心跳包：
 * 定时发送消息给服务器，进行统计
 * 每次收到TIME_TICK时记录应用是否在前台，按间隔上报前台使用时长
 */
public class TimeTickBroadcast extends BroadcastReceiver {

	static final String TAG = TimeTickBroadcast.class.getSimpleName();
	/**
	 * Tick position within the cycle, running from 1 to heartRateCount.
	 */
	private static int mCount = 0;

	private static int foregroundCnt = 0;
	private static int lastFrontSecond = 0;
	/**
	 * Seconds credited per foreground tick; ACTION_TIME_TICK is sent once a minute.
	 */
	private static int heartRateInterval = 1*60;
	private static int heartRateCount = 5;

	private void startCheck() {
		Logger.info(TAG, "----->startCheck");
		mCount ++;
		// Wraps 6 back to 1, so a report happens when mCount reaches 5 and a new cycle begins on
		// the next tick.
		if (mCount > heartRateCount) {
			mCount = 1;
		}
		Logger.info(TAG, "----->mCount: " + mCount);
		if (AppUtils.isAppForeground(App.getAppContext())) {
			foregroundCnt ++;
			Logger.info(TAG, "----->in front, cnt: " +foregroundCnt);
		}
		if (mCount % heartRateCount == 0) {
			Logger.info(TAG, "----->mLastFrontCnt: " + foregroundCnt);
			// Example: foreground on 3 of the 5 ticks gives 60 * 3 = 180 seconds.
			lastFrontSecond = heartRateInterval * foregroundCnt;
			// Reset every cycle whether or not a request is sent, so counts never carry into the
			// next report.
			foregroundCnt = 0;

			if (lastFrontSecond != 0) {
				Logger.info(TAG, "----->sendRequest mLastFrontSecond: " + lastFrontSecond);
				sendRequest();
			}
		}
	}

	private void sendRequest(){
		HeartRateParams params = new HeartRateParams(TAG);
		// Read at send time, so the report goes to whichever session is current then.
		params.user_id = App.getInstance().getSession().getUserId();

		params.mobile = DeviceInfo.getDeviceModel();

		params.use_duration = lastFrontSecond;
		NetworkRequester<CommonResult> networkRequester = new NetworkRequester<>();
		networkRequester.fetchPost(params, CommonResult.class, new HeartRateCallback(this));
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		Logger.info(TAG, "----->onReceive action: " + action);
		// Other actions are ignored; the comparison ignores case.
		if (Intent.ACTION_TIME_TICK.equalsIgnoreCase(action)) {
			startCheck();
		}
	}
}
