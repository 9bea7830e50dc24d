// Stand-in for Firestore's Query: reads a collection, optionally sorted by one field.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseFirestore db;
    final String path;
    private final String field;
    private final Direction direction;

    public enum Direction {
        ASCENDING, DESCENDING
    }

    Query(FirebaseFirestore db, String path, String field, Direction direction) {
        this.db = db;
        this.path = path;
        this.field = field;
        this.direction = direction;
    }

    /**
     * A second orderBy replaces the first; Firestore adds it as a further ordering.
     */
    public Query orderBy(String field, Direction direction) {
        return new Query(db, path, field, direction);
    }

    @SuppressWarnings("unchecked")
    public Task<QuerySnapshot> get() {
        return FirebaseFirestore.run(() -> {
            List<QueryDocumentSnapshot> list = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> e : db.documents(path).entrySet()) {
                list.add(new QueryDocumentSnapshot(e.getKey(), new HashMap<>(e.getValue())));
            }
            if (field != null) {
                // A missing field throws here; Firestore leaves such documents out.
                Comparator<QueryDocumentSnapshot> order = (a, b) ->
                        ((Comparable<Object>) a.getData().get(field)).compareTo(b.getData().get(field));
                list.sort(direction == Direction.DESCENDING ? order.reversed() : order);
            }
            return new QuerySnapshot(list);
        });
    }
}
