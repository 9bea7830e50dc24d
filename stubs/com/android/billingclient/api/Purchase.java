// Stand-in for Play Billing 1.x's Purchase and Purchase.PurchasesResult.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    @Override
    public String toString() {
        // Prints only the SKU; the library's Purchase prints its purchase JSON.
        return "Purchase " + sku;
    }

    public static class PurchasesResult {
        private final List<Purchase> purchasesList;

        PurchasesResult(List<Purchase> purchasesList) {
            this.purchasesList = purchasesList;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
