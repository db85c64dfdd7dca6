// Stand-in for Glide's Preconditions: argument checks.
package util;

public final class Checks {
    public static <T> T checkNotNull(T arg) {
        if (arg == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return arg;
    }
}
