// Stand-in for Firebase Realtime Database (not available here): the app's options.
package v7;

public final class FirebaseOptions {
    // database URL
    public final String c;
    // project id
    public final String g;

    public FirebaseOptions(String databaseUrl, String projectId) {
        this.c = databaseUrl;
        this.g = projectId;
    }
}
