// Stand-in for Firebase Realtime Database (not available here): the app's options.
package com.google.firebase;

public final class FirebaseOptions {
    public final String databaseUrl;
    public final String projectId;

    public FirebaseOptions(String databaseUrl, String projectId) {
        this.databaseUrl = databaseUrl;
        this.projectId = projectId;
    }
}
