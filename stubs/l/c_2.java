// Stand-in for the ads SDK's FullScreenContentCallback (a plain stand-in).
package l;

public class c_2 {
    /** The ad was dismissed. */
    public void a() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
