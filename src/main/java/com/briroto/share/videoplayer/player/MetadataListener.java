package com.briroto.share.videoplayer.player;

import java.util.Map;

/**
 * Receives ID3 metadata, keyed by frame id ("TXXX", "PRIV", "GEOB", ...).
 */
public interface MetadataListener {

    /**
     * Values are typed Object, so each must be cast according to its frame id.
     */
    void onId3Metadata(Map<String, Object> metadata);
}
