// Stand-in for the ads SDK's mediation adapter creator (a plain stand-in).
package com.google.android.gms.internal.ads;

public class s10 {
}
