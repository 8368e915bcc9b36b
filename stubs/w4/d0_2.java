// Stand-in for Google Mobile Ads (not available here): the native ad loader's manager. T2 delivers `count`
// placeholder ads, one main-looper post each; f() (is loading) is true until the last one is delivered.
package w4;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.qw;

public class d0_2 {
    private final g0_2 builder;
    private int pending;

    public d0_2(g0_2 builder) {
        this.builder = builder;
    }

    public boolean f() throws RemoteException {
        return pending > 0;
    }

    public void T2(b4_2 request, int count) throws RemoteException {
        Handler handler = new Handler(Looper.getMainLooper());
        pending += count;
        for (int i = 1; i <= count; i++) {
            final qw ad = new qw(i);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    pending--;
                    if (builder.nativeListener != null) {
                        builder.nativeListener.a.a(ad);
                    }
                }
            });
        }
    }
}
