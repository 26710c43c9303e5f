package com.briroto.share.ui.settings.helper;

/**
 * A row holder that can mark itself while it is being swiped.
 */
public interface HighlightableHolder {
    /**
     * highlight when a swipe starts and unhighlight once the row is released, as
     * SwipeDeleteCallback calls them.
     */
    void highlight();

    void unhighlight();
}
