/*
 * Gson fills each list from its own key of one explore reply, so a single request yields every
 * section of the page.
 */
package com.briroto.share.network.gsonbean.result;

import com.briroto.share.model.Banner;
import com.briroto.share.model.VideoInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The explore home page: banners, recommended and hot videos, foreign series.
 */
public class ExploreResult {

    @SerializedName("status")
    public String status;

    @SerializedName("banner_list")
    public List<Banner> bannerList;

    @SerializedName("recommend_list")
    public List<VideoInfo> recommendList;

    @SerializedName("hot_list")
    public List<VideoInfo> hotList;

    /**
     * Each entry names a series by teacher id and series name, not by a video.
     */
    @SerializedName("foreign_list")
    public List<Foreign> foreignList;
}
