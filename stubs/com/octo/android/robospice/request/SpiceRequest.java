// Stand-in for RoboSpice's SpiceRequest: work that a SpiceManager runs off the main thread.
package com.octo.android.robospice.request;

public abstract class SpiceRequest<T> {
    public abstract T loadDataFromNetwork() throws Exception;
}
