// Stand-in for Firebase Realtime Database (not available here): Query (and the root reference).
package com.google.firebase.database;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.view.QueryParams;

public class Query {
    public final Repo repo;
    public final Path path;
    public final QueryParams params;
    // true once an orderBy has been applied
    public final boolean orderByCalled;

    public Query(Repo repo, Path path, QueryParams params) {
        this.repo = repo;
        this.path = path;
        this.params = params;
        this.orderByCalled = false;
    }

    // Adds a child event listener; with no database behind it, the listener gets no event.
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        Preconditions.checkNotNull(listener, "listener must not be null");
        repo.addEventListener(listener);
        return listener;
    }
}
