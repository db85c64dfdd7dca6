// Stand-in for the consent SDK's ConsentInformation: each call starts a consent check.
package v5;

import android.content.Context;

import e6.n_2;

public class b_2 {
    public final Context context;

    public b_2(Context context) {
        this.context = context;
    }

    /** A new consent check. */
    public n_2 a() {
        return new n_2();
    }
}
