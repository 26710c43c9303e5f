package com.briroto.share.ui.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briroto.share.R;

/**
 * Caches item subviews so binding does not repeat findViewById for each recycled row.
 */
public class VideoViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView subtitle;
        public TextView authorText;
        public SimpleDraweeView thumbnail;
        public TextView durationText;
        public TextView viewCount;
        public LinearLayout actionContainer;
        public TextView priceText;
        public RelativeLayout badgeLayout;

        public TextView dateText;

        public LinearLayout footerContainer;
        public TextView tagText;
        public ImageView moreIcon;
        public LinearLayout priceContainer;

        final VideoAdapter adapter;

        /**
         * When isItem is false, no subviews are looked up and every view field stays null, so
         * callers must check the view type before touching them.
         */
        public VideoViewHolder(VideoAdapter adapter, View itemView, boolean isItem) {
            super(itemView);
            this.adapter = adapter;

            if (isItem) {
                // Each lookup casts to a fixed widget type; if the layout changes a widget's type,
                // this throws ClassCastException when the holder is created.
                title = (TextView) itemView.findViewById(R.id.photo_title);
                thumbnail = (SimpleDraweeView) itemView.findViewById(R.id.thumbnail);
                subtitle = (TextView) itemView.findViewById(R.id.entry_description);
                durationText = (TextView) itemView.findViewById(R.id.duration);

                viewCount = (TextView) itemView.findViewById(R.id.view_count);
                priceText = (TextView) itemView.findViewById(R.id.price_text);
                moreIcon = (ImageView) itemView.findViewById(R.id.more_icon);
                priceContainer = (LinearLayout) itemView.findViewById(R.id.price_container);

                badgeLayout = (RelativeLayout) itemView.findViewById(R.id.badge);

                dateText = (TextView) itemView.findViewById(R.id.date_text);
                authorText = (TextView) itemView.findViewById(R.id.teacher_name);
                tagText = (TextView) itemView.findViewById(R.id.tag_text);

                actionContainer = (LinearLayout)itemView.findViewById(R.id.action_container);
                footerContainer = (LinearLayout) itemView.findViewById(R.id.footer_container);
            }
        }
}
