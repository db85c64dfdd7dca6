// Stand-in for Glide's BaseRequestOptions: how a loaded image is fitted.
package com.bumptech.glide.request;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public abstract class BaseRequestOptions {
    public DownsampleStrategy strategy;
    public CenterCrop transformation;

    /**
     * Only stores both values, skipping the null checks Glide makes.
     */
    public BaseRequestOptions transform(DownsampleStrategy strategy, CenterCrop transformation) {
        this.strategy = strategy;
        this.transformation = transformation;
        return this;
    }
}
