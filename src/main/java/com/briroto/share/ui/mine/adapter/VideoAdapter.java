/*
 * Shows collected videos in a RecyclerView. fillHolder resets the optional views, then picks the
 * collect or uncollect control from AppConfig.videoCollectStates and fills the thumbnail, title,
 * teacher, watch count, duration and up to three labels. It then attaches listeners. Their clicks
 * post collect or uncollect requests, and the callbacks swap the controls and update the shared
 * map.
 */
package com.briroto.share.ui.mine.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briroto.share.AppConfig;
import com.briroto.share.R;
import com.briroto.share.model.VideoInfo;
import com.briroto.share.utils.AppUtils;

import java.util.List;

/**
 * Lists collected videos with collect and uncollect toggles; collected state lives in the shared
 * AppConfig.videoCollectStates map, keyed by video ID.
 */
public class VideoAdapter extends RecyclerView.Adapter {

    private List<VideoInfo> videos;
    Context context;
    String tag;
    /**
     * Scratch value for the row being bound, rewritten on each fillHolder call.
     */
    private int collectionState;

    public VideoAdapter(Context context , List videos, String tag){
        this.context = context;
        this.videos = videos;
        this.tag = tag;
    }

    private void fillHolder(VideoViewHolder holder, int position){
        // The labels are hidden first so a recycled row does not keep labels from the video it
        // showed before; only the labels present are shown again below.
        holder.firstLabelText.setVisibility(View.GONE);
        holder.secondLabelText.setVisibility(View.GONE);
        holder.thirdLabelText.setVisibility(View.GONE);
        holder.collectContainer.setVisibility(View.GONE);

        VideoInfo videoInfo = videos.get(position);

        // 1 means collected; videos not cached yet count as collected
        if (AppConfig.videoCollectStates.get(videoInfo.videoID) != null) {
            collectionState = AppConfig.videoCollectStates.get(videoInfo.videoID);
        } else {
            collectionState = 1;
        }
        // Exactly one of the uncollect and collect controls is visible.
        if (collectionState == 1) {
            holder.uncollectContainer.setVisibility(View.VISIBLE);
            holder.collectContainer.setVisibility(View.GONE);
        } else {
            holder.uncollectContainer.setVisibility(View.GONE);
            holder.collectContainer.setVisibility(View.VISIBLE);
        }


        // Without an image URL a recycled row's thumbnail is cleared.
        if(!TextUtils.isEmpty(videoInfo.videoImgUrl)){
            holder.thumbnail.setImageURI(Uri.parse(videoInfo.videoImgUrl));
        }else{
            holder.thumbnail.setImageURI((Uri) null);
        }
        holder.titleText.setText(videoInfo.videoTitle);
        // The secondary line prefers the teacher name, then the serial name, and is cleared when
        // both are empty so no stale text remains.
        if (!TextUtils.isEmpty(videoInfo.teacherName)) {
            holder.teacherText.setText(videoInfo.teacherName);
        } else if (!TextUtils.isEmpty(videoInfo.serialName)) {
            holder.teacherText.setText(videoInfo.serialName);
        } else {
            holder.teacherText.setText("");
        }
        holder.watchNumText.setText(context.getString(R.string.collection_video_watchnum, videoInfo.watchNum));
        holder.durationText.setText(videoInfo.getFormatVideoDuration());
        // Up to three comma-separated labels fill the three label views in order; any
        // extra labels are ignored.
        String[] labels = AppUtils.splitCommaSeparated(videoInfo.videoLabel);
        // For example, a label string that splits into four parts shows the first three, and one
        // with a single part shows only the first label view.
        if (labels != null && labels.length > 0) {
            holder.firstLabelText.setText(labels[0]);
            holder.firstLabelText.setVisibility(View.VISIBLE);
            if (labels.length > 1) {
                holder.secondLabelText.setText(labels[1]);
                holder.secondLabelText.setVisibility(View.VISIBLE);
            }
            if (labels.length > 2) {
                holder.thirdLabelText.setText(labels[2]);
                holder.thirdLabelText.setVisibility(View.VISIBLE);
            }
        }

        // New listeners capturing this video and holder replace the old ones on each bind, so a
        // click always targets the video bound most recently.
        holder.uncollectContainer.setOnClickListener(new VideoUncollectListener(this, videoInfo, holder));
        holder.collectContainer.setOnClickListener(new VideoCollectListener(this, videoInfo, holder));
        holder.contentContainer.setOnClickListener(new VideoClickListener(this, videoInfo));
    }


    public VideoViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_collection_video, parent, false);
        return new VideoViewHolder(this, view, true);
    }

    public void bindItem(VideoViewHolder holder, int position) {
        // A position past the list's end leaves the holder as it was, without filling it.
        if(position < videos.size()){
            fillHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((VideoViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
