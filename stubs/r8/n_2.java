// Stand-in for Firebase Realtime Database (not available here): Node, a value in the database.
package r8;

public interface n_2 {
}
