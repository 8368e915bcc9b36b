// Stand-in for Google Mobile Ads (not available here): an ad request as sent to the loader.
package w4;

import android.content.Context;

public class b4_2 {
    private b4_2() {
    }

    public static b4_2 a(Context context, k2_2 request) {
        return new b4_2();
    }
}
