package app.album;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;
import gallery.AlbumSelectedEvent;
import gallery.ImageSelectedEvent;
import model.Album;
import model.GalleryImage;

public final class AutoOpenCapturedAlbum implements Runnable {

    public final AlbumBrowseFragment fragment;

    public AutoOpenCapturedAlbum(AlbumBrowseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // While adapter updates are pending, retries every 100 ms. The album clicks run only once it returns
        // false.
        if (!fragment.recyclerView.hasPendingAdapterUpdates()) {
            for (Album album : fragment.albums) {
                // For each album named "captured_images": posts the first image of the first
                // type-0 album, then selects that album as a tap on its grid child does.
                if (album.name.equals("captured_images")) {
                    EventBus bus = EventBus.getDefault();
                    ArrayList<Album> albums = fragment.albums;

                    // First album of type 0.
                    Album defaultAlbum = null;
                    for (Album candidate : albums) {
                        if (candidate.type == 0) {
                            defaultAlbum = candidate;
                            break;
                        }
                    }

                    GalleryImage img = defaultAlbum.images.get(0);
                    ImageSelectedEvent event = new ImageSelectedEvent(img);
                    bus.postSticky(event);

                    bus.postSticky(new AlbumSelectedEvent(album));
                }
            }
            // Cleared after the pass, so later result loads do not schedule another auto-open.
            fragment.pendingAutoOpen = false;
        } else {
            fragment.recyclerView.postDelayed(this, 100);
        }
    }
}
