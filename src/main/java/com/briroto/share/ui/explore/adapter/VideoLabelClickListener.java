/*
 * Shared click handler for the label views of VideoAdapter rows. It takes the tapped TextView's
 * text, trimmed, as a keyword. If that is non-empty, it asks ActivitySkipUtils to open a teacher
 * search for it with the adapter's context.
 */
package com.briroto.share.ui.explore.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.briroto.share.utils.ActivitySkipUtils;
import com.briroto.share.utils.Logger;

class VideoLabelClickListener implements View.OnClickListener
{
    final VideoAdapter owner;

    VideoLabelClickListener(VideoAdapter videoAdapter)
    {
        this.owner = videoAdapter;
    }

    public void onClick(View view)
    {
        try
        {
            // Assumes the clicked view is a TextView; any cast or navigation failure is caught and
            // logged.
            String labelKeyword = ((TextView) view).getText().toString().trim();
            Logger.info("VideoCommonAdapter", "----->labelKeyword: " + labelKeyword);
            // A label made only of whitespace trims to empty and opens nothing.
            if (!TextUtils.isEmpty(labelKeyword))
            {
                ActivitySkipUtils.getInstance().openTeacherSearch(this.owner.context, labelKeyword);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
