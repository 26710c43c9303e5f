package com.briroto.share.network.gsonbean.result;

/**
 * Reply to getPrivateDownloadToken. Unlike the other replies its status is an int, 0 (Errno.SUCCESS)
 * on success, and so is the errno of the signed URL.
 */
public class AuthVideoUrlResult {

    public int status;

    public AuthVideoUrl auth_video_url;

    public static class AuthVideoUrl {

        public int errno;

        public String auth_url;
    }
}
