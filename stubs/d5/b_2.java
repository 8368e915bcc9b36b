// Stand-in for Google Mobile Ads (not available here): the native ad base type (a() destroys it) and its
// loaded-ad callback c_2.
package d5;

import com.google.android.gms.internal.ads.qw;

public abstract class b_2 {
    public abstract void a();

    public interface c_2 {
        void a(qw ad);
    }
}
