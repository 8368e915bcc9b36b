// Stand-in for Firebase Realtime Database (not available here): DataSnapshot (never delivered, as no database is behind it).
package com.google.firebase.database;

public final class DataSnapshot {
}
