// Stand-in for Firebase Realtime Database (not available here): ChildKey.
package r8;

public final class b_2 {
    public static final b_2 i = new b_2("[MIN]");
    public static final b_2 j = new b_2("[MAX]");

    public final String key;

    public b_2(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b_2 && key.equals(((b_2) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
