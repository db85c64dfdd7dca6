/*
 * Shows a selected album's images full screen in a ViewPager and keeps the action bar title and
 * the FAB in step with the current page. The album, the FAB and the starting image arrive as
 * EventBus events while the fragment is resumed. AlbumSelectedEvent and FabEvent must come before
 * ImageSelectedEvent, which builds the adapter once and jumps to that image. While the view
 * exists, the container's scrolling behaviour is removed, and a PagerToggleEvent is posted when
 * the view is created and when it is destroyed.
 */
package app.album;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.melnykov.fab.FloatingActionButton;
import com.velvitec.transparent.livewallpaper.R;

import de.greenrobot.event.EventBus;
import gallery.AlbumSelectedEvent;
import gallery.FabEvent;
import gallery.ImageSelectedEvent;
import gallery.ImageShownEvent;
import gallery.PagerToggleEvent;
import model.Album;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImagePagerFragment extends Fragment implements PhotoViewAttacher.OnViewTapListener, ViewPager.OnPageChangeListener {
    public static final int DEFAULT_POSITION = 0;

    public Album album;

    public ViewPager pager;

    public FloatingActionButton fab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus eventBus = EventBus.getDefault();
        eventBus.post(new PagerToggleEvent());

        // The container must sit in a CoordinatorLayout. Clearing its behaviour stops it being
        // laid out as a view that scrolls with the app bar.
        CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) container.getLayoutParams();
        p.setBehavior(null);
        container.setLayoutParams(p);

        pager = (ViewPager) inflater.inflate(R.layout.fragment_image_pager, container, false);
        pager.addOnPageChangeListener(this);
        return pager;
    }

    @Override
    public void onDestroyView() {
        // The parent is read from the pager before super.onDestroyView runs, and the scrolling
        // behaviour is put back.
        ViewGroup parent = (ViewGroup) pager.getParent();
        CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        p.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        parent.setLayoutParams(p);

        super.onDestroyView();

        // Posted after teardown, so a listener sees the pager already gone.
        EventBus.getDefault().post(new PagerToggleEvent());
    }

    public void onEvent(FabEvent event) {
        this.fab = event.fab;
    }

    public void onEvent(AlbumSelectedEvent event) {
        this.album = event.album;
    }

    public void onEvent(ImageSelectedEvent event) {
        fab.setVisibility(View.VISIBLE);
        fab.show();
        fab.bringToFront();

        // Only the first ImageSelectedEvent builds the adapter and jumps. Later ones only show the
        // FAB.
        if (pager.getAdapter() == null) {
            pager.setAdapter(new ImagePagerAdapter(this, this.album, this));

            // The starting image is found with equals on the album's image list.
            int position = album.images.indexOf(event.image);

            pager.setCurrentItem(position);
            // Called directly so the first image is announced without waiting for a page-change
            // callback.
            showPosition(position);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        EventBus eventBus = EventBus.getDefault();
        // Paired with the register call in onResume, so events are handled only while resumed. fab
        // must already be set by a FabEvent.
        eventBus.unregister(this);

        fab.toggle(false, true, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        EventBus eventBus = EventBus.getDefault();
        eventBus.register(this, true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        showPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Posts an ImageShownEvent for the page and sets the title to its 1-based position out of the
     * total.
     */
    public final void showPosition(int position) {
        ImageShownEvent event = new ImageShownEvent(this.album.images.get(position));
        EventBus eventBus = EventBus.getDefault();
        eventBus.post(event);

        // Every "%" is replaced by position + 1 and every "$" by the image count. For example,
        // position 2 of 10 images gives "3" and "10".
        String message = getResources().getString(

                R.string.image_position_in_view_pager)

                .replace("%", (position + 1) + "")

                .replace("$", this.album.images.size() + "");

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(message);
    }
}
