// Stand-in base for the ad network SDK wrappers: no ad is ever ready, so AdManager always falls back.
package networks;

import android.widget.ImageView;
import android.widget.LinearLayout;

import org.json.JSONObject;

public class EmptyAdNetwork {
    public void init(JSONObject config) {
    }

    public boolean isInterstitialReady() {
        return false;
    }

    public boolean isNativeReady() {
        return false;
    }

    public boolean isRewardReady() {
        return false;
    }

    public boolean isBannerReady() {
        return false;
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
