/*
 * Sticky event naming an image; the picker sends an album's first image.
 */
package gallery;

public final class ImageSelectedEvent {
    public final model.GalleryImage image;

    public ImageSelectedEvent(model.GalleryImage image) {
        this.image = image;
    }
}
