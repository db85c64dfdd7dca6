// Stand-in for the ads SDK's AdView: a plain view of the banner's size (no ad server).
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(size.width * density));
        setMinimumHeight(Math.round(size.height * density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad: the plain view shows as it is. */
    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }
}
