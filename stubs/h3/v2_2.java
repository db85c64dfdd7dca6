// Stand-in for the ads SDK's MobileAds core: initialisation runs on the calling thread, then
// calls each waiting listener (a plain stand-in: no ad server).
package h3;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class v2_2 {
    static final v2_2 INSTANCE = new v2_2();

    public final Object a = new Object();
    public final ArrayList<OnInitializationCompleteListener> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public Client f;
    public final Object g = new Object();

    public static v2_2 c() {
        return INSTANCE;
    }

    /** Sets up the client. */
    public void a(Context context) {
        if (f == null) {
            f = new Client();
        }
    }

    /** Whether initialisation finished. */
    public boolean b() {
        return d;
    }

    /** Initialises, then tells the waiting listeners. */
    public void e(Context context) {
        ArrayList<OnInitializationCompleteListener> waiting;
        synchronized (a) {
            d = true;
            c = false;
            waiting = new ArrayList<>(b);
            b.clear();
        }
        for (OnInitializationCompleteListener listener : waiting) {
            listener.onInitializationComplete();
        }
    }

    public static class Client {
        public u2_2 initListener;
        public com.google.android.gms.internal.ads.s10 adapterCreator;

        public void U3(u2_2 listener) throws RemoteException {
            initListener = listener;
        }

        public void X0(com.google.android.gms.internal.ads.s10 creator) throws RemoteException {
            adapterCreator = creator;
        }
    }
}
