// Stand-in for PhotoView's PhotoViewAttacher, for its tap listener type.
package uk.co.senab.photoview;

public final class PhotoViewAttacher {
    public interface OnViewTapListener {
    }
}
