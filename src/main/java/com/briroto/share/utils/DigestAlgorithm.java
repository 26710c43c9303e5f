package com.briroto.share.utils;

/**
 * Digest names handed to MessageDigest.getInstance.
 */
public enum DigestAlgorithm {
    SHA256
}
