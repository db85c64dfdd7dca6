// Stand-in for Glide's DownsampleStrategy: how an image is scaled to its view.
package transform;

import android.widget.ImageView;

public enum ScaleStrategy {
    CROP(ImageView.ScaleType.CENTER_CROP);

    public final ImageView.ScaleType scaleType;

    ScaleStrategy(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
