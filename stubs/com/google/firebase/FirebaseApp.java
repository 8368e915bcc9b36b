// Stand-in for Firebase Realtime Database (not available here): the default FirebaseApp.
package com.google.firebase;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.database.FirebaseDatabaseComponent;

public final class FirebaseApp {
    private static FirebaseApp defaultApp;

    public final FirebaseOptions options;
    public final ComponentContainer components;
    private boolean deleted;

    private FirebaseApp(FirebaseOptions options, ComponentContainer components) {
        this.options = options;
        this.components = components;
    }

    // The default app: a project id and no database URL, with the database component registered.
    public static synchronized FirebaseApp getInstance() {
        // Creates the default app on first call, unlike Firebase, which throws
        // IllegalStateException if it was never initialized.
        if (defaultApp == null) {
            ComponentContainer components = new ComponentContainer();
            components.put(FirebaseDatabaseComponent.class, new FirebaseDatabaseComponent());
            defaultApp = new FirebaseApp(new FirebaseOptions(null, "cartoon-wallpapers"), components);
        }
        return defaultApp;
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
