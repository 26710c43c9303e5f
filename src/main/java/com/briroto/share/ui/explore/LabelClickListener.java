package com.briroto.share.ui.explore;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.briroto.share.utils.ActivitySkipUtils;

/**
 * Searches videos for the text of the clicked label, as the labels of the list rows do.
 */
class LabelClickListener implements View.OnClickListener {

    final VideoDetailActivity activity;

    LabelClickListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The text is trimmed, and blank labels start no search.
        String text = ( (TextView) v).getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            ActivitySkipUtils.getInstance().openTeacherSearch(activity.context, text);
        }
    }
}
