// Stand-in for Firebase Firestore (see FirebaseFirestore.java).
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
