package ads;

import android.app.Activity;

import com.velvitec.transparent.livewallpaper.R;

/**
 * Holds the one interstitial the screens share; a shown ad is replaced by a new load.
 */
public final class AdHelper {
    public static k3.a_2 interstitialAd;

    public static void loadInterstitial(Activity activity) {
        interstitialAd = null;
        k3.a_2.load(activity, activity.getString(R.string.AdmobInterstitial), new a3.e_2(new a3.e_2.a_2()),
                new k3.a_2.LoadCallback() {
                    @Override
                    public void onAdLoaded(k3.a_2 ad) {
                        interstitialAd = ad;
                    }
                });
    }
}
