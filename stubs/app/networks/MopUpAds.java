// Stand-in for the MopUp ad network SDK wrapper: nothing ever loads, so AdManager always falls back.
package networks;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.json.JSONObject;

public class MopUpAds {
    public static boolean fullScreenLoaded;
    public static boolean nativeLoaded;
    public static boolean bannerLoaded;

    public MopUpAds(Activity activity) {
    }

    public static MopUpAds getInstance(Activity activity) {
        return new MopUpAds(activity);
    }

    public void init(JSONObject config) {
    }

    public void showInterstitial() {
    }

    public void showNative(LinearLayout container, ImageView closeButton) {
    }

    public void showReward() {
    }

    public void showBanner(LinearLayout container) {
    }
}
