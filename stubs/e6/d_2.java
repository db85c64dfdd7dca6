// Stand-in for the consent SDK's executors.
package e6;

import java.util.concurrent.Executor;

public class d_2 {
    /** Runs on the calling thread. */
    public static final Executor a = Runnable::run;
}
