// Stand-in for PhotoView's PhotoView: an ImageView that keeps a tap listener.
package photoview;

import android.content.Context;
import android.widget.ImageView;

public class ZoomImageView extends ImageView {
    public ZoomAttacher.OnViewTapListener tapListener;

    public ZoomImageView(Context context) {
        super(context);
    }

    public void setOnViewTapListener(ZoomAttacher.OnViewTapListener listener) {
        tapListener = listener;
    }
}
