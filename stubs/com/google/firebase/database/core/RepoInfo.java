// Stand-in for Firebase Realtime Database (not available here): where a database lives.
package com.google.firebase.database.core;

import java.util.Objects;

public final class RepoInfo {
    public final String host;
    public final String namespace;
    public final boolean secure;

    public RepoInfo(String host, String namespace, boolean secure) {
        this.host = host;
        this.namespace = namespace;
        this.secure = secure;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RepoInfo)) {
            return false;
        }
        RepoInfo other = (RepoInfo) o;
        return secure == other.secure && host.equals(other.host) && namespace.equals(other.namespace);
    }

    @Override
    public int hashCode() {
        return Objects.hash(host, namespace, secure);
    }

    @Override
    public String toString() {
        return (secure ? "https://" : "http://") + host;
    }
}
