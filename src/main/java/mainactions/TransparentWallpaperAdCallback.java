package mainactions;

import ads.AdHelper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.velvitec.transparent.livewallpaper.TransparentAppUI.TransMainActivity;

/**
 * After the interstitial, opens the transparent wallpaper chooser and loads the next ad.
 */
public final class TransparentWallpaperAdCallback extends FullScreenContentCallback {
    public final TransMainActivity activity;

    public TransparentWallpaperAdCallback(TransMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.startCameraLiveWallpaper();
        AdHelper.loadInterstitial(activity);
    }
}
