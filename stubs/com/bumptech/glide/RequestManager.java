// Stand-in for Glide's RequestManager.
package com.bumptech.glide;

public final class RequestManager {
    /** A request that loads a bitmap. */
    public RequestBuilder asBitmap() {
        return new RequestBuilder();
    }
}
