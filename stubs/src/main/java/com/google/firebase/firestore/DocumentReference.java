// Stand-in for Firebase Firestore (see FirebaseFirestore.java). A snapshot listener polls the stub
// backend for the document and is called with the first value and then with each change.
package com.google.firebase.firestore;

import java.util.Objects;
import stubs.backend.BackendClient;

public class DocumentReference {
    private static final long POLL_MILLIS = 200;
    private final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        Thread poller = new Thread(() -> {
            String last = null;
            boolean first = true;
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    String json = BackendClient.get("firestore/" + path);
                    if (first || !Objects.equals(json, last)) {
                        first = false;
                        last = json;
                        listener.onEvent(new DocumentSnapshot(json), null);
                    }
                    Thread.sleep(POLL_MILLIS);
                } catch (InterruptedException e) {
                    return;
                } catch (Exception e) {
                    listener.onEvent(null, new FirebaseFirestoreException("UNAVAILABLE", e));
                    return;
                }
            }
        }, "firestore-listener-" + path);
        poller.setDaemon(true);
        poller.start();
        return poller::interrupt;
    }
}
