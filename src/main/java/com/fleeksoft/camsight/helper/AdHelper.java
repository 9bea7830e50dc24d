/*
 * Wraps Google Mobile Ads interstitials in static state shared across the app. init must run
 * first: it sets the initialized flag and creates the interstitial, and showAd returns false until
 * then, so the show path never touches an unset ad. Callers count feature uses through
 * checkShowAdAndIncrement, which requests an interstitial on every third use.
 * showGoogleInterstitialAd shows a loaded ad at once, or loads one and shows it when loading
 * finishes.
 */
package com.fleeksoft.camsight.helper;

import android.app.Activity;
import android.content.Context;

import com.fleeksoft.camsight.App;
import com.fleeksoft.camsight.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AdHelper {
    private static boolean initialized;
    private static InterstitialAd googleInterstitialAd;
    //------flag to show the ad as soon as it has loaded--
    private static boolean showInterstitialAd;
    /**
     * Starts at 1, so the third call, not the first, is the first to request an ad.
     */
    private static int featureUseCounter = 1;
    private static boolean isFacebookInterstitialAdLoading;

    public static void init(Context context) {
        /*google ads init code*/
        MobileAds.initialize(context, context.getString(R.string.admob_app_id));
        initialized = true;
        //--------googleInterstitialAd setting Admob interstial Ad-----
        googleInterstitialAd = new InterstitialAd(context);
        googleInterstitialAd.setAdUnitId(context.getString(R.string.admob_interstitial_id));
    }

    public static void showGoogleInterstitialAd() {
        if (showAd()) {
            if (googleInterstitialAd.isLoaded()) {
                googleInterstitialAd.show();
            } else {
                // Remembered so onAdLoaded shows the ad only for a pending request, and only once.
                showInterstitialAd = true;
                googleInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        if (showInterstitialAd) {
                            showInterstitialAd = false;
                            googleInterstitialAd.show();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // Each closed ad starts loading the next, so a later call may find one
                        // already loaded.
                        googleInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });
                // Skips a second load while one is in flight; the listener set above still fires
                // for it.
                if (!googleInterstitialAd.isLoading()) {
                    googleInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            }
        }
    }

    public static boolean showAd() {
        // Paid users never see interstitials from this helper.
        return initialized && !App.getInstance().getBillingHelper().isUserPaid();
    }

    /*
   Google ad
    */
    public static AdRequest buildAdMob(Context context) {
        AdRequest.Builder builder = new AdRequest.Builder();
        return builder.build();
    }

    public static boolean checkShowAdAndIncrement(Activity context) {
        boolean showAd = false;
        // Counts 3, 6, 9 and so on trigger an ad. True is returned even when the ad must still
        // load or showAd blocks it.
        if (featureUseCounter % 3 == 0) {
            AdHelper.showGoogleInterstitialAd();
            showAd = true;
        }
        featureUseCounter++;
        return showAd;
    }

    public static int getFeatureUseCounter() {
        return featureUseCounter;
    }
}
