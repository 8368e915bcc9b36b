// Stand-in for Firebase Realtime Database (not available here): string helper.
package d8;

public final class v_2 {
    private v_2() {
    }

    public static String a(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }
}
