// Stand-in for RoboSpice's SpiceException: why a request failed.
package exception;

public class RequestException extends Exception {
    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
