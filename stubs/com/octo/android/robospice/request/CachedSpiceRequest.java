// Stand-in for RoboSpice's CachedSpiceRequest: a request as the SpiceManager queues it.
package com.octo.android.robospice.request;

public class CachedSpiceRequest<T> {
    public final SpiceRequest<T> request;

    public CachedSpiceRequest(SpiceRequest<T> request) {
        this.request = request;
    }
}
