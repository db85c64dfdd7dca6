package mainactions;

import ads.AdHelper;

import com.velvitec.transparent.livewallpaper.TransparentAppUI.TransMainActivity;

/**
 * After the interstitial, opens the transparent wallpaper chooser and loads the next ad.
 */
public final class TransparentWallpaperAdCallback extends l.c_2 {
    public final TransMainActivity activity;

    public TransparentWallpaperAdCallback(TransMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.startCameraLiveWallpaper();
        AdHelper.loadInterstitial(activity);
    }
}
