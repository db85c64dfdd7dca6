// Stand-in for the ads SDK's AdView: a plain view of the banner's size (no ad server).
package a3;

import android.content.Context;
import android.view.View;

public class g_2 extends View {
    public String adUnitId;

    public g_2(Context context) {
        super(context);
    }

    public void setAdSize(f_2 size) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(size.width * density));
        setMinimumHeight(Math.round(size.height * density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad: the plain view shows as it is. */
    public void b(e_2 request) {
    }

    /** Destroy. */
    public void a() {
    }

    /** Pause. */
    public void c() {
    }

    /** Resume. */
    public void d() {
    }
}
