// Stand-in for the ads SDK's thread-choice flags: both read false (a plain stand-in).
package com.google.android.gms.internal.ads;

public class et {
    public static final et a = new et();
    public static final et b = new et();

    /** Reads the flag. */
    public Object d() {
        return Boolean.FALSE;
    }
}
