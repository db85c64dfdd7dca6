package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.velvitec.transparent.livewallpaper.R;

/**
 * Holds the one interstitial the screens share; a shown ad is replaced by a new load.
 */
public final class AdHelper {
    public static InterstitialAd interstitialAd;

    public static void loadInterstitial(Activity activity) {
        interstitialAd = null;
        InterstitialAd.load(activity, activity.getString(R.string.AdmobInterstitial), new AdRequest(new AdRequest.Builder()),
                new InterstitialAd.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }
}
