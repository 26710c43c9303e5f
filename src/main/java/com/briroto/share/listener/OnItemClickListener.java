package com.briroto.share.listener;

import android.view.View;

/**
 * Told when a list row is tapped.
 */
public interface OnItemClickListener {
    void onItemClick(int position, View view);
}
