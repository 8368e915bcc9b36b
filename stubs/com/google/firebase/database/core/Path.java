// Stand-in for Firebase Realtime Database (not available here): a database path.
package com.google.firebase.database.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Firebase's Path, equals here compares identity, not segments.
 */
public final class Path {
    private final List<String> segments = new ArrayList<>();

    public Path(String path) {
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
