// Stand-in for the ads SDK's InterstitialAd: a load succeeds at once with a plain ad; showing
// reports shown, then dismissed, on the main looper (no ad server).
package k3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import a3.e_2;

public class a_2 {
    public l.c_2 callback;

    public static void load(Context context, String adUnitId, e_2 request, LoadCallback loadCallback) {
        loadCallback.onAdLoaded(new a_2());
    }

    /** Sets the full-screen callback. */
    public void c(l.c_2 callback) {
        this.callback = callback;
    }

    /** Shows the ad. */
    public void e(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onAdShowedFullScreenContent();
            callback.a();
        });
    }

    public abstract static class LoadCallback {
        public abstract void onAdLoaded(a_2 ad);
    }
}
