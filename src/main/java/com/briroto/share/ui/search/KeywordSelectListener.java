/*
 * Callback through which a chosen search keyword is handed to its receiver.
 */
package com.briroto.share.ui.search;

public interface KeywordSelectListener {
    void onKeywordSelected(String keyword);
}
