/*
 * Hosts the main screen: a toolbar with a settings button, and a bottom navigation bar that swaps
 * one fragment at a time into the content frame. Each creation shows the home fragment first and
 * starts background calls that fetch a face host, register the device and, when no user id is
 * stored yet, register a user, with results written to App preferences. Interstitial ads are paced
 * by a last-ad timestamp in preferences, and a Branch session is opened on every start from the
 * intent's data.
 */
package com.fleeksoft.camsight.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.support.design.widget.BottomNavigationView
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.widget.ImageView

import com.fleeksoft.camsight.App
import com.fleeksoft.camsight.R
import com.fleeksoft.camsight.fragment.HistoryFragment
import com.fleeksoft.camsight.fragment.HomeFragment
import com.fleeksoft.camsight.fragment.StreamFragment
import com.fleeksoft.camsight.helper.AdHelper
import com.fleeksoft.camsight.model.ImgVisionUserId
import com.fleeksoft.camsight.networking.ApiUtils
import com.fleeksoft.camsight.response.BaseResponse
import com.fleeksoft.camsight.youtube.YoutubeVideoFragment
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx

import io.branch.referral.Branch

import java.io.IOException
import java.security.SecureRandom
import java.util.Date
import java.util.UUID

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeActivity : AppCompatActivity(), BottomNavigationView.OnNavigationItemSelectedListener {

    // Alphabet used to build random registration ids
    internal val AB = "YOUR_FCM_REGISTRATION_TOKEN"
    internal var rnd = SecureRandom()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        addFragment(HomeFragment(), "home_fragment")
        setupViews()
        getHost()
        registerMobileDevice()

        // A stored user id means registration already succeeded, so it is requested only while
        // that preference is empty; a failed request leaves it empty and is retried on the next
        // creation.
        if (TextUtils.isEmpty(App.getPrefs().getRegisterUserId())) {
            registerUserForAuthentication()
        }

        // A zero timestamp means no ad time was ever recorded, so the clock starts without an ad.
        // Otherwise 900000 ms is 15 minutes: a last time of 10:00 and a creation at 10:16 gives
        // 960000, which resets the timestamp and shows an ad only while App.installFirstTime is
        // false, after which the flag skips later ones.
        if (App.getPrefs().getAdLastTime() == 0L) {
            App.getPrefs().setAdLastTime(Date().time)
        } else if ((Date().time - App.getPrefs().getAdLastTime() >= 900000)) {
            App.getPrefs().setAdLastTime(Date().time)
            if (App.installFirstTime.not()) {

                AdHelper.showGoogleInterstitialAd()
                App.installFirstTime = true
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, so the Branch session is reopened each
        // time with the current intent's data, which onNewIntent keeps up to date; referral
        // parameters or the error are only logged.
        val branch = Branch.getInstance()
        branch.initSession(Branch.BranchReferralInitListener { referringParams, error ->
            if (error == null) {
                Log.e("BRANCH SDK", referringParams.toString())
            } else {
                Log.e("BRANCH SDK", error.message)
            }
        }, intent.data, this@HomeActivity)
    }

    override fun onBackPressed() {
        // Every back press resets the ad timestamp and requests an interstitial before the default
        // handling, which finishes the activity because no fragment is ever put on the back stack.
        App.getPrefs().setAdLastTime(Date().time)
        AdHelper.showGoogleInterstitialAd()
        super.onBackPressed()
    }

    public fun setupViews() {
        setSupportActionBar(findViewById<Toolbar>(R.id.my_toolbar))
        supportActionBar!!.title = ""
        val bottomNavigationView = findViewById<BottomNavigationViewEx>(R.id.navigation)
        bottomNavigationView.setOnNavigationItemSelectedListener(this)
        findViewById<ImageView>(R.id.settings_button).setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }
    }

    /**
     * Returns true for the four known menu ids so the bar shows the chosen item as selected; any
     * other id returns false and leaves the selection unchanged.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == R.id.select_stream) {
            addFragment(StreamFragment(), "stream_fragment")
            return true
        } else if (itemId == R.id.select_history) {
            addFragment(HistoryFragment(), "history_fragment")
            return true
        } else if (itemId == R.id.select_camera) {
            addFragment(HomeFragment(), "home_fragment")
            return true
        } else if (itemId == R.id.select_videos) {
            addFragment(YoutubeVideoFragment(), "youtube_fragment")
            return true
        }
        return false
    }

    /**
     * Replaces whatever is in the content frame without adding to the back stack, so each tab tap
     * creates a fresh fragment and Back does not step through earlier tabs.
     */
    private fun addFragment(fragment: Fragment, frag_tag: String) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.content_frame, fragment, frag_tag).commit()
    }


    private fun registerUserForAuthentication() {
        val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        // nameUUIDFromBytes hashes the ANDROID_ID into a name-based UUID, so the same device
        // always yields the same id; it is saved as the device id before the request is sent.
        val uuid = UUID.nameUUIDFromBytes(androidId.toByteArray()).toString()
        App.getPrefs().setDeviceId(uuid)
        ApiUtils.getAPIService("8")
                .getRegisterUserForVision(uuid)
                .enqueue(object : Callback<ImgVisionUserId> {
                    override fun onResponse(call: Call<ImgVisionUserId>,
                                            response: Response<ImgVisionUserId>) {
                        if (response.isSuccessful) {
                            val id = response.body()
                            App.getPrefs().setRegisterUserId(id!!.id.toInt().toString())
                        }
                    }

                    override fun onFailure(call: Call<ImgVisionUserId>, t: Throwable) {
                        Log.d("TAG", t.message)

                    }
                })
    }

    private fun getHost() {
        val service = ApiUtils.getAPIService("6")
        service.faceHost.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>,
                                    response: Response<ResponseBody>) {
                // The body is expected to be a JSON array whose first object has a "host" string.
                // An unreadable body, empty text, an empty array or a missing key ends in a
                // skipped branch or a caught exception, leaving the stored face host unchanged.
                if (response.isSuccessful && response.body() != null) {
                    var json: String? = null
                    try {
                        json = response.body()!!.string()
                    } catch (e: IOException) {
                    }

                    if (!TextUtils.isEmpty(json)) {
                        try {
                            val jsonArray = JSONArray(json)
                            val jsonObj = jsonArray.getJSONObject(0)
                            val host = jsonObj.getString("host")
                            App.getPrefs().setFaceHost(host)

                        } catch (e: JSONException) {

                        }

                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.d("TAG", t.message)

            }
        })
    }

    private fun registerMobileDevice() {
        val android_id = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        val params = JSONObject()
        try {
            params.put("app_version", "3.1.1")
            params.put("device_id", android_id)
            params.put("device_model", getDeviceName())
            params.put("lang_code", "en-US")
            params.put("registration_id", randomString(180))
            params.put("sandbox", "false")
            params.put("system_version", "7.0")
            params.put("token_type", "fcm")
        } catch (e: JSONException) {

        }

        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString())

        ApiUtils.getFaceApiRegister().register(android_id, body).enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                response.isSuccessful
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
            }
        })
    }

    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        model.startsWith(manufacturer)
        return model
    }


    /**
     * Appends len characters, each at an index drawn by SecureRandom from 0 until AB.length, so a
     * len of 180 gives a 180-character string.
     */
    internal fun randomString(len: Int): String {
        val sb = StringBuilder(len)
        for (i in 0..len - 1)
            sb.append(AB[rnd.nextInt(AB.length)])
        return sb.toString()
    }


    /**
     * Stores the new intent so the next onStart passes its data, such as a Branch link, to
     * initSession.
     */
    override fun onNewIntent(intent: Intent?) {
        this.setIntent(intent)
    }

}
