// Stand-in for Firebase Realtime Database (not available here): QueryParams.
package o8;

import r8.b_2;
import r8.n_2;

public final class j_2 {
    // limit
    public Integer a;
    // which end the limit counts from
    public String b;
    // start value and name
    public n_2 c;
    public b_2 d;
    // end value and name
    public n_2 e;
    public b_2 f;
    // index; null is the default (priority) ordering
    public r8.j_2 g;

    public boolean e() {
        return c != null;
    }

    public boolean d() {
        return e != null;
    }

    public n_2 b() {
        if (!e()) {
            throw new IllegalArgumentException("Cannot get index start value if start has not been set");
        }
        return c;
    }

    public n_2 a() {
        if (!d()) {
            throw new IllegalArgumentException("Cannot get index end value if end has not been set");
        }
        return e;
    }
}
