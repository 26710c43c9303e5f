/*
 * Version-check data whose fields are capitalized and unannotated, so any JSON mapping uses the
 * names as written.
 */
package com.briroto.share.model;

import java.util.List;

public class Versioninfo {

    public String VersionNum;
    public int CompulsoryUpgrade;
    public String VersionDate;
    public String UpgradeUrl;
    public List<String> VersionDescription;
    public String SupportVersion;
    public String MD5;
}
