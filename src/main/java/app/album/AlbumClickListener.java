/*
 * Turns a tap on an album cell into a sticky AlbumSelectedEvent that carries the album at the
 * cell's current adapter position. The listener must be an AlbumAdapter, because its albums list
 * is indexed directly.
 */
package app.album;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.greenrobot.event.EventBus;
import gallery.AlbumSelectedEvent;
import gallery.GalleryUtils;

public final class AlbumClickListener implements View.OnClickListener {

    public final GalleryUtils.OnAlbumClickListener listener;

    public final View itemView;

    public AlbumClickListener(View itemView, GalleryUtils.OnAlbumClickListener listener) {
        this.listener = listener;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View view) {
        // Any other OnAlbumClickListener implementation would fail this cast.
        AlbumAdapter adapter = (AlbumAdapter) listener;
        // Adapter position of the clicked item, -1 when it is not attached, and then the click is
        // dropped.
        RecyclerView.ViewHolder holder = RecyclerView.getChildViewHolderInt(itemView);
        RecyclerView owner;
        int position;
        if (holder != null && (owner = holder.mOwnerRecyclerView) != null) {
            position = owner.getAdapterPositionInRecyclerView(holder);
        } else {
            position = -1;
        }
        if (position == -1) {
            return;
        }
        // Posted sticky, so a subscriber that registers later still receives the last selection.
        AlbumSelectedEvent event = new AlbumSelectedEvent(adapter.albums.get(position));

        EventBus.getDefault().postSticky(event);
    }
}
