// Stand-in for Firestore's FieldValue: array union/remove applied to the stored value.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Only array union and remove; Firestore's FieldValue also has delete, increment and
 * serverTimestamp.
 */
public class FieldValue {
    private final boolean union;
    private final Object[] elements;

    private FieldValue(boolean union, Object[] elements) {
        this.union = union;
        this.elements = elements;
    }

    public static FieldValue arrayUnion(Object... elements) {
        return new FieldValue(true, elements);
    }

    public static FieldValue arrayRemove(Object... elements) {
        return new FieldValue(false, elements);
    }

    Object apply(Object current) {
        List<Object> list = current instanceof List ? new ArrayList<>((List<?>) current) : new ArrayList<>();
        for (Object element : elements) {
            if (!union) {
                list.removeAll(Collections.singleton(element));
            } else if (!list.contains(element)) {
                list.add(element);
            }
        }
        return list;
    }
}
