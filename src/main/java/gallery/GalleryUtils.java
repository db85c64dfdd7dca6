package gallery;

import android.util.TypedValue;

public final class GalleryUtils {
    public static final TypedValue typedValue = new TypedValue();

    /**
     * Marks what the album tiles report their clicks to.
     */
    public interface OnAlbumClickListener {
    }
}
