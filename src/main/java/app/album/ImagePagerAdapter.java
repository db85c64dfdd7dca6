/*
 * Supplies a ViewPager with one zoomable PhotoView per image of an album. Each page is created on
 * demand and its bitmap is loaded with Glide tied to the fragment. The PhotoView doubles as the
 * page's key object, and every page shares one tap listener.
 */
package app.album;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import model.Album;
import model.GalleryImage;
import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public final class ImagePagerAdapter extends PagerAdapter {

    public final Fragment fragment;

    public final PhotoViewAttacher.OnViewTapListener tapListener;

    public final Album gallery;

    public ImagePagerAdapter(Fragment fragment, Album gallery, PhotoViewAttacher.OnViewTapListener tapListener) {
        this.gallery = gallery;
        this.fragment = fragment;
        this.tapListener = tapListener;
    }

    @Override
    public int getCount() {
        // The page count follows the album's image list, so the album must be non-null.
        return gallery.images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key is the PhotoView itself, so a view matches only its own object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GalleryImage image = gallery.images.get(position);

        // A new view is built for each page, with no reuse. The fragment must still be attached to
        // an activity.
        PhotoView imageView = new PhotoView(fragment.getActivity());
        imageView.setOnViewTapListener(tapListener);

        Glide.with(fragment).asBitmap().load(image.path).into(imageView);

        // The page must be in the container before it is returned as its key.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because instantiateItem returns a PhotoView, which is an ImageView.
        ImageView view = (ImageView) object;
        container.removeView(view);
    }
}
