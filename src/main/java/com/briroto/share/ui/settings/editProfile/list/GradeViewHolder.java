/*
 * Holds one grade row and its name text view. The view is looked up once here, so each bind only
 * sets text.
 */
package com.briroto.share.ui.settings.editProfile.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class GradeViewHolder extends RecyclerView.ViewHolder {
    TextView nameView;
    public GradeViewHolder(View itemView) {
        super(itemView);
        nameView = (TextView) itemView.findViewById(2131624436);
    }
}
