// Stand-in for Firebase Realtime Database (not available here): Repo, the connection to one database.
package com.google.firebase.database.core;

import com.google.firebase.database.ChildEventListener;

import java.util.ArrayList;
import java.util.List;

public final class Repo {
    public final RepoInfo info;
    // Listeners are kept but never called: no database is behind this repo.
    private final List<ChildEventListener> listeners = new ArrayList<>();

    public Repo(RepoInfo info) {
        this.info = info;
    }

    public synchronized void addEventListener(ChildEventListener listener) {
        listeners.add(listener);
    }
}
