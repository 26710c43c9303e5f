package com.briroto.share.network;

/**
 * Numeric status codes of the replies that use an int status.
 */
public class Errno {

    /**
     * Compared with AuthVideoUrlResult's int status and errno; the other replies send a string
     * status.
     */
    public static final int SUCCESS = 0;
}
