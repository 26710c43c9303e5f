package com.briroto.share.custom.divider;

import android.content.Context;

public class HorizontalDividerItemDecoration$Builder extends FlexibleDividerDecoration$Builder<HorizontalDividerItemDecoration$Builder> {
    public HorizontalDividerItemDecoration$Builder(Context context) {
        super(context);
        // Set after super so every built decoration has a margin provider.
        marginProvider = new DefaultHorizontalMarginProvider(this);
    }

    HorizontalMarginProvider marginProvider;

    public HorizontalDividerItemDecoration build() {
        // Rejects a paint provider combined with color or size providers.
        validate();
        return new HorizontalDividerItemDecoration(this);
    }
}
