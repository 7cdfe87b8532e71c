// Stand-in for Firebase Firestore (see FirebaseFirestore.java): a document's JSON, mapped with Gson.
package com.google.firebase.firestore;

import com.google.gson.Gson;

public class DocumentSnapshot {
    private final String json;

    DocumentSnapshot(String json) {
        this.json = json;
    }

    public <T> T toObject(Class<T> valueType) {
        return json == null ? null : new Gson().fromJson(json, valueType);
    }
}
