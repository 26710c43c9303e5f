/*
 * Holds references to the child views of one video list row, so they are looked up once per row
 * rather than on every bind. The constructor fills them only when isItem is true; otherwise every
 * field stays null and only the base ViewHolder state is set.
 */
package com.briroto.share.ui.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briroto.share.R;

public class VideoViewHolder extends RecyclerView.ViewHolder {

        public TextView durationText;
        public TextView titleText;
        public TextView secondLabelText;
        public SimpleDraweeView thumbnail;
        public TextView watchNumText;
        public TextView teacherText;
        public LinearLayout collectContainer;
        public TextView uncollectText;
        public RelativeLayout thumbnailLayout;

        public TextView firstLabelText;

        public LinearLayout contentContainer;
        public TextView thirdLabelText;
        public ImageView uncollectIcon;
        public LinearLayout uncollectContainer;

        final VideoAdapter adapter;

        /**
         * isItem separates real video rows from other row kinds; a holder built with false has
         * only null view fields.
         */
        public VideoViewHolder(VideoAdapter adapter, View itemView, boolean isItem) {
            super(itemView);
            this.adapter = adapter;

            if (isItem) {
                // Each field is matched by the ID passed here, not by its name, and the ID names
                // differ from the field names (durationText reads photo_title, watchNumText reads
                // duration), so follow the IDs when editing the row layout.
                durationText = (TextView) itemView.findViewById(R.id.photo_title);
                thumbnail = (SimpleDraweeView) itemView.findViewById(R.id.thumbnail);
                titleText = (TextView) itemView.findViewById(R.id.entry_description);
                watchNumText = (TextView) itemView.findViewById(R.id.duration);

                teacherText = (TextView) itemView.findViewById(R.id.view_count);
                uncollectText = (TextView) itemView.findViewById(R.id.price_text);
                uncollectIcon = (ImageView) itemView.findViewById(R.id.more_icon);
                uncollectContainer = (LinearLayout) itemView.findViewById(R.id.price_container);

                thumbnailLayout = (RelativeLayout) itemView.findViewById(R.id.badge);

                firstLabelText = (TextView) itemView.findViewById(R.id.date_text);
                secondLabelText = (TextView) itemView.findViewById(R.id.teacher_name);
                thirdLabelText = (TextView) itemView.findViewById(R.id.tag_text);

                collectContainer = (LinearLayout)itemView.findViewById(R.id.action_container);
                contentContainer = (LinearLayout) itemView.findViewById(R.id.footer_container);
            }
        }
}
