// Stand-in for Google Mobile Ads (not available here): an ad load error.
package p4;

public class j_2 {
    public final String message;

    public j_2(String message) {
        this.message = message;
    }
}
