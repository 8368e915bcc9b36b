// Stand-in for Google Mobile Ads (not available here): the native ad loader builder: r4 = native ad listener,
// b3 = ad listener, i3 = native ad options.
package w4;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.rw;
import com.google.android.gms.internal.ads.vm;

public class g0_2 {
    final String adUnitId;
    rw nativeListener;
    t3_2 adListener;

    public g0_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void r4(rw listener) throws RemoteException {
        nativeListener = listener;
    }

    public void b3(t3_2 listener) throws RemoteException {
        adListener = listener;
    }

    public void i3(vm options) throws RemoteException {
    }
}
