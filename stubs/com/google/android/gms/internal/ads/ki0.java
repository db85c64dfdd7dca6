// Stand-in for the consent SDK's component: holds the provider of the consent helper (a plain
// stand-in: no consent server).
package com.google.android.gms.internal.ads;

public class ki0 {
    public final Object g;

    public ki0(v5.g_2 module) {
        g = new b6.s_2(module);
    }
}
