package appopen;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.velvitec.transparent.livewallpaper.TransparentAppOpenad.TransAppOpenManager;

/**
 * Marks the app-open ad as showing; when it is dismissed, drops it and loads the next.
 */
public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final TransAppOpenManager manager;

    public AppOpenAdCallback(TransAppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        TransAppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        TransAppOpenManager.isShowingAd = false;
        manager.loadAd();
    }
}
