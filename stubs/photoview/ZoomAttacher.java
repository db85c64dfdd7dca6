// Stand-in for PhotoView's PhotoViewAttacher, for its tap listener type.
package photoview;

public final class ZoomAttacher {
    public interface OnViewTapListener {
    }
}
