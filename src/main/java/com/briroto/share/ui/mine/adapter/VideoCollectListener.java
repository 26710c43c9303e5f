/*
 * Handles a click on a row's collect control by posting a collect request for the captured video
 * and the session user, tagged with the adapter's tag.
 */
package com.briroto.share.ui.mine.adapter;

import android.view.View;

import com.briroto.share.App;
import com.briroto.share.model.VideoInfo;
import com.briroto.share.network.gsonbean.params.CollectionVideoParams;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.NetworkRequester;

class VideoCollectListener implements View.OnClickListener {
    
    final VideoAdapter adapter;
    final VideoInfo video;
   final VideoViewHolder holder;
    
   VideoCollectListener(VideoAdapter videoAdapter, VideoInfo videoInfo, VideoViewHolder videoViewHolder) {
        this.adapter = videoAdapter;
        this.video = videoInfo;
        this.holder = videoViewHolder;
    }

   @Override
   public void onClick(View view) {
        // The adapter's tag goes into the params, as it does for every request this adapter's rows
        // send.
        CollectionVideoParams params = new CollectionVideoParams(adapter.tag);
        params.userId = App.getInstance().getSession().getUserId();
        params.videoId = video.videoID;
        NetworkRequester<CommonResult> requester = new NetworkRequester<>();
        // This listener is passed to the callback so the reply can reach the adapter, video and
        // holder captured at bind time.
        requester.fetchPost(params, CommonResult.class, new VideoCollectCallback(this));
    }
}
