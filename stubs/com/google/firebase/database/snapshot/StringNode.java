// Stand-in for Firebase Realtime Database (not available here): StringNode.
package com.google.firebase.database.snapshot;

public final class StringNode implements Node {
    public final String value;

    public StringNode(String value) {
        this.value = value;
    }
}
