/*
 * Receives the full RegionResult after RegionLoadCallback has refilled the region list.
 */
package com.briroto.share.ui.settings.editProfile;

import com.briroto.share.network.gsonbean.result.RegionResult;

public interface RegionResultListener {
    void onResult(RegionResult response);

}
