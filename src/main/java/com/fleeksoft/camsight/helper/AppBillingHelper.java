/*
 * Wraps a Play Billing client around a single subscription product and a daily upgrade prompt. The
 * constructor builds the client with this object as its purchase listener and starts connecting at
 * once, and the connection callbacks keep status up to date. A purchase runs in order:
 * startPurchaseProcess checks readiness and existing subscriptions, startPurchase fetches the
 * product details asynchronously, and purchaseSubscription launches the store flow. The result
 * later arrives in onPurchasesUpdated. promptProVersion limits showProDialog to one showing per 24
 * hours using a stored timestamp, and the dialog's buy button leads back into
 * startPurchaseProcess.
 */
package com.fleeksoft.camsight.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.fleeksoft.camsight.App;
import com.fleeksoft.camsight.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppBillingHelper implements PurchasesUpdatedListener {

    private String TAG = AppBillingHelper.class.getSimpleName();

    public static final String SKU_TEST_SUB_WEEKLY = "test_sub";
    public static final String SKU_PRO_SUBSCRIPTION = "pro_subscription";

    private static final int STATUS_INITIALIZING = 1;
    private static final int STATUS_INITIALIZE_ERROR = 2;
    private static final int STATUS_READY = 3;
    private static final int STATUS_DISCONNECTED = 4;

    private BillingClient billingClient;
    /**
     * Starts as STATUS_INITIALIZING and changes only inside the connection callbacks: READY or
     * INITIALIZE_ERROR when setup finishes, DISCONNECTED when the service drops.
     */
    private int status;

    public AppBillingHelper(Context context) {
        Log.d(TAG, "AppBillingHelper() called");
        status = STATUS_INITIALIZING;

        billingClient = BillingClient.newBuilder(context)
                .setListener(this)
                .build();
        // Passing null means only status records the setup outcome; callers that need a callback
        // can call startConnection themselves with a listener.
        startConnection(null);
    }

    /**
     * The caller's listener runs after status has changed, so a listener that reads getStatus sees
     * the new value.
     */
    public void startConnection(@Nullable BillingClientStateListener listener) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int billingResponseCode) {
                Log.d(TAG, "onBillingSetupFinished() called with: billingResponseCode = [" + billingResponseCode + "]");
                // Every response code other than OK counts as an initialization error.
                if (billingResponseCode == BillingClient.BillingResponse.OK) {
                    status = STATUS_READY;
                } else {
                    status = STATUS_INITIALIZE_ERROR;
                }

                if (listener != null) {
                    listener.onBillingSetupFinished(billingResponseCode);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                status = STATUS_DISCONNECTED;
                Log.d(TAG, "onBillingServiceDisconnected() called");
                if (listener != null) {
                    listener.onBillingServiceDisconnected();
                }
            }
        });
    }

    @Override
    public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
        Log.d(TAG, "onPurchasesUpdated() called with: responseCode = [" + responseCode + "], purchases = [" + purchases + "]");
        // A cancelled or failed purchase is only logged. The thank-you toast is shown once per
        // update, however many purchases the list holds.
        if (responseCode == BillingClient.BillingResponse.OK
                && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
            Toast.makeText(App.getInstance().getApplicationContext(), "Thanks for purchasing pro version!", Toast.LENGTH_SHORT).show();
        }
    }

    private void handlePurchase(Purchase userPurchase) {

    }

    /**
     * Readiness is checked before paid status because isUserPaid queries the client. Both checks
     * go through the helper held by App rather than through this object's own fields.
     */
    public void startPurchaseProcess(Activity activity) {
        if (App.getInstance().getBillingHelper().getBillingClient().isReady()) {
            if (!App.getInstance().getBillingHelper().isUserPaid()) {
                startPurchase(activity);
            } else {
                Toast.makeText(activity, activity.getString(R.string.error_subscription_already_purchased), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.error_start_purchase), Toast.LENGTH_SHORT).show();
        }
    }

    private void startPurchase(final Activity activity) {
        Log.d(TAG, "startPurchaseProcess() called ");
        List<String> skuList = new ArrayList<>();
        skuList.add(AppBillingHelper.SKU_PRO_SUBSCRIPTION);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
        // The callback runs asynchronously. Only the first returned product is bought, and an
        // error or an empty list ends the attempt without telling the user.
        billingClient.querySkuDetailsAsync(params.build(),
                (responseCode, skuDetailsList) -> {
                    // Process the result.
                    Log.d(TAG, "startPurchaseProcess:querySku() called with: responseCode: " + responseCode + ", skuDetailsList: " + skuDetailsList);
                    if (responseCode == BillingClient.BillingResponse.OK
                            && skuDetailsList != null
                            && skuDetailsList.size() > 0) {
                        purchaseSubscription(activity, skuDetailsList.get(0));
                    }
                });
    }

    public int isSubscriptionSupported() {
        // Returns a billing response code rather than a boolean; OK means subscriptions are
        // supported.
        return billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
    }

    public boolean isUserPaid() {
        Log.d(TAG, "isUserPaid() called");

        Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
        List userPurchaseList = purchasesResult.getPurchasesList();
        Log.d(TAG, "userPurchaseList: " + userPurchaseList);
        // Any subscription purchase counts, whatever its SKU, so a test_sub purchase also marks
        // the user as paid.
        boolean isUserPaid = (purchasesResult.getPurchasesList() != null && userPurchaseList.size() > 0);
        Log.d(TAG, "isUserPaid: " + isUserPaid);
        return isUserPaid;
    }

    public void purchaseSubscription(Activity activity, SkuDetails skuDetails) {
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build();
        // This code is only logged; the outcome of the purchase arrives later through
        // onPurchasesUpdated.
        int responseCode = billingClient.launchBillingFlow(activity, flowParams);
        Log.d(TAG, "purchaseSubscription() called with: responseCode = [" + responseCode + "], skuDetails = [" + skuDetails + "]");
    }

    public BillingClient getBillingClient() {
        return billingClient;
    }

    public int getStatus() {
        return status;
    }

    public void promptProVersion(final Activity activity) {
        // Paid users never see the prompt, and their timestamp is left unchanged.
        if (isUserPaid()) {
            return;
        }

        long lastProPromptTime = App.getPrefs().getLastProPromptTime();
        long now = new Date().getTime();
        // Prompt at most once every 24 hours
        if (now - lastProPromptTime >= 86400000L) {
            App.getPrefs().setLastProPromptTime(now);
            showProDialog(activity);
        }
    }

    public AlertDialog showProDialog(final Activity activity) {
        View view = activity.getLayoutInflater().inflate(R.layout.pro_prompt_dialog, null);

        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .create();

        // Called after create() but before show(), so the dialog's window is built without a title
        // bar.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);

        view.findViewById(R.id.buy_button).setOnClickListener(v -> {
            // The dialog closes first, so any toast from startPurchaseProcess is not covered by
            // the dialog.
            dialog.cancel();
            startPurchaseProcess(activity);
        });
        view.findViewById(R.id.later_button).setOnClickListener(v -> dialog.cancel());

        // getWindow() is non-null here because create() has already run; MATCH_PARENT widens the
        // dialog to the full screen width.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        return dialog;
    }


}
