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
 * AppConfig.errorCodes map, keyed by video ID.
 */
public class VideoAdapter extends RecyclerView.Adapter {

    private List<VideoInfo> videos;
    Context context;
    String tag;
    private int collectionState;

    public VideoAdapter(Context context , List videos, String tag){
        this.context = context;
        this.videos = videos;
        this.tag = tag;
    }

    private void fillHolder(VideoViewHolder holder, int position){
        // Optional views are reset to hidden first so that a recycled row shows only the labels
        // this video has.
        holder.dateText.setVisibility(View.GONE);
        holder.authorText.setVisibility(View.GONE);
        holder.tagText.setVisibility(View.GONE);
        holder.actionContainer.setVisibility(View.GONE);

        VideoInfo videoInfo = videos.get(position);

        // 1 means collected; videos not cached yet count as collected
        if (AppConfig.errorCodes.get(videoInfo.videoID) != null) {
            collectionState = AppConfig.errorCodes.get(videoInfo.videoID);
        } else {
            collectionState = 1;
        }
        // priceContainer works as the uncollect control and actionContainer as the collect
        // control, so exactly one of them is visible.
        if (collectionState == 1) {
            holder.priceContainer.setVisibility(View.VISIBLE);
            holder.actionContainer.setVisibility(View.GONE);
        } else {
            holder.priceContainer.setVisibility(View.GONE);
            holder.actionContainer.setVisibility(View.VISIBLE);
        }


        // Without an image URL a recycled row's thumbnail is cleared.
        if(!TextUtils.isEmpty(videoInfo.videoImgUrl)){
            holder.thumbnail.setImageURI(Uri.parse(videoInfo.videoImgUrl));
        }else{
            holder.thumbnail.setImageURI((Uri) null);
        }
        holder.subtitle.setText(videoInfo.videoTitle);
        // The secondary line falls back from teacher name to series name to an empty string.
        if (!TextUtils.isEmpty(videoInfo.teacherName)) {
            holder.viewCount.setText(videoInfo.teacherName);
        } else if (!TextUtils.isEmpty(videoInfo.serialName)) {
            holder.viewCount.setText(videoInfo.serialName);
        } else {
            holder.viewCount.setText("");
        }
        holder.durationText.setText(context.getString(R.string.collection_video_watchnum, videoInfo.watchNum));
        holder.title.setText(videoInfo.getFormatVideoDuration());
        // Up to three comma-separated labels fill the date, author and tag views in order; any
        // extra labels are ignored.
        String[] labels = AppUtils.splitCommaSeparated(videoInfo.videoLabel);
        if (labels != null && labels.length > 0) {
            holder.dateText.setText(labels[0]);
            holder.dateText.setVisibility(View.VISIBLE);
            if (labels.length > 1) {
                holder.authorText.setText(labels[1]);
                holder.authorText.setVisibility(View.VISIBLE);
            }
            if (labels.length > 2) {
                holder.tagText.setText(labels[2]);
                holder.tagText.setVisibility(View.VISIBLE);
            }
        }

        holder.priceContainer.setOnClickListener(new VideoUncollectListener(this, videoInfo, holder));
        holder.actionContainer.setOnClickListener(new VideoCollectListener(this, videoInfo, holder));
        holder.footerContainer.setOnClickListener(new VideoClickListener(this, videoInfo));
    }


    public VideoViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_collection_video, parent, false);
        return new VideoViewHolder(this, view, true);
    }

    public void bindItem(VideoViewHolder holder, int position) {
        // Positions outside the list are skipped, leaving the holder as it was.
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
