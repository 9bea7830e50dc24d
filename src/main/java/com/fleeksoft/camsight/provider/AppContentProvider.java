package com.fleeksoft.camsight.provider;

import com.fleeksoft.camsight.App;
import com.fleeksoft.camsight.model.AppConfigModel;

/**
 * Holds the app config read from the Firestore document config/app_config. A listener gets the
 * config at once when it is already loaded; otherwise setting it starts a read if none is running.
 */
public class AppContentProvider {

    public interface AppConfigListener {
        void onSuccess(AppConfigModel appConfigModel);

        void onError();
    }

    private static AppConfigModel appConfigModel;
    private static AppConfigListener appConfigListener;
    private static boolean loading;

    public static AppConfigModel getAppConfigModel() {
        return appConfigModel;
    }

    public static void setAppConfigListener(AppConfigListener listener) {
        appConfigListener = listener;
        if (listener == null) {
            return;
        }
        if (appConfigModel != null) {
            listener.onSuccess(appConfigModel);
        } else if (!loading) {
            loadConfig();
        }
    }

    private static void loadConfig() {
        loading = true;
        App.getFirestoreDb().collection("config").document("app_config").get()
                .addOnCompleteListener(task -> {
                    loading = false;
                    // toObject gives null when the document does not exist.
                    if (task.isSuccessful() && task.getResult() != null) {
                        appConfigModel = task.getResult().toObject(AppConfigModel.class);
                    }
                    AppConfigListener listener = appConfigListener;
                    if (listener == null) {
                        return;
                    }
                    if (appConfigModel != null) {
                        listener.onSuccess(appConfigModel);
                    } else {
                        listener.onError();
                    }
                });
    }
}
