// Stand-in for Firebase Realtime Database (not available here): FirebaseDatabase.
package e8;

import j8.l_2;
import j8.v_2;
import o8.j_2;

public final class f_2 {
    private final v_2 repo;

    f_2(v_2 repo) {
        this.repo = repo;
    }

    // The reference to the database root.
    public k_2 a() {
        return new k_2(repo, new l_2(""), new j_2());
    }
}
