// Stand-in for Firebase Realtime Database (not available here): ChildKey.
package com.google.firebase.database.snapshot;

public final class ChildKey {
    public static final ChildKey MIN_KEY = new ChildKey("[MIN]");
    public static final ChildKey MAX_KEY = new ChildKey("[MAX]");

    public final String key;

    /**
     * Firebase hides this constructor, making keys through ChildKey.fromString.
     */
    public ChildKey(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChildKey && key.equals(((ChildKey) o).key);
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
