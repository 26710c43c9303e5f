/*
 * Click handler for a teacher's grade label that opens the search screen with the label's text as
 * the keyword. It trims the text and ignores empty results, and it catches and prints any
 * exception from the cast or the navigation. The adapter's context is used to start the
 * navigation.
 */
package com.briroto.share.ui.search.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.briroto.share.utils.ActivitySkipUtils;
import com.briroto.share.utils.Logger;

class TeacherLabelClickListener implements View.OnClickListener {

    final TeacherResultAdapter adapter;

    TeacherLabelClickListener(TeacherResultAdapter adapter) {
        this.adapter=adapter;
    }

    @Override
    public void onClick(View view) {
        try {
            // The clicked view is cast to TextView, and its text is trimmed, so a label of only
            // spaces is skipped below.
            String labelKeyword = ((TextView) view).getText().toString().trim();
            Logger.info("SearchTeResultAdapter", "----->labelKeyword: " + labelKeyword);
            if (!TextUtils.isEmpty(labelKeyword)) {
                ActivitySkipUtils.getInstance().openSearch(adapter.context, labelKeyword);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
