// Stand-in for Firebase Realtime Database (not available here): QueryParams.
package com.google.firebase.database.core.view;

import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.KeyIndex;
import com.google.firebase.database.snapshot.Node;

public final class QueryParams {
    /**
     * Fields are public here; Firebase keeps them private, set through builder methods, and
     * viewFrom is an enum there.
     */
    public Integer limit;
    // which end the limit counts from
    public String viewFrom;
    public Node indexStartValue;
    public ChildKey indexStartName;
    public Node indexEndValue;
    public ChildKey indexEndName;
    // null is the default (priority) ordering
    public KeyIndex index;

    public boolean hasStart() {
        return indexStartValue != null;
    }

    public boolean hasEnd() {
        return indexEndValue != null;
    }

    public Node getIndexStartValue() {
        if (!hasStart()) {
            throw new IllegalArgumentException("Cannot get index start value if start has not been set");
        }
        return indexStartValue;
    }

    public Node getIndexEndValue() {
        if (!hasEnd()) {
            throw new IllegalArgumentException("Cannot get index end value if end has not been set");
        }
        return indexEndValue;
    }
}
