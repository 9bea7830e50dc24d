// Stand-in for Cloud Firestore: documents kept in memory per collection, work done on one background thread.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseFirestore {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "firestore");
        thread.setDaemon(true);
        return thread;
    });
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    private Map<String, Map<String, Map<String, Object>>> collections;

    private FirebaseFirestore() {
        load();
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    /** Test hook: drops all data and reloads the seed. */
    public static void reset() {
        try {
            EXECUTOR.submit(INSTANCE::load).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void load() {
        collections = new Gson().fromJson(new InputStreamReader(
                        FirebaseFirestore.class.getResourceAsStream("/firestore-seed.json"), StandardCharsets.UTF_8),
                new TypeToken<LinkedHashMap<String, LinkedHashMap<String, LinkedHashMap<String, Object>>>>() {
                }.getType());
    }

    /**
     * Takes any path; Firestore throws unless a collection path has an odd number of segments.
     */
    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /**
     * Runs the function once; Firestore reruns a transaction, up to a retry limit, when a document
     * it read changes first.
     */
    public <T> Task<T> runTransaction(Transaction.Function<T> function) {
        return run(() -> {
            Transaction transaction = new Transaction();
            T result = function.apply(transaction);
            transaction.commit();
            return result;
        });
    }

    static <T> Task<T> run(Callable<T> work) {
        return Tasks.call(EXECUTOR, work);
    }

    Map<String, Map<String, Object>> documents(String collection) {
        return collections.computeIfAbsent(collection, k -> new LinkedHashMap<>());
    }
}
