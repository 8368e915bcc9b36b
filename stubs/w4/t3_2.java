// Stand-in for Google Mobile Ads (not available here): wraps the ad listener for the loader.
package w4;

public class t3_2 {
    public final p4.c_2 a;

    public t3_2(p4.c_2 a) {
        this.a = a;
    }
}
