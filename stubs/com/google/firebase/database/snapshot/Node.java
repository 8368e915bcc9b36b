// Stand-in for Firebase Realtime Database (not available here): Node, a value in the database.
package com.google.firebase.database.snapshot;

public interface Node {
}
