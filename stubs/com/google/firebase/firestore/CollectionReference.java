// Stand-in for Firestore's CollectionReference: adds documents with generated ids.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore db, String path) {
        super(db, path, null, null);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(db, path, documentPath);
    }

    /** Writes the object's getters (not @Exclude ones); a null @ServerTimestamp value becomes now. */
    public Task<DocumentReference> add(Object data) {
        // Reads only getters, not public fields as Firestore's mapper does, stores nested objects
        // unconverted rather than as maps, and fills @ServerTimestamp with device time, not server
        // time.
        Map<String, Object> fields = new HashMap<>();
        try {
            for (Method getter : data.getClass().getMethods()) {
                String name = getter.getName();
                int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                if (prefix == 0 || name.length() == prefix || getter.getParameterTypes().length > 0
                        || getter.getDeclaringClass() == Object.class || getter.isAnnotationPresent(Exclude.class)) {
                    continue;
                }
                String key = Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1);
                Object value = getter.invoke(data);
                Field field = DocumentSnapshot.field(data.getClass(), key);
                if (value == null && (getter.isAnnotationPresent(ServerTimestamp.class)
                        || field != null && field.isAnnotationPresent(ServerTimestamp.class))) {
                    value = Timestamp.now();
                }
                fields.put(key, value);
            }
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        DocumentReference ref = document(UUID.randomUUID().toString().replace("-", "").substring(0, 20));
        return FirebaseFirestore.run(() -> {
            db.documents(path).put(ref.getId(), fields);
            return ref;
        });
    }
}
