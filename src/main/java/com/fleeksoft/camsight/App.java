/*
 * Sets up process-wide services at application start and hands them out through static getters
 * that return null before onCreate runs. onCreate stores this instance, starts the billing helper,
 * Branch, Fresco and the default Lato font, and builds the shared HTTP client builder, the Room
 * database, Firestore and FirebaseAuth. The second HTTP builder and the cipher exist only after
 * initYoutubeClient is called; its interceptor then decrypts each response body with that cipher.
 */
package com.fleeksoft.camsight;

import android.arch.persistence.room.Room;
import android.support.multidex.MultiDexApplication;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.fleeksoft.camsight.helper.AppBillingHelper;
import com.fleeksoft.camsight.room.AppDatabase;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import io.branch.referral.Branch;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class App extends MultiDexApplication {

    public static String imgTag;

    public static Boolean camStatus = false;

    private static App instance;

    private static AppDatabase db;

    private static FirebaseFirestore firestore_db;

    private static FirebaseAuth auth;

    /**
     * Null until initYoutubeClient runs; the interceptor skips decryption while it is null.
     */
    private AesCipher aesCrypt;

    protected static OkHttpClient.Builder okHttpClientYoutubeBuilder;

    protected static OkHttpClient.Builder okHttpClientBuilder;

    private static AppPrefs prefs;
    private AppBillingHelper billingHelper;

    public static Boolean installFirstTime = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before the rest of setup so getInstance, and getPrefs which goes through it,
        // return this application from here on.
        instance = this;

        billingHelper = getBillingHelper();

        Branch.getAutoInstance(this);
        Fresco.initialize(this);

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Lato-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );

        okHttpClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        // Room database named picture; with destructive fallback, a schema change that has no
        // migration drops and recreates its tables, losing stored rows.
        db = Room.databaseBuilder(getApplicationContext(),
                AppDatabase.class, "picture")
                .fallbackToDestructiveMigration()
                .build();
        firestore_db = FirebaseFirestore.getInstance();

        auth = FirebaseAuth.getInstance();
    }


    public void initYoutubeClient() {
        // The cipher reads its key from the app config when constructed, so that config must be
        // loaded before this call.
        aesCrypt = new AesCipher();
        okHttpClientYoutubeBuilder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new SSlIntercepter());
    }


    public static AppDatabase getDb() {
        return db;
    }

    public static FirebaseFirestore getFirestoreDb() {
        return firestore_db;
    }

    public static FirebaseAuth getAuth() {
        return auth;
    }

    public static synchronized App getInstance() {
        return instance;
    }


    /**
     * Builds a new client from the shared builder on every call; before onCreate the builder is
     * null and this throws NullPointerException.
     */
    public static OkHttpClient getOkHttpClient() {
        return okHttpClientBuilder.build();
    }

    /**
     * Throws NullPointerException until initYoutubeClient has set the builder.
     */
    public static OkHttpClient getOkHttpClientYoutube() {
        return okHttpClientYoutubeBuilder.build();
    }

    /**
     * Created on first call from the stored instance's context, so it needs onCreate to have run.
     */
    public static AppPrefs getPrefs() {
        if (prefs == null)
            prefs = new AppPrefs(App.getInstance().getApplicationContext());
        return prefs;
    }

    public AppBillingHelper getBillingHelper() {
        if (billingHelper == null)
            billingHelper = new AppBillingHelper(this);
        return billingHelper;
    }

    public static boolean isLogin() {
        return FirebaseAuth.getInstance().getCurrentUser() != null && !FirebaseAuth.getInstance().getCurrentUser().isAnonymous();
    }


    // Decrypts response bodies with the app cipher; returns the original response if decryption fails.
    public class SSlIntercepter implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            // The body is read whole into a String, which uses up the original stream, so both
            // branches below must build a new body.
            Response response = chain.proceed(chain.request());
            if (aesCrypt != null) {
                String stringResponse = response.body().string();
                try {
                    // decrypt expects Base64 whose first 16 bytes are the IV; a plain or malformed
                    // body throws and falls to the catch.
                    String tranformString = aesCrypt.decrypt(stringResponse);
                    return response.newBuilder()
                            .body(ResponseBody.create(response.body().contentType(), tranformString))
                            .build();
                } catch (Exception ignore) {
                    // The body has been read, so the text read is handed on as it came.
                    return response.newBuilder()
                            .body(ResponseBody.create(response.body().contentType(), stringResponse))
                            .build();
                }
            }
            return response;
        }
    }
}
