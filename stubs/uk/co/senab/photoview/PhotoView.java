// Stand-in for PhotoView's PhotoView: an ImageView that keeps a tap listener.
package uk.co.senab.photoview;

import android.content.Context;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoViewAttacher.OnViewTapListener tapListener;

    public PhotoView(Context context) {
        super(context);
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        tapListener = listener;
    }
}
