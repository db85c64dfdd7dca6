// Stand-in for the consent SDK's completion listener on an executor.
package e6;

import java.util.concurrent.Executor;

public class g_2 {
    public final Executor executor;
    public final OnCompleteListener listener;

    public g_2(Executor executor, OnCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
