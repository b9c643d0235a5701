/*
 * Chooses and shows ads from one of two configured networks, keeping all settings and pending
 * callbacks in static fields. getInstance keeps one shared manager and records the latest
 * activity. applyConfig then reads the JSON settings and creates objects for only the first and
 * second named networks. Each show or load method tries the first network and falls back to the
 * second if nothing is ready. When neither has an ad, it hides the container or, after a 100 ms
 * post, hands the stored callback a finishing result. Release methods clear a callback after
 * calling it, and tap counters decide how often full-screen and reward ads are offered.
 */
package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;

import org.json.JSONException;
import org.json.JSONObject;

import networks.FacebookAds;
import networks.ApplovinAds;
import networks.AdMobAds;
import networks.IronSourceAds;
import networks.MopUpAds;
import networks.UnityAds;

public class AdManager extends AppCompatActivity {

    /**
     * Delay in whole seconds, kept as text. enableAdAfterDelay parses it, so it must hold an
     * integer or parseInt throws NumberFormatException.
     */
    public static String showAdDelaySeconds = "0";
    /**
     * Interstitial frequency: an ad is tried only when tapCount is a multiple of this. A zero
     * makes the modulo throw ArithmeticException, which showInterstitial catches.
     */
    public static int showAdAfterTaps = 1;
    /**
     * Reward dialog frequency, used the same way with rewardTapCount. A zero throws
     * ArithmeticException in showRewardDialog, where nothing catches it.
     */
    public static int rewardAdAfterTaps = 1;
    /**
     * Network names matched against the AdNames constants. The first is checked first, and the
     * second only as a fallback when the first has nothing ready.
     */
    public static String firstAdNetwork = "";
    public static String secondAdNetwork = "";
    /**
     * Master switch from the AdShow key, false until parseConfig reads it. When false,
     * interstitials finish without showing, and banner and native containers are hidden.
     */
    public static boolean adShowEnabled;
    /**
     * Counts interstitial requests that reached the tap test without an exception. It is
     * incremented after the modulo test, so the first such request (count 0) tries an ad.
     */
    public static int tapCount = 0;
    /**
     * Counts showRewardDialog calls from 0, so the first call shows the dialog.
     */
    public static int rewardTapCount = 0;
    /**
     * Activity used for dialogs, toasts, placeholders and network construction; it is replaced on
     * every getInstance call.
     */
    public static Activity currentActivity;

    /**
     * Pending callbacks, each stored by its show or load method. The matching release method
     * invokes it and then nulls it, so a release call fires it at most once.
     */
    public static RewardCallback rewardCallback;
    public static InterstitialCallback interstitialCallback;
    public static BannerCallback bannerCallback;
    /**
     * Second gate on interstitials alongside adShowEnabled; allowInterstitial sets it back to
     * true.
     */
    public static boolean interstitialAllowed = true;

    public static AdManager instance;
    public static boolean openAppAdShow = true;

    /**
     * Network objects. createAdNetwork assigns only the fields whose names appear in
     * firstAdNetwork or secondAdNetwork; the rest stay null and are reached only by switch cases
     * matching the configured names.
     */
    public ApplovinAds applovinAds;
    public UnityAds unityAds;
    public IronSourceAds ironSourceAds;
    public AdMobAds adMobAds;
    public FacebookAds facebookAds;
    public MopUpAds mopUpAds;

    public static void allowInterstitial() {
        interstitialAllowed = true;
    }

    /**
     * Re-enables interstitials on the main thread after the configured delay. For example, "5"
     * gives 5 * 1000 = 5000 ms before allowInterstitial runs.
     */
    public static void enableAdAfterDelay() {
        int delay = Integer.parseInt(showAdDelaySeconds) * 1000;
        new Handler(Looper.getMainLooper()).postDelayed(
                AdManager::allowInterstitial, delay);
    }

    public static void resumeRewardAd(AdManager adManager) {
        adManager.showFirstReward();
    }

    /**
     * Delivers the banner-ready signal and clears the callback, so repeated calls do nothing until
     * loadBanner stores a new one.
     */
    public static void releaseBannerCallback() {
        if (bannerCallback != null) {
            bannerCallback.onBannerReady();
            bannerCallback = null;
        }
    }

    /**
     * Builds a placeholder with its shimmer animation already running. Inflating with a null
     * parent leaves the layout params to the container that later adds the view.
     */
    public static View createShimmerBannerView(Activity activity) {
        View shimmerView = LayoutInflater.from(activity).inflate(AdResources.Layouts.shimmerBannerLayout, null);
        ShimmerFrameLayout shimmerLayout = shimmerView.findViewById(AdResources.Ids.shimmerLayout);
        shimmerLayout.startShimmer();
        shimmerLayout.setVisibility(View.VISIBLE);
        return shimmerView;
    }

    /**
     * Creates the manager only on the first call, but updates currentActivity on every call so
     * later dialogs and views use the latest activity.
     */
    public static AdManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new AdManager(activity);
        }
        currentActivity = activity;
        return instance;
    }

    /**
     * Works like createShimmerBannerView but uses the native placeholder layout. Both layouts must
     * contain a view with the shimmerLayout id, or findViewById returns null and startShimmer
     * throws.
     */
    public static View createShimmerNativeView(Activity activity) {
        View shimmerView = LayoutInflater.from(activity).inflate(AdResources.Layouts.shimmerNativeLayout, null);
        ShimmerFrameLayout shimmerLayout = shimmerView.findViewById(AdResources.Ids.shimmerLayout);
        shimmerLayout.startShimmer();
        shimmerLayout.setVisibility(View.VISIBLE);
        return shimmerView;
    }

    /**
     * Tells the caller the interstitial flow is over and clears the callback so it cannot fire
     * twice.
     */
    public static void releaseInterstitialCallback() {
        if (interstitialCallback != null) {
            interstitialCallback.onAdFinished();
            interstitialCallback = null;
        }
    }

    public static void dismissInterstitial() {
        releaseInterstitialCallback();
    }

    public AdManager(Activity activity) {
        currentActivity = activity;
    }

    /**
     * Reports no reward shown but the ad closed (false, true). It runs when no reward ad could be
     * shown or when the tap count skipped the dialog.
     */
    public static void dismissRewardAd() {
        releaseRewardCallback(false, true);
    }

    /**
     * Passes both flags to the stored callback and clears it; if no callback is pending, this does
     * nothing.
     */
    public static void releaseRewardCallback(boolean isRewardShown, boolean isRewardClosed) {
        if (rewardCallback != null) {
            rewardCallback.onRewardResult(isRewardShown, isRewardClosed);
            rewardCallback = null;
        }
    }

    /**
     * Finishes the interstitial flow through a post to the main looper, so the callback runs on
     * the main thread 100 ms later instead of inside this call.
     */
    public final void retryDismissInterstitial() {
        new Handler(Looper.getMainLooper()).postDelayed(AdManager::dismissInterstitial, 100);
    }

    public final void retryDismissReward() {
        new Handler(Looper.getMainLooper()).postDelayed(AdManager::dismissRewardAd, 100);
    }

    // Tries the first network and falls back to the second one if it has nothing loaded
    public final void showFirstInterstitial(Activity activity) {
        // A name matching no case returns at default without trying the second network or
        // releasing interstitialCallback.
        switch (firstAdNetwork) {
            case AdNames.APPLOVIN:
                if (applovinAds.isInterstitialReady()) {
                    applovinAds.showInterstitial();
                    return;
                }
                break;
            case AdNames.FACEBOOK:
                if (facebookAds.isInterstitialReady()) {
                    facebookAds.showInterstitial();
                    return;
                }
                break;
            case AdNames.UNITY:
                if (unityAds.isInterstitialReady()) {
                    unityAds.showInterstitial();
                    return;
                }
                break;
            case AdNames.IRON_SOURCE:
                if (ironSourceAds.isInterstitialReady()) {
                    ironSourceAds.showInterstitial();
                    return;
                }
                break;
            case AdNames.GOOGLE:
                // Google and MopUp readiness comes from static flags on their classes rather than
                // from the instance.
                if (AdMobAds.fullScreenLoaded) {
                    adMobAds.showInterstitial(activity);
                    return;
                }
                break;
            case AdNames.MOP_UP:
                if (MopUpAds.fullScreenLoaded) {
                    mopUpAds.showInterstitial();
                    return;
                }
                break;
            default:
                return;
        }
        // Reached only when the first network was matched but had nothing loaded.
        showSecondInterstitial(activity);
    }

    public final void showSecondInterstitial(Activity activity) {
        // Same selection over secondAdNetwork. If both names are the same, the same network is
        // simply asked again.
        switch (secondAdNetwork) {
            case AdNames.APPLOVIN:
                if (applovinAds.isInterstitialReady()) {
                    applovinAds.showInterstitial();
                    return;
                }
                break;
            case AdNames.FACEBOOK:
                if (facebookAds.isInterstitialReady()) {
                    facebookAds.showInterstitial();
                    return;
                }
                break;
            case AdNames.UNITY:
                if (unityAds.isInterstitialReady()) {
                    unityAds.showInterstitial();
                    return;
                }
                break;
            case AdNames.IRON_SOURCE:
                if (ironSourceAds.isInterstitialReady()) {
                    ironSourceAds.showInterstitial();
                    return;
                }
                break;
            case AdNames.GOOGLE:
                if (AdMobAds.fullScreenLoaded) {
                    adMobAds.showInterstitial(activity);
                    return;
                }
                break;
            case AdNames.MOP_UP:
                if (MopUpAds.fullScreenLoaded) {
                    mopUpAds.showInterstitial();
                    return;
                }
                break;
            default:
                return;
        }
        // Neither network was ready, so the caller is told the interstitial finished without one
        // being shown.
        retryDismissInterstitial();
    }

    /**
     * Fills linearLayout with the first network's native ad; imageView is passed to whichever
     * network shows it.
     */
    public final void showFirstNative(LinearLayout linearLayout, ImageView imageView) {
        switch (firstAdNetwork) {
            case AdNames.UNITY:
                if (unityAds.isNativeReady()) {
                    unityAds.showNative(linearLayout, imageView);
                    return;
                }
                break;
            case AdNames.APPLOVIN:
                if (applovinAds.isNativeReady()) {
                    applovinAds.showNative(linearLayout, imageView);
                    return;
                }
                break;
            case AdNames.IRON_SOURCE:
                if (ironSourceAds.isNativeReady()) {
                    ironSourceAds.showNative(linearLayout, imageView);
                    return;
                }
                break;
            case AdNames.FACEBOOK:
                if (facebookAds.isNativeReady()) {
                    facebookAds.showNative(linearLayout, imageView);
                    return;
                }
                break;
            case AdNames.GOOGLE:
                if (AdMobAds.nativeLoaded) {
                    // Only the AdMob native call receives an activity, taken from currentActivity.
                    adMobAds.showNative(currentActivity, linearLayout, imageView);
                    return;
                }
                break;
            case AdNames.MOP_UP:
                if (MopUpAds.nativeLoaded) {
                    mopUpAds.showNative(linearLayout, imageView);
                    return;
                }
                break;
            default:
                return;
        }
        showSecondNative(linearLayout, imageView);
    }

    public final void showSecondNative(LinearLayout linearLayout, ImageView imageView) {
        switch (secondAdNetwork) {
            case AdNames.UNITY:
                // This case and the MopUp case fetch the network through
                // getInstance(currentActivity) instead of the fields that createAdNetwork sets.
                if (UnityAds.getInstance(currentActivity).isNativeReady()) {
                    UnityAds.getInstance(currentActivity).showNative(linearLayout, imageView);
                    return;
                }
                break;
            case AdNames.APPLOVIN:
                if (applovinAds.isNativeReady()) {
                    applovinAds.showNative(linearLayout, imageView);
                    return;
                }
                break;
            case AdNames.IRON_SOURCE:
                if (ironSourceAds.isNativeReady()) {
                    ironSourceAds.showNative(linearLayout, imageView);
                    return;
                }
                break;
            case AdNames.FACEBOOK:
                if (facebookAds.isNativeReady()) {
                    facebookAds.showNative(linearLayout, imageView);
                    return;
                }
                break;
            case AdNames.GOOGLE:
                if (AdMobAds.nativeLoaded) {
                    adMobAds.showNative(currentActivity, linearLayout, imageView);
                    return;
                }
                break;
            case AdNames.MOP_UP:
                if (MopUpAds.nativeLoaded) {
                    MopUpAds.getInstance(currentActivity).showNative(linearLayout, imageView);
                    return;
                }
                break;
            default:
                return;
        }
        // Nothing was ready, so the container is hidden rather than left empty; a null container
        // is skipped.
        if (linearLayout != null) {
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reward counterpart of showFirstInterstitial. For Google and MopUp it checks the same
     * fullScreenLoaded flag used for interstitials.
     */
    public final void showFirstReward() {
        switch (firstAdNetwork) {
            case AdNames.UNITY:
                if (unityAds.isRewardReady()) {
                    unityAds.showReward();
                    return;
                }
                break;
            case AdNames.APPLOVIN:
                if (applovinAds.isRewardReady()) {
                    applovinAds.showReward();
                    return;
                }
                break;
            case AdNames.IRON_SOURCE:
                if (ironSourceAds.isRewardReady()) {
                    ironSourceAds.showReward();
                    return;
                }
                break;
            case AdNames.FACEBOOK:
                if (facebookAds.isRewardReady()) {
                    facebookAds.showReward();
                    return;
                }
                break;
            case AdNames.GOOGLE:
                if (AdMobAds.fullScreenLoaded) {
                    adMobAds.showReward(currentActivity);
                    return;
                }
                break;
            case AdNames.MOP_UP:
                if (MopUpAds.fullScreenLoaded) {
                    mopUpAds.showReward();
                    return;
                }
                break;
            default:
                return;
        }
        showSecondReward();
    }

    public final void showSecondReward() {
        switch (secondAdNetwork) {
            case AdNames.APPLOVIN:
                if (applovinAds.isRewardReady()) {
                    applovinAds.showReward();
                    return;
                }
                break;
            case AdNames.FACEBOOK:
                if (facebookAds.isRewardReady()) {
                    facebookAds.showReward();
                    return;
                }
                break;
            case AdNames.UNITY:
                if (unityAds.isRewardReady()) {
                    unityAds.showReward();
                    return;
                }
                break;
            case AdNames.IRON_SOURCE:
                if (ironSourceAds.isRewardReady()) {
                    ironSourceAds.showReward();
                    return;
                }
                break;
            case AdNames.GOOGLE:
                if (AdMobAds.fullScreenLoaded) {
                    adMobAds.showReward(currentActivity);
                    return;
                }
                break;
            case AdNames.MOP_UP:
                if (MopUpAds.fullScreenLoaded) {
                    mopUpAds.showReward();
                    return;
                }
                break;
            default:
                return;
        }
        // Neither network had a reward ready, so the callback gets (false, true) after 100 ms.
        retryDismissReward();
    }

    /**
     * Order matters: parseConfig must set both names before createAdNetwork reads them. If parsing
     * stops early, the names keep their earlier values. Both networks receive the same JSON
     * object, and a duplicated name builds that network twice, the second replacing the first.
     */
    public void applyConfig(JSONObject config) {
        parseConfig(config);
        createAdNetwork(firstAdNetwork, config);
        createAdNetwork(secondAdNetwork, config);
    }

    /**
     * Builds the named network with currentActivity and hands it the full config. An unrecognised
     * name creates nothing and leaves every field as it was.
     */
    public final void createAdNetwork(String name, JSONObject data) {
        switch (name) {
            case AdNames.APPLOVIN:
                applovinAds = new ApplovinAds(currentActivity);
                applovinAds.init(data);
                break;
            case AdNames.UNITY:
                unityAds = new UnityAds(currentActivity);
                unityAds.init(data);
                break;
            case AdNames.IRON_SOURCE:
                ironSourceAds = new IronSourceAds(currentActivity);
                ironSourceAds.init(data);
                break;
            case AdNames.FACEBOOK:
                facebookAds = new FacebookAds(currentActivity);
                facebookAds.init(data);
                break;
            case AdNames.GOOGLE:
                adMobAds = new AdMobAds(currentActivity);
                adMobAds.init(data);
                break;
            case AdNames.MOP_UP:
                mopUpAds = new MopUpAds(currentActivity);
                mopUpAds.init(data);
                break;
        }
    }

    /**
     * Stores the callback and fires it at once if a banner is already available; otherwise it
     * waits for releaseBannerCallback. Firing it here does not clear it.
     */
    public void loadBanner(BannerCallback callback) {
        bannerCallback = callback;
        // isFirstAdReady also returns true when the first name matches no network, so the callback
        // fires in that case too.
        if (isFirstAdReady()) {
            Log.e("Banner###", "isBannerLoad1");
            bannerCallback.onBannerReady();
        }
    }

    /**
     * Reads the keys in this order and stops at the first missing or mistyped one. Fields read
     * before it keep their new values and later fields keep their old ones. For example, without
     * SecondAd, adShowEnabled through firstAdNetwork update while secondAdNetwork, openAppAdShow
     * and rewardAdAfterTaps do not. The exception is only printed.
     */
    public final void parseConfig(JSONObject data) {
        try {
            adShowEnabled = data.getBoolean("AdShow");
            showAdDelaySeconds = data.getString("ShowAd_After_Time_In_Sec");
            showAdAfterTaps = data.getInt("ShowAd_After_Taps");
            firstAdNetwork = data.getString("FirstAd");
            secondAdNetwork = data.getString("SecondAd");
            openAppAdShow = data.getBoolean("OpenAPPADSHOW");
            rewardAdAfterTaps = data.getInt("RewardAd_After_Taps");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the callback, then either asks the user or finishes right away. The counter rises
     * once the dialog is shown, not when the user answers. For example, with rewardAdAfterTaps 2,
     * counts 0, 2 and 4 ask, while 1 and 3 finish with (false, true).
     */
    public void showRewardDialog(RewardCallback callback) {
        rewardCallback = callback;
        // Ask only every rewardAdAfterTaps taps, otherwise finish right away
        if (rewardTapCount % rewardAdAfterTaps == 0) {
            new AlertDialog.Builder(currentActivity)
                    .setTitle("Watch Ad For Download")
                    .setMessage("Would you like to watch an ad for Download?")
                    .setPositiveButton("Yes", (dialog, which) -> {
                        // Yes starts the reward fallback chain, which reports back through the
                        // stored rewardCallback.
                        resumeRewardAd(this);
                    })
                    .setNegativeButton("No", (dialog, which) -> {
                        Toast.makeText(currentActivity, currentActivity.getString(AdResources.Strings.rewardCancelledMessage), Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        // Declining reports neither shown nor closed (false, false), unlike the
                        // (false, true) of a skipped or unavailable ad.
                        releaseRewardCallback(false, false);
                    })
                    .show();
        } else {
            // A skipped turn is reported as not shown but closed, 100 ms later.
            retryDismissReward();
        }
        rewardTapCount++;
    }

    /**
     * Banner availability across both networks: true if the first is ready, otherwise the second's
     * answer. An unrecognised first name gives true without checking the second, and
     * isSecondAdReady likewise gives true for an unrecognised second name.
     */
    public boolean isFirstAdReady() {
        switch (firstAdNetwork) {
            case AdNames.UNITY:
                if (unityAds.isBannerReady()) {
                    return true;
                }
                return isSecondAdReady();
            case AdNames.APPLOVIN:
                if (applovinAds.isBannerReady()) {
                    return true;
                }
                return isSecondAdReady();
            case AdNames.IRON_SOURCE:
                if (ironSourceAds.isBannerReady()) {
                    return true;
                }
                return isSecondAdReady();
            case AdNames.FACEBOOK:
                if (facebookAds.isBannerReady()) {
                    return true;
                }
                return isSecondAdReady();
            case AdNames.GOOGLE:
                if (AdMobAds.bannerLoaded) {
                    return true;
                }
                return isSecondAdReady();
            case AdNames.MOP_UP:
                return MopUpAds.bannerLoaded || isSecondAdReady();
        }
        return true;
    }

    /**
     * Native counterpart of isFirstAdReady, with the same fallback and the same true result for an
     * unrecognised name.
     */
    public boolean isFirstAdPrepared() {
        switch (firstAdNetwork) {
            case AdNames.UNITY:
                if (unityAds.isNativeReady()) {
                    return true;
                }
                return isSecondAdPrepared();
            case AdNames.APPLOVIN:
                if (applovinAds.isNativeReady()) {
                    return true;
                }
                return isSecondAdPrepared();
            case AdNames.IRON_SOURCE:
                if (ironSourceAds.isNativeReady()) {
                    return true;
                }
                return isSecondAdPrepared();
            case AdNames.FACEBOOK:
                if (facebookAds.isNativeReady()) {
                    return true;
                }
                return isSecondAdPrepared();
            case AdNames.GOOGLE:
                if (AdMobAds.nativeLoaded) {
                    return true;
                }
                return isSecondAdPrepared();
            case AdNames.MOP_UP:
                return MopUpAds.nativeLoaded || isSecondAdPrepared();
        }
        return true;
    }

    /**
     * Banner readiness of the second network alone. The matching field exists only after
     * applyConfig has created it.
     */
    public final boolean isSecondAdReady() {
        switch (secondAdNetwork) {
            case AdNames.UNITY:
                return unityAds.isBannerReady();
            case AdNames.APPLOVIN:
                return applovinAds.isBannerReady();
            case AdNames.IRON_SOURCE:
                return ironSourceAds.isBannerReady();
            case AdNames.FACEBOOK:
                return facebookAds.isBannerReady();
            case AdNames.GOOGLE:
                return AdMobAds.bannerLoaded;
            case AdNames.MOP_UP:
                return MopUpAds.bannerLoaded;
        }
        return true;
    }

    public final boolean isSecondAdPrepared() {
        switch (secondAdNetwork) {
            case AdNames.UNITY:
                return unityAds.isNativeReady();
            case AdNames.APPLOVIN:
                return applovinAds.isNativeReady();
            case AdNames.IRON_SOURCE:
                return ironSourceAds.isNativeReady();
            case AdNames.FACEBOOK:
                return facebookAds.isNativeReady();
            case AdNames.GOOGLE:
                return AdMobAds.nativeLoaded;
            case AdNames.MOP_UP:
                return MopUpAds.nativeLoaded;
        }
        return true;
    }

    /**
     * Stores the callback, then either shows an ad or finishes. For example, with showAdAfterTaps
     * 3, counts 0, 3 and 6 try an ad, while 1, 2, 4 and 5 finish after 100 ms. Any exception, such
     * as one from a zero tap setting, skips the increment and falls through to the finishing post.
     */
    public void showInterstitial(InterstitialCallback callback) {
        interstitialCallback = callback;
        if (adShowEnabled && interstitialAllowed) {
            try {
                // Show an ad only every showAdAfterTaps taps
                if (tapCount % showAdAfterTaps == 0) {
                    showFirstInterstitial(currentActivity);
                } else {
                    retryDismissInterstitial();
                }
                tapCount++;
                return;
            } catch (Exception ignored) {
            }
        }
        // Reached when ads are disabled, interstitials are not allowed, or the try block threw.
        retryDismissInterstitial();
    }

    /**
     * Shows a shimmer placeholder first, then asks the networks for a banner. The container ends
     * up GONE when ads are off or neither network has a banner.
     */
    public void addBannerView(LinearLayout bannerContainer) {
        bannerContainer.addView(createShimmerBannerView(currentActivity));
        bannerContainer.setVisibility(View.VISIBLE);
        if (adShowEnabled) {
            loadFirstBanner(bannerContainer);
        } else {
            bannerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the native placeholder only when an activity has been recorded; otherwise the container
     * is left unchanged.
     */
    public void addLoadingView(LinearLayout adContainer) {
        if (currentActivity != null) {
            adContainer.addView(createShimmerNativeView(currentActivity));
        }
    }

    /**
     * The container is made visible first, then hidden again if ads are off or showSecondNative
     * finds nothing.
     */
    public void showNative(LinearLayout adContainer, ImageView closeButton) {
        adContainer.setVisibility(View.VISIBLE);
        if (adShowEnabled) {
            showFirstNative(adContainer, closeButton);
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the first network's banner in the container, or defers to loadSecondBanner when it has
     * none.
     */
    public final void loadFirstBanner(LinearLayout bannerContainer) {
       Log.e("facebokBanner###","facebok_F0");
        switch (firstAdNetwork) {
            case AdNames.UNITY:
                if (unityAds.isBannerReady()) {
                    unityAds.showBanner(bannerContainer);
                    return;
                }
                break;
            case AdNames.APPLOVIN:
                if (applovinAds.isBannerReady()) {
                    applovinAds.showBanner(bannerContainer);
                    return;
                }
                break;
            case AdNames.IRON_SOURCE:
                if (ironSourceAds.isBannerReady()) {
                    ironSourceAds.showBanner(bannerContainer);
                    return;
                }
                break;
            case AdNames.FACEBOOK:
                Log.e("facebokBanner###","facebok_F1");
                if (facebookAds.isBannerReady()) {
                    Log.e("facebokBanner###","facebok_F2");
                    facebookAds.showBanner(bannerContainer);
                    return;
                }
                Log.e("facebokBanner###","facebok_F3");
                break;
            case AdNames.GOOGLE:
                if (AdMobAds.bannerLoaded) {
                    adMobAds.showBanner(bannerContainer);
                    return;
                }
                break;
            case AdNames.MOP_UP:
                if (MopUpAds.bannerLoaded) {
                    mopUpAds.showBanner(bannerContainer);
                    return;
                }
                break;
            default:
                return;
        }
        loadSecondBanner(bannerContainer);
    }

    public final void loadSecondBanner(LinearLayout bannerContainer) {
        switch (secondAdNetwork) {
            case AdNames.UNITY:
                if (unityAds.isBannerReady()) {
                    unityAds.showBanner(bannerContainer);
                    return;
                }
                break;
            case AdNames.APPLOVIN:
                if (applovinAds.isBannerReady()) {
                    applovinAds.showBanner(bannerContainer);
                    return;
                }
                break;
            case AdNames.IRON_SOURCE:
                if (ironSourceAds.isBannerReady()) {
                    ironSourceAds.showBanner(bannerContainer);
                    return;
                }
                break;
            case AdNames.FACEBOOK:
                if (facebookAds.isBannerReady()) {
                    facebookAds.showBanner(bannerContainer);
                    return;
                }
                break;
            case AdNames.GOOGLE:
                if (AdMobAds.bannerLoaded) {
                    adMobAds.showBanner(bannerContainer);
                    return;
                }
                break;
            case AdNames.MOP_UP:
                if (MopUpAds.bannerLoaded) {
                    mopUpAds.showBanner(bannerContainer);
                    return;
                }
                break;
            default:
                return;
        }
        // Neither network had a banner, so the container is hidden, including any placeholder
        // added by addBannerView.
        bannerContainer.setVisibility(View.GONE);
    }

}
