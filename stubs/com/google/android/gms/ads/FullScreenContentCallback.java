// Stand-in for the ads SDK's FullScreenContentCallback (a plain stand-in).
package com.google.android.gms.ads;

public class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
