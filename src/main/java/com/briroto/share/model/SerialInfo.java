package com.briroto.share.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson-mapped series: a name plus its units, read from the JSON key units into the field videos.
 */
public class SerialInfo {

    @SerializedName("serial_name")
    public String serialName;
    @SerializedName("units")
    public List<UnitInfo> videos = new ArrayList<>();
}
