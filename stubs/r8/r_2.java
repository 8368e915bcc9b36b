// Stand-in for Firebase Realtime Database (not available here): StringNode.
package r8;

public final class r_2 implements n_2 {
    public final String value;

    public r_2(String value) {
        this.value = value;
    }
}
