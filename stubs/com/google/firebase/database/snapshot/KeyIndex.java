// Stand-in for Firebase Realtime Database (not available here): the key index.
package com.google.firebase.database.snapshot;

public final class KeyIndex {
    public static final KeyIndex INSTANCE = new KeyIndex();

    private KeyIndex() {
    }
}
