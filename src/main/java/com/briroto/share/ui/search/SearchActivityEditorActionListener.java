package com.briroto.share.ui.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.briroto.share.utils.Logger;

class SearchActivityEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchActivityEditorActionListener(SearchActivity target) {
        activity = target;
    }

    /**
     * This searches on the IME search action or on an Enter key press (its key-up is consumed
     * only). event is null for pure IME actions, hence the check.
     */
    @Override public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        Logger.info(SearchActivity.TAG, "-----onEditorAction: " + actionId);
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                activity.performSearch();
            }
            handled = true;
        }
        // Returning true consumes the action. Any other action returns false and keeps its default
        // handling.
        return handled;
    }
}
