// Stand-in for Firebase Realtime Database (not available here): the database component, one database per repo.
package com.google.firebase.database;

import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.RepoInfo;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseDatabaseComponent {
    private final Map<RepoInfo, FirebaseDatabase> databases = new HashMap<>();

    public synchronized FirebaseDatabase get(RepoInfo info) {
        return databases.computeIfAbsent(info, key -> new FirebaseDatabase(new Repo(key)));
    }
}
