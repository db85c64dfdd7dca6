package model;

/**
 * An image file on the device.
 */
public final class GalleryImage {
    public final String path;

    public GalleryImage(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return path;
    }
}
