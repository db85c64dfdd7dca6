/*
 * Event carrying one chosen album; ImagePickerActivity opens its images on it.
 */
package gallery;

public final class AlbumSelectedEvent {
    public final model.Album album;

    public AlbumSelectedEvent(model.Album album) {
        this.album = album;
    }
}
