// Stand-in for Firebase Realtime Database (not available here): checkNotNull.
package q5;

public final class l_2 {
    private l_2() {
    }

    public static <T> T h(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
