// Stand-in for RoboSpice's RequestListener: told of a request's result on the main thread.
package listener;

import exception.RequestException;

public interface RequestListener<T> {
    void onRequestFailure(RequestException exception);

    void onRequestSuccess(T result);
}
