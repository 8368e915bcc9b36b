// Stand-in for Google Mobile Ads (not available here): an interstitial; b(...) loads one and hands it to the
// callback on the main looper, e(...) "shows" it without UI.
package z4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class a_2 {
    private a_2() {
    }

    public static void b(Context context, String adUnitId, p4.e_2 request, final b_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.a(new a_2());
            }
        });
    }

    public void e(Activity activity) {
        Log.d("Ads", "Interstitial shown (stand-in, no UI)");
    }
}
