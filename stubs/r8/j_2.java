// Stand-in for Firebase Realtime Database (not available here): the key index.
package r8;

public final class j_2 {
    public static final j_2 h = new j_2();

    private j_2() {
    }
}
