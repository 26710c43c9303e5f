/*
 * Callback that receives the row position of a question whose text or replies were tapped.
 */
package com.briroto.share.ui.explore.adapter;

public interface ReplyPositionListener
{
    void onPositionClick(int position);
}
