// Stand-in for RoboSpice's CachedSpiceRequest: a request as the SpiceManager queues it.
package request;

public class CachedRequest<T> {
    public final SpiceRequest<T> request;

    public CachedRequest(SpiceRequest<T> request) {
        this.request = request;
    }
}
