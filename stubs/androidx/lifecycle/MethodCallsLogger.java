// Stand-in for androidx.lifecycle's MethodCallsLogger: which adapter methods ran.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class MethodCallsLogger {
    public final Map<String, Integer> mCalledMethods = new HashMap<>();
}
