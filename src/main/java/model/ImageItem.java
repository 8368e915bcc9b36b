/*
 * Serializable, so items can be put into Intent extras and passed between screens.
 */
package model;

import java.io.Serializable;

/**
 * One wallpaper: its remote or local address, its thumbnail, the number from its file name and,
 * for downloaded files, the order they are listed in.
 */
public class ImageItem implements Serializable {
    public String imageUrl;
    public String thumbUrl;
    public String filePath;
    public int count;
    public long sortOrder;
}
