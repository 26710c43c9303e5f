/*
 * RecyclerView adapter for video rows, with an optional header view passed to the first
 * constructor. With a header, position 0 is view type 0 and every later position maps to videos
 * index position-1; without one, positions map directly. Each row shows the cover image, a badge
 * when videoPrivilege is 1, the duration, the title, teacherName or else serialName, the watch
 * count, and up to three labels split from videoLabel. Row taps go to itemCallback with the video
 * index, and label taps go to a single shared VideoLabelClickListener.
 */
package com.briroto.share.ui.explore.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briroto.share.R;
import com.briroto.share.listener.OnItemClickListener;
import com.briroto.share.model.VideoInfo;
import com.briroto.share.utils.AppUtils;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter
{
    Context context;
    /**
     * Null when built with the two-argument constructor; then there is no header slot.
     */
    private final View headerView;
    OnItemClickListener itemCallback;
    private ArrayList<VideoInfo> videos;
    /**
     * One listener serves every label view of every row. It reads the tapped view's text, so it
     * needs no state per row.
     */
    private View.OnClickListener labelClickListener = new VideoLabelClickListener(this);

    public VideoAdapter(Context context, View headerView, ArrayList<VideoInfo> videos)
    {
        this.context = context;
        this.headerView = headerView;
        this.videos = videos;
    }

    public VideoAdapter(Context context, ArrayList<VideoInfo> videos)
    {
        this.context = context;
        this.headerView = null;
        this.videos = videos;
    }

    public VideoViewHolder createHolder(ViewGroup viewGroup, int viewType)
    {
        VideoViewHolder videoViewHolder;

        // Type 0 is the header; its holder's child fields stay null.
        if (viewType == 0)
        {
            videoViewHolder = new VideoViewHolder(this, this.headerView, false);
        } else
        {
            videoViewHolder = new VideoViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.item_video_page_view, viewGroup, false), true);
        }
        return videoViewHolder;
    }

    public void setItemCallback(OnItemClickListener onItemClickListener)
    {
        this.itemCallback = onItemClickListener;
    }

    public void bindHolder(VideoViewHolder videoViewHolder, int position)
    {
        try
        {
            // For example, with a header, position 0 binds nothing and position 1 reads videos
            // index 0.
            if (this.headerView == null || !isHeaderPosition(position))
            {
                int actualPosition = position;
                if (this.headerView != null)
                {
                    actualPosition--;
                }
                VideoInfo videoInfo = this.videos.get(actualPosition);
                // A null URL passes a null Uri instead of going through Uri.parse.
                videoViewHolder.avatar.setImageURI(videoInfo.videoImgUrl == null ? null : Uri.parse(videoInfo.videoImgUrl));
                // The badge is shown only for the value 1; any other value hides it, which also
                // resets recycled rows.
                if (videoInfo.videoPrivilege == 1)
                {
                    videoViewHolder.privilegeBadge.setVisibility(View.VISIBLE);
                } else
                {
                    videoViewHolder.privilegeBadge.setVisibility(View.GONE);
                }
                videoViewHolder.durationView.setText(videoInfo.getFormatVideoDuration());
                videoViewHolder.titleView.setText(videoInfo.videoTitle);
                // Falls back to serialName when teacherName is null or empty.
                if (!TextUtils.isEmpty(videoInfo.teacherName))
                {
                    videoViewHolder.teacherView.setText(videoInfo.teacherName);
                } else
                {
                    videoViewHolder.teacherView.setText(videoInfo.serialName);
                }
                // The watch count is turned into a string before it is formatted into
                // video_watch_num.
                videoViewHolder.watchNumView.setText(String.format(this.context.getString(R.string.video_watch_num), new Object[]{"" + videoInfo.watchNum}));
                // All three labels are hidden first so a recycled row keeps none of its old
                // labels. Each one is then shown only if the split gives it a value: two parts
                // show labels 1 and 2, and parts past the third are not shown.
                videoViewHolder.labelView1.setVisibility(View.GONE);
                videoViewHolder.labelView2.setVisibility(View.GONE);
                videoViewHolder.labelView3.setVisibility(View.GONE);
                videoViewHolder.labelView1.setOnClickListener(this.labelClickListener);
                videoViewHolder.labelView2.setOnClickListener(this.labelClickListener);
                videoViewHolder.labelView3.setOnClickListener(this.labelClickListener);
                String[] labels = AppUtils.splitCommaSeparated(videoInfo.videoLabel);
                // A null or empty result leaves every label hidden.
                if (labels != null && labels.length > 0)
                {
                    videoViewHolder.labelView1.setText(labels[0]);
                    videoViewHolder.labelView1.setVisibility(View.VISIBLE);
                    if (labels.length > 1)
                    {
                        videoViewHolder.labelView2.setText(labels[1]);
                        videoViewHolder.labelView2.setVisibility(View.VISIBLE);
                    }
                    if (labels.length > 2)
                    {
                        videoViewHolder.labelView3.setText(labels[2]);
                        videoViewHolder.labelView3.setVisibility(View.VISIBLE);
                    }
                }
                // Captures the video index, already adjusted for the header.
                videoViewHolder.itemView.setOnClickListener(new VideoItemClickListener(this, actualPosition));
            }
        } catch (Exception e)
        {
            // Any exception during binding is logged, and the row keeps whatever was already set.
            e.printStackTrace();
        }
    }

    public boolean isHeaderPosition(int position)
    {
        return position == 0;
    }

    public int getItemCount()
    {
        // The count is the videos plus one header slot. A null list gives 0, or 1 with a header.
        if (this.headerView == null)
        {
            return this.videos == null ? 0 : this.videos.size();
        }
        return this.videos == null ? 1 : this.videos.size() + 1;
    }

    public int getItemViewType(int position)
    {
        // Type 0 only for position 0, and only when a header exists.
        if (this.headerView == null || !isHeaderPosition(position))
        {
            return 1;
        }
        return 0;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        bindHolder((VideoViewHolder) viewHolder, position);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        return createHolder(viewGroup, viewType);
    }
}
