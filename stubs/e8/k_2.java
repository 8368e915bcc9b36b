// Stand-in for Firebase Realtime Database (not available here): Query (and the root reference).
package e8;

import j8.l_2;
import j8.v_2;
import o8.j_2;

public class k_2 {
    public final v_2 a;
    public final l_2 b;
    public final j_2 c;
    // true once an orderBy has been applied
    public final boolean d;

    public k_2(v_2 repo, l_2 path, j_2 params) {
        this.a = repo;
        this.b = path;
        this.c = params;
        this.d = false;
    }

    // Adds a child event listener; with no database behind it, the listener gets no event.
    public a_2 a(a_2 listener) {
        q5.l_2.h(listener, "listener must not be null");
        a.a(listener);
        return listener;
    }
}
