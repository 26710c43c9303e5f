package com.briroto.share.network.gsonbean.result;

import com.briroto.share.model.Versioninfo;

import java.util.List;

/**
 * The published versions, newest first. The key is "Versions", like the fields of Versioninfo.
 */
public class VersionUpdateResult {

    /**
     * Newest first, so the first entry is the latest version.
     */
    public List<Versioninfo> Versions;
}
