// Stand-in for the ads SDK's background initialisation task (a plain stand-in).
package h3;

import android.content.Context;

public class t2_2 implements Runnable {
    public final v2_2 mobileAds;
    public final Context context;

    public t2_2(v2_2 mobileAds, Context context) {
        this.mobileAds = mobileAds;
        this.context = context;
    }

    @Override
    public void run() {
        mobileAds.e(context);
    }
}
