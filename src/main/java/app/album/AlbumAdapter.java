/*
 * Binds a list of albums into a RecyclerView grid. Each cell shows the album name, its image count
 * and a centre-cropped cover bitmap that Glide loads with the fragment's lifecycle. The text and
 * panel colours come from the theme, which the constructor reads once from the sticky ThemeEvent
 * on the default EventBus, so that event must be posted before the adapter is built. Each view
 * holder gets an AlbumClickListener that receives this adapter and turns a tap into a selection
 * using the shared albums list.
 */
package app.album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.velvitec.transparent.livewallpaper.R;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;
import gallery.GalleryUtils;
import gallery.Theme;
import gallery.ThemeEvent;
import model.Album;

public final class AlbumAdapter extends RecyclerView.Adapter implements GalleryUtils.OnAlbumClickListener {

    public final Fragment fragment;

    public final RecyclerView recyclerView;

    /**
     * Stored by reference, not copied. AlbumClickListener indexes it by adapter position, so its
     * order must match what is shown.
     */
    public final ArrayList<Album> albums;

    public final Theme theme;

    public AlbumAdapter(Fragment fragment, ArrayList<Album> albums, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.albums = albums;
        this.recyclerView = recyclerView;
        // Fixed for the adapter's lifetime; a later ThemeEvent does not recolour existing rows.
        this.theme = EventBus.getDefault().getStickyEvent(ThemeEvent.class).theme;
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row itself.
        final View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.element_album, parent, false);

        // The adapter is passed as the click listener so the click handler can reach the albums
        // list.
        return new AlbumViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlbumViewHolder viewHolder = (AlbumViewHolder) holder;
        Album album = albums.get(position);

        int parentWidth = recyclerView.getMeasuredWidth();
        int numColumns = recyclerView.getResources().getInteger(

                R.integer.num_columns_albums);
        // Makes cells square. For example, a 1080 px wide grid with 3 columns gives rows 360 px
        // tall. The column count must be non-zero, and a width measured as 0 before layout gives
        // zero-height rows.
        int parentHeight = parentWidth / numColumns;

        // The width fills the row.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parentHeight);
        viewHolder.itemView.setLayoutParams(params);

        viewHolder.nameView.setTextColor(theme.nameColor);
        viewHolder.countView.setTextColor(theme.countColor);

        viewHolder.nameView.setText(album.name);
        // The empty-string concatenation makes this a CharSequence, so setText does not treat the
        // count as a resource id.
        viewHolder.countView.setText(album.images.size() + "");
        viewHolder.detailLayout.setBackgroundColor(theme.detailColor);

        // Glide clears this load when the fragment stops. The cover must be non-null.
        BaseRequestOptions request = Glide.with(fragment).asBitmap().load(album.cover.path);

        ((RequestBuilder) request.transform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop()))

            .into(viewHolder.thumbnail);
    }

    public static final class AlbumViewHolder extends RecyclerView.ViewHolder {

        public final TextView countView;

        public final ImageView thumbnail;

        public final TextView nameView;

        public final RelativeLayout detailLayout;

        public AlbumViewHolder(View itemView, GalleryUtils.OnAlbumClickListener listener) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.album_thumbnail);
            countView = itemView.findViewById(R.id.album_count);
            nameView = itemView.findViewById(R.id.album_name);
            detailLayout = itemView.findViewById(R.id.album_detail_layout);

            // The listener is given the item view so the position is looked up at click time, not
            // fixed at bind time.
            itemView.setOnClickListener(new AlbumClickListener(itemView, listener));
        }
    }
}
