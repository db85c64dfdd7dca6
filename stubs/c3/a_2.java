// Stand-in for the ads SDK's AppOpenAd: a load succeeds at once with a plain ad; showing reports
// shown, then dismissed, on the main looper (no ad server).
package c3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import a3.e_2;

public class a_2 {
    public l.c_2 callback;

    /** Loads an ad into the callback. */
    public static void b(Context context, String adUnitId, e_2 request, a_3 loadCallback) {
        loadCallback.c(new a_2());
    }

    /** Sets the full-screen callback. */
    public void c(l.c_2 callback) {
        this.callback = callback;
    }

    /** Shows the ad. */
    public void d(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onAdShowedFullScreenContent();
            callback.a();
        });
    }

    public abstract static class a_3 {
        /** The ad loaded. */
        public abstract void c(Object ad);
    }
}
