// Stand-in for Google Mobile Ads (not available here): the native ad loader (b = context, c = its manager) and its
// builder a_2 (b = the builder the listeners and options are registered on).
package p4;

import android.content.Context;

import w4.d0_2;
import w4.g0_2;

public class d_2 {
    public final Context b;
    public final d0_2 c;

    public d_2(Context b, d0_2 c) {
        this.b = b;
        this.c = c;
    }

    public static class a_2 {
        public final g0_2 b;
        private final Context context;

        public a_2(Context context, String adUnitId) {
            this.context = context;
            this.b = new g0_2(adUnitId);
        }

        public d_2 a() {
            return new d_2(context, new d0_2(b));
        }
    }
}
