// Stand-in for androidx-core's ViewCompat.performReceiveContent: hands a payload to a view.
package androidx.core.view;

import android.os.Build;
import android.view.ContentInfo;
import android.view.View;

public final class ViewCompat {
    /**
     * Returns what the view left unhandled, null when it took all. Before API 31 no receiver
     * exists, so the whole payload comes back.
     */
    public static ContentInfoCompat performReceiveContent(View view, ContentInfoCompat payload) {
        if (Build.VERSION.SDK_INT < 31 || payload.platform == null) {
            return payload;
        }
        ContentInfo rest = view.performReceiveContent(payload.platform);
        return rest == null ? null : new ContentInfoCompat(rest);
    }
}
