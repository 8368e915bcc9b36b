// Stand-in for Firebase Realtime Database (not available here): FirebaseDatabase.
package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.view.QueryParams;

public final class FirebaseDatabase {
    private final Repo repo;

    FirebaseDatabase(Repo repo) {
        this.repo = repo;
    }

    // The reference to the database root.
    public Query getReference() {
        // Returns a plain Query, where Firebase returns a DatabaseReference to the root.
        return new Query(repo, new Path(""), new QueryParams());
    }
}
