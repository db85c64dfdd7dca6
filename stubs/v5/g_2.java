// Stand-in for the consent SDK's module: the context the component is built on.
package v5;

import android.content.Context;

public class g_2 {
    public final Context context;

    public g_2(Context context) {
        this.context = context;
    }
}
