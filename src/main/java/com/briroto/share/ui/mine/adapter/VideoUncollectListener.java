/*
 * Handles a click on a row's uncollect control by posting an uncollect request for the captured
 * video and the session user, tagged with the adapter's tag.
 */
package com.briroto.share.ui.mine.adapter;

import android.view.View;

import com.briroto.share.App;
import com.briroto.share.model.VideoInfo;
import com.briroto.share.network.gsonbean.params.UnCollectionVideoParams;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.NetworkRequester;

class VideoUncollectListener implements View.OnClickListener {
    
    final VideoAdapter adapter;
    final VideoInfo video;
    final VideoViewHolder holder;

    VideoUncollectListener(VideoAdapter videoAdapter, VideoInfo videoInfo, VideoViewHolder videoViewHolder) {
        this.adapter = videoAdapter;
        this.video = videoInfo;
        this.holder = videoViewHolder;
    }

    @Override
    public void onClick(View view) {
        // The request carries the adapter's tag, like the collect request.
        UnCollectionVideoParams params = new UnCollectionVideoParams(adapter.tag);
        params.userId = App.getInstance().getSession().getUserId();
        params.videoId = video.videoID;
        NetworkRequester<CommonResult> requester = new NetworkRequester<>();
        // The callback gets this listener so it can reach the adapter's context, the holder and
        // the video ID when the reply arrives.
        requester.fetchPost(params, CommonResult.class, new VideoUncollectCallback(this));
    }
}
