/*
 * The "more apps" header sets only title, so its icon and link keep their default values.
 */
package model;

/**
 * One side menu entry: a bundled icon for the fixed entries, or a remote icon and a link for the
 * "more apps" entries.
 */
public class MenuItem {
    public String title;
    public int iconResId;
    public String imageUrl;
    public String link;
}
