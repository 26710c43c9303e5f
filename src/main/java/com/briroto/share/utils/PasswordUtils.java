package com.briroto.share.utils;

/**
 * Hashes a password before it is sent, the same way at register, reset and login.
 */
public class PasswordUtils {

    public static String encode(String password) {
        // Must give the same string for the same password on every call, or hashes from register,
        // reset and login stop matching.
        return DigestUtils.sha256Base64(password);
    }
}
