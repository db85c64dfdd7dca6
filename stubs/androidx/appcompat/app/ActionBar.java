// Stand-in for appcompat's ActionBar, over the platform action bar.
package androidx.appcompat.app;

public class ActionBar {
    public final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** Sets the title. */
    public void u(CharSequence title) {
        bar.setTitle(title);
    }
}
