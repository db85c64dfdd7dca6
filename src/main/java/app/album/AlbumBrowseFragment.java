/*
 * Shows the album grid and loads albums through a SpiceManager that onStart starts and onStop
 * stops. onCreateView takes the theme and any cached albums from sticky EventBus events, and then
 * loadAlbums either binds the cached list or queues a GalleryRequest with this fragment as its
 * listener. A non-empty result becomes the adapter's list and is re-posted as a sticky
 * AlbumsEvent, so a recreated view reuses it. A RefreshEvent drops that cache, sets
 * pendingAutoOpen and reloads, and the next success schedules AutoOpenCapturedAlbum.
 */
package app.album;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.CachedSpiceRequest;
import com.octo.android.robospice.request.listener.RequestListener;
import com.velvitec.transparent.livewallpaper.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import de.greenrobot.event.EventBus;
import gallery.AlbumsEvent;
import gallery.GalleryRequest;
import gallery.RefreshEvent;
import gallery.Theme;
import gallery.ThemeEvent;
import model.Album;
import roboguice.util.temp.Ln;

public class AlbumBrowseFragment extends Fragment implements RequestListener {

    /**
     * Created with the fragment. Its executor and runner thread are made anew on each onStart.
     */
    public final SpiceManager spiceManager = new SpiceManager();

    public RecyclerView recyclerView;

    public Theme theme;

    /**
     * Null means not yet loaded. It is set only by a non-empty result or from the sticky cache.
     */
    public ArrayList<Album> albums;

    /**
     * Set by a RefreshEvent and cleared by AutoOpenCapturedAlbum once it has run.
     */
    public boolean pendingAutoOpen = false;

    @Override
    public void onRequestSuccess(Object data) {
        ArrayList<Album> albums = (ArrayList<Album>) data;

        // A null or empty result leaves the current adapter, the cache and pendingAutoOpen
        // untouched.
        boolean validResult = albums != null && albums.size() > 0;
        if (validResult) {
            this.albums = albums;
            AlbumAdapter adapter = new AlbumAdapter(this, albums, recyclerView);
            recyclerView.setAdapter(adapter);

            AlbumsEvent cache = new AlbumsEvent(albums);
            // Replaces any earlier sticky AlbumsEvent, which onCreateView reads when the view is
            // rebuilt.
            EventBus.getDefault().postSticky(cache);

            if (pendingAutoOpen) {
                // The 100 ms delay lets the new adapter start laying out. The runnable re-posts
                // itself while adapter updates are still pending.
                recyclerView.postDelayed(new AutoOpenCapturedAlbum(this), 100);
            }
        }
    }

    @Override
    public void onRequestFailure(SpiceException spiceException) {
        // Only logged. albums stays null, so the next loadAlbums call requests again.
        Log.e("e", spiceException.getMessage());
    }

    public final void loadAlbums() {
        if (albums == null) {
            GalleryRequest getGalleryRequest = new GalleryRequest(getActivity(), theme);
            CachedSpiceRequest request = new CachedSpiceRequest<>(getGalleryRequest);
            // Register this fragment as a listener of the request.
            synchronized (spiceManager.requestListeners) {
                // Listeners are kept per request in a synchronized set created on first use.
                // Adding this fragment twice has no effect because it is a Set.
                Set set = spiceManager.requestListeners.get(request);
                if (set == null) {
                    set = Collections.synchronizedSet(new HashSet<>());
                    spiceManager.requestListeners.put(request, set);
                }
                set.add(this);
            }
            Ln.d("adding request to request queue");
            // Queued only after the listener is registered, so a quick result still has a listener
            // to reach.
            spiceManager.requestQueue.add(request);
        } else {
            // The cached list is bound directly and no request is made.
            AlbumAdapter adapter = new AlbumAdapter(this, this.albums, recyclerView);

            recyclerView.setAdapter(adapter);
        }
    }

    public void onEvent(RefreshEvent fabRefreshClicked) {
        pendingAutoOpen = true;
        EventBus bus = EventBus.getDefault();
        // Removed under the bus's lock so onCreateView cannot restore the stale list.
        synchronized (bus.stickyEvents) {
            bus.stickyEvents.remove(AlbumsEvent.class);
        }
        // Forces loadAlbums onto the request path.
        albums = null;

        loadAlbums();
    }

    @Override
    public void onStart() {
        FragmentActivity activity = getActivity();
        synchronized (spiceManager) {
            spiceManager.contextReference = new WeakReference<>(activity);
            if (spiceManager.isStarted()) {
                // A second onStart without an onStop in between throws.
                throw new IllegalStateException("Already started.");
            }
            // Three workers run the requests, and the runner thread is named with an increasing
            // counter.
            spiceManager.executor = Executors.newFixedThreadPool(3, new SpiceManager.RunnerThreadFactory());
            (spiceManager.runner = new Thread(spiceManager, "SpiceManagerThread " + spiceManager.runnerCount++))
                    .setPriority(Thread.MIN_PRIORITY);
            // Cleared before the runner thread starts.
            spiceManager.stopped = false;
            spiceManager.runner.start();
            Ln.d("SpiceManager started.");
        }

        EventBus bus = EventBus.getDefault();
        // Paired with unregister in onStop, so RefreshEvents are handled only while the fragment
        // is started.
        bus.register(this, false);

        super.onStart();
    }

    @Override
    public void onStop() {
        // If interrupted while stopping, the error is logged and the fragment still goes on to
        // unregister.
        if (spiceManager.isStarted()) {
            synchronized (spiceManager) {
                try {
                    spiceManager.stop();
                } catch (InterruptedException e) {
                    Ln.e(e, "Exception when joining the runner that was stopping.");
                }
            }
        }

        EventBus bus = EventBus.getDefault();
        bus.unregister(this);

        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root is the RecyclerView itself, and it is returned as the fragment's view.
        recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_album_browse, container, false);

        // Read once per fragment instance. A sticky ThemeEvent must already exist.
        if (this.theme == null) {
            theme = EventBus.getDefault().getStickyEvent(ThemeEvent.class).theme;
        }

        // A rebuilt view reuses the sticky cache, so no new request is made.
        if (this.albums == null) {
            AlbumsEvent cache = EventBus.getDefault().getStickyEvent(AlbumsEvent.class);
            if (cache != null) {
                this.albums = cache.albums;
            }
        }

        loadAlbums();

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager;
        // Uses the same column resource the adapter uses for row height, which keeps cells square.
        layoutManager = new GridLayoutManager(getResources().getInteger(

                R.integer.num_columns_albums));
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);

        return recyclerView;
    }
}
