package gallery;

public final class GalleryUtils {
    /**
     * Marks what the album tiles report their clicks to.
     */
    public interface OnAlbumClickListener {
    }
}
