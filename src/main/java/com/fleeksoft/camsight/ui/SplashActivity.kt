/*
 * Shows the splash screen while startup runs in order: ads are initialised for unpaid users, an
 * anonymous Firebase sign-in happens if no user exists, then the app config is awaited from
 * AppContentProvider. Success opens HomeActivity and finishes the splash; an error shows an
 * indefinite snackbar whose retry restarts the whole sequence.
 */
package com.fleeksoft.camsight.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.Snackbar
import android.support.v7.app.AppCompatActivity

import com.fleeksoft.camsight.App
import com.fleeksoft.camsight.R
import com.fleeksoft.camsight.helper.AdHelper
import com.fleeksoft.camsight.model.AppConfigModel
import com.fleeksoft.camsight.provider.AppContentProvider
import com.google.firebase.auth.FirebaseAuth

class SplashActivity : AppCompatActivity() {
    private var handler = Handler()
    private var errorCallback = fun() {

        showNetworkError()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        val billingHelper = App.getInstance().getBillingHelper()
        if (!billingHelper.isUserPaid()) {
            AdHelper.init(this)
        }
        initStartup()
    }

    private fun initStartup() {

        val firebaseAuth = FirebaseAuth.getInstance()

        if (firebaseAuth.currentUser == null) {

            // The completion listener fires on success and failure alike, so config is fetched
            // even when anonymous sign-in fails.
            FirebaseAuth.getInstance().signInAnonymously()
                    .addOnCompleteListener {
                        fetchConfig()
                    }
        } else {

            fetchConfig()
        }

    }

    private fun fetchConfig() {
        AppContentProvider.setAppConfigListener(object : AppContentProvider.AppConfigListener {
            override fun onSuccess(appConfigModel: AppConfigModel?) {
                // Clearing the listener first stops later config callbacks from starting
                // HomeActivity again.
                AppContentProvider.setAppConfigListener(null)
                startNextActivity()
                App.getInstance().initYoutubeClient()

            }

            override fun onError() {
                showNetworkError()
            }

        })

    }

    private fun showNetworkError() {
        Snackbar.make(findViewById(android.R.id.content),
                getString(R.string.internet_error_msg), Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.retry))
                {
                    initStartup()

                }
                .show()

    }

    fun startNextActivity() {
        startActivity(Intent(this, HomeActivity::class.java))
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
        // Finishing removes the splash from the back stack, so Back in HomeActivity does not
        // return here.
        finish()

    }
}
