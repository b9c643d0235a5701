/*
 * Runs the startup sequence: after setting up locale, preferences and helpers it downloads the
 * remote app config, stores links and ad settings from it, and then decides where to go. An
 * install that is not yet registered (is_first_open false) registers the user through
 * loadUserData. Otherwise it asks Play for an immediate update and moves on if none can start.
 * Every completed path ends in navigateFromSplash, which logs an analytics event, then after a
 * short delay opens either the language picker or the main screen and finishes this activity. The
 * update launcher and appUpdateManager are shared by fetchAppConfig, the launcher callback and
 * startUpdateFlow.
 */
package god.dharmik.bhakti.status.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

import app.ads.AdManager
import resources.LocaleHelper
import app.ui.AppConfig
import app.ui.AppHelper

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.analytics.FirebaseAnalytics

import app.api.ApiClient

import god.dharmik.bhakti.status.data.response.UserModel

import app.prefs.Prefs

import org.json.JSONException
import org.json.JSONObject

import radhekrishnastatus.krishna.video.status.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

import com.google.gson.JsonObject

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {

    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Receives the result of the immediate Play update flow started in fetchAppConfig or
     * startUpdateFlow.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        LocaleHelper.applyLocale(this)
        // Registration happens here because activity result launchers must be registered before
        // the activity reaches STARTED.
        registerUpdateLauncher()
        // Prefs is initialised before fetchAppConfig, which reads the user id from it.
        Prefs.init(applicationContext)
        AppHelper.initialize()
        fetchAppConfig()
    }

    private fun registerUpdateLauncher() {
        // A non-OK result means the update did not finish. With no internet the user only sees a
        // toast and stays on the splash screen. Otherwise the flow is offered again unless the
        // configured version is low.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result: ActivityResult ->
            // The update flow was not completed
            if (result.resultCode != RESULT_OK) {
                if (!AppHelper.isInternetAvailable(this@SplashActivity)) {
                    Toast.makeText(this, "Make sure you are connected to internet !!", Toast.LENGTH_SHORT).show()
                } else {
                    // Both tests together reduce to a stored version of 3 or less. For example, a
                    // value of 2 lets the user continue without updating, while 5 asks Play again
                    // and restarts the flow.
                    if (AppConfig.getNewAppVersion() <= 0 || AppConfig.getNewAppVersion() <= 3) {
                        navigateFromSplash()
                    } else {
                        // appUpdateManager is set here because this launcher only reports flows
                        // started after fetchAppConfig created it.
                        appUpdateManager!!.getAppUpdateInfo().addOnSuccessListener { appUpdateInfo ->
                            startUpdateFlow(appUpdateInfo)
                        }
                    }
                }
            } else {
                navigateFromSplash()
            }
        }
    }

    private fun fetchAppConfig() {
        // Sends the stored user id; the response decides both the stored settings and which path
        // the splash takes next.
        ApiClient.getApiService().getAppConfig(Prefs.getUserId(), "Krishna").enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // On a network failure an unregistered install still tries registration, while a
                // registered one skips the update check and leaves the splash.
                if (!Prefs.getBoolean("is_first_open", false)) {
                    loadUserData()
                } else {
                    navigateFromSplash()
                }
            }

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.isSuccessful) {
                    try {
                        // The Gson body is parsed again as org.json. A missing key throws
                        // JSONException, which stops the remaining reads, keeps the values already
                        // stored and still continues to the branch below. For example, if ad_json
                        // is absent, privacy_link is saved but the ad, version and share-link
                        // settings keep their earlier values.
                        val jsonObject = JSONObject(response.body()!!.toString())
                        Prefs.putString("privacy_link", jsonObject.getJSONObject("data").getString("privacy_link"))

                        val adJson = jsonObject.getJSONObject("data").getJSONObject("ad_json")
                        AdManager.getInstance(this@SplashActivity).applyConfig(adJson)

                        val adFreq = adJson.getJSONObject("AppData").getInt("Show_Native_ads_Count")
                        // A count of 0 keeps whatever frequency AppConfig already holds.
                        if (adFreq != 0) {
                            AppConfig.setADFrequency(adJson.getJSONObject("AppData").getInt("Show_Native_ads_Count"))
                        }
                        val newVersion = adJson.getJSONObject("AppData").getInt("updateVersionCode")
                        // Likewise, 0 leaves the stored version unchanged; this is the value the
                        // launcher callback compares against 3.
                        if (newVersion != 0) {
                            AppConfig.setNewAppVersion(adJson.getJSONObject("AppData").getInt("updateVersionCode"))
                        }
                        val appShareLink = adJson.getJSONObject("AppData").getString("App_Share_url")
                        Prefs.putString("app_share_link", appShareLink)
                        val fileShareLink = adJson.getJSONObject("AppData").getString("File_Share_url")
                        Prefs.putString("file_share_link", fileShareLink)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    if (!Prefs.getBoolean("is_first_open", false)) {
                        loadUserData()
                    } else {
                        // Created only on this branch; the later uses with !! rely on it being set
                        // before any update flow starts.
                        appUpdateManager = AppUpdateManagerFactory.create(this@SplashActivity)
                        val appUpdateInfoTask = appUpdateManager!!.getAppUpdateInfo()
                        // Only an available update that allows the IMMEDIATE type starts the flow.
                        // Any other state, or a failed info request, leaves the splash.
                        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                                try {
                                    appUpdateManager!!.startUpdateFlowForResult(
                                        appUpdateInfo,
                                        activityResultLauncher,
                                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                                    )
                                } catch (e: IntentSender.SendIntentException) {
                                    // If the flow cannot be started, the activity shows a toast
                                    // and does not navigate.
                                    Toast.makeText(this@SplashActivity, "Make sure you are connected to internet !!", Toast.LENGTH_SHORT).show()
                                    e.printStackTrace()
                                }
                            } else {
                                navigateFromSplash()
                            }
                        }
                        appUpdateInfoTask.addOnFailureListener { navigateFromSplash() }
                    }
                } else {
                    // A non-2xx response is routed through onFailure, so it takes the same path as
                    // a network error.
                    onFailure(call, HttpException(response))
                }
            }
        })
    }

    /**
     * On success this stores the returned user id and sets is_first_open to true. Either way it
     * leaves the splash screen; a user that could not be registered is registered at the next start.
     */
    fun loadUserData() {
        ApiClient.getApiService().getUserData("Krishna").enqueue(object : Callback<UserModel> {
            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                navigateFromSplash()
            }

            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                if (response.isSuccessful) {
                    // body()?.data may be null, so the stored user id can be null even when the
                    // call succeeded.
                    Prefs.putString("user_id", response.body()?.data)
                    Prefs.putBoolean("is_first_open", true)
                }
                navigateFromSplash()
            }
        })
    }

    private fun navigateFromSplash() {
        // Logs the same select_content event every time the splash is left, whichever path led
        // here.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle().apply {
            putString("screen_name", "App Open@")
            putString("screen_class", "Splash Screen@")
        }
        firebaseAnalytics.logEvent("select_content", bundle)

        // Waits 500 ms on the calling thread's looper before opening the next screen.
        Handler(Looper.myLooper()!!).postDelayed({
            launchStartScreen()
        }, 500)
    }

    private fun launchStartScreen() {
        // The saved language is applied again only when the user has already picked one; otherwise
        // the language picker opens first.
        val intent = if (Prefs.getBoolean("is_app_lang_select", false)) {
            AppHelper.setLanguage(this, Prefs.getString("lang_code", ""))
            Intent(this, MainActivity::class.java)
        } else {
            Intent(this, LangugeStartActivity::class.java)
        }
        startActivity(intent)
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish()
    }

    /**
     * Returns a fixed ad configuration as a JSON string, in a form parseAdConfig can parse and
     * hand to AdManager.
     */
    private fun getDefaultAdConfig(): String {
        return "{\n" +
                "  \"AdShow\": \"true\",\n" +
                "  \"OpenAPPADSHOW\": \"true\",\n" +
                "  \"ShowAd_After_Time_In_Sec\": \"1\",\n" +
                "  \"ShowAd_After_Taps\": 3,\n" +
                "  \"RewardAd_After_Taps\": 1,\n" +
                "  \"FirstAd\": \"Facebook\",\n" +
                "    \"SecondAd\":\"Facebook\",\n" +
                "\n" +
                "  \"Google\":{\n" +
                "  \"AppId\": \"YOUR_ADMOB_APP_ID\",\n" +
                "  \"FullScreen\": \"YOUR_ADMOB_FULLSCREEN_ID\",\n" +
                "  \"Banner\": \"YOUR_ADMOB_BANNER_ID\",\n" +
                "    \"Native\": \"YOUR_ADMOB_NATIVE_ID\",\n" +
                "    \"OpenAppID\": \"YOUR_ADMOB_OPEN_APP_ID\",\n" +
                "    \"RewardAD\": \"YOUR_ADMOB_REWARD_ID\"\n" +
                "}, \n" +
                "  \"Facebook\":{\n" +
                "  \"AppId\": \"YOUR_FACEBOOK_APP_ID\",\n" +
                "  \"FullScreen\": \"YOUR_FACEBOOK_FULLSCREEN_ID\",\n" +
                "  \"Banner\": \"YOUR_FACEBOOK_BANNER_ID\",\n" +
                "  \"Native\": \"YOUR_FACEBOOK_NATIVE_ID\",\n" +
                "  \"RewardAD\": \"YOUR_FACEBOOK_REWARD_ID\"\n" +
                "}\n" +
                "}"
    }

    /**
     * Parse errors are printed and ignored, leaving AdManager untouched.
     */
    private fun parseAdConfig(configJson: String) {
        try {
            val jsonObject = JSONObject(configJson)
            AdManager.getInstance(this).applyConfig(jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the same check as fetchAppConfig and runs when the launcher callback offers the update
     * again after an unfinished flow.
     */
    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                appUpdateManager!!.startUpdateFlowForResult(
                    appUpdateInfo,
                    activityResultLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                )
            } catch (e: IntentSender.SendIntentException) {
                Toast.makeText(this@SplashActivity, "Make sure you are connected to internet !!", Toast.LENGTH_SHORT).show()
                e.printStackTrace()
            }
        } else {
            navigateFromSplash()
        }
    }
}
