// Stand-in for Google Mobile Ads (not available here): the interstitial load callback: a(...) on load, b(...) on
// failure.
package z4;

public abstract class b_2 {
    public void a(a_2 ad) {
    }

    public void b(p4.j_2 error) {
    }
}
