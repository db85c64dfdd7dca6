/*
 * Event that carries a list of albums, held by reference.
 */
package gallery;

public final class AlbumsEvent {
    public final java.util.ArrayList<model.Album> albums;

    public AlbumsEvent(java.util.ArrayList<model.Album> albums) {
        this.albums = albums;
    }
}
