// Stand-in for Firebase Realtime Database (not available here): the database component, one database per repo.
package e8;

import j8.v_2;
import java.util.HashMap;
import java.util.Map;
import m8.RepoInfo;

public final class g_2 {
    private final Map<RepoInfo, f_2> databases = new HashMap<>();

    public synchronized f_2 a(RepoInfo info) {
        return databases.computeIfAbsent(info, key -> new f_2(new v_2(key)));
    }
}
