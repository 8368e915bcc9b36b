// Stand-in for Google Mobile Ads (not available here): an ad request built from j2_2.
package w4;

public class k2_2 {
    public k2_2(j2_2 builder) {
    }
}
