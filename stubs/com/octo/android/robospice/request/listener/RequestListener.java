// Stand-in for RoboSpice's RequestListener: told of a request's result on the main thread.
package com.octo.android.robospice.request.listener;

import com.octo.android.robospice.persistence.exception.SpiceException;

public interface RequestListener<T> {
    void onRequestFailure(SpiceException exception);

    void onRequestSuccess(T result);
}
