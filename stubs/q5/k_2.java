// Stand-in for Firebase Realtime Database (not available here): Objects.equal.
package q5;

import java.util.Objects;

public final class k_2 {
    private k_2() {
    }

    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
