// Stand-in for Firestore's Transaction: reads at once, applies its updates after the function returns.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

public class Transaction {
    private final List<Runnable> updates = new ArrayList<>();

    public interface Function<T> {
        T apply(Transaction transaction) throws Exception;
    }

    /**
     * Works after update here; Firestore rejects reads after writes in a transaction.
     */
    public DocumentSnapshot get(DocumentReference documentRef) {
        return documentRef.snapshot();
    }

    public Transaction update(DocumentReference documentRef, String field, Object value) {
        updates.add(() -> documentRef.update(field, value));
        return this;
    }

    void commit() {
        for (Runnable update : updates) {
            update.run();
        }
    }
}
