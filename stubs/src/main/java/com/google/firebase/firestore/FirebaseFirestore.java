// Stand-in for Firebase Firestore (not served on Maven Central): only the members the app calls.
// Documents are read from the stub backend at GET {ecommerce.backend.url}firestore/{collection}/{document}.
package com.google.firebase.firestore;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }
}
