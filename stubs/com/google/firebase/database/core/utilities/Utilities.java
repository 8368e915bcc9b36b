// Stand-in for Firebase Realtime Database (not available here): database URL parsing.
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.RepoInfo;

import java.net.URI;
import java.net.URISyntaxException;

public final class Utilities {
    private Utilities() {
    }

    // Splits a database URL into the repo it names and the path after the host.
    public static ParsedUrl parseUrl(String url) {
        URI uri;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            throw new DatabaseException("Invalid Firebase Database url specified: " + url);
        }
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (host == null || !("https".equals(scheme) || "http".equals(scheme))) {
            throw new DatabaseException("Invalid Firebase Database url specified: " + url);
        }
        String namespace = host.split("\\.")[0];
        RepoInfo info = new RepoInfo(host.toLowerCase(), namespace, "https".equals(scheme));
        return new ParsedUrl(info, new Path(uri.getPath() == null ? "" : uri.getPath()));
    }
}
