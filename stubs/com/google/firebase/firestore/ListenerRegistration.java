// Stand-in for Firestore's ListenerRegistration (only declared as a type by the app).
package com.google.firebase.firestore;

public interface ListenerRegistration {
}
