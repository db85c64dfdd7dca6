package model;

/**
 * An image file on the device; images of the same path are equal.
 */
public final class GalleryImage {
    public final String path;

    public GalleryImage(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GalleryImage && path.equals(((GalleryImage) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
