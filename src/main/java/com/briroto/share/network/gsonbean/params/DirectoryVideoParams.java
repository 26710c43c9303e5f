/*
 * Asks getVideoByDirectoryId for a directory's videos, sending teacher and user ids as well; the
 * field names serve as the JSON keys.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.briroto.share.network.request.PostRequest;

public class DirectoryVideoParams extends PostRequest {

    @Expose
    public int directory_id;

    @Expose
    public int teacher_id;

    @Expose
    public int user_id;

    public DirectoryVideoParams(String tag) {
        super(tag, "getVideoByDirectoryId");
    }
}
