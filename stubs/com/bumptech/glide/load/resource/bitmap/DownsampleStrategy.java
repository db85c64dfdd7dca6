// Stand-in for Glide's DownsampleStrategy: how an image is scaled to its view.
package com.bumptech.glide.load.resource.bitmap;

import android.widget.ImageView;

public enum DownsampleStrategy {
    CENTER_OUTSIDE(ImageView.ScaleType.CENTER_CROP);

    public final ImageView.ScaleType scaleType;

    DownsampleStrategy(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
