// Stand-in for RoboSpice's SpiceException: why a request failed.
package com.octo.android.robospice.persistence.exception;

public class SpiceException extends Exception {
    public SpiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
