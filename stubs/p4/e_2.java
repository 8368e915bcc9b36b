// Stand-in for Google Mobile Ads (not available here): an ad request and its builder a_2.
package p4;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
        public a_2() {
        }
    }
}
