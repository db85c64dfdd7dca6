// Stand-in for the ads SDK's second background initialisation task (a plain stand-in).
package h3;

import android.content.Context;

public class t2_2 extends s2_2 {
    public t2_2(v2_2 mobileAds, Context context) {
        super(mobileAds, context);
    }
}
