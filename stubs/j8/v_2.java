// Stand-in for Firebase Realtime Database (not available here): Repo, the connection to one database.
package j8;

import java.util.ArrayList;
import java.util.List;
import m8.RepoInfo;

public final class v_2 {
    public final RepoInfo info;
    // Listeners are kept but never called: no database is behind this repo.
    private final List<e8.a_2> listeners = new ArrayList<>();

    public v_2(RepoInfo info) {
        this.info = info;
    }

    public synchronized void a(e8.a_2 listener) {
        listeners.add(listener);
    }
}
