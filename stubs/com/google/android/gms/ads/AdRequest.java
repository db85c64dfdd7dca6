// Stand-in for the ads SDK's AdRequest and its Builder (a plain stand-in: no ad server).
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
