/*
 * Category entry built in code through its constructor rather than from annotated JSON, holding an
 * id, a title, several image and icon strings and a selection flag.
 */
package com.briroto.share.model;

public class CategorySelectItem {
    public int id;
    public String title;
    public String iconBackground;
    public String imgUp;
    public String imgDown;
    public String icon;
    public String iconAnt;
    public String imgExplore;
    /**
     * The constructor does not set this flag, so every new item starts unselected.
     */
    public boolean isSelected = false;

    public CategorySelectItem(
            int id, String title, String iconBackground, String imgUp, String imgDown, String icon, String iconAnt, String imgExplore) {
        this.id = id;
        this.title = title;
        this.iconBackground = iconBackground;
        this.imgUp = imgUp;
        this.imgDown = imgDown;
        this.icon = icon;
        this.iconAnt = iconAnt;
        this.imgExplore = imgExplore;
    }
}
