// Stand-in for the consent SDK's consent check: it answers that no consent is required, and
// then tells its listeners (a plain stand-in: no consent server).
package e6;

import java.util.ArrayList;

public class n_2 {
    public final Listeners b = new Listeners();
    public boolean consentRequired;

    /** Runs the check. */
    public void e() {
        consentRequired = false;
        b.deliver(this);
    }

    public static class Listeners {
        final ArrayList<g_2> waiting = new ArrayList<>();

        /** Adds a listener for the check's result. */
        public void a(g_2 listener) {
            waiting.add(listener);
        }

        void deliver(n_2 check) {
            for (g_2 listener : waiting) {
                listener.executor.execute(() -> listener.listener.onComplete(check));
            }
            waiting.clear();
        }
    }
}
