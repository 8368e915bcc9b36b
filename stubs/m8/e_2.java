// Stand-in for Firebase Realtime Database (not available here): a parsed database URL.
package m8;

import j8.l_2;

public final class e_2 {
    public final RepoInfo a;
    public final l_2 b;

    public e_2(RepoInfo info, l_2 path) {
        this.a = info;
        this.b = path;
    }
}
