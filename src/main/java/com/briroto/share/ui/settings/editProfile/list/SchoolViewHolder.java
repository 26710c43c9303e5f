/*
 * Holds one school row and its list_item_text view, found once at creation. SchoolAdapter sets
 * that view's text through getNameView on each bind.
 */
package com.briroto.share.ui.settings.editProfile.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.briroto.share.R;

public class SchoolViewHolder extends RecyclerView.ViewHolder {
    private final TextView nameView;
    public SchoolViewHolder(View itemView) {
        super(itemView);
        nameView = (TextView)itemView.findViewById(R.id.list_item_text);
    }
    public TextView getNameView(){
       return nameView;
    }
}
