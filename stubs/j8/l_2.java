// Stand-in for Firebase Realtime Database (not available here): a database path.
package j8;

import java.util.ArrayList;
import java.util.List;

public final class l_2 {
    private final List<String> segments = new ArrayList<>();

    public l_2(String path) {
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    @Override
    public String toString() {
        return "/" + String.join("/", segments);
    }
}
