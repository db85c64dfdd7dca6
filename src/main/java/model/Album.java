package model;

import java.util.ArrayList;

/**
 * A folder of images, newest first; the cover is the newest. Type 0 is a storage folder.
 */
public final class Album {
    public final String name;
    public final int type;
    public final ArrayList<GalleryImage> images;
    public final GalleryImage cover;

    public Album(String name, int type, ArrayList<GalleryImage> images) {
        this.name = name;
        this.type = type;
        this.images = images;
        this.cover = images.get(0);
    }
}
