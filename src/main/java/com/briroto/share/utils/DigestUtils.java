/*
 * Hashes a string with SHA-256 and returns the digest as Base64 text.
 */
package com.briroto.share.utils;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtils {

    private static final DigestAlgorithm ALGORITHM = DigestAlgorithm.SHA256;

    public static String sha256Base64(String source) {
        // Base64.DEFAULT ends its output with a newline, which trim removes. A 32-byte SHA-256
        // digest gives 44 characters.
        return digest(source, ALGORITHM).trim();
    }

    public static String digest(String stringToDigest, DigestAlgorithm algorithm) {
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm.toString());
            // getBytes with no argument uses the platform default charset, which is UTF-8 on
            // Android.
            byte[] digestBytes = md.digest(stringToDigest.getBytes());
            return new String(Base64.encode(digestBytes, Base64.DEFAULT));
        } catch (NoSuchAlgorithmException e) {
            // A missing algorithm is rethrown as an unchecked exception, so callers need no
            // checks.
            throw new RuntimeException(e);
        }
    }

}
