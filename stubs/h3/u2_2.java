// Stand-in for the ads SDK's initialisation listener of MobileAds (a plain stand-in).
package h3;

public class u2_2 {
    public final v2_2 mobileAds;

    public u2_2(v2_2 mobileAds) {
        this.mobileAds = mobileAds;
    }
}
