/*
 * Event naming the image now shown; the picker's button then toggles it.
 */
package gallery;

public final class ImageShownEvent {
    public final model.GalleryImage image;

    public ImageShownEvent(model.GalleryImage image) {
        this.image = image;
    }
}
