// Stand-in for Firebase Realtime Database (not available here): DataSnapshot (never delivered, as no database is behind it).
package e8;

public final class b_2 {
}
