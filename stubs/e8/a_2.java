// Stand-in for Firebase Realtime Database (not available here): ChildEventListener.
package e8;

public interface a_2 {
    void a(b_2 snapshot);

    void b(c_2 error);

    void c(b_2 snapshot);

    void d(c_2 error);
}
