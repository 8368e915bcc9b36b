// Stand-in for Firebase Realtime Database (not available here): the default FirebaseApp.
package v7;

public final class e_2 {
    private static e_2 defaultApp;

    public final FirebaseOptions c;
    public final ComponentContainer d;
    private boolean deleted;

    private e_2(FirebaseOptions options, ComponentContainer components) {
        this.c = options;
        this.d = components;
    }

    // The default app: a project id and no database URL, with the database component registered.
    public static synchronized e_2 c() {
        if (defaultApp == null) {
            ComponentContainer components = new ComponentContainer();
            components.put(e8.g_2.class, new e8.g_2());
            defaultApp = new e_2(new FirebaseOptions(null, "cartoon-wallpapers"), components);
        }
        return defaultApp;
    }

    public void b() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
