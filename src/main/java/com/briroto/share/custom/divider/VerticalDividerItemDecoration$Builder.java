package com.briroto.share.custom.divider;

import android.content.Context;

public class VerticalDividerItemDecoration$Builder extends FlexibleDividerDecoration$Builder<VerticalDividerItemDecoration$Builder> {
    public VerticalDividerItemDecoration$Builder(Context context) {
        super(context);
        // Gives the builder a default vertical margin provider.
        marginProvider = new DefaultVerticalMarginProvider(this);
    }

    private VerticalMarginProvider marginProvider;
}
