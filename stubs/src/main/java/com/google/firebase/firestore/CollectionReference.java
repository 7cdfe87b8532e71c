// Stand-in for Firebase Firestore (see FirebaseFirestore.java).
package com.google.firebase.firestore;

public class CollectionReference {
    private final String path;

    CollectionReference(String path) {
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        // Unlike Firestore, this stub accepts a null or malformed path.
        return new DocumentReference(path + "/" + documentPath);
    }
}
