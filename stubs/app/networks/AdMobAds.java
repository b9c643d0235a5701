// Stand-in for the AdMob ad network SDK wrapper: nothing ever loads, so AdManager always falls back.
package networks;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.json.JSONObject;

public class AdMobAds {
    public static boolean fullScreenLoaded;
    public static boolean nativeLoaded;
    public static boolean bannerLoaded;

    public AdMobAds(Activity activity) {
    }

    public void init(JSONObject config) {
    }

    public void showInterstitial(Activity activity) {
    }

    public void showNative(Activity activity, LinearLayout container, ImageView closeButton) {
    }

    public void showReward(Activity activity) {
    }

    public void showBanner(LinearLayout container) {
    }
}
