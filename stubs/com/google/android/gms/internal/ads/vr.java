// Stand-in for the ads SDK's flag registry (a plain stand-in).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class vr {
    /** Whether to initialise on a background thread. */
    public static final String A8 = "init_on_bg_thread";

    /** Loads the flags. */
    public static void b(Context context) {
    }
}
