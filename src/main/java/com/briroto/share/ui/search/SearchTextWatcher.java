package com.briroto.share.ui.search;

import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;

import com.briroto.share.utils.Logger;

import java.util.List;

/**
 * Editing the search text while results are showing returns to the select page. A text that
 * still equals the searched keyword (as set by the search itself) changes nothing.
 */
class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed, so spaces typed around the searched keyword alone never leave the results.
        String text = s.toString().trim();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The fragment list can be null before any fragment was added, and then there is nothing
        // to leave.
        if (fragments == null) {
            return;
        }
        for (Fragment fragment : fragments) {
            String searchedKeyword;
            if (fragment instanceof SearchTeacherResultFragment) {
                searchedKeyword = ((SearchTeacherResultFragment) fragment).keyword;
            } else if (fragment instanceof SearchVideoResultFragment) {
                searchedKeyword = ((SearchVideoResultFragment) fragment).keyword;
            } else {
                continue;
            }
            // Only a result page on screen goes back; while the select page shows, typing stays
            // there.
            if (fragment.isAdded() && !fragment.isHidden() && !text.equals(searchedKeyword)) {
                Logger.info(SearchActivity.TAG, "----->afterTextChanged: back to select");
                activity.showSelectFragment();
            }
            // Only the first result fragment in the list decides, shown or not. Any later result
            // fragment is never checked.
            return;
        }
    }
}
