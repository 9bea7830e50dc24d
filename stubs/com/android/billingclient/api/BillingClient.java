// Stand-in for Play Billing 1.x's BillingClient: offers every asked SKU, never completes a purchase (unpaid).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    private static List<Purchase> purchases = new ArrayList<>();
    private static String lastFlowSku;
    private boolean ready;

    public interface BillingResponse {
        int OK = 0;
    }

    public interface SkuType {
        String SUBS = "subs";
    }

    public interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
    }

    /** Test hook: the SKUs queryPurchases reports as bought (none unless a test sets them). */
    public static void setPurchasedSkus(String... skus) {
        purchases = new ArrayList<>();
        for (String sku : skus) {
            purchases.add(new Purchase(sku));
        }
    }

    /** Test hook: the SKU of the last launched billing flow. */
    public static String getLastFlowSku() {
        return lastFlowSku;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        listener.onBillingSetupFinished(BillingResponse.OK);
    }

    public boolean isReady() {
        return ready;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            details.add(new SkuDetails(sku));
        }
        listener.onSkuDetailsResponse(BillingResponse.OK, details);
    }

    public int isFeatureSupported(String feature) {
        return BillingResponse.OK;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(purchases);
    }

    /** The flow is shown and left: no purchase completes. */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        lastFlowSku = params.getSku();
        return BillingResponse.OK;
    }
}
