// Stand-in for appcompat's ActionBar, over the platform action bar.
package androidx.appcompat.app;

public class ActionBar {
    public final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** Shows the home button as an up arrow. */
    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** Lets the home button be pressed. */
    public void setHomeButtonEnabled(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }

    /** Shows the bar. */
    public void show() {
        bar.show();
    }

    /** Sets the title. */
    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }
}
