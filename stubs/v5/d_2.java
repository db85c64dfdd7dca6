// Stand-in for the consent SDK's holder of the shared component.
package v5;

import com.google.android.gms.internal.ads.ki0;

public class d_2 {
    public static ki0 h;
}
