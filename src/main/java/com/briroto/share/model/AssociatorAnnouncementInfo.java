/*
 * Plain holder for an announcement's id and text content, with no serialization annotations.
 */
package com.briroto.share.model;

public class AssociatorAnnouncementInfo {

    public String content;
    public int id;
}
