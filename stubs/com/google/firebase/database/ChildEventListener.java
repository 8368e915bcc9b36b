// Stand-in for Firebase Realtime Database (not available here): ChildEventListener. Its four callbacks keep
// their one-letter names: the calls don't show which event each one stands for.
package com.google.firebase.database;

public interface ChildEventListener {
    void a(DataSnapshot snapshot);

    void b(DatabaseException error);

    void c(DataSnapshot snapshot);

    void d(DatabaseException error);
}
