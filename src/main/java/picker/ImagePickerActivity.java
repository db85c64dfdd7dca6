/*
 * Picker screen: onCreate posts sticky theme and button events, registers on the default EventBus
 * and shows AlbumBrowseFragment. Choosing an album posts its first image sticky and pushes
 * ImagePagerFragment onto the back stack; PagerToggleEvent flips pagerShown and ImageShownEvent
 * tracks the current image. The button's colour follows those states, and Done or backing out of
 * the first screen ends with the static builder's listener.
 */
package picker;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.melnykov.fab.FloatingActionButton;
import com.velvitec.transparent.livewallpaper.R;

import java.util.ArrayList;

import app.album.AlbumBrowseFragment;
import app.album.ImagePagerFragment;
import de.greenrobot.event.EventBus;
import gallery.AlbumSelectedEvent;
import gallery.FabEvent;
import gallery.ImageSelectedEvent;
import gallery.ImageShownEvent;
import gallery.PagerToggleEvent;
import gallery.RefreshEvent;
import gallery.Theme;
import gallery.ThemeEvent;
import model.GalleryImage;

/**
 * Album grid, then an album's images in a pager. While the albums show, the button refreshes
 * them; while an image shows, it selects or drops that image, up to the limit.
 */
public class ImagePickerActivity extends AppCompatActivity implements View.OnClickListener {
    /** The request of the last started picker. */
    public static ImagePicker.Builder builder;

    /**
     * Order is click order; a tapped-again image is removed, not duplicated.
     */
    public final ArrayList<GalleryImage> selected = new ArrayList<>();
    public FloatingActionButton fab;
    public GalleryImage shownImage;
    /**
     * Flipped by each PagerToggleEvent rather than set, so shown and hidden events must come in
     * pairs.
     */
    public boolean pagerShown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);
        fab = findViewById(R.id.fab);
        fab.setOnClickListener(this);
        paintFab();

        Resources res = getResources();
        EventBus bus = EventBus.getDefault();
        // Posted sticky, so subscribers that register later still receive the latest theme and
        // button.
        bus.postSticky(new ThemeEvent(new Theme(res.getColor(R.color.album_name),
                res.getColor(R.color.album_count), res.getColor(R.color.album_detail))));
        bus.postSticky(new FabEvent(fab));
        bus.register(this, false);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.picker_container, new AlbumBrowseFragment()).commit();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEvent(AlbumSelectedEvent event) {
        EventBus.getDefault().postSticky(new ImageSelectedEvent(event.album.images.get(0)));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.picker_container, new ImagePagerFragment()).addToBackStack(null).commit();
    }

    public void onEvent(ImageShownEvent event) {
        shownImage = event.image;
        paintFab();
    }

    public void onEvent(PagerToggleEvent event) {
        // The first event marks the pager shown, the next one hidden; on hiding, the button is
        // shown again and the title reset to the activity's.
        pagerShown = !pagerShown;
        if (!pagerShown) {
            fab.show();
            getSupportActionBar().setTitle(getTitle());
        }
        paintFab();
    }

    @Override
    public void onClick(View view) {
        if (!pagerShown) {
            EventBus.getDefault().post(new RefreshEvent());
        } else if (!selected.remove(shownImage) && selected.size() < builder.limit) {
            selected.add(shownImage);
        }
        paintFab();
    }

    void paintFab() {
        // Refresh colour outside the pager; inside it, selected or unselected by whether the shown
        // image is in the list.
        fab.setBackgroundColor(getResources().getColor(!pagerShown ? R.color.fab_refresh
                : selected.contains(shownImage) ? R.color.fab_selected : R.color.fab_unselected));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.picker_done, Menu.NONE, R.string.done)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.picker_done) {
            // A copy, so later changes to selected don't reach the listener; finish follows at
            // once.
            builder.listener.onImagesSelected(new ArrayList<>(selected));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Pops the pager back to the albums first; only on the album screen does back cancel and
        // close.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            builder.listener.onCancel();
            finish();
        }
    }
}
