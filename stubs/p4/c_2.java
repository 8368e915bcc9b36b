// Stand-in for Google Mobile Ads (not available here): the ad listener; b(...) is told of a failed load.
package p4;

public abstract class c_2 {
    public void b(j_2 error) {
    }
}
