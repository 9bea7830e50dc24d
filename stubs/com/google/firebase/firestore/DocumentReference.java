// Stand-in for Firestore's DocumentReference: one document of an in-memory collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore db;
    private final String path;
    private final String id;

    DocumentReference(FirebaseFirestore db, String path, String id) {
        this.db = db;
        this.path = path;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Task<DocumentSnapshot> get() {
        return FirebaseFirestore.run(this::snapshot);
    }

    public Task<Void> delete() {
        return FirebaseFirestore.run(() -> {
            db.documents(path).remove(id);
            return null;
        });
    }

    DocumentSnapshot snapshot() {
        Map<String, Object> data = db.documents(path).get(id);
        return new DocumentSnapshot(id, data == null ? null : new HashMap<>(data));
    }

    void update(String field, Object value) {
        Map<String, Object> data = db.documents(path).get(id);
        // With no such document this throws NullPointerException; Firestore fails the update with
        // a NOT_FOUND error.
        data.put(field, value instanceof FieldValue ? ((FieldValue) value).apply(data.get(field)) : value);
    }
}
